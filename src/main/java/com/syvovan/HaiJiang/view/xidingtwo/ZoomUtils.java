/*
 * Scales a chosen view up while its scroll view is pulled below zero, and animates it back on
 * release. SlideTopView passes each touch event and each scroll frame here. A move or a frame
 * calls setZoom with the scroll Y. An up calls replyView, which animates that Y back to 0 through
 * setZoom. The scale is (600 - y) / 600, so y -300 gives 1.5. Nothing happens until setZoomView's
 * delayed task has stored the view.
 */
package com.syvovan.HaiJiang.view.xidingtwo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class ZoomUtils {

    private static final String TAG = "ZoomUtils";
    private View zoomView;
    private float y = 0;
    private int zoomViewWidth = 0;
    private int zoomViewHeight = 0;
    //  拉伸比率
    private float mScaleRatio = 5;
    //  拉伸最大的倍数
    private float mScaleTimes = 2;
    //  回弹动画执行的比率(回弹时间和当前弹出距离有关)
    private float mReplyRatio = 0.5f;
    private float oldS = 0;

    private IScrollView mScrollView;

    public ZoomUtils(IScrollView scrollView) {
        this.mScrollView = scrollView;
    }

    public void setZoomView(final View view) {
        // The view and its size are only stored after 1000 ms. Before that, setZoom and replyView
        // do nothing. The size is recorded only once.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                zoomView = view;
                if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
                    zoomViewWidth = zoomView.getMeasuredWidth();
                    zoomViewHeight = zoomView.getMeasuredHeight();
                }
            }
        }, 1000);

    }

    public void setmScaleRatio(float ratio) {
        mScaleRatio = ratio;
    }

    public void setmScaleTimes(int times) {
        mScaleTimes = times;
    }

    public float getmReplyRatio() {
        return mReplyRatio;
    }

    public void setmReplyRatio(float mReplyRatio) {
        this.mReplyRatio = mReplyRatio;
    }

    public void onTouchEvent(MotionEvent event, int scrollY) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                move(scrollY);
                break;
            case MotionEvent.ACTION_UP:
                replyView(scrollY);
                break;
        }
    }

    public void move(int scrollY) {
        setZoom(scrollY);
    }

    private void replyView(final int y) {
        if (zoomView == null) {
            return;
        }
        if (zoomView != null) {
            // The duration is mReplyRatio times the gap between the current measured width and the
            // recorded width. A ratio of 0.5 and a gap of 200 give 100 ms.
            float distance = zoomView.getMeasuredWidth() - zoomViewWidth;
            // 设置动画
            ValueAnimator anim = ObjectAnimator.ofFloat(y, 0f).setDuration((long) (mReplyRatio * distance));
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Log.i("回弹", y + "=========" + (Float) valueAnimator.getAnimatedValue());
                    setZoom((Float) valueAnimator.getAnimatedValue());
                }
            });
            anim.start();
        }
    }

    /**
     * 设置拉伸效果
     */
    private boolean setZoom(float y) {
        if (zoomView == null) {
            return false;
        }
        // A positive y, with the header scrolled up, leaves the current scale as it is.
        if (y > 0) {
            return false;
        }
        float nowHeight = -y + 600;
        float scale = nowHeight / 600;
        // A jump of more than 0.2 straight from scale 1 is held at 1. With oldS 1, y -150 gives
        // 1.25, which is held to 1.
        if (oldS == 1 && (scale - oldS) > 0.2) {
            scale = 1;
        }

        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
        Log.i("放大", scale + "====");
        // Kept for the jump check on the next call.
        oldS = scale;
        return true;
    }

}
