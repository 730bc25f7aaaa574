/*
 * Contract for the binders that ButterKnife loads by name to fill a holder at a position.
 */
package com.syvovan.HaiJiang.core.viewbind;

import com.syvovan.HaiJiang.core.recycler.ViewHolder;

public interface IBindView {

    void bind(Object object,ViewHolder holder,Integer position);
}
