/*
 * Logs a tracking message when a finger lifts and returns false, so the view's own click and touch
 * handling still runs.
 */
package com.syvovan.HaiJiang.core.layout.bury_point;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class BuryPointTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            Log.d("BuryPointTouchListener", "onTouch: 我要进行埋点");
        }
        return false;
    }
}
