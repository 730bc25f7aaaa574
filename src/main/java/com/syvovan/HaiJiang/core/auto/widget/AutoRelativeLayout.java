/*
 * Applies UIUtils scaling to a RelativeLayout. The first setLayoutParams multiplies its layout
 * params, margins and padding. The first onMeasure scales the whole subtree through
 * UIUtils.AutoScale before RelativeLayout measures.
 */
package com.syvovan.HaiJiang.core.auto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvovan.HaiJiang.core.auto.UIUtils;

public class AutoRelativeLayout extends RelativeLayout {
	
	private final static String TAG = "AutoRelativeLayout";
	boolean issetLayoutParams;
	/**
	 * True until the first onMeasure; after that the subtree is not walked or scaled again.
	 */
	boolean isFlag = true;

	public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoRelativeLayout(Context context) {
		super(context);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Sizes above zero are multiplied and cast to int, so 40 at factor 1.5 gives 60; negative
		// constants are left alone.
		if (params.height > 0 && !issetLayoutParams) {
			params.height = (int) (UIUtils.getInstance(getContext())
					.getVerticalScaleValue() * params.height);
		}
		if (params.width > 0 && !issetLayoutParams) {
			params.width = (int) (UIUtils.getInstance(getContext())
					.getHorizontalScaleValue() * params.width);
		}
		// Only MarginLayoutParams carry margins, so plain ViewGroup.LayoutParams skip this block.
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
			// Padding comes from the view itself rather than from params, and a zero side stays
			// zero instead of being multiplied.
			setPadding(
					getPaddingLeft() != 0 ? (int) (getPaddingLeft() * HorizontalValue) : 0,
					getPaddingTop() != 0 ? (int) (getPaddingTop() * VerticalValue) : 0,
					getPaddingRight() != 0 ? (int) (getPaddingRight() * HorizontalValue) : 0,
					getPaddingBottom() != 0 ? (int) (getPaddingBottom() * VerticalValue) : 0
							);
		}

		// Set after all scaling so every check above sees the same first-call state.
		issetLayoutParams = true;
		super.setLayoutParams(params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(isFlag) {
			measureView(this);
			isFlag = false;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Descends into nested ViewGroups so grandchildren are scaled too, visiting each view once per
	 * walk.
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
