/*
 * Stores the single text view of one SrarchTagsAdapter row on the adapter's searchInfoTv field; no
 * listener is attached.
 */
package com.syvovan.HaiJiang.bind;

import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class SrarchTagsAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // Passing any other adapter type makes this cast throw ClassCastException.
        final com.syvovan.HaiJiang.forum.issue.adapter.SrarchTagsAdapter adapter = (com.syvovan.HaiJiang.forum.issue.adapter.SrarchTagsAdapter) object;
        adapter.searchInfoTv = (TextView) holder.findViewById(R.id.searchInfoTv);
    }
}
