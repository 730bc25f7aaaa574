/*
 * Binds a HotTagsAdapter row by casting the bound object and storing the tv_tag view on it. No
 * listener is set, and position is unused.
 */
package com.syvovan.HaiJiang.bind;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.issue.adapter.HotTagsAdapter;

public class HotTagsAdapter_BindView implements IBindView {
    @Override
    public void bind(Object bind, ViewHolder holder, Integer position) {
        HotTagsAdapter adapter=(HotTagsAdapter)bind;
        adapter.tv_tag=holder.findViewById(R.id.tv_tag);
    }
}
