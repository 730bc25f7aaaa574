/*
 * Builds itself in code: a full-size ViewPager plus a row of dot views pinned to the bottom
 * centre. setData resets the pages and dots and restarts auto play. BannerPagerAdapter inflates a
 * page per position, sends its click to the OnItemClickListener, lets the XBannerAdapter fill it,
 * and keeps it in mPages so a later loadImage can fill pages already shown. Auto play is one
 * self-reposting Runnable. startOrStopAutoPlay queues or removes it, mPlaying records whether it
 * is queued, and it is removed on detach.
 */
package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages, one per model, each inflated from the item layout given to setData and
 * filled by the XBannerAdapter given to loadImage. With auto play on (and more than one page) it
 * turns to the next page every 5 seconds, back to the first after the last, and pauses while a
 * finger is on it. Dots at the bottom show the current page. A tap on a page tells the
 * OnItemClickListener its model and position.
 */
public class XXBanner extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(XXBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XXBanner banner, Object model, View view, int position);
    }

    /**
     * Delay between page turns, and again after a touch ends.
     */
    private static final int AUTO_PLAY_MS = 5000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    /**
     * Instantiated pages, keyed by position; destroyItem removes them, so loadImage only refills
     * live pages.
     */
    private final SparseArray<View> mPages = new SparseArray<>();
    private List<?> mModels = new ArrayList<>();
    private int mLayoutResId;
    private boolean mIsAutoPlay = true;
    /**
     * True while mAutoPlayTask is queued; startOrStopAutoPlay checks it so the task is not queued
     * a second time.
     */
    private boolean mPlaying;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count > 1) {
                // Wraps to the first page: with 3 models, page 2 goes to (2 + 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            // Posts itself again, so the turns go on until removeCallbacks.
            postDelayed(this, AUTO_PLAY_MS);
        }
    };

    public XXBanner(Context context) {
        this(context, null);
    }

    public XXBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // A generated id lets the ViewPager take part in saving view state.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        mPointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(mPointLayout, pointParams);
        // Keeps the dots in step with every page change, whether from swipes, auto play or
        // setCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mIsAutoPlay = autoPlayAble;
        startOrStopAutoPlay();
    }

    /** Shows the edges of the neighbouring pages beside the current one. */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        LayoutParams params = (LayoutParams) mViewPager.getLayoutParams();
        // Side margins of 20 dp narrow the pager, so neighbouring pages, 10 dp apart, show in the
        // freed space once clipping is off on both the pager and this layout.
        int margin = clipChildrenMode ? dp(20) : 0;
        params.leftMargin = margin;
        params.rightMargin = margin;
        mViewPager.setLayoutParams(params);
        mViewPager.setPageMargin(clipChildrenMode ? dp(10) : 0);
        mViewPager.setClipChildren(!clipChildrenMode);
        setClipChildren(!clipChildrenMode);
    }

    /**
     * @param layoutResId the layout of one page
     * @param models      one model per page
     * @param tips        one caption per page, or null; captions are not shown by this banner
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        // null becomes an empty list, so getRealCount and the adapter see zero pages.
        mModels = models == null ? new ArrayList<>() : models;
        // Pages of the old data are dropped before the new adapter creates its own.
        mPages.clear();
        mViewPager.setAdapter(new BannerPagerAdapter());
        // An offscreen limit equal to the page count keeps every page instantiated once made; it
        // is at least 1, the ViewPager's minimum.
        mViewPager.setOffscreenPageLimit(Math.max(1, getRealCount()));
        initPoints();
        // Lights the first dot for the new data.
        updatePoints(0);
        startOrStopAutoPlay();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /** Sets the filler of the pages, and fills the pages that already exist. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < mPages.size(); i++) {
                int position = mPages.keyAt(i);
                // Positions come from mPages, so only pages the pager has created are filled here;
                // the rest are filled in instantiateItem.
                adapter.loadBanner(this, mModels.get(position), mPages.valueAt(i), position);
            }
        }
    }

    public int getRealCount() {
        return mModels == null ? 0 : mModels.size();
    }

    private void initPoints() {
        mPointLayout.removeAllViews();
        int count = getRealCount();
        // With one page or none, the dots are hidden.
        mPointLayout.setVisibility(count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mPointLayout.addView(point, params);
        }
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            // Each dot gets a fresh oval: white for the selected page, half-transparent white for
            // the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void startOrStopAutoPlay() {
        // Plays only when enabled, with at least two pages, and while attached to a window.
        boolean play = mIsAutoPlay && getRealCount() > 1 && isAttachedToWindow();
        // The mPlaying check keeps repeated calls from queueing the task twice.
        if (play && !mPlaying) {
            mPlaying = true;
            postDelayed(mAutoPlayTask, AUTO_PLAY_MS);
        } else if (!play && mPlaying) {
            mPlaying = false;
            removeCallbacks(mAutoPlayTask);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPlaying) {
            int action = ev.getActionMasked();
            // A finger down cancels the pending turn, and lifting restarts the full 5 s wait, so
            // the page does not turn while a finger is on it.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mAutoPlayTask);
                postDelayed(mAutoPlayTask, AUTO_PLAY_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startOrStopAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared together with the removal, so a later attach can queue the task again through
        // startOrStopAutoPlay.
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // attachToRoot false: the page is added below with container.addView, after it is
            // filled.
            final View page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            // The model and position are captured for the click, so a tap reports the data the
            // page was made from.
            final Object model = mModels.get(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XXBanner.this, model, page, position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XXBanner.this, model, page, position);
            }
            // Registered so that loadImage can refill the page later, until destroyItem drops it.
            mPages.put(position, page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Keeps mPages to live pages only, so loadImage never fills a removed view.
            mPages.remove(position);
        }
    }
}
