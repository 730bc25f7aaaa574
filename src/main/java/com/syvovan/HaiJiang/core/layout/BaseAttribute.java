/*
 * Combines several IAttribute handlers into one. load runs each registered handler on a view in
 * registration order, and if any handlers return a touch listener, it gathers them into one
 * AttrOnTouchListener and installs that on the view.
 */
package com.syvovan.HaiJiang.core.layout;

import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseAttribute implements IAttribute {

    private List<IAttribute> attributes = new ArrayList<>();

    public void addObject(IAttribute iAttribute) {
        this.attributes.add(iAttribute);
    }

    @Override
    public View.OnTouchListener load(View view, AttributeSet attributeSet) {
        // Stays null until some handler returns a listener, so a view that no handler claims keeps
        // its touch listener and the method returns null.
        AttrOnTouchListener listener = null;
        for (int i = 0; i < attributes.size(); i++) {
            View.OnTouchListener touchListener = attributes.get(i).load(view, attributeSet);
            if (touchListener != null && listener == null) {
                listener = new AttrOnTouchListener();
                listener.addOnTouchListener(touchListener);
                view.setOnTouchListener(listener);
            } else {
                if (listener!=null&&listener.getListeners().size()>0&&touchListener!=null){
                    listener.addOnTouchListener(touchListener);
                }
            }
        }
        return listener;
    }

    @Override
    public void destroy() {
        for (int i = 0; i < attributes.size(); i++) {
            attributes.get(i).destroy();
        }
        attributes.clear();
        attributes = null;
    }
}
