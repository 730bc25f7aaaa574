/*
 * Scales a FrameLayout and its subtree by factors from UIUtils. setLayoutParams scales the
 * incoming width, height and margins and this view's own padding, but only on its first call. The
 * first onMeasure passes every descendant to UIUtils.AutoScale. Each step is gated by a flag that
 * starts open and closes after one use, so later calls pass values through unchanged.
 */
package com.syvovan.HaiJiang.core.auto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvovan.HaiJiang.core.auto.UIUtils;

public class AutoFrameLayout extends FrameLayout {

    private final static String TAG = "AutoFrameLayout";
    /**
     * Becomes true at the end of the first setLayoutParams, even if nothing was scaled, so params
     * handed in again are not multiplied a second time.
     */
    boolean issetLayoutParams;
    boolean isFlag = true;

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT (negative constants)
        // pass through; height 200 at vertical factor 1.5 becomes 300, and the int cast drops any
        // fraction.
        if (params.height > 0 && !issetLayoutParams) {
            params.height = (int) (UIUtils.getInstance(getContext())
                    .getVerticalScaleValue() * params.height);
        }
        if (params.width > 0 && !issetLayoutParams) {
            params.width = (int) (UIUtils.getInstance(getContext())
                    .getHorizontalScaleValue() * params.width);
        }
        // Each *= on an int margin narrows the float product, so margin 15 at factor 1.5 becomes
        // 22.
        if (!issetLayoutParams && params instanceof MarginLayoutParams) {
            float HorizontalValue = UIUtils.getInstance(getContext())
                    .getHorizontalScaleValue();
            float VerticalValue = UIUtils.getInstance(getContext())
                    .getVerticalScaleValue();
            ((MarginLayoutParams) params).rightMargin *= HorizontalValue;
            ((MarginLayoutParams) params).leftMargin *= HorizontalValue;
            ((MarginLayoutParams) params).topMargin *= VerticalValue;
            ((MarginLayoutParams) params).bottomMargin *= VerticalValue;
        }
        if (!issetLayoutParams) {
            float HorizontalValue = UIUtils.getInstance(getContext())
                    .getHorizontalScaleValue();
            float VerticalValue = UIUtils.getInstance(getContext())
                    .getVerticalScaleValue();
            // Padding is read from this view, not from params; a zero side stays zero and the
            // other sides are multiplied by the factor for their axis and truncated.
            setPadding(
                    getPaddingLeft() != 0 ? (int) (getPaddingLeft() * HorizontalValue) : 0,
                    getPaddingTop() != 0 ? (int) (getPaddingTop() * VerticalValue) : 0,
                    getPaddingRight() != 0 ? (int) (getPaddingRight() * HorizontalValue) : 0,
                    getPaddingBottom() != 0 ? (int) (getPaddingBottom() * VerticalValue) : 0
            );
        }
        issetLayoutParams = true;
        super.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The walk runs before super.onMeasure so children are measured with scaled values;
        // children added after the first measure are never walked.
        if (isFlag) {
            measureView(this);
            isFlag = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Depth-first recursion: each child is scaled first, then its own children if it is a
     * ViewGroup.
     */
    private void measureView(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            UIUtils.getInstance(getContext()).AutoScale(view);
            if (view instanceof ViewGroup) {
                measureView((ViewGroup) view);
            }
        }
    }
}
