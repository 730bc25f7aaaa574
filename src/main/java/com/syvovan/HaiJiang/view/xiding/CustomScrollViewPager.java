package com.syvovan.HaiJiang.view.xiding;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a scroll view that takes the height of its current page: the view registered
 * for that position with setObjectForPosition, else the tallest page it holds. It is never lower
 * than the height given with setHeightTop.
 */
public class CustomScrollViewPager extends ViewPager {

    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrent;
    private int mHeightTop;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View page = mChildrenViews.get(mCurrent);
        if (page != null) {
            page.measure(widthMeasureSpec, unspecified);
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        height = Math.max(height, mHeightTop);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** The page at position is now shown: measure again for its height. */
    public void resetHeight(int position) {
        mCurrent = position;
        requestLayout();
    }

    /** The lowest height the pager takes, for example the screen below a pinned header. */
    public void setHeightTop(int heightTop) {
        mHeightTop = heightTop;
        requestLayout();
    }

    /** The view of the page at position, whose height the pager takes while that page is shown. */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
