package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The unread-count badge. Without a background of its own from the layout it draws white text
 * centred on a red pill.
 */
public class UnreadCountTextView extends AppCompatTextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#F74C31"));
            badge.setCornerRadius(1000f);
            setBackground(badge);
            setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
        }
    }
}
