/*
 * Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
 * written for this project: a layout around one content view, with a header above it and a
 * footer below it. autoRefresh, or a pull down past the header while the content is at its top,
 * runs the refresh listener; scrolling the content to its end, or a pull up past the footer there,
 * runs the load-more listener. The finish calls end those states; the enable settings are kept
 * and honoured.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Lays out a header above the content and a footer below it, all shifted together by one offset,
 * and starts refresh and load-more from pulls, from scrolling to the end and from the auto calls.
 * Unlike the library, nothing here animates and nested scrolling is not supported: the offset
 * jumps to each new value, and pulls are found only by intercepting touches.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** A finger pull moves the content by half the finger's travel, as the library's drag rate. */
    private static final float DRAG_RATE = 0.5f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private View mWatchedView;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** How far the content is moved down (positive) or up (negative). */
    private int mSpinner = 0;
    private float mTouchDownY;
    private boolean mDragging;

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkReachedEnd();
            }
        }
    };

    private final View.OnScrollChangeListener mScrollChangeListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            checkReachedEnd();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshInternal)) {
            mContent = child;
            watchContent();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            boolean enable = mEnableLoadMore;
            setRefreshFooter(new ClassicsFooter(getContext()));
            mEnableLoadMore = enable;
        }
        watchContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Listens to the scrolling of the content's scrolling view: a RecyclerView through its scroll
     * listeners, any other view through the framework's scroll-change listener (the app's own
     * listeners on a NestedScrollView are NestedScrollView.OnScrollChangeListeners, kept apart).
     */
    private void watchContent() {
        View target = findScrollableView();
        if (target == null || target == mWatchedView) {
            return;
        }
        if (mWatchedView instanceof RecyclerView) {
            ((RecyclerView) mWatchedView).removeOnScrollListener(mRecyclerScrollListener);
        } else if (mWatchedView != null) {
            mWatchedView.setOnScrollChangeListener(null);
        }
        mWatchedView = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(mRecyclerScrollListener);
        } else {
            target.setOnScrollChangeListener(mScrollChangeListener);
        }
    }

    /** The content, or the first scrolling view inside it (breadth first). */
    private View findScrollableView() {
        if (mContent == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof android.support.v4.widget.NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return mContent;
    }

    private void setInternal(RefreshInternal old, RefreshInternal now, boolean atTop) {
        if (old != null) {
            removeView(old.getView());
        }
        View view = now.getView();
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (atTop) {
            addView(view, 0, params);
        } else {
            addView(view, params);
        }
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        int width = Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        int height = Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top + mSpinner;
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + mSpinner;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
            contentBottom = ct + mContent.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            int hb = top + mSpinner;
            header.layout(left, hb - header.getMeasuredHeight(), left + header.getMeasuredWidth(), hb);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : Math.max(mRefreshHeader.getView().getMeasuredHeight(), mRefreshHeader.getView().getMinimumHeight());
    }

    private int footerHeight() {
        return mRefreshFooter == null ? 0 : Math.max(mRefreshFooter.getView().getMeasuredHeight(), mRefreshFooter.getView().getMinimumHeight());
    }

    /**
     * Jumps straight to the new offset through a relayout, whereas the library animates the
     * spinner to it.
     */
    private void moveSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canRefreshNow() {
        return mEnableRefresh && mState == RefreshState.None;
    }

    private boolean canLoadMoreNow() {
        return mEnableLoadMore && mState == RefreshState.None;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchDownY;
                View target = findScrollableView();
                if (dy > mTouchSlop && canRefreshNow() && (target == null || !target.canScrollVertically(-1))) {
                    mDragging = true;
                    mTouchDownY += mTouchSlop;
                    setState(RefreshState.PullDownToRefresh);
                } else if (dy < -mTouchSlop && canLoadMoreNow() && (target == null || !target.canScrollVertically(1))) {
                    mDragging = true;
                    mTouchDownY -= mTouchSlop;
                    setState(RefreshState.PullUpToLoad);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && (canRefreshNow() || canLoadMoreNow());
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mTouchDownY) * DRAG_RATE);
                if (mState == RefreshState.PullDownToRefresh) {
                    moveSpinner(Math.max(0, offset));
                } else {
                    moveSpinner(Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mState == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.None);
                    // The state stays PullDownToRefresh however far the pull goes, and the header
                    // height is checked only on release. The library instead switches to
                    // ReleaseToRefresh once the pull passes the header and damps the drag beyond
                    // it.
                    if (released && mSpinner >= headerHeight()) {
                        startRefresh();
                        return true;
                    }
                } else if (mState == RefreshState.PullUpToLoad) {
                    setState(RefreshState.None);
                    if (released && -mSpinner >= footerHeight()) {
                        startLoadMore();
                        return true;
                    }
                }
                moveSpinner(0);
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- states

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveSpinner(-footerHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** The content has been scrolled to its end: load more, as the library's auto load-more does. */
    private void checkReachedEnd() {
        if (!canLoadMoreNow() || mLoadMoreListener == null) {
            return;
        }
        View target = findScrollableView();
        if (target != null && target.isShown() && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- settings and calls

    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        setInternal(mRefreshHeader, header, true);
        mRefreshHeader = header;
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        setInternal(mRefreshFooter, footer, false);
        mRefreshFooter = footer;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * This is private here, while the library's setOnRefreshListener is public, so callers can
     * only reach it through setOnRefreshLoadMoreListener.
     */
    private RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    public RefreshLayout finishRefresh() {
        // Ends the refresh at once. The library passes through a RefreshFinish state, lets the
        // header show its finish for a while, and then animates back.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        // Ends at once too, with none of the LoadFinish state or delay that the library has.
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            moveSpinner(0);
        }
        return this;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after the delay (on the main looper), as if the user had pulled. */
    public boolean autoRefresh(int delayed) {
        if (!canRefreshNow()) {
            return false;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canRefreshNow()) {
                    startRefresh();
                }
            }
        }, Math.max(0, delayed));
        return true;
    }

    public boolean autoLoadMore() {
        if (!canLoadMoreNow()) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (canLoadMoreNow()) {
                    startLoadMore();
                }
            }
        });
        return true;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }
}
