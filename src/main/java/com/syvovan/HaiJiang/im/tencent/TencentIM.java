/*
 * Adapts the app's IM interface to Tencent's TUIKit and IM SDK. init sets up TUIKit, but only in
 * the app's main process. login hands the credentials to TUIKit, and exit logs out through
 * TIMManager. Both translate the SDK callbacks into the app's own CallBack, passing on the error
 * code and message on failure.
 */
package com.syvovan.HaiJiang.im.tencent;

import android.app.Application;

import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.IBaseIM;
import com.syvovan.HaiJiang.im.entity.Conversation;
import com.syvovan.HaiJiang.im.entity.Message;
import com.syvovan.HaiJiang.im.utils.ConfigHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

import javax.security.auth.callback.Callback;

public class TencentIM implements IBaseIM {

    @Override
    public void login(final String userId, final String userSig, final CallBack callBack) {
      // The SDK's success payload is dropped. callBack is dereferenced in both branches, so
      // callers must pass a non-null CallBack.
      TUIKit.login(userId, userSig, new IUIKitCallBack() {
        @Override
        public void onSuccess(Object data) {
          callBack.onSuccess();
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
          // The failing module's name is not passed on; only the code and message reach the
          // caller.
          callBack.onError(errCode,errMsg);
        }
      });
    }

    @Override
    public void exit(final CallBack callBack) {

        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failed logout is also shown to the user as a long toast before the caller is
                // told.
                ToastUtil.toastLongMessage("logout fail: " + code + "=" + desc);
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }
        });
    }

    @Override
    public void sendText(String text) {
        sendText(text,null);
    }

    @Override
    public void sendText(String text, Callback callback) {

    }

    @Override
    public void init(Application application) {
        // Application setup runs in every process of the app, so this check keeps TUIKit from
        // being initialized in secondary processes.
        if (SessionWrapper.isMainProcess(application)) {
            ConfigHelper config = new ConfigHelper();
            // SDKAppID placeholder
            TUIKit.init(application, 0, config.getConfigs());
        }
    }

    @Override
    public void setUserConfig(){
    }

    @Override
    public List<Conversation> getAllCouversation() {
        return null;
    }

    @Override
    public List<Message> getLocalMessage(int lastMessageSeq) {
        return null;
    }

}
