package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.CommentImgAdapter;

/**
 * Binds CommentImgAdapter fields; only imgIv forwards clicks, with the position of this bind.
 */
public class CommentImgAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        // content must be a CommentImgAdapter.
        CommentImgAdapter adapter  = (CommentImgAdapter)content;
        adapter.imgIv = (ImageView)holder.findViewById(R.id.imgIv);
        if (adapter.imgIv != null) {
            adapter.imgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // Cached only; null when the layout lacks noDataRl.
        adapter.noDataRl = (RelativeLayout)holder.findViewById(R.id.noDataRl);
   }
}
