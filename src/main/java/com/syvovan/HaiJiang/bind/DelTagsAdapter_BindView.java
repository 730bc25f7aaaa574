/*
 * Binds a DelTagsAdapter item: the tag text and the delete icon are stored on the adapter, and
 * taps on the tag text go to the adapter's child-click listener with the item position.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.issue.adapter.DelTagsAdapter;

public class DelTagsAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        DelTagsAdapter adapter  = (DelTagsAdapter)content;
        adapter.tv_tag = (TextView)holder.findViewById(R.id.tv_tag);
        if (adapter.tv_tag != null) {
            adapter.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // iv_del gets no listener here, so taps on it are not forwarded by this binder.
        adapter.iv_del = (ImageView)holder.findViewById(R.id.iv_del);
   }
}
