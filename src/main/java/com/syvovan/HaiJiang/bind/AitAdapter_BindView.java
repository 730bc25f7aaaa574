/*
 * Binds one AitAdapter row: six views are found by id in the holder and written into the adapter's
 * fields. The icon and the left item area get listeners that forward the tapped view and the row
 * position to the adapter's child-click listener. The fields are overwritten on every call, so
 * they refer to the most recently bound row's views.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.sociality.adapter.AitAdapter;
import com.syvovan.HaiJiang.view.CircleImageView;

public class AitAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        AitAdapter adapter  = (AitAdapter)content;
        adapter.conversationIcon = (CircleImageView)holder.findViewById(R.id.conversation_icon);
        // A layout without this id yields null, so the listener is attached only when the view
        // exists.
        if (adapter.conversationIcon != null) {
            adapter.conversationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
        adapter.conversationTitle = (TextView)holder.findViewById(R.id.conversation_title);
        adapter.conversationTime = (TextView)holder.findViewById(R.id.conversation_time);
        adapter.tv = (TextView)holder.findViewById(R.id.tv);
        adapter.conversationLastMsg = (TextView)holder.findViewById(R.id.conversation_last_msg);
        adapter.itemLeft = (LinearLayout)holder.findViewById(R.id.item_left);
        if (adapter.itemLeft != null) {
            adapter.itemLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.getOnClickListener().onItemChildClick(position,v);
                }
            });
        }
   }
}
