/*
 * Binds one TagSelectedAdapter row by storing its tag text view and attaching a listener that
 * sends this bind's position and the view to the adapter's item-child callback.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class TagSelectedAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        final com.syvovan.HaiJiang.forum.issue.adapter.TagSelectedAdapter adapter = (com.syvovan.HaiJiang.forum.issue.adapter.TagSelectedAdapter) object;
        adapter.tv_tag = (TextView) holder.findViewById(R.id.tv_tag);
        // If tv_tag is absent, the field is left null and no listener is set.
        if (adapter.tv_tag != null) {
            adapter.tv_tag
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getOnClickListener() must return a listener by the time of the tap.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
    }
}
