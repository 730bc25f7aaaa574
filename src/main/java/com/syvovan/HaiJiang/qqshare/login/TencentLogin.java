package com.syvovan.HaiJiang.qqshare.login;

import android.app.Activity;
import android.text.TextUtils;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login. The constructor with an Activity starts it; the result comes back through the
 * Activity's onActivityResult, where the callers hand it to the listener of a new, no-arg
 * instance. That is why the QQ client is kept statically.
 */
public class TencentLogin {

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
            // The session is kept on the QQ client. The backend has no QQ login call, so the
            // forum login itself still goes through the phone number.
            tencent().setOpenId(openId);
            tencent().setAccessToken(token, expires);
            ToastUtils.showShortToast(MyApplication.getApplication(), "QQ授权成功");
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

    private static Tencent tencent() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(APP_ID, MyApplication.getApplication());
        }
        return mTencent;
    }
}
