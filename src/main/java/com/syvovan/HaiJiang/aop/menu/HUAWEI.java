/*
 * Builds the intent that opens the vendor phone manager's permission screen for this app. It names
 * an explicit component and passes the app's package as the packageName extra. Default.orDefault
 * returns the system app details page instead when that component does not resolve.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 华为权限跳转适配：手机管家的权限管理
 */
public class HUAWEI implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent();
        appIntent.putExtra("packageName", context.getPackageName());
        appIntent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        return Default.orDefault(context, appIntent);
    }
}
