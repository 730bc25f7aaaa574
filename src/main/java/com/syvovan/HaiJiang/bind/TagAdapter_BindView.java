/*
 * Binds one TagAdapter row: the tag text is stored and made to report taps, with this bind's
 * position, to the adapter's item-child callback, and the delete image is stored without a
 * listener.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class TagAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        final com.syvovan.HaiJiang.forum.issue.adapter.TagAdapter adapter = (com.syvovan.HaiJiang.forum.issue.adapter.TagAdapter) object;
        adapter.tv_tag = (TextView) holder.findViewById(R.id.tv_tag);
        if (adapter.tv_tag != null) {
            adapter.tv_tag
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The callback is read at tap time, and the position is the one
                            // captured at this bind.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // iv_del gets no listener, so only taps on the tag text are reported.
        adapter.iv_del = (ImageView) holder.findViewById(R.id.iv_del);
    }
}
