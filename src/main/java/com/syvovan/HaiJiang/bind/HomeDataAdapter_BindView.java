/*
 * Binds one HomeDataAdapter row. It casts the bound object, looks each view up in the ViewHolder
 * by id and stores it in the matching adapter field. Nine views get a click listener: iv_bg,
 * ivHead, followTv, commentLl, favLl, shareLl, morRl, noDataRl and cancelFollowRl. Each listener
 * forwards the bound position and the clicked view to the adapter's onItemChildClick. Every call
 * overwrites the adapter's fields, so afterwards they refer to the views of the last holder bound.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.HomeDataAdapter;

public class HomeDataAdapter_BindView implements IBindView {

    @Override
    public void bind(Object bind, ViewHolder holder, final Integer position) {
        // If the argument is not a HomeDataAdapter, this cast throws ClassCastException before any
        // view is touched.
        final HomeDataAdapter adapter = (HomeDataAdapter) bind;
        adapter.iv_bg = holder.findViewById(R.id.iv_bg);
        // The null check lets a holder whose layout lacks this id still bind; the field stays null
        // and no listener is attached.
        if (adapter.iv_bg != null) {
            adapter.iv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched from the adapter at click time, so it must be set
                    // before the first click. The position sent is the one captured in this bind
                    // call.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.ivHead = holder.findViewById(R.id.iv_head);
        if (adapter.ivHead != null) {
            adapter.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        // tvName and hotTv are only stored and get no listener.
        adapter.tvName = holder.findViewById(R.id.tv_name);
        adapter.hotTv = holder.findViewById(R.id.hotTv);
        adapter.followTv = holder.findViewById(R.id.followTv);
        if (adapter.followTv != null) {
            adapter.followTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.commentTv = holder.findViewById(R.id.commentTv);
        adapter.commentLl = holder.findViewById(R.id.commentLl);
        if (adapter.commentLl != null) {
            adapter.commentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.favTv = holder.findViewById(R.id.favTv);
        // favIv has no listener of its own, so clicks in this group reach the adapter only through
        // favLl.
        adapter.favIv = holder.findViewById(R.id.favIv);
        adapter.favLl = holder.findViewById(R.id.favLl);
        if (adapter.favLl != null) {
            adapter.favLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        // Unlike FollowAdapter's binder, this one looks up no shareTv field; only the shareLl
        // container is bound.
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
        // DynTitleTv, picNumLl and picNumTv are plain references with no listener.
        adapter.DynTitleTv = holder.findViewById(R.id.DynTitleTv);
        adapter.picNumLl = holder.findViewById(R.id.picNumLl);
        adapter.picNumTv = holder.findViewById(R.id.picNumTv);
        adapter.noDataRl = holder.findViewById(R.id.noDataRl);
        // noDataRl is clickable through the same onItemChildClick path, so the receiver sees it as
        // one more child view at this position.
        if (adapter.noDataRl != null) {
            adapter.noDataRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.cancelFollowRl = holder.findViewById(R.id.cancelFollowRl);
        if (adapter.cancelFollowRl != null) {
            adapter.cancelFollowRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All nine listeners report the same position, so the handler can distinguish
                    // them only by v.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
    }
}
