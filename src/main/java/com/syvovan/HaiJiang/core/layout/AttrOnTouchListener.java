package com.syvovan.HaiJiang.core.layout;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One touch listener that hands each event to several, in the order added. The event counts as
 * consumed when any of them consumes it.
 */
public class AttrOnTouchListener implements View.OnTouchListener {

    private List<View.OnTouchListener> listeners = new ArrayList<>();

    public void addOnTouchListener(View.OnTouchListener listener) {
        listeners.add(listener);
    }

    public List<View.OnTouchListener> getListeners() {
        return listeners;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        for (int i = 0; i < listeners.size(); i++) {
            consumed |= listeners.get(i).onTouch(v, event);
        }
        return consumed;
    }
}
