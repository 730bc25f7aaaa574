/*
 * An abstract BaseActivity layer whose onCreateView simply delegates to its parent.
 */
package com.syvovan.HaiJiang.core.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseAutoActivity extends BaseActivity {

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

}
