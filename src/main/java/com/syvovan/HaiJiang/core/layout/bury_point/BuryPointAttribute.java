/*
 * Reads the boolean bury_point XML attribute for each view it is given and, when true, returns one
 * touch listener shared by every such view. When the attribute is false, load returns null so that
 * no listener is attached.
 */
package com.syvovan.HaiJiang.core.layout.bury_point;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.syvovan.HaiJiang.core.R;
import com.syvovan.HaiJiang.core.layout.IAttribute;

/**
 * 控制埋点属性
 * 用来获取 view 类中的相关属性设置。
 */

public class BuryPointAttribute implements IAttribute {

    /**
     * Holds only the value from the latest load call, because one instance serves every view.
     */
    public boolean bury_point;//是否需要进行埋点

    private BuryPointTouchListener listener = new BuryPointTouchListener();

    private Activity activity;

    public BuryPointAttribute(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View.OnTouchListener load(View view, AttributeSet attrs) {
        TypedArray array = activity.obtainStyledAttributes(attrs, R.styleable.bury_point);
        if (array != null) {
            bury_point = array.getBoolean(R.styleable.bury_point_bury_point, false);
            array.recycle();
        } else {
            return null;
        }
        if (bury_point) {
            return listener;
        }
        return null;
    }

    @Override
    public void destroy() {
        // load must not run after this, since the attribute lookup goes through activity.
        activity = null;
    }
}
