/*
 * Binds a FindStyleImageAdapter item: the photo, fillterIv, name text and no-data layout are
 * stored on the adapter, and only fillterIv forwards taps with the item position to the adapter's
 * child-click listener.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.FindStyleImageAdapter;

public class FindStyleImageAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        FindStyleImageAdapter adapter  = (FindStyleImageAdapter)content;
        // iv_photo is stored without a listener, so a tap on the photo itself is not forwarded by
        // this binder.
        adapter.iv_photo = (ImageView)holder.findViewById(R.id.iv_photo);
        adapter.fillterIv = (ImageView)holder.findViewById(R.id.fillterIv);
        if (adapter.fillterIv != null) {
            adapter.fillterIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.nameTv = (TextView)holder.findViewById(R.id.nameTv);
        // noDataRl is only stored; nothing here makes it clickable.
        adapter.noDataRl = (RelativeLayout)holder.findViewById(R.id.noDataRl);
   }
}
