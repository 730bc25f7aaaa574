/*
 * Finds the touchable view under a screen point. It walks the hierarchy depth first in child order
 * and returns the first clickable touchable whose on-screen bounds contain the point, or null if
 * there is none.
 */
package com.syvovan.HaiJiang.core.layout.anim.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewHelp {




    public static View findViewByXY(View parent, int x, int y) {
        View targetView = null;
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                targetView = findViewByXY(group.getChildAt(i), x, y);
                if (targetView != null) {
                    break;
                }
            }
        } else {
            // Only non-group views reach this test; a ViewGroup is searched solely through its
            // children, so an empty group yields null.
            targetView = getTouchTarget(parent, x, y);
        }
        return targetView;
    }

    private static View getTouchTarget(View view, int x, int y) {
        ArrayList<View> TouchableViews = view.getTouchables();
        for (View child : TouchableViews) {
            if (isTouchPointInView(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    private static boolean isTouchPointInView(View view, int x, int y) {
        //get the view's location on screen
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Bounds use the measured size and include all four edges, so x and y must be screen
        // coordinates, not view-local ones.
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        //是否可点击
        return view.isClickable() && y >= top && y <= bottom && x >= left && x <= right;
    }


}
