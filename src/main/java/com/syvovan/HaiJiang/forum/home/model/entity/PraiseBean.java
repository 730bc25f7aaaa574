/*
 * Wraps a single int, Data, on a BaseBean subclass. Data is 0 until setData is called.
 */
package com.syvovan.HaiJiang.forum.home.model.entity;

import com.syvovan.HaiJiang.core.base.BaseBean;

public class PraiseBean extends BaseBean{

    /**
     * Data : 1
     */

    private int Data;

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}
