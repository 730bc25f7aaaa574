/*
 * A scroll view that adds its own smooth scroll with a duration the caller chooses, and takes over
 * vertical drags from its children. smoothScrollToSlow turns an absolute target into an offset.
 * smoothScrollBySlow starts the Scroller. computeScroll then reads a new position on each frame
 * and applies it. onInterceptTouchEvent records where the finger went down and claims the gesture
 * once the vertical travel passes the touch slop.
 */
package com.syvovan.HaiJiang.view.xiding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.syvovan.HaiJiang.view.HeadZoomScrollView;

/**
 * 解决拦截器滑动效果
 */
public class HoldTabScrollView extends HeadZoomScrollView {

    private Scroller mScroller;
    private int mTouchSlop;
    private int downX;
    private int downY;

    public HoldTabScrollView(Context context) {
        this(context, null);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HoldTabScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 使ScrollView指定位置，带有动画效果
     */
    public void smoothScrollToSlow(int fx, int fy, int durationMillis) {
        // The absolute target becomes an offset from the current position: target y 500 at scrollY
        // 200 gives dy 300.
        int dx = fx - getScrollX();
        int dy = fy - getScrollY();
        smoothScrollBySlow(dx, dy, durationMillis);
    }

    /**
     * 让ScrollView滑动到当前位置+偏移位置，带有动画效果
     */
    public void smoothScrollBySlow(int dx, int dy, int durationMillis) {

        // startScroll only records the start, the delta and the duration. invalidate forces a
        // redraw so that computeScroll starts pulling positions.
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, durationMillis);
        invalidate();
    }


    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs and advances
        // getCurrX/getCurrY. postInvalidate asks for another frame, so the loop keeps going until
        // it returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        // The superclass computeScroll is still called on every frame, whether or not this
        // Scroller is running.
        super.computeScroll();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Raw screen coordinates are used so the comparison does not move with this view's
                // own scroll offset.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                int moveY = (int) ev.getRawY();
                // Only vertical travel is checked. With a slop of 24, a down at y 100 and a move
                // to 130 gives 30, which is past the slop, so the gesture is intercepted.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
