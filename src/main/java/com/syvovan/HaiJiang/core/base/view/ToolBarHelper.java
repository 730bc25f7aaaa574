/*
 * Builds in code a vertical layout whose top child is a title bar and whose second child is the
 * activity's inflated layout, stretched to fill the rest of the height. The bar is a
 * RelativeLayout with a left slot pinned to the left edge, a title centred horizontally and a
 * right slot pinned to the right edge. Callers add their own views to the slots through the
 * getters and use getContentView as the activity's content. hideToolBar and showToolBar toggle the
 * bar without rebuilding anything.
 */
package com.syvovan.HaiJiang.core.base.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Puts a title bar above an activity's layout: a left slot (back button), a centred title and a
 * right slot. The bar is built in code.
 */
public class ToolBarHelper {

    /**
     * Root view returned by getContentView: the bar first, then the user layout.
     */
    private LinearLayout contentView;
    private RelativeLayout toolBar;
    /**
     * Slot that callers fill with views such as a back button; it starts empty.
     */
    private LinearLayout left;
    /**
     * Slot on the right edge, also empty until callers add views to it.
     */
    private LinearLayout right;
    private TextView tvCenter;

    public ToolBarHelper(Context context, int layoutResID) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        toolBar = new RelativeLayout(context);
        toolBar.setBackgroundColor(Color.parseColor("#222222"));

        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to px by screen density, e.g. density 3 gives 45 px of horizontal
        // padding on each side of both slots.
        int slotPadding = (int) (15 * context.getResources().getDisplayMetrics().density);
        left.setPadding(slotPadding, 0, slotPadding, 0);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toolBar.addView(left, leftParams);

        tvCenter = new TextView(context);
        tvCenter.setTextColor(Color.WHITE);
        // Size in sp, the default unit of setTextSize(float).
        tvCenter.setTextSize(18);
        tvCenter.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toolBar.addView(tvCenter, centerParams);

        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(slotPadding, 0, slotPadding, 0);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toolBar.addView(right, rightParams);

        // LinearLayout.LayoutParams is a MarginLayoutParams, as ToolBarActivity expects.
        contentView.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passing contentView as the parent with attachToRoot false lets the XML root's layout
        // attributes be read against a LinearLayout without adding the view yet. The params set
        // two lines below then replace them.
        View userView = LayoutInflater.from(context).inflate(layoutResID, contentView, false);
        // Height 0 with weight 1 makes the user layout take all the height the bar leaves,
        // whatever height its XML declared.
        LinearLayout.LayoutParams userParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        contentView.addView(userView, userParams);
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    public ViewGroup getLeft() {
        return left;
    }

    public ViewGroup getRight() {
        return right;
    }

    public View getToolBar() {
        return toolBar;
    }

    /**
     * The title bar with the activity's layout below it.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * GONE frees the bar's space, so the weighted user layout grows to the full height. INVISIBLE
     * would keep the gap.
     */
    public void hideToolBar() {
        toolBar.setVisibility(View.GONE);
    }

    public void showToolBar() {
        toolBar.setVisibility(View.VISIBLE);
    }
}
