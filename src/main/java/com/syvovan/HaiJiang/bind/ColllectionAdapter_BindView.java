/*
 * Binds one ColllectionAdapter item, whose layout carries many views: a head image, name and
 * counters, comment, favourite and share areas, several background images, a picture-count block
 * and a no-result area. Each view is found by id in the holder and written to a field of the
 * adapter, overwriting what the previous bind stored. Seven of them (head image, item area, follow
 * text, favourite area, share area, morRl and cancelFollowRl) get click listeners that all report
 * the same row position, so the adapter's listener must tell taps apart by the view it receives.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.user.adapter.ColllectionAdapter;

public class ColllectionAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        // content must be the ColllectionAdapter itself; any other object makes this cast throw.
        ColllectionAdapter adapter  = (ColllectionAdapter)content;
        adapter.ivHead = (ImageView)holder.findViewById(R.id.iv_head);
        // Each null check covers a layout that lacks the id: that field stays null and no listener
        // is attached.
        if (adapter.ivHead != null) {
            adapter.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.itemRl = (RelativeLayout)holder.findViewById(R.id.itemRl);
        if (adapter.itemRl != null) {
            // setOnClickListener replaces any earlier listener, so after a recycled holder is
            // rebound, its views report only the new row position.
            adapter.itemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.tvName = (TextView)holder.findViewById(R.id.tv_name);
        adapter.hotTv = (TextView)holder.findViewById(R.id.hotTv);
        adapter.followTv = (TextView)holder.findViewById(R.id.followTv);
        if (adapter.followTv != null) {
            adapter.followTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        // Views stored without a listener get no tap handling from this binder.
        adapter.ivBg = (ImageView)holder.findViewById(R.id.iv_bg);
        adapter.commentTv = (TextView)holder.findViewById(R.id.commentTv);
        adapter.commentLl = (LinearLayout)holder.findViewById(R.id.commentLl);
        adapter.favTv = (TextView)holder.findViewById(R.id.favTv);
        adapter.favLl = (LinearLayout)holder.findViewById(R.id.favLl);
        if (adapter.favLl != null) {
            adapter.favLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.shareTv = (TextView)holder.findViewById(R.id.shareTv);
        adapter.shareLl = (LinearLayout)holder.findViewById(R.id.shareLl);
        if (adapter.shareLl != null) {
            adapter.shareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.morRl = (RelativeLayout)holder.findViewById(R.id.morRl);
        if (adapter.morRl != null) {
            adapter.morRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getOnClickListener() is called at tap time, not at bind time, so the adapter
                    // may set or change its listener after binding.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.flBottom = (FrameLayout)holder.findViewById(R.id.fl_bottom);
        adapter.favIv = (ImageView)holder.findViewById(R.id.favIv);
        adapter.cancelFollowRl = (RelativeLayout)holder.findViewById(R.id.cancelFollowRl);
        if (adapter.cancelFollowRl != null) {
            adapter.cancelFollowRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.picNumLl = (LinearLayout)holder.findViewById(R.id.picNumLl);
        adapter.picNumTv = (TextView)holder.findViewById(R.id.picNumTv);
        adapter.iv_bg2_one = (ImageView)holder.findViewById(R.id.iv_bg2_one);
        adapter.iv_bg2_two = (ImageView)holder.findViewById(R.id.iv_bg2_two);
        adapter.iv_bg3 = (ImageView)holder.findViewById(R.id.iv_bg3);
        adapter.iv_bg2 = (ImageView)holder.findViewById(R.id.iv_bg2);
        adapter.iv_bg1 = (ImageView)holder.findViewById(R.id.iv_bg1);
        // The id no_result_ll is stored under the field name noResult; unlike most lines here, the
        // id and field name differ.
        adapter.noResult = (LinearLayout)holder.findViewById(R.id.no_result_ll);
   }
}
