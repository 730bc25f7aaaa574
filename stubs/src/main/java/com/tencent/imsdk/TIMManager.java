// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point of the IM SDK: init, login/logout of one user at a time, and that user's
 * conversations. There is no network: the server is in this process (see LocalServer), and every
 * callback runs before the call returns.
 */
public class TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_INVALID = 70003;

    private static final TIMManager INSTANCE = new TIMManager();

    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing native to load here, so init only keeps the settings.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        this.sdkConfig = config;
        return true;
    }

    private boolean isInited() {
        return sdkConfig != null;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    /**
     * Logs in with the user id and the signature that the app's backend issued. A missing id or
     * signature fails; logging in as another user ends the current login first.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (!isInited()) {
            callBack.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty()) {
            callBack.onError(ERR_INVALID_PARAMETERS, "identifier is empty");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            callBack.onError(ERR_USER_SIG_INVALID, "userSig is empty");
            return;
        }
        loginUser = identifier;
        if (userConfig.getRefreshListener() != null) {
            userConfig.getRefreshListener().onRefresh();
        }
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        if (userConfig.getRefreshListener() != null) {
            userConfig.getRefreshListener().onRefresh();
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * The logged-in user's id, or "" when nobody is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * The logged-in user's conversations that hold messages.
     */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (!loginUser.isEmpty()) {
            for (LocalServer.Conv conv : LocalServer.conversations(loginUser)) {
                list.add(new TIMConversation(conv.type, conv.peer));
            }
        }
        return list;
    }

    /**
     * Stand-in only: what the server does when the logged-in account signs in on another device.
     * The login ends and the user status listener hears onForceOffline.
     */
    public void forceOffline() {
        if (loginUser.isEmpty()) {
            return;
        }
        loginUser = "";
        if (userConfig.getUserStatusListener() != null) {
            userConfig.getUserStatusListener().onForceOffline();
        }
        if (userConfig.getRefreshListener() != null) {
            userConfig.getRefreshListener().onRefresh();
        }
    }

    /**
     * Stand-in only: the IM server's own call (not the app's) that sets a user's nickname and
     * face URL, which the app's backend makes when it creates an account or its profile changes.
     */
    public static void setUserProfile(String identifier, String nickName, String faceUrl) {
        LocalServer.setProfile(identifier, nickName, faceUrl);
    }

    /**
     * Stand-in only: forgets every user's messages and blacklist and ends the login, for tests
     * that start over in the same process.
     */
    public void reset() {
        loginUser = "";
        LocalServer.reset();
    }

    void notifyRefresh(TIMConversation conversation) {
        if (userConfig.getRefreshListener() != null) {
            userConfig.getRefreshListener().onRefreshConversation(Collections.singletonList(conversation));
        }
    }
}
