/*
 * Stores the circular user image, name and tag views of one row on the adapter's fields and
 * attaches no click listeners.
 */
package com.syvovan.HaiJiang.bind;

import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.view.CircleImageView;

public class MyfansAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // A wrong adapter type makes this cast throw ClassCastException before any field is
        // assigned.
        final com.syvovan.HaiJiang.forum.sociality.adapter.MyfansAdapter adapter = (com.syvovan.HaiJiang.forum.sociality.adapter.MyfansAdapter) object;
        adapter.userImg = (CircleImageView) holder.findViewById(R.id.user_img);
        adapter.name = (TextView) holder.findViewById(R.id.name);
        adapter.tag = (TextView) holder.findViewById(R.id.tag);
    }
}
