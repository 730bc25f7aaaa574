/*
 * Contract for a view that reports how far it has scrolled vertically.
 */
package com.syvovan.HaiJiang.view.xidingtwo;

public interface IScrollView {
    // 滑动距离
    int getScrollDistanceY();
}
