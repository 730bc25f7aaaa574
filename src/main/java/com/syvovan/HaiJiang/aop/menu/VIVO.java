/*
 * Builds the settings Intent for vivo devices. Below API 23, when the com.iqoo.secure app exists,
 * it starts that app itself and returns null. Otherwise it returns an Intent for the system
 * settings screen, with NEW_TASK so that a non-activity Context can start it.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * VIVO权限跳转适配
 */
public class VIVO implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = null;
        appIntent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo" +
                ".secure");

        if (appIntent != null && Build.VERSION.SDK_INT < 23) {
            context.startActivity(appIntent);
            return null;
        }
        appIntent = new Intent();
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appIntent.setAction(Settings.ACTION_SETTINGS);

        return appIntent;
    }
}
