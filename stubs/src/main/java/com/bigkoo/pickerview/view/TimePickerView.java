/*
 * Small stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), written for
 * this project: a year / month / day picker (three NumberPickers kept inside the range that the
 * builder gave) under a bar with cancel and submit. Submit reports the chosen date to the
 * OnTimeSelectListener and closes the picker. With isDialog(true) the picker lives in a Dialog of
 * its own; otherwise it is laid over the Activity's content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final TimePickerBuilder mOptions;
    private final Context mContext;
    /** The outer frame: the Dialog's content, or the layer over the Activity. */
    private final FrameLayout mRootView;
    /** The bar and the wheels, a child of mRootView. */
    private final LinearLayout mContentContainer;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final TextView mSubmit;
    private final TextView mCancel;
    private Dialog mDialog;
    private boolean mShowingOverlay;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mContext = options.context;

        mRootView = new FrameLayout(mContext);
        mContentContainer = new LinearLayout(mContext);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.setClickable(true);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        mCancel = barButton("取消", options.cancelColor);
        mSubmit = barButton("确定", options.submitColor);
        bar.addView(mCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(mSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        mContentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mYear = wheel("年");
        mMonth = wheel("月");
        mDay = wheel("日");
        wheels.addView(mYear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mMonth, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mContentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initRange();

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.timeSelectListener != null) {
                    mOptions.timeSelectListener.onTimeSelect(getSelectedDate(), v);
                }
                dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (options.isDialog) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setContentView(mRootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            mRootView.setBackgroundColor(Color.parseColor("#60000000"));
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private NumberPicker wheel(final String label) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + label;
            }
        });
        return picker;
    }

    private void initRange() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31);
        }
        final Calendar from = start;
        final Calendar to = end;
        Calendar date = mOptions.date != null ? mOptions.date : Calendar.getInstance();
        if (date.before(from)) {
            date = from;
        } else if (date.after(to)) {
            date = to;
        }

        setRange(mYear, from.get(Calendar.YEAR), to.get(Calendar.YEAR));
        mYear.setValue(date.get(Calendar.YEAR));
        updateMonths(from, to);
        mMonth.setValue(date.get(Calendar.MONTH) + 1);
        updateDays(from, to);
        mDay.setValue(date.get(Calendar.DAY_OF_MONTH));

        mYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths(from, to);
                updateDays(from, to);
            }
        });
        mMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(from, to);
            }
        });
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
    }

    private void updateMonths(Calendar from, Calendar to) {
        int year = mYear.getValue();
        int min = year == from.get(Calendar.YEAR) ? from.get(Calendar.MONTH) + 1 : 1;
        int max = year == to.get(Calendar.YEAR) ? to.get(Calendar.MONTH) + 1 : 12;
        setRange(mMonth, min, max);
    }

    private void updateDays(Calendar from, Calendar to) {
        int year = mYear.getValue();
        int month = mMonth.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = 1;
        if (year == from.get(Calendar.YEAR) && month == from.get(Calendar.MONTH) + 1) {
            min = from.get(Calendar.DAY_OF_MONTH);
        }
        if (year == to.get(Calendar.YEAR) && month == to.get(Calendar.MONTH) + 1) {
            max = Math.min(max, to.get(Calendar.DAY_OF_MONTH));
        }
        setRange(mDay, min, max);
    }

    /** The date the wheels show now, at midnight. */
    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
        return c.getTime();
    }

    /** The Dialog of a picker built with isDialog(true), else null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The layout that holds the bar and the wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return mContentContainer;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (!mShowingOverlay && mContext instanceof Activity) {
            ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
            content.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mShowingOverlay = true;
        }
    }

    /**
     * Private in this stub, unlike Android-PickerView, where dismiss() is public, so code that
     * uses this stub cannot close the picker itself. Here it closes only through cancel, submit, a
     * tap outside the wheels in overlay mode, or the Dialog's own cancel.
     */
    private void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mShowingOverlay) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            mShowingOverlay = false;
        }
    }
}
