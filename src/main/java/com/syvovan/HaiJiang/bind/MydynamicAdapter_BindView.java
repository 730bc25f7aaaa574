/*
 * Binds one row of the user's own dynamics list. Each child view is looked up in the holder and
 * stored on the adapter's public fields, and eleven clickable children are routed to the adapter's
 * item-child click callback together with the position given to this call. Because the adapter
 * keeps one set of fields, each bind replaces the views stored by the previous one. Code that
 * reads these fields must therefore work on the row bound last. Beyond the shared set, this row
 * also wires edit and delete controls and stores status and time text views.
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
import com.syvovan.HaiJiang.forum.user.adapter.MydynamicAdapter;

public class MydynamicAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // Passing anything other than a MydynamicAdapter makes this cast throw ClassCastException,
        // so this binder only works with that adapter type.
        final MydynamicAdapter adapter = (MydynamicAdapter) object;
        adapter.iv_bg = (ImageView) holder.findViewById(R.id.iv_bg);
        // When the lookup yields null, the field is left null and the listener step is skipped, so
        // layouts that lack this view still bind.
        if (adapter.iv_bg != null) {
            adapter.iv_bg
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getOnClickListener() is read at tap time, not here, so the adapter's
                            // listener only has to be set and non-null before the first tap. The
                            // position comes from this bind: a holder bound for row 5 reports 5
                            // until it is rebound.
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
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // tvName and hotTv get no listener and are stored only for display.
        adapter.tvName = (TextView) holder.findViewById(R.id.tv_name);
        adapter.hotTv = (TextView) holder.findViewById(R.id.hotTv);
        adapter.followTv = (TextView) holder.findViewById(R.id.followTv);
        if (adapter.followTv != null) {
            adapter.followTv
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The follow text forwards to the same callback as every other child,
                            // so the receiver must look at the passed view to decide what a tap
                            // means.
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
        // favTv and favIv are stored before favLl, and of the three only favLl reports clicks.
        adapter.favTv = (TextView) holder.findViewById(R.id.favTv);
        adapter.favIv = (ImageView) holder.findViewById(R.id.favIv);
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
        // Only morRl is looked up and wired in this row; no morIv field is bound by this class.
        adapter.morRl = (RelativeLayout) holder.findViewById(R.id.morRl);
        if (adapter.morRl != null) {
            adapter.morRl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // DynTitleTv, picNumLl and picNumTv are stored without listeners.
        adapter.DynTitleTv = (TextView) holder.findViewById(R.id.DynTitleTv);
        adapter.picNumLl = (LinearLayout) holder.findViewById(R.id.picNumLl);
        adapter.picNumTv = (TextView) holder.findViewById(R.id.picNumTv);
        adapter.noDataRl = (RelativeLayout) holder.findViewById(R.id.noDataRl);
        // A tap on noDataRl goes to the same callback, with the captured position, as the content
        // views.
        if (adapter.noDataRl != null) {
            adapter.noDataRl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        adapter.cancelFollowRl = (RelativeLayout) holder.findViewById(R.id.cancelFollowRl);
        if (adapter.cancelFollowRl != null) {
            adapter.cancelFollowRl
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // bianjiTv is wired the same way as the other clickable children; its tap reaches the
        // callback as (position, bianjiTv).
        adapter.bianjiTv = (TextView) holder.findViewById(R.id.bianjiTv);
        if (adapter.bianjiTv != null) {
            adapter.bianjiTv
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // deleteTv also reports through the shared callback, so any delete handling keys off this
        // view and the captured position.
        adapter.deleteTv = (TextView) holder.findViewById(R.id.deleteTv);
        if (adapter.deleteTv != null) {
            adapter.deleteTv
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // statusTv and timeTv are only stored and get no listener.
        adapter.statusTv = (TextView) holder.findViewById(R.id.statusTv);
        adapter.timeTv = (TextView) holder.findViewById(R.id.timeTv);
        // noResult is found under the no_result_ll id, unlike the other fields, whose names follow
        // their ids; it gets no listener.
        adapter.noResult = (LinearLayout) holder.findViewById(R.id.no_result_ll);
    }
}
