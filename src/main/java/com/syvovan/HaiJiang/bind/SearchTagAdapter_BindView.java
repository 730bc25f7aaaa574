/*
 * Stores the tag text and the delete image of one SearchTagAdapter row on the adapter; neither
 * view gets a click listener here.
 */
package com.syvovan.HaiJiang.bind;

import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class SearchTagAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        final com.syvovan.HaiJiang.forum.home.adapter.SearchTagAdapter adapter = (com.syvovan.HaiJiang.forum.home.adapter.SearchTagAdapter) object;
        adapter.tv_tag = (TextView) holder.findViewById(R.id.tv_tag);
        // The field is named delIv, but it is looked up under the iv_del id.
        adapter.delIv = (ImageView) holder.findViewById(R.id.iv_del);
    }
}
