/*
 * Small stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener),
 * written for this project.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The chosen date, and the view that confirmed it. */
    void onTimeSelect(Date date, View v);
}
