/*
 * Small stand-in for AndroidScreenAdaptation (com.yatoooon.screenadaptation.ScreenAdapterTools),
 * written for this project. init reads the design from the application's manifest meta-data, as
 * the library does: "designwidth" (px of the design's screen width, default 1080), "designdpi"
 * (default 480), "fontsize" (text scale, default 1.0) and "unit" ("px" or "dp", default "dp": the
 * unit that the layouts are written in). loadView then scales a view tree to the screen: the
 * sizes, margins, paddings, minimum sizes and text sizes of each view are multiplied by
 * screen width / design width. A view is scaled once only, however often it is loaded.
 */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ScreenAdapterTools {

    private static ScreenAdapterTools sInstance;

    private final Set<View> mScaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private int mDesignWidth = 1080;
    private int mDesignDpi = 480;
    private float mFontSize = 1.0f;
    private String mUnit = "dp";
    private float mScale = 1f;

    private ScreenAdapterTools(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mDesignWidth = meta.getInt("designwidth", mDesignWidth);
                mDesignDpi = meta.getInt("designdpi", mDesignDpi);
                mFontSize = meta.getFloat("fontsize", mFontSize);
                String unit = meta.getString("unit");
                if (unit != null) {
                    mUnit = unit;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        reset(context);
    }

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenAdapterTools(context.getApplicationContext());
        }
    }

    public static ScreenAdapterTools getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("ScreenAdapterTools.init(Context) has not been called");
        }
        return sInstance;
    }

    /** Reads the screen again (after a configuration change). Views already scaled stay as they are. */
    public void reset(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        if ("px".equalsIgnoreCase(mUnit)) {
            mScale = screenWidth / (float) mDesignWidth;
        } else {
            // The layouts' dp values were already multiplied by the density when inflated.
            float designWidthDp = mDesignWidth / (mDesignDpi / 160f);
            mScale = screenWidth / (designWidthDp * metrics.density);
        }
    }

    public void loadView(View view) {
        if (view == null) {
            return;
        }
        if (mScaled.add(view)) {
            scale(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    private int px(int value) {
        if (value <= 0) {
            return value;
        }
        return Math.max(1, Math.round(value * mScale));
    }

    private void scale(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = px(lp.width);
            lp.height = px(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = px(mlp.leftMargin);
                mlp.topMargin = px(mlp.topMargin);
                mlp.rightMargin = px(mlp.rightMargin);
                mlp.bottomMargin = px(mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(px(view.getPaddingLeft()), px(view.getPaddingTop()), px(view.getPaddingRight()), px(view.getPaddingBottom()));
        view.setMinimumWidth(px(view.getMinimumWidth()));
        view.setMinimumHeight(px(view.getMinimumHeight()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * mScale * mFontSize);
        }
    }
}
