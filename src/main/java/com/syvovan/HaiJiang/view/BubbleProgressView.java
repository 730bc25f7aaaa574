/*
 * Draws a rounded track along the bottom, fills it up to the clamped ratio of current to max
 * count, and sets above it a rounded bubble with a downward arrow that holds the percentage text.
 * The setters only store a value and invalidate, so onDraw works everything out again from the two
 * counts on each pass. onMeasure asks for enough height to stack the bubble, arrow, gap and track,
 * and takes its width from the parent's spec.
 */
package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.syvovan.HaiJiang.R;

/**
 * A horizontal progress bar with a bubble above the end of the progress that shows the share
 * reached, as a whole percentage of the max count.
 */
public class BubbleProgressView extends View {

    private float mMaxCount = 100f;
    private float mCurrentCount = 0f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mArrow = new Path();
    /**
     * Converted once from dp in the constructor; mTrackHeight is also the diameter of the track's
     * rounded ends.
     */
    private final float mTrackHeight;
    private final float mBubblePadding;
    private final float mArrowHeight;
    private final float mGap;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackHeight = dp(6);
        mBubblePadding = dp(4);
        mArrowHeight = dp(4);
        mGap = dp(2);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.c_f3f3f3));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.pink));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMaxCount(float maxCount) {
        mMaxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        mCurrentCount = currentCount;
        invalidate();
    }

    /** Share of the max reached, between 0 and 1. */
    private float ratio() {
        // A zero or negative max would divide by zero or flip the sign, so it counts as no
        // progress.
        if (mMaxCount <= 0) {
            return 0f;
        }
        // Clamped both ways: current 150 of max 100 gives 1, and a negative current gives 0.
        return Math.max(0f, Math.min(1f, mCurrentCount / mMaxCount));
    }

    /** The bubble's text, for example "25%". */
    public String getText() {
        // Math.round rounds half up: current 1 of max 8 is 0.125, times 100 is 12.5, shown as
        // "13%".
        return Math.round(ratio() * 100) + "%";
    }

    private float bubbleHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full text height; padding is added
        // above and below it.
        return fm.descent - fm.ascent + 2 * mBubblePadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stacks bubble, arrow, gap and track, rounds up and adds vertical padding; resolveSize
        // lets an EXACTLY spec override this and caps it at an AT_MOST limit.
        int wanted = (int) Math.ceil(bubbleHeight() + mArrowHeight + mGap + mTrackHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When the horizontal padding leaves no width, nothing is drawn.
        if (right <= left) {
            return;
        }
        // A corner radius of half the track height makes both ends semicircles.
        float radius = mTrackHeight / 2f;
        mRect.set(left, bottom - mTrackHeight, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // The progress end in px: with left 0, right 200 and ratio 0.25, end is 50.
        float end = left + (right - left) * ratio();
        // Skipped at zero progress, so only the grey track shows.
        if (end > left) {
            mRect.set(left, bottom - mTrackHeight, end, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }

        String text = getText();
        // The text width, plus padding on both sides, plus an extra 4 dp.
        float bubbleWidth = mTextPaint.measureText(text) + 2 * mBubblePadding + dp(4);
        float bubbleHeight = bubbleHeight();
        float bubbleBottom = bottom - mTrackHeight - mGap - mArrowHeight;
        // Centres the bubble over end, then keeps it inside the track: with left 0, right 200,
        // width 40 and end 190, 170 is capped at 160; with end 5, -15 is raised to 0.
        float bubbleLeft = Math.max(left, Math.min(end - bubbleWidth / 2f, right - bubbleWidth));
        mRect.set(bubbleLeft, bubbleBottom - bubbleHeight, bubbleLeft + bubbleWidth, bubbleBottom);
        canvas.drawRoundRect(mRect, bubbleHeight / 2f, bubbleHeight / 2f, mProgressPaint);
        // The tip follows end but stays one arrow half-width inside the bubble's edges, so the
        // triangle never hangs past the rounded corners.
        float arrowX = Math.max(bubbleLeft + mArrowHeight, Math.min(end, bubbleLeft + bubbleWidth - mArrowHeight));
        mArrow.reset();
        // A downward triangle, 2 × mArrowHeight wide along the bubble's bottom, with its tip
        // mArrowHeight lower.
        mArrow.moveTo(arrowX - mArrowHeight, bubbleBottom);
        mArrow.lineTo(arrowX + mArrowHeight, bubbleBottom);
        mArrow.lineTo(arrowX, bubbleBottom + mArrowHeight);
        mArrow.close();
        canvas.drawPath(mArrow, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // mRect still holds the bubble here; shifting by half of ascent plus descent puts the
        // glyphs' vertical centre on the bubble's centre.
        float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, mRect.centerX(), baseline, mTextPaint);
    }
}
