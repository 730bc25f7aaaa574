/*
 * Opens the vendor security centre's permission manager for this app, passing the package as the
 * packageName extra. Two component names are tried in turn, and if neither resolves,
 * Default.orDefault returns the system app details page.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * OPPO权限跳转适配：安全中心的权限管理
 */
public class OPPO implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent();
        appIntent.putExtra("packageName", context.getPackageName());
        appIntent.setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.permission.PermissionManagerActivity"));
        // The second component is set only when the first fails to resolve. orDefault then checks
        // the second one itself, so a phone with neither still gets the app details page rather
        // than an intent that cannot start.
        if (appIntent.resolveActivity(context.getPackageManager()) == null) {
            // ColorOS before 3.0 names the package com.color.safecenter.
            appIntent.setComponent(new ComponentName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity"));
        }
        return Default.orDefault(context, appIntent);
    }
}
