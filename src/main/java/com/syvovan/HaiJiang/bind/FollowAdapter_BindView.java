package com.syvovan.HaiJiang.bind;

import android.view.View;

import com.syvovan.HaiJiang.R.ViewIds;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.like.adapter.FollowAdapter;

/**
 * Copies one item's views into FollowAdapter fields and forwards taps on chosen children to the
 * adapter's item-child listener.
 */
public class FollowAdapter_BindView implements IBindView {
    @Override
    public void bind(final Object bind, ViewHolder holder, final Integer position) {
        // Throws ClassCastException unless bind is a FollowAdapter. Fields are overwritten on
        // every call, so they hold the views of the last bound holder.
        final FollowAdapter adapter = (FollowAdapter) bind;

        adapter.ivHead = holder.findViewById(ViewIds.iv_head);
        // A view absent from this item's layout yields null; the field stays null and no listener
        // is set.
        if (adapter.ivHead != null) {
            adapter.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured at bind time. The listener is fetched on each
                    // tap, so it must be set before any click. Rebinding replaces this listener.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.tvName = holder.findViewById(ViewIds.tv_name);
        adapter.hotTv = holder.findViewById(ViewIds.hotTv);
        // No click listener on followTv or ivBg here, so taps on them are not forwarded.
        adapter.followTv = holder.findViewById(ViewIds.followTv);
        adapter.ivBg = holder.findViewById(ViewIds.iv_bg);
        adapter.commentTv = holder.findViewById(ViewIds.commentTv);
        adapter.commentLl = holder.findViewById(ViewIds.commentLl);
        adapter.favTv = holder.findViewById(ViewIds.favTv);
        adapter.favLl = holder.findViewById(ViewIds.favLl);
        if (adapter.favLl != null) {
            adapter.favLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.shareTv = holder.findViewById(ViewIds.shareTv);
        adapter.shareLl = holder.findViewById(ViewIds.shareLl);
        if (adapter.shareLl != null) {
            adapter.shareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.morRl = holder.findViewById(ViewIds.morRl);
        if (adapter.morRl != null) {
            adapter.morRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.flBottom = holder.findViewById(ViewIds.fl_bottom);
        adapter.favIv = holder.findViewById(ViewIds.favIv);
        adapter.cancelFollowRl = holder.findViewById(ViewIds.cancelFollowRl);
        if (adapter.cancelFollowRl != null) {
            adapter.cancelFollowRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.picNumLl = holder.findViewById(ViewIds.picNumLl);
        adapter.picNumTv = holder.findViewById(ViewIds.picNumTv);
        adapter.iv_bg2_one = holder.findViewById(ViewIds.iv_bg2_one);
        adapter.iv_bg2_two = holder.findViewById(ViewIds.iv_bg2_two);
        adapter.iv_bg3 = holder.findViewById(ViewIds.iv_bg3);
        adapter.iv_bg2 = holder.findViewById(ViewIds.iv_bg2);
        adapter.iv_bg1 = holder.findViewById(ViewIds.iv_bg1);
        adapter.itemRl = holder.findViewById(ViewIds.itemRl);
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
