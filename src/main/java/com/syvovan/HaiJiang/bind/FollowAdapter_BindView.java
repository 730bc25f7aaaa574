/*
 * Binds one FollowAdapter row. bind casts the given object to FollowAdapter, looks each view up in
 * the ViewHolder by id and stores it in the matching adapter field. Six views get a click
 * listener: ivHead, favLl, shareLl, morRl, cancelFollowRl and itemRl. Each listener forwards the
 * bound position and the clicked view to the adapter's onItemChildClick. The fields live on the
 * adapter, not on the holder, so each call overwrites them with the views of the last holder
 * bound.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.like.adapter.FollowAdapter;

public class FollowAdapter_BindView implements IBindView {
    @Override
    public void bind(final Object bind, ViewHolder holder, final Integer position) {
        // The cast throws ClassCastException unless the caller passes a FollowAdapter. position is
        // final so the anonymous listeners below can capture it.
        final FollowAdapter adapter = (FollowAdapter) bind;

        adapter.ivHead = holder.findViewById(R.id.iv_head);
        // The null check lets a holder whose layout lacks iv_head still bind; the field is then
        // left null and no listener is attached.
        if (adapter.ivHead != null) {
            adapter.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getOnClickListener is read when the click happens, not when the row is
                    // bound, so a listener set after binding still receives the event. The
                    // position sent is the value captured in this bind call.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        // tvName through favTv are only stored. Unlike the Home binders, followTv and commentLl
        // get no click listener here.
        adapter.tvName = holder.findViewById(R.id.tv_name);
        adapter.hotTv = holder.findViewById(R.id.hotTv);
        adapter.followTv = holder.findViewById(R.id.followTv);
        adapter.ivBg = holder.findViewById(R.id.iv_bg);
        adapter.commentTv = holder.findViewById(R.id.commentTv);
        adapter.commentLl = holder.findViewById(R.id.commentLl);
        adapter.favTv = holder.findViewById(R.id.favTv);
        adapter.favLl = holder.findViewById(R.id.favLl);
        if (adapter.favLl != null) {
            adapter.favLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every listener passes the same position, so onItemChildClick can tell favLl,
                    // shareLl, morRl and the others apart only by v.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.shareTv = holder.findViewById(R.id.shareTv);
        adapter.shareLl = holder.findViewById(R.id.shareLl);
        if (adapter.shareLl != null) {
            adapter.shareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.morRl = holder.findViewById(R.id.morRl);
        if (adapter.morRl != null) {
            adapter.morRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        // flBottom, favIv, picNumLl, picNumTv and the five picture views are stored without
        // listeners. Each has its own id, so any of them may be null in a layout that lacks it.
        adapter.flBottom = holder.findViewById(R.id.fl_bottom);
        adapter.favIv = holder.findViewById(R.id.favIv);
        adapter.cancelFollowRl = holder.findViewById(R.id.cancelFollowRl);
        if (adapter.cancelFollowRl != null) {
            adapter.cancelFollowRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.picNumLl = holder.findViewById(R.id.picNumLl);
        adapter.picNumTv = holder.findViewById(R.id.picNumTv);
        adapter.iv_bg2_one = holder.findViewById(R.id.iv_bg2_one);
        adapter.iv_bg2_two = holder.findViewById(R.id.iv_bg2_two);
        adapter.iv_bg3 = holder.findViewById(R.id.iv_bg3);
        adapter.iv_bg2 = holder.findViewById(R.id.iv_bg2);
        adapter.iv_bg1 = holder.findViewById(R.id.iv_bg1);
        adapter.itemRl = holder.findViewById(R.id.itemRl);
        // Clicks on itemRl reach the adapter through the same onItemChildClick path as the child
        // views, not through a separate callback.
        if (adapter.itemRl != null) {
            adapter.itemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
    }
}
