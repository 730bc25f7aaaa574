// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.base;

/**
 * IM events for the app; override the ones wanted.
 */
public abstract class IMEventListener {

    /**
     * The account logged in on another device and this login has ended.
     */
    public void onForceOffline() {
    }

    /**
     * The connection to the IM server was lost.
     */
    public void onDisconnected(int code, String desc) {
    }
}
