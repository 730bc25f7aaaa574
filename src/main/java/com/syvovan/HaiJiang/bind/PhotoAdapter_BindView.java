/*
 * Stores the photo image view and the selection image view of one PhotoAdapter row on the adapter;
 * no listeners are attached here.
 */
package com.syvovan.HaiJiang.bind;

import android.widget.ImageView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class PhotoAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        final com.syvovan.HaiJiang.forum.issue.adapter.PhotoAdapter adapter = (com.syvovan.HaiJiang.forum.issue.adapter.PhotoAdapter) object;
        adapter.iv_photo = (ImageView) holder.findViewById(R.id.iv_photo);
        // iv_select gets no listener, so this binder does not report taps on the selection mark.
        adapter.iv_select = (ImageView) holder.findViewById(R.id.iv_select);
    }
}
