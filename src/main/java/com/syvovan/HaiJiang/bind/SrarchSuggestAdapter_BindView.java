/*
 * Stores the single text view of one SrarchSuggestAdapter row on the adapter's searchInfoTv field;
 * no listener is attached.
 */
package com.syvovan.HaiJiang.bind;

import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class SrarchSuggestAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // The cast throws ClassCastException if the object is not a SrarchSuggestAdapter.
        final com.syvovan.HaiJiang.forum.home.adapter.SrarchSuggestAdapter adapter = (com.syvovan.HaiJiang.forum.home.adapter.SrarchSuggestAdapter) object;
        adapter.searchInfoTv = (TextView) holder.findViewById(R.id.searchInfoTv);
    }
}
