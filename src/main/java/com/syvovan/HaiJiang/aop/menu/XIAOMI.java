/*
 * Opens the vendor security centre's permission editor for this app with the editor action, an
 * explicit component and the package under the extra_pkgname key, not packageName. Two activity
 * names are tried before Default.orDefault falls back to the system app details page.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 小米权限跳转适配：MIUI的应用权限编辑
 */
public class XIAOMI implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        Intent appIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        appIntent.putExtra("extra_pkgname", context.getPackageName());
        appIntent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        // The second name replaces the first only when the first does not resolve. orDefault
        // repeats the check on whichever component is set last, so if neither exists the caller
        // gets the app details page.
        if (appIntent.resolveActivity(context.getPackageManager()) == null) {
            // Older MIUI versions keep the editor under another name.
            appIntent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        }
        return Default.orDefault(context, appIntent);
    }
}
