/*
 * Watches touch moves: once the view is scrolled to the top and the finger moves down, normal
 * scrolling stops and the head is resized through its layout params. On lift or cancel, a
 * ValueAnimator shrinks the extra width back to zero. The head is found once after inflation and
 * its measured size is cached on the first touch. setZoom saves the head's own layout params on
 * the first zoom and restores them when the zoom reaches zero.
 */
package com.syvovan.HaiJiang.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A NestedScrollView whose head picture grows while the page is pulled down at its top, and
 * springs back when the finger lifts. The head is the first child of the scroll view's content.
 */
public class HeadZoomScrollView extends NestedScrollView {

    /** Share of the finger's travel that the head grows by. */
    private static final float SCALE_RATIO = 0.4f;
    /** The head grows to at most this many times its width. */
    private static final float MAX_SCALE = 2f;
    private static final long SPRING_BACK_MS = 300;

    /**
     * Null when the content has no child; then every touch goes to NestedScrollView unchanged.
     */
    private View mZoomView;
    /**
     * The head's measured size at its first touch, the base that every zoom scales from.
     */
    private int mZoomViewWidth;
    private int mZoomViewHeight;
    /**
     * Where the pull started, taken from the first move at the top rather than from the down
     * event.
     */
    private float mDownY;
    /**
     * True from the first downward pull until the finger lifts, which keeps mDownY fixed in
     * between.
     */
    private boolean mScaling;
    /**
     * Extra width applied right now; the spring-back starts from it.
     */
    private float mCurrentZoom;
    /** The head's own layout size and left margin, put back once it has sprung back. */
    private int mOriginalWidth;
    private int mOriginalHeight;
    private int mOriginalLeftMargin;
    /**
     * True while the original params are saved and being changed; setZoom(0) clears it.
     */
    private boolean mZoomed;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Turning off the over-scroll glow leaves the pull at the top to the zoom alone.
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                mZoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView == null) {
            return super.onTouchEvent(ev);
        }
        // Read lazily, because the measured size is still zero right after inflation.
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            mZoomViewWidth = mZoomView.getMeasuredWidth();
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!mScaling) {
                    // A pull only starts while the view is at the very top.
                    if (getScrollY() != 0) {
                        break;
                    }
                    mDownY = ev.getY();
                }
                // Example: a 100 px downward move adds 40 px of width.
                float distance = (ev.getY() - mDownY) * SCALE_RATIO;
                // A finger above the start point hands the event back to normal scrolling.
                if (distance < 0) {
                    break;
                }
                mScaling = true;
                setZoom(distance);
                // Consuming the event keeps the scroll view from scrolling during the zoom.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScaling) {
                    mScaling = false;
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        // Animates from the current extra width down to 0; the final value of 0 restores the saved
        // layout params.
        ValueAnimator animator = ValueAnimator.ofFloat(mCurrentZoom, 0f).setDuration(SPRING_BACK_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Widens the head by zoom pixels (keeping its proportions and its centre). */
    private void setZoom(float zoom) {
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            return;
        }
        // Capped at the head's width times (MAX_SCALE - 1): a 300 px head gains at most 300 px.
        zoom = Math.min(zoom, mZoomViewWidth * (MAX_SCALE - 1));
        mCurrentZoom = zoom;
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        if (!mZoomed) {
            mZoomed = true;
            mOriginalWidth = lp.width;
            mOriginalHeight = lp.height;
            mOriginalLeftMargin = lp instanceof MarginLayoutParams ? ((MarginLayoutParams) lp).leftMargin : 0;
        }
        if (zoom <= 0) {
            mZoomed = false;
            lp.width = mOriginalWidth;
            lp.height = mOriginalHeight;
            if (lp instanceof MarginLayoutParams) {
                ((MarginLayoutParams) lp).leftMargin = mOriginalLeftMargin;
            }
            mZoomView.setLayoutParams(lp);
            return;
        }
        lp.width = (int) (mZoomViewWidth + zoom);
        // The height grows by the same factor: a 300 × 200 head with zoom 60 becomes 360 × 240.
        lp.height = (int) (mZoomViewHeight * ((mZoomViewWidth + zoom) / mZoomViewWidth));
        // Moving the left margin by half the growth keeps the head centred: 60 px wider means 30
        // px further left.
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).leftMargin = mOriginalLeftMargin - (lp.width - mZoomViewWidth) / 2;
        }
        mZoomView.setLayoutParams(lp);
    }
}
