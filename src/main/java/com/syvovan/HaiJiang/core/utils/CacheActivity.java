package com.syvovan.HaiJiang.core.utils;

import android.app.Activity;

import com.syvovan.HaiJiang.core.app.ActivityManager;

/**
 * Finishes running activities, found in the app's activity stack (core.app.ActivityManager).
 */
public class CacheActivity {

    /**
     * Finishes every running activity of exactly the class cls.
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : ActivityManager.getSingleton().getActivities()) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
