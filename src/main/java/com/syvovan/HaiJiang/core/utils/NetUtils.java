/*
 * Keeps one shared NetUtils and reports whether the device has a connected active network.
 */
package com.syvovan.HaiJiang.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    private static NetUtils instance;

    public static NetUtils getInstance() {
        // Created on first call; the second null check inside the lock keeps two racing threads
        // from each making one.
        if (instance == null) {
            synchronized (NetUtils.class) {
                if (instance == null) {
                    instance = new NetUtils();
                }
            }
        }
        return instance;
    }

    /**
     * True when an active network is connected.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        return info != null && info.isConnected();
    }
}
