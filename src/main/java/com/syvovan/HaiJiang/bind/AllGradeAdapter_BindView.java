/*
 * Binds one AllGradeAdapter row: five text views are found in the holder and saved on the adapter,
 * and only the button view forwards taps to the adapter's child-click listener with the row
 * position.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.user.adapter.AllGradeAdapter;

public class AllGradeAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        AllGradeAdapter adapter  = (AllGradeAdapter)content;
        adapter.tName = (TextView)holder.findViewById(R.id.tName);
        adapter.tContent = (TextView)holder.findViewById(R.id.tContent);
        adapter.tValue = (TextView)holder.findViewById(R.id.tValue);
        adapter.tvBtn = (TextView)holder.findViewById(R.id.tv_btn);
        if (adapter.tvBtn != null) {
            adapter.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value passed when bind ran, so a tap reports that position
                    // until the holder is bound again.
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.textCount = (TextView)holder.findViewById(R.id.text_count);
   }
}
