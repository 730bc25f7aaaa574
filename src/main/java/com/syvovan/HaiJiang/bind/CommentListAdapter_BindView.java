package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.CommentListAdapter;
import com.syvovan.HaiJiang.view.comment.CommentListView;

/**
 * Binds CommentListAdapter fields; headIv, delRl, likeLl, comImgIv and itemLl all send clicks to
 * onItemChildClick, so the handler tells them apart by v.
 */
public class CommentListAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        // Fields are reassigned on every bind, so they refer to the views of the last bound
        // holder, not a fixed row.
        CommentListAdapter adapter  = (CommentListAdapter)content;
        adapter.headIv = (ImageView)holder.findViewById(R.ViewIds.headIv);
        if (adapter.headIv != null) {
            adapter.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position comes from this bind call and stays fixed until the row is bound
                    // again.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.nameTv = (TextView)holder.findViewById(R.ViewIds.nameTv);
        adapter.levelIv = (ImageView)holder.findViewById(R.ViewIds.levelIv);
        adapter.hostTv = (TextView)holder.findViewById(R.ViewIds.hostTv);
        adapter.timeTv = (TextView)holder.findViewById(R.ViewIds.timeTv);
        adapter.delRl = (RelativeLayout)holder.findViewById(R.ViewIds.delRl);
        if (adapter.delRl != null) {
            adapter.delRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.infoTv = (TextView)holder.findViewById(R.ViewIds.infoTv);
        // likeIv and likeTv get no listener of their own; likeLl does.
        adapter.likeIv = (ImageView)holder.findViewById(R.ViewIds.likeIv);
        adapter.likeTv = (TextView)holder.findViewById(R.ViewIds.likeTv);
        adapter.likeLl = (LinearLayout)holder.findViewById(R.ViewIds.likeLl);
        if (adapter.likeLl != null) {
            adapter.likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // Unlike in CommentDetailAdapter_BindView, comImgIv here forwards clicks.
        adapter.comImgIv = (ImageView)holder.findViewById(R.ViewIds.comImgIv);
        if (adapter.comImgIv != null) {
            adapter.comImgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // commentListView, moreCommentTv and commentLl are cached only; the cast throws
        // ClassCastException if the id maps to another view type.
        adapter.commentListView = (CommentListView)holder.findViewById(R.ViewIds.commentListView);
        adapter.moreCommentTv = (TextView)holder.findViewById(R.ViewIds.moreCommentTv);
        adapter.commentLl = (LinearLayout)holder.findViewById(R.ViewIds.commentLl);
        adapter.itemLl = (LinearLayout)holder.findViewById(R.ViewIds.itemLl);
        if (adapter.itemLl != null) {
            adapter.itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
   }
}
