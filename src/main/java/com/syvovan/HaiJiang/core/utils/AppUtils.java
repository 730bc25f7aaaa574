package com.syvovan.HaiJiang.core.utils;

import android.app.Activity;

public class AppUtils {

    /**
     * Status bar height in px, from the system dimen status_bar_height; 0 when absent.
     */
    public static int getStateBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
