/*
 * Binds one HomeFindAdapter row with the same lookups and the same nine click listeners as the
 * HomeData binder. It then adds rhRec and noResult, which are stored without listeners. Each found
 * view is written into the adapter's field, replacing the reference from the previous bind. Each
 * listener passes the captured position and the clicked view to the adapter's onItemChildClick.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.home.adapter.HomeFindAdapter;

public class HomeFindAdapter_BindView implements IBindView {
    @Override
    public void bind(Object bind, ViewHolder holder, final Integer position) {
        // The cast fails with ClassCastException for any object that is not a HomeFindAdapter.
        // position is final so the listeners can capture it.
        final HomeFindAdapter adapter = (HomeFindAdapter) bind;

        adapter.iv_bg = holder.findViewById(R.id.iv_bg);
        // Listeners are attached only when the lookup found the view, so a layout without iv_bg
        // binds without throwing.
        if (adapter.iv_bg != null) {
            adapter.iv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getOnClickListener runs inside onClick, so the handler in place at click
                    // time is used rather than the one present during bind.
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
        // tvName and hotTv are stored for the adapter to fill in and get no click handling.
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
        // favIv is looked up between favTv and favLl but takes no listener; favLl alone reports
        // clicks for that group.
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
        adapter.DynTitleTv = holder.findViewById(R.id.DynTitleTv);
        adapter.picNumLl = holder.findViewById(R.id.picNumLl);
        adapter.picNumTv = holder.findViewById(R.id.picNumTv);
        // noDataRl joins the same click path, so a click on it arrives as an item-child click at
        // this position.
        adapter.noDataRl = holder.findViewById(R.id.noDataRl);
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
                    // Each listener here reports the same position value, so the receiver must use
                    // v to know which view was tapped.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        // rhRec and noResult are looked up last, after all listeners are set, and neither gets a
        // listener. noResult comes from the no_result_ll id.
        adapter.rhRec = holder.findViewById(R.id.rhRec);
        adapter.noResult = holder.findViewById(R.id.no_result_ll);
    }
}
