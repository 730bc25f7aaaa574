/*
 * Returns an Intent for a device-specific settings screen; goToMenu starts it, and does nothing
 * when it is null.
 */
package com.syvovan.HaiJiang.aop.menu.base;

import android.content.Context;
import android.content.Intent;

/**
 * 获取菜单设置Intent, 厂商菜单差异适配
 */
public interface IMenu {
    Intent getMenuIntent(Context context);
}
