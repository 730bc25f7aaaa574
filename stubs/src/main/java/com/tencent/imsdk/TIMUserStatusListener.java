// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Told when the logged-in user is put offline.
 */
public interface TIMUserStatusListener {
    /** The account logged in elsewhere and this login has ended. */
    void onForceOffline();
}
