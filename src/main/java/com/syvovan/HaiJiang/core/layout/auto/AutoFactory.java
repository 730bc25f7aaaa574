/*
 * Factory that swaps a plain FrameLayout, LinearLayout or RelativeLayout tag for its Auto
 * counterpart when the auto isAuto attribute is true. Everything else yields null, so the caller
 * falls through to its other creation steps.
 */
package com.syvovan.HaiJiang.core.layout.auto;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvovan.HaiJiang.core.R;
import com.syvovan.HaiJiang.core.auto.widget.AutoFrameLayout;
import com.syvovan.HaiJiang.core.auto.widget.AutoLinearLayout;
import com.syvovan.HaiJiang.core.auto.widget.AutoRelativeLayout;

public class AutoFactory implements LayoutInflater.Factory2 {

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        TypedArray autoS = context.obtainStyledAttributes(attrs, R.styleable.auto);
        if (autoS != null) {
            boolean isAuto = autoS.getBoolean(R.styleable.auto_isAuto, false);
            // The TypedArray is recycled on both branches before returning.
            if (isAuto) {
                ViewGroup autoLayout = null;
                // Names are compared exactly, so a fully qualified tag such as
                // android.widget.FrameLayout still returns null, as does any other layout with
                // isAuto set to true.
                if (name.equals(LAYOUT_FRAMELAYOUT)) {//FrameLayout
                    autoLayout = new AutoFrameLayout(context, attrs);
                } else if (name.equals(LAYOUT_LINEARLAYOUT)) {//LinearLayout
                    autoLayout = new AutoLinearLayout(context, attrs);
                } else if (name.equals(LAYOUT_RELATIVELAYOUT)) {//RelativeLayout
                    autoLayout = new AutoRelativeLayout(context, attrs);
                }
                autoS.recycle();
                return autoLayout;
            } else {
                autoS.recycle();
            }
        }
        return null;
    }

    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeSet) {
        return null;
    }

    private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
}
