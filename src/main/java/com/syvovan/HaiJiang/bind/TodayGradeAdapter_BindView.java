/*
 * Binds one TodayGradeAdapter row by storing its four text views and the button view on the
 * adapter. Only the button reports clicks, passing this bind's position and the button view to the
 * adapter's item-child callback.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;

public class TodayGradeAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        final com.syvovan.HaiJiang.forum.user.adapter.TodayGradeAdapter adapter = (com.syvovan.HaiJiang.forum.user.adapter.TodayGradeAdapter) object;
        adapter.tName = (TextView) holder.findViewById(R.id.tName);
        adapter.tContent = (TextView) holder.findViewById(R.id.tContent);
        adapter.tValue = (TextView) holder.findViewById(R.id.tValue);
        adapter.tvBtn = (TextView) holder.findViewById(R.id.tv_btn);
        // A missing tv_btn leaves the field null and skips the listener, so binding goes on.
        if (adapter.tvBtn != null) {
            adapter.tvBtn
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is fetched when the tap happens; the position is the
                            // value this bind was given.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // text_count is stored without a listener, so it is only filled in.
        adapter.textCount = (TextView) holder.findViewById(R.id.text_count);
    }
}
