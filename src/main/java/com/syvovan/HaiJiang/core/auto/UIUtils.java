package com.syvovan.HaiJiang.core.auto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Converts design sizes (px on the design screen) to px on this screen. The design width is the
 * manifest meta-data "designwidth" that screen adaptation reads too (1080 when absent); the design
 * height is 16:9 to it (1920 for 1080).
 */
public class UIUtils {

    private static final float DEFAULT_DESIGN_WIDTH = 1080f;

    private static UIUtils instance;

    private float displayWidth;
    private float displayHeight;
    private float designWidth;
    private float designHeight;

    public static UIUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (UIUtils.class) {
                if (instance == null) {
                    instance = new UIUtils(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    private UIUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Portrait sizes, whatever the current orientation.
        displayWidth = Math.min(dm.widthPixels, dm.heightPixels);
        displayHeight = Math.max(dm.widthPixels, dm.heightPixels);
        designWidth = DEFAULT_DESIGN_WIDTH;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("designwidth") != null) {
                float width = Float.parseFloat(String.valueOf(info.metaData.get("designwidth")));
                if (width > 0) {
                    designWidth = width;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
        designHeight = designWidth * 16f / 9f;
    }

    /**
     * Screen width / design width.
     */
    public float getHorizontalScaleValue() {
        return displayWidth / designWidth;
    }

    /**
     * Screen height / design height.
     */
    public float getVerticalScaleValue() {
        return displayHeight / designHeight;
    }

    /**
     * px on this screen for a design size, scaled by the width, e.g. 20 on a 1080 design is 20
     * on a 1080 px wide screen and 40 on a 2160 px one.
     */
    public float getScaleValue(float value) {
        return value * getHorizontalScaleValue();
    }

    /**
     * Scales a view's fixed width/height, margins and padding from design px to screen px.
     */
    public void AutoScale(View view) {
        float h = getHorizontalScaleValue();
        float v = getVerticalScaleValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = (int) (params.width * h);
            }
            if (params.height > 0) {
                params.height = (int) (params.height * v);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
                mp.leftMargin = (int) (mp.leftMargin * h);
                mp.rightMargin = (int) (mp.rightMargin * h);
                mp.topMargin = (int) (mp.topMargin * v);
                mp.bottomMargin = (int) (mp.bottomMargin * v);
            }
            view.setLayoutParams(params);
        }
        view.setPadding((int) (view.getPaddingLeft() * h), (int) (view.getPaddingTop() * v),
                (int) (view.getPaddingRight() * h), (int) (view.getPaddingBottom() * v));
    }
}
