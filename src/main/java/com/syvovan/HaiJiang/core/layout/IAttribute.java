/*
 * Contract for handlers that read a new view's attributes and may return a touch listener.
 */
package com.syvovan.HaiJiang.core.layout;

import android.util.AttributeSet;
import android.view.View;

public interface IAttribute {
    View.OnTouchListener load(View view, AttributeSet attributeSet);
    void destroy();
}
