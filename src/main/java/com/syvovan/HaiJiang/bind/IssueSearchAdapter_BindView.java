/*
 * Wires one search-result row: each child view is looked up in the given holder and stored on the
 * adapter's public fields. Ten of those views get a click listener that passes the bound position
 * and the tapped view to the adapter's item-child click callback. The fields belong to the
 * adapter, not to the holder, so every call overwrites them and they always point at the row bound
 * most recently. Adapter code that reads them must run after this bind and before the next one.
 * Views that get no listener are stored only so the adapter can fill them in.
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

public class IssueSearchAdapter_BindView implements IBindView {
@Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // The cast throws ClassCastException for any object that is not an IssueSearchAdapter, so
        // this binder must only be paired with that adapter.
        final com.syvovan.HaiJiang.forum.home.adapter.IssueSearchAdapter adapter = (com.syvovan.HaiJiang.forum.home.adapter.IssueSearchAdapter) object;
        adapter.iv_bg = (ImageView) holder.findViewById(R.id.iv_bg);
        // The null check lets a row layout leave this view out: the field is then left null and no
        // listener is attached, so the call on it is never made.
        if (adapter.iv_bg != null) {
            adapter.iv_bg
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The adapter's listener is fetched when the tap happens, so a
                            // listener set after binding still receives it, but it must be
                            // non-null by then. The position is the value captured by this bind
                            // call: a row bound at 3 keeps reporting 3 until it is bound again.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        adapter.ivHead = (ImageView) holder.findViewById(R.id.iv_head);
        if (adapter.ivHead != null) {
            adapter.ivHead
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Every child hands its clicks to the same callback, so the receiver
                            // can tell them apart only by the view it is passed, for example by
                            // its id.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // tvName and hotTv get no listener; they are stored only for the adapter to fill in.
        adapter.tvName = (TextView) holder.findViewById(R.id.tv_name);
        adapter.hotTv = (TextView) holder.findViewById(R.id.hotTv);
        adapter.followTv = (TextView) holder.findViewById(R.id.followTv);
        if (adapter.followTv != null) {
            adapter.followTv
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        adapter.commentTv = (TextView) holder.findViewById(R.id.commentTv);
        adapter.commentLl = (LinearLayout) holder.findViewById(R.id.commentLl);
        if (adapter.commentLl != null) {
            adapter.commentLl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // Of favTv, favLl and favIv, only favLl gets a listener of its own.
        adapter.favTv = (TextView) holder.findViewById(R.id.favTv);
        adapter.favLl = (LinearLayout) holder.findViewById(R.id.favLl);
        if (adapter.favLl != null) {
            adapter.favLl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        adapter.favIv = (ImageView) holder.findViewById(R.id.favIv);
        adapter.shareLl = (LinearLayout) holder.findViewById(R.id.shareLl);
        if (adapter.shareLl != null) {
            adapter.shareLl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // morIv here and morRl further down both forward to the same callback, so a layout that
        // holds both reports each under its own view.
        adapter.morIv = (ImageView) holder.findViewById(R.id.morIv);
        if (adapter.morIv != null) {
            adapter.morIv
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // The title and the two picture-count views are stored without listeners.
        adapter.DynTitleTv = (TextView) holder.findViewById(R.id.DynTitleTv);
        adapter.picNumLl = (LinearLayout) holder.findViewById(R.id.picNumLl);
        adapter.picNumTv = (TextView) holder.findViewById(R.id.picNumTv);
        // noDataRl is wired like the other clickable children, and its tap reports this bind's
        // position.
        adapter.noDataRl= (RelativeLayout) holder.findViewById(R.id.noDataRl);
        if (adapter.noDataRl != null) {
            adapter.noDataRl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // cancelFollowRl also forwards to the shared callback, so the receiver must check the view
        // to handle it separately from followTv.
        adapter.cancelFollowRl= (RelativeLayout)holder.findViewById(R.id.cancelFollowRl);
        if (adapter.cancelFollowRl != null) {
            adapter.cancelFollowRl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        adapter.morRl= (RelativeLayout)holder.findViewById(R.id.morRl);
        if (adapter.morRl != null) {
            adapter.morRl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
    }
}
