/*
 * Touch listener that plays short press animations on a view, according to the AnimBean that
 * AnimAttribute stored in the view's tag. A down event starts the press animation, and an up or
 * cancel event plays the release. It always returns false, so the event is not consumed and the
 * view's own touch and click handling still runs.
 */
package com.syvovan.HaiJiang.core.layout.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnimTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            up(v);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            down(v);
        }
        return false;
    }

    private void up(View view) {
        // Precondition: the view's tag is the AnimBean that AnimAttribute set. The listener keeps
        // no per-view state of its own.
        AnimAttribute.AnimBean animBean = (AnimAttribute.AnimBean) view.getTag();
        if (animBean.isScale) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(100);
            animatorSet.start();
        } else if (animBean.isShrink) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
        }
    }

    private void down(View view) {
        AnimAttribute.AnimBean animBean = (AnimAttribute.AnimBean) view.getTag();
        if (animBean.isScale) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.setDuration(100);
            animatorSet.start();
        }
        if (animBean.isTranslation) {
            // Shakes the view 10 px each way. With a repeat count of 2, the 100 ms cycle runs
            // three times, about 300 ms in total.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, -10, 0, 10, 0);
            objectAnimator.setDuration(100);
            objectAnimator.setRepeatCount(2);
            objectAnimator.start();
        }
    }
}
