/*
 * Builds intents that open a settings page for this app, the vendor's page when the phone has one
 * and the system app details page otherwise.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 默认权限跳转：系统的应用详情页
 */
public class Default implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI names this app, so the details page shown is its own.
        appIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return appIntent;
    }

    /**
     * The vendor page when this phone has it, otherwise the system's app details page.
     */
    static Intent orDefault(Context context, Intent vendorIntent) {
        vendorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null resolve means no activity on this phone handles the vendor intent, and starting
        // it would throw.
        if (vendorIntent.resolveActivity(context.getPackageManager()) != null) {
            return vendorIntent;
        }
        return new Default().getMenuIntent(context);
    }
}
