/*
 * Binds a BannerAdapter item: the banner image and the no-data layout are taken from the holder
 * and stored on the adapter, and a tap on the banner reports the item position and view to the
 * adapter's child-click listener.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.BannerAdapter;

public class BannerAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        BannerAdapter adapter  = (BannerAdapter)content;
        // The cast throws ClassCastException if this id resolves to a view that is not an
        // ImageView; a null result passes through.
        adapter.iv_banner = (ImageView)holder.findViewById(R.id.iv_banner);
        if (adapter.iv_banner != null) {
            adapter.iv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.noDataRl = (RelativeLayout)holder.findViewById(R.id.noDataRl);
   }
}
