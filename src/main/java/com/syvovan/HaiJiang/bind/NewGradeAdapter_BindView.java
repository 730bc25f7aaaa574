/*
 * Binds one row of NewGradeAdapter by storing its four text views and the button view on the
 * adapter. Only the button gets a click listener, which forwards this bind's position and the
 * button view to the adapter's item-child callback.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class NewGradeAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        final com.syvovan.HaiJiang.forum.user.adapter.NewGradeAdapter adapter = (com.syvovan.HaiJiang.forum.user.adapter.NewGradeAdapter) object;
        adapter.tName = (TextView) holder.findViewById(R.id.tName);
        adapter.tContent = (TextView) holder.findViewById(R.id.tContent);
        adapter.tValue = (TextView) holder.findViewById(R.id.tValue);
        // If tv_btn is missing from the layout, the field is left null and no listener is set.
        adapter.tvBtn = (TextView) holder.findViewById(R.id.tv_btn);
        if (adapter.tvBtn != null) {
            adapter.tvBtn
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The callback is fetched at tap time and must be non-null then; the
                            // position is the one captured by this bind.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        adapter.textCount = (TextView) holder.findViewById(R.id.text_count);
    }
}
