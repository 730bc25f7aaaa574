/*
 * Small stand-in for Google's FlexboxLayout (com.google.android.flexbox.FlexboxLayoutManager, the
 * android.support RecyclerView flavour), written for this project. It lays the items out in rows,
 * left to right (right to left for ROW_REVERSE), and with WRAP starts a new row when the next item
 * does not fit the width that is left. Only the row directions are laid out; the RecyclerView
 * measures itself around the rows (auto measure).
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private final int mFlexDirection;
    private final int mFlexWrap;

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        mFlexDirection = flexDirection;
        mFlexWrap = flexWrap;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            return;
        }
        boolean reverse = mFlexDirection == FlexDirection.ROW_REVERSE;
        boolean wrap = mFlexWrap != FlexWrap.NOWRAP;
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        boolean unbounded = getWidthMode() == View.MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (wrap && !unbounded && x > 0 && left + x + w > right) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int l = reverse ? right - x - w : left + x;
            layoutDecoratedWithMargins(view, l, y, l + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
