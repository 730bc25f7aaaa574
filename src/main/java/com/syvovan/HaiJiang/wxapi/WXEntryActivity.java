package com.syvovan.HaiJiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.PhoneLoginActivity;
import com.syvovan.HaiJiang.wechatshare.WechatShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's callback screen (WeChat opens <package>.wxapi.WXEntryActivity with its answers), and,
 * through a plain instance, the start of a WeChat authorisation.
 *
 * SP "isVX" tells what the authorisation was for: false a login, true binding WeChat to the
 * signed-in account. A login sends the code to LoginAPI/LoginAvoidPwd (WeChat) and goes on as the
 * phone login does. A bind is sent to UsersAPI/UpdateUserBind (Type 2, Content the WeChat code)
 * and, once the backend accepts it, announced on greenrobot's EventBus for BangDingActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IBaseView {

    /** Type of UsersAPI/UpdateUserBind for WeChat (1 is the phone number). */
    private static final int BIND_TYPE_WECHAT = 2;
    private static final int TAG_BIND = 1;
    private static final int TAG_LOGIN = 2;

    private IWXAPI api;

    /** Asks WeChat for an authorisation code; only the given Activity is used. */
    public void wxLogin(Activity activity) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, WechatShare.APP_ID, true);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShortToast(activity, "您还未安装微信客户端");
            return;
        }
        wxApi.registerApp(WechatShare.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        wxApi.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatShare.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                // Stays open until the backend answers.
                Map<String, Object> params = new HashMap<>();
                if (SPUtils.get(this, "isVX", false)) {
                    params.put("Content", code);
                    params.put("Type", BIND_TYPE_WECHAT);
                    new UserPresenter(this).UpdateUserBind(params, TAG_BIND);
                } else {
                    params.put("WeChat", code);
                    new UserPresenter(this).login(params, TAG_LOGIN);
                }
                return;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShortToast(this, "取消授权");
            } else {
                ToastUtils.showShortToast(this, "授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showShortToast(this, "分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShortToast(this, "取消分享");
            } else {
                ToastUtils.showShortToast(this, "分享失败");
            }
        }
        finish();
    }

    @Override
    public void showSuccess(Object response, int type) {
        if (type == TAG_BIND) {
            EventBus.getDefault().post("WeChat");
        } else if (type == TAG_LOGIN) {
            // Goes on as the phone login does, from the login screen under this one.
            PhoneLoginActivity.loginResult(LoginActivity.activity, (String) response);
        }
        finish();
    }

    @Override
    public void showError(int errorCode, String msg, int type) {
        ToastUtils.showShortToast(this, msg);
        finish();
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }
}
