package com.syvovan.HaiJiang.qqshare.login;

import android.app.Activity;
import android.text.TextUtils;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.PhoneLoginActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login. The constructor with an Activity starts it; the result comes back through the
 * Activity's onActivityResult, where the callers hand it to the listener of a new, no-arg
 * instance. That is why the QQ client is kept statically.
 */
public class TencentLogin implements IBaseView {

    private static final int TAG_LOGIN = 2;

    /** The app id that the QQ open platform gave this app. */
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    private static Tencent mTencent;

    public IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
            String openId = json.optString("openid");
            String token = json.optString("access_token");
            String expires = json.optString("expires_in");
            if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(token) || TextUtils.isEmpty(expires)) {
                ToastUtils.showShortToast(MyApplication.getApplication(), "QQ登录失败");
                return;
            }
            // The session is kept on the QQ client, and the openid and token sign in with the
            // backend's passwordless login.
            tencent().setOpenId(openId);
            tencent().setAccessToken(token, expires);
            HttpMap map = new HttpMap();
            map.put("QQ", openId);
            map.put("Token", token);
            new UserPresenter(TencentLogin.this).login(map, TAG_LOGIN);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShortToast(MyApplication.getApplication(), "QQ登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShortToast(MyApplication.getApplication(), "取消登录");
        }
    };

    public TencentLogin() {
    }

    /**
     * @param action what the login is for; "login" signs in.
     */
    public TencentLogin(Activity activity, String action) {
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        if (!mTencent.isQQInstalled(activity)) {
            ToastUtils.showShortToast(activity, "您还未安装QQ客户端");
            return;
        }
        mTencent.login(activity, "all", loginListener);
    }

    /** The backend's login reply goes on as the phone login's does. */
    @Override
    public void showSuccess(Object response, int type) {
        PhoneLoginActivity.loginResult(LoginActivity.activity, (String) response);
    }

    @Override
    public void showError(int errorCode, String msg, int type) {
        ToastUtils.showShortToast(MyApplication.getApplication(), msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    private static Tencent tencent() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(APP_ID, MyApplication.getApplication());
        }
        return mTencent;
    }
}
