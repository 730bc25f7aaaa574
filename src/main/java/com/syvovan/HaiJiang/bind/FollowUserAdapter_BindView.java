/*
 * Binds a FollowUserAdapter row. It casts the bound object and stores headIv, nameTv and onOffIv
 * on the adapter. When headIv or onOffIv is present, clicks on it go to the adapter's
 * onItemChildClick with the row's position and the clicked view.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.like.adapter.FollowUserAdapter;

public class FollowUserAdapter_BindView implements IBindView {
    @Override
    public void bind(Object bind, ViewHolder holder, final Integer position) {
        final FollowUserAdapter adapter = (FollowUserAdapter) bind;
        adapter.headIv = holder.findViewById(R.id.headIv);
        if (adapter.headIv != null) {
            adapter.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.nameTv = holder.findViewById(R.id.nameTv);
        adapter.onOffIv = holder.findViewById(R.id.onOffIv);
        if (adapter.onOffIv != null) {
            adapter.onOffIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners send the same position, so the receiver tells headIv from
                    // onOffIv by v. nameTv gets no listener.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
    }
}
