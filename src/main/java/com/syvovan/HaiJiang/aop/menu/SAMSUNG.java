/*
 * Always returns the system app details page for this app, built by Default, with no vendor
 * component checked.
 */
package com.syvovan.HaiJiang.aop.menu;

import android.content.Context;
import android.content.Intent;

import com.syvovan.HaiJiang.aop.menu.base.IMenu;

/**
 * 三星权限跳转适配：三星没有单独的权限页，用系统的应用详情页
 */
public class SAMSUNG implements IMenu {
    @Override
    public Intent getMenuIntent(Context context) {
        return new Default().getMenuIntent(context);
    }
}
