/*
 * Declares one method through which an implementer exposes its content ViewGroup.
 */
package com.syvovan.HaiJiang.core.utils.null_data;

import android.view.ViewGroup;

public interface INullData {
    //获取子布局
    ViewGroup getContentView();
}
