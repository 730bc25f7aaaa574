/*
 * Looks up the photo and delete views of one item in the holder, stores them on the
 * AddImageAdapter, and makes a tap on the delete view report the item's position to the adapter's
 * child-click listener.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.issue.adapter.AddImageAdapter;

public class AddImageAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        AddImageAdapter adapter  = (AddImageAdapter)content;
        adapter.iv_photo = (ImageView)holder.findViewById(R.id.iv_photo);
        adapter.iv_delete = (ImageView)holder.findViewById(R.id.iv_delete);
        if (adapter.iv_delete != null) {
            adapter.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched at tap time, not at bind time, so the adapter must
                    // have one set before the first tap.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
   }
}
