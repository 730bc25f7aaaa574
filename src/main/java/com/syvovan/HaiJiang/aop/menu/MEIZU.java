/*
 * Finds the vendor's app-permission page by action and default category rather than by component,
 * so any installed activity declaring both can answer. The app's package goes as the packageName
 * extra, and Default.orDefault falls back to the app details page.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 魅族权限跳转适配：手机管家的应用权限
 */
public class MEIZU implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        appIntent.addCategory(Intent.CATEGORY_DEFAULT);
        appIntent.putExtra("packageName", context.getPackageName());
        return Default.orDefault(context, appIntent);
    }
}
