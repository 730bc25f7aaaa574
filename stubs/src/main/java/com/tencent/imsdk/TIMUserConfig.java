// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Listeners of the logged-in user, handed to TIMManager.setUserConfig.
 */
public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMRefreshListener refreshListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public TIMRefreshListener getRefreshListener() {
        return refreshListener;
    }
}
