// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;

/**
 * Entry point of the kit: starts the IM SDK, logs in, and passes SDK events on to the
 * conversation list, the open chat and the app's IMEventListener.
 */
public class TUIKit {
    private static Context appContext;
    private static TUIKitConfigs configs;
    private static IMEventListener imEventListener;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIKit.configs = configs;
        TIMManager.getInstance().init(context, new TIMSdkConfig(sdkAppID));
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                if (imEventListener != null) {
                    imEventListener.onForceOffline();
                }
            }
        });
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                ConversationManagerKit.getInstance().onRefresh();
                C2CChatManagerKit.getInstance().onRefresh();
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                ConversationManagerKit.getInstance().onRefresh();
                for (TIMConversation conversation : conversations) {
                    C2CChatManagerKit.getInstance().onRefreshConversation(conversation);
                }
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Drops the kit's conversation, chat and listener state. The IM SDK stays initialised, so a
     * later login in the same process still works.
     */
    public static void unInit() {
        ConversationManagerKit.getInstance().destroyConversation();
        C2CChatManagerKit.getInstance().destroyChat();
        imEventListener = null;
    }

    public static void setIMEventListener(IMEventListener listener) {
        imEventListener = listener;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return configs != null ? configs : TUIKitConfigs.getConfigs();
    }
}
