/*
 * Binds a CommentTagAdapter item by storing its tag text view on the adapter and, when that view
 * exists, forwarding taps on it with the item position to the adapter's child-click listener.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.CommentTagAdapter;

public class CommentTagAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        CommentTagAdapter adapter  = (CommentTagAdapter)content;
        adapter.tv_tag = (TextView)holder.findViewById(R.id.tv_tag);
        if (adapter.tv_tag != null) {
            adapter.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched at tap time, so the adapter must have one set by
                    // then.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
   }
}
