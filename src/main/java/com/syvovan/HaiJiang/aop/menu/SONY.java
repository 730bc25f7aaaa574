/*
 * Builds an explicit intent for a vendor activity, passing this app's package as the packageName
 * extra. Default.orDefault replaces it with the system app details page when that activity is not
 * on the phone.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 索尼权限跳转适配
 */
public class SONY implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent();
        appIntent.putExtra("packageName", context.getPackageName());
        appIntent.setComponent(new ComponentName("com.sonymobile.cta",
                "com.sonymobile.cta.SomcCTAMainActivity"));
        return Default.orDefault(context, appIntent);
    }
}
