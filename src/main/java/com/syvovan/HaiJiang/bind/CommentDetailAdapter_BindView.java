/*
 * Binds one CommentDetailAdapter row: the head image, name, level, host, time, info and comment
 * image views are found in the holder and stored on the adapter, along with two layouts. Three of
 * them, the head image, the item layout and the delete layout, forward taps to the adapter's
 * child-click listener with the same row position. The listener must therefore tell them apart by
 * the view it receives.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.CommentDetailAdapter;

public class CommentDetailAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        CommentDetailAdapter adapter  = (CommentDetailAdapter)content;
        adapter.headIv = (ImageView)holder.findViewById(R.id.headIv);
        if (adapter.headIv != null) {
            adapter.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is captured when bind runs.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.nameTv = (TextView)holder.findViewById(R.id.nameTv);
        adapter.levelIv = (ImageView)holder.findViewById(R.id.levelIv);
        adapter.hostTv = (TextView)holder.findViewById(R.id.hostTv);
        adapter.timeTv = (TextView)holder.findViewById(R.id.timeTv);
        adapter.infoTv = (TextView)holder.findViewById(R.id.infoTv);
        adapter.comImgIv = (ImageView)holder.findViewById(R.id.comImgIv);
        adapter.itemLl = (LinearLayout)holder.findViewById(R.id.itemLl);
        if (adapter.itemLl != null) {
            adapter.itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // If the layout has no delRl, the field stays null and no listener is attached, so that
        // row has no delete tap handling from this binder.
        adapter.delRl = (RelativeLayout)holder.findViewById(R.id.delRl);
        if (adapter.delRl != null) {
            adapter.delRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
   }
}
