/*
 * Opens a settings activity inside the com.android.settings package by explicit component and MAIN
 * action, with this app's package as the packageName extra. When no such activity resolves,
 * Default.orDefault returns the system app details page instead.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * LG权限跳转适配
 */
public class LG implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent("android.intent.action.MAIN");
        appIntent.putExtra("packageName", context.getPackageName());
        appIntent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$AccessLockSummaryActivity"));
        return Default.orDefault(context, appIntent);
    }
}
