/*
 * A vertical LinearLayout whose first child is a header that scrolls away over the content below
 * it. The layout scrolls itself between minY, a negative pull-down limit, and maxY, the header
 * height minus the title height. scrollTo and scrollBy clamp every move to that range and keep
 * mCurY. isSticked is true at maxY. dispatchTouchEvent works out each gesture's direction once.
 * While the header is not fully collapsed, or the inner content is at its top, it drags the
 * layout. On release it starts a fling, and computeScroll steps that fling. Once the layout is
 * stuck, the rest of an upward fling goes to ScrollableHelper. ZoomUtils gets every event and
 * scroll position so it can scale the zoom image during pull-down.
 */
package com.syvovan.HaiJiang.view.xidingtwo;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlideTopView extends LinearLayout implements IScrollView {
    private static final String TAG = "SlideTopView";

    //手指按下的坐标
    private float mDownX;
    //手指按下的坐标
    private float mDownY;
    /**
     * The last touch position. Each move scrolls by the gap from here, not from the down point.
     */
    private float mLastX;
    private float mLastY;

    // 上一次ScrollView滑动的y坐标
    private int mLastScrollerY;
    //记录是否拦截点击事件
    private boolean isClickHead, flag1, flag2, isClickHeadExpand;
    // 滚动条滑动距离
    private int mCurY, mScrollY;
    /**
     * The first child, which acts as the header. It is read again in onMeasure and
     * onFinishInflate.
     */
    private View mHeadView;
    // 顶部View的高度
    private int mHeadHeight;

    //点击顶部是否有展开区域和额外高度
    private int mExpandHeight = 0;
    // 子节点是否拦截事件分发
    private boolean mDisallowIntercept;
    //最大和最小的滑动距离
    private int minY = -200, maxY = 0;
    // 滑动的方向
    private DIRECTION mDirection;
    // 辅助滚动
    private ScrollableHelper mHelper;
    /**
     * When true, onMeasure sets maxY to 0, so the header cannot be scrolled away.
     */
    private boolean isNoSliding = false;
    private Context context;

    /**
     * Drives flings. Its current Y is also what getScrollDistanceY returns.
     */
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * The last direct child that is a ViewPager, found in onFinishInflate.
     */
    private ViewPager childViewPager;

    private int mTouchSlop;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private ZoomUtils utils;
    /**
     * Used to choose how getScrollerVelocity measures speed.
     */
    private int sysVersion;
    /**
     * The part of the header that stays on screen. A 600 px header with a 120 px title gives maxY
     * 480.
     */
    private int mTitleViewHeight;

    /**
     * @param heigit 设置整个标题栏的高度
     */
    public void setmHeadHeight(int heigit) {
        // onMeasure overwrites this with the header's measured height on each pass.
        mHeadHeight = heigit;
    }

    public SlideTopView(Context context) {
        super(context);
        init(context);
    }

    public SlideTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setZoomView(ImageView zoomView) {
        // utils is created in init, so this works right after construction.
        utils.setZoomView(zoomView);
    }

    enum DIRECTION {UP, DOWN}

    @Override
    public int getScrollDistanceY() {
        // Returns the Scroller's last computed Y, not getScrollY.
        return mScroller.getCurrY();
    }

    /**
     * 滑动监听器
     */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void init(Context context) {

        this.context = context;
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the pull-down limit
        // is -300 pixels on any screen density.
        minY = (int) -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 300, context.getResources().getDisplayMetrics());

        // This view is passed in as the IScrollView.
        utils = new ZoomUtils(this);
        mHelper = new ScrollableHelper();
        //滑动辅组类
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        sysVersion = Build.VERSION.SDK_INT;
        // Vertical orientation stacks the header above the content.
        setOrientation(LinearLayout.VERTICAL);

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ZoomUtils sees each event first, with the current scroll, before any branch here can
        // return.
        utils.onTouchEvent(ev, getScrollY());
        // 获取当前点击的x坐标
        float x = ev.getX();
        // 获取当前点击的y坐标
        float y = ev.getY();
        // Distances are measured from the down point, so the direction test uses total travel in
        // this gesture.
        int xdistance = (int) Math.abs(x - mDownX);
        int ydistance = (int) Math.abs(y - mDownY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // A new gesture clears any disallow request left from the last one.
                mDisallowIntercept = false;
                //每次down的时候需要重置
                flag1 = true;
                flag2 = true;
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mLastY = y;

                mScrollY = getScrollY();
                // The hit tests use content coordinates, y plus scrollY.
                checkIsClickHead((int) y, mHeadHeight, getScrollY());
                checkIsClickHeadExpand((int) y, mHeadHeight, getScrollY());
                initOrResetVelocityTracker();
                mVelocityTracker.addMovement(ev);
                // Stops a running fling so the finger catches the content where it is.
                mScroller.forceFinished(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // After requestScrollableLayoutDisallowInterceptTouchEvent(true), moves go only to
                // the children until the next down.
                if (mDisallowIntercept) {
                    break;
                }
                initVelocityTrackerIfNotExists();
                mVelocityTracker.addMovement(ev);

                // 首次超过阈值时判断拖动方向
                float dy = mLastY - y;
                // Decided once per gesture. With a slop of 16, x travel of 30 and y travel of 10
                // make it horizontal, and flag2 turns off vertical dragging for the rest of the
                // gesture.
                if (flag1) {
                    if (xdistance > mTouchSlop && xdistance > ydistance) { // 左右拖动
                        flag1 = false;
                        flag2 = false;  //对于左右的滑动我们不做处理
                    } else if (ydistance > mTouchSlop && ydistance > xdistance) { // 上下拖动
                        flag2 = true;
                        flag1 = false;

                    }
                }
                // The layout follows the finger only if one of these holds: the header is not
                // fully collapsed, the inner content is at its top, or the touch started inside
                // the header plus its expand area. In every other case the move only reaches the
                // children.
                if (flag2 && ydistance > mTouchSlop && ydistance > xdistance && (!isSticked() || mHelper.isTop() || isClickHeadExpand)) {
                    if (childViewPager != null) {
                        //当头部展开时不允许ViewPager父布局滑动
                        childViewPager.requestDisallowInterceptTouchEvent(true);
                    }
                    // Adding 0.5 before truncation turns 2.6 into 3, but -2.6 into -2.
                    scrollBy(0, (int) (dy + 0.5));
                }

                // Updated on every move, even when nothing scrolled, so the next dy is the gap
                // between two events.
                mLastX = x;
                mLastY = y;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancel while pulled below 0 snaps back to 0.
                if (mCurY < 0) {
                    scrollTo(0, 0);
                }
                if (flag2 && isClickHead && (xdistance > mTouchSlop || ydistance > mTouchSlop)) {
                    int action = ev.getAction();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    // After a drag from the header, the children get the event as ACTION_CANCEL,
                    // and their result is returned directly.
                    boolean rs = super.dispatchTouchEvent(ev);
                    ev.setAction(action);
                    return rs;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {

                // A fling is considered only for a vertical drag past the slop.
                if (flag2 && ydistance > xdistance && ydistance > mTouchSlop) {
                    // The 1000 unit gives pixels per second, capped at the maximum fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    // Negated, so a positive value means the finger moved up, the same sign as
                    // scrolling toward maxY.
                    float yVelocity = -mVelocityTracker.getYVelocity();
                    // A slow release, or a release while pulled below 0, does not fling. In that
                    // case an overscroll snaps back instead.
                    if (Math.abs(yVelocity) > mMinimumVelocity && mCurY >= 0) {
                        mDirection = (yVelocity > 0 ? DIRECTION.UP : DIRECTION.DOWN);
                        // An upward fling while stuck is skipped, since the layout cannot move
                        // further up.
                        if (mDirection != DIRECTION.UP || !isSticked()) {
                            // The Scroller's Y range is effectively unbounded. scrollTo does the
                            // clamping.
                            mScroller.fling(0, getScrollY(), 0, (int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                            mScroller.computeScrollOffset();
                            // Baseline for the downward branch in computeScroll, which applies
                            // deltas from here.
                            mLastScrollerY = getScrollY();
                            invalidate();
                        }
                    } else {
                        if (mCurY < 0) {
                            scrollTo(0, 0);
                        }
                    }
                    if (isClickHead || !isSticked()) {
                        int action = ev.getAction();
                        // Children get ACTION_CANCEL instead of ACTION_UP. The original action is
                        // restored afterwards on the same MotionEvent object.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        boolean rs = super.dispatchTouchEvent(ev);
                        ev.setAction(action);
                        return rs;
                    }
                }
            }
        }
        // Every other path passes the event on unchanged and reports it handled, so this view
        // keeps getting the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * 当类似嵌套使用的时候，在外层布局使用requestDisallowInterceptTouchEvent，父容器无法拦截。
     */
    public void requestScrollableLayoutDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Also sets the flag that stops the MOVE branch from dragging until the next down.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        mDisallowIntercept = disallowIntercept;
    }

    private int getScrollerVelocity(int scrollDistance, int duration) {
        if (mScroller == null) {
            return 0;
        }
        // On API 14 and up, the Scroller's current velocity is used. Below that, remaining
        // distance divided by remaining milliseconds is used.
        if (sysVersion >= 14) {
            return (int) mScroller.getCurrVelocity();
        } else {

            return scrollDistance / duration;

        }
    }

    @Override
    public void computeScroll() {
        // Runs on every frame with mCurY, so the zoom also follows scrolling from flings, not just
        // from touches.
        utils.move(mCurY);
        //case1：y轴还可以滚动
        //case2：Scroller scroll already has "can scroll distance"
        if (!mScroller.computeScrollOffset() || mCurY < 0) {
            //it indicates that we cannot fling anymore
            if (mCurY > 0) {
                mScroller.forceFinished(true);
            }
            // Returning without invalidate ends the frame loop.
            return;
        }

        int currY = mScroller.getCurrY();
        if (mDirection == DIRECTION.UP) {
            //fling up
            if (isSticked()) {
                // Once the layout is stuck during an upward fling, the rest is handed to the
                // helper. finalY 2000 at currY 1400 leaves 600 px. A duration of 1000 with 400 ms
                // passed leaves 600 ms.
                int scrollDistance = mScroller.getFinalY() - currY;
                int duration = calcDuration(mScroller.getDuration(), mScroller.timePassed());
                int velocity = getScrollerVelocity(scrollDistance, duration);
                mHelper.smoothScrollBy(velocity, scrollDistance, duration);
                mScroller.forceFinished(true);
                return;

            }
            // scrollTo clamps at maxY, so the layout stops exactly stuck, and the next frame hands
            // over.
            scrollTo(0, currY);
        } else {
            //fling down
            //滚动内部ScrollView
            if (mHelper.isTop() || isClickHeadExpand) {
                // A downward fling applies the Scroller's change since the last frame, not its
                // absolute Y.
                int dy = currY - mLastScrollerY;
                scrollTo(0, getScrollY() + dy);
                //已滑到最小位置，停止滚动
                if (mCurY <= minY) {
                    mScroller.forceFinished(true);
                    return;
                }
            } else {
                // Frames keep coming while the inner content is not at its top. The layout picks
                // up the fling from this point once isTop turns true.
                invalidate();
            }
        }
        // Baseline for the next frame's delta.
        mLastScrollerY = currY;
    }


    @Override
    public void scrollBy(int x, int y) {
        // 还需要滑动的距离
        Log.d(TAG, "scrollBy: " + y);
        // The target is clamped to the range. With scrollY 450, maxY 480 and y 50, the target 500
        // becomes 480, and super.scrollBy gets 30.
        int drlta = getScrollY() + y;
        if (drlta >= maxY) {
            drlta = maxY;
        } else if (drlta <= minY) {
            drlta = minY;
        }
        super.scrollBy(x, drlta - getScrollY());

    }

    public boolean isSticked() {
        // Because scrollTo clamps, scrolling up ends exactly at maxY, so equality is enough.
        return mCurY == maxY;
    }

    @Override
    public void scrollTo(int x, int y) {
        // With minY -300, a request for -350 lands at -300.
        if (y >= maxY) {
            y = maxY;
        } else if (y <= minY) {
            y = minY;
        }

        // Cached so the touch and fling code can read the clamped position.
        mCurY = y;

        if (onScrollListener != null) {
            // Called on every scrollTo with the clamped y, even when the position does not change.
            onScrollListener.onScroll(y, maxY);
        }
        Log.d(TAG, "scrollTo: " + mCurY);
        super.scrollTo(x, y);
    }


    /* 滑动监听 */
    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }


    /**
     * One tracker is reused across gestures and cleared at each down.
     */
    private void initOrResetVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else {
            mVelocityTracker.clear();
        }
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Recycled on detach. The next down creates a new one.
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }

    private void checkIsClickHead(int downY, int fromHeader, int scrollY) {
        // A touch at y 100 with scrollY 200 lies at 300 in content coordinates, and that value is
        // compared with the header height.
        if (downY + scrollY <= fromHeader) {
            isClickHead = true;
        } else {
            isClickHead = false;
        }
    }

    private void checkIsClickHeadExpand(int downY, int mHeadHeight, int scrollY) {
        if (mExpandHeight <= 0) {
            isClickHeadExpand = false;
        }
        // The header hit area is extended by mExpandHeight. At 0 the result matches
        // checkIsClickHead.
        if (downY + scrollY <= mHeadHeight + mExpandHeight) {
            isClickHeadExpand = true;
        } else {
            isClickHeadExpand = false;
        }
    }

    public void setClickHeadExpand(int expend) {
        this.mExpandHeight = expend;
    }

    public void setmTitleViewHeight(int mTitleViewHeight) {
        this.mTitleViewHeight = mTitleViewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The header is measured on its own first to get its height, so at least one child is
        // needed.
        mHeadView = getChildAt(0);
        measureChildWithMargins(mHeadView, widthMeasureSpec, 0, 0, 0);
        if (!isNoSliding) {
            maxY = mHeadView.getMeasuredHeight() - mTitleViewHeight;
        } else {
            maxY = 0;
        }
        mHeadHeight = mHeadView.getMeasuredHeight();
        // The layout is made maxY taller than the given height. With a height of 1000 and maxY 480
        // it measures 1480, so the content still fills the screen once the header is collapsed.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));

    }

    /**
     * The next onMeasure overwrites this value.
     */
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public void setNoSliding(boolean noSliding) {
        isNoSliding = noSliding;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onFinishInflate() {

        mHeadView = getChildAt(0);
        if (mHeadView != null && !mHeadView.isClickable()) {
            // The header is made clickable so that it handles touches that start on it.
            mHeadView.setClickable(true);
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // If there are several ViewPagers, the last one found is kept.
            if (child != null && child instanceof ViewPager) {
                childViewPager = ((ViewPager) child);
            }
        }
        super.onFinishInflate();
    }


    private int calcDuration(int duration, int timePassed) {
        // The fling time still left, in milliseconds.
        return duration - timePassed;
    }


}
