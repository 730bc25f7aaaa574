/*
 * Builds the intent for the vendor's permissions-and-apps screen. It names an explicit component
 * and passes this app's package as the packageName extra. Default.orDefault uses the system app
 * details page when the component is not installed.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 乐视权限跳转适配
 */
public class LETV implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent();
        appIntent.putExtra("packageName", context.getPackageName());
        appIntent.setComponent(new ComponentName("com.letv.android.letvsafe",
                "com.letv.android.letvsafe.PermissionAndApps"));
        return Default.orDefault(context, appIntent);
    }
}
