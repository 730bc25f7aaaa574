/*
 * Binds a FriendAdapter row. It stores imageUrl, nameTv, ccSelect and item on the adapter. Only
 * imageUrl gets a click listener, which reports the bound position and the clicked view to
 * onItemChildClick.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.like.adapter.FriendAdapter;
import com.syvovan.HaiJiang.view.CircleImageView;

public class FriendAdapter_BindView implements IBindView {
    @Override
    public void bind(Object bind, ViewHolder holder, final Integer position) {
        final FriendAdapter adapter = (FriendAdapter) bind;
        // Only this lookup casts explicitly, so the id must resolve to a CircleImageView or the
        // cast throws ClassCastException.
        adapter.imageUrl = (CircleImageView) holder.findViewById(R.id.imageUrl);
        if (adapter.imageUrl != null) {
            adapter.imageUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position, v);
                }
            });
        }
        adapter.nameTv = holder.findViewById(R.id.nameTv);
        // ccSelect is filled from the contact_check_box id, so the field name and the id differ.
        adapter.ccSelect = holder.findViewById(R.id.contact_check_box);
        adapter.item = holder.findViewById(R.id.item);
    }
}
