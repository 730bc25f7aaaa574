/*
 * Binds one CommentListAdapter row that includes a nested CommentListView and a more-comments
 * text. Fifteen views are found by id in the holder and stored on the adapter, replacing the
 * previous bind's references. The head image, delete layout, like layout, comment image and item
 * layout each get a listener. Each listener forwards the row position and the tapped view to the
 * adapter's child-click listener, so one handler serves five kinds of tap.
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
import com.syvovan.HaiJiang.forum.home.adapter.CommentListAdapter;
import com.syvovan.HaiJiang.view.comment.CommentListView;

public class CommentListAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        // A content object of any other type makes this cast throw ClassCastException.
        CommentListAdapter adapter  = (CommentListAdapter)content;
        adapter.headIv = (ImageView)holder.findViewById(R.id.headIv);
        if (adapter.headIv != null) {
            adapter.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.nameTv = (TextView)holder.findViewById(R.id.nameTv);
        adapter.levelIv = (ImageView)holder.findViewById(R.id.levelIv);
        adapter.hostTv = (TextView)holder.findViewById(R.id.hostTv);
        adapter.timeTv = (TextView)holder.findViewById(R.id.timeTv);
        adapter.delRl = (RelativeLayout)holder.findViewById(R.id.delRl);
        if (adapter.delRl != null) {
            adapter.delRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.infoTv = (TextView)holder.findViewById(R.id.infoTv);
        adapter.likeIv = (ImageView)holder.findViewById(R.id.likeIv);
        adapter.likeTv = (TextView)holder.findViewById(R.id.likeTv);
        // likeIv and likeTv get no listener of their own; only likeLl reports like taps from this
        // binder.
        adapter.likeLl = (LinearLayout)holder.findViewById(R.id.likeLl);
        if (adapter.likeLl != null) {
            adapter.likeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.comImgIv = (ImageView)holder.findViewById(R.id.comImgIv);
        if (adapter.comImgIv != null) {
            adapter.comImgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every listener calls the same method with the same position; the clicked
                    // view v is what distinguishes a comment-image tap from the others.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // commentListView, moreCommentTv and commentLl are stored without listeners, so taps on
        // moreCommentTv are not forwarded by this binder.
        adapter.commentListView = (CommentListView)holder.findViewById(R.id.commentListView);
        adapter.moreCommentTv = (TextView)holder.findViewById(R.id.moreCommentTv);
        adapter.commentLl = (LinearLayout)holder.findViewById(R.id.commentLl);
        adapter.itemLl = (LinearLayout)holder.findViewById(R.id.itemLl);
        if (adapter.itemLl != null) {
            adapter.itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed at bind time, so these listeners report it until this
                    // holder is bound again.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
   }
}
