/*
 * Binds the views of one search-result row into fields of a UserSearchAdapter and sends clicks on
 * four of them to the adapter's child-click listener. bind casts the owner, looks up each view id
 * in the holder and stores the result on the adapter. For headIv, followTv, cancelFollowRl and
 * itemLl it installs a listener that passes the row position and the clicked view. Each call
 * overwrites the adapter's fields with the views of the holder bound most recently.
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
import com.syvovan.HaiJiang.forum.home.adapter.UserSearchAdapter;

public class UserSearchAdapter_BindView implements IBindView {
    @Override
    public void bind(final Object obj, final ViewHolder holder, final Integer position) {
        // The owner must be a UserSearchAdapter; any other object makes this cast throw
        // ClassCastException.
        final UserSearchAdapter adapter = (UserSearchAdapter)obj;

        adapter.headIv = (ImageView) holder.findViewById(R.id.headIv);
        // A view missing from the row's layout leaves the field null and gets no listener, so rows
        // without a head image still bind.
        if (adapter.headIv != null){
            adapter.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is fetched when the click happens, not at bind time, and
                    // receives the position captured when this row was bound.
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }

        // nameTv, levelIv, infoTv, fansTv and issueTv are display-only and get no click handling.
        adapter.nameTv = (TextView) holder.findViewById(R.id.nameTv);
        adapter.levelIv = (ImageView) holder.findViewById(R.id.levelIv);
        adapter.infoTv = (TextView) holder.findViewById(R.id.infoTv);
        adapter.fansTv = (TextView) holder.findViewById(R.id.fansTv);
        adapter.issueTv = (TextView) holder.findViewById(R.id.issueTv);
        adapter.followTv = (TextView) holder.findViewById(R.id.followTv);
        if (adapter.followTv != null){
            adapter.followTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }

        adapter.cancelFollowRl = (RelativeLayout) holder.findViewById(R.id.cancelFollowRl);
        if (adapter.cancelFollowRl != null){
            adapter.cancelFollowRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }

        adapter.itemLl = (LinearLayout) holder.findViewById(R.id.itemLl);
        if (adapter.itemLl != null){
            adapter.itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }

   }
}
