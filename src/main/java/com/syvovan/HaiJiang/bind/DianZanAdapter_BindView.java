/*
 * Binds one DianZanAdapter row using the same view ids as AitAdapter_BindView, in a different
 * order. The text, icon, title, time, last message and left item area are stored on the adapter.
 * The icon and the left area forward taps with the row position to the adapter's child-click
 * listener.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.sociality.adapter.DianZanAdapter;
import com.syvovan.HaiJiang.view.CircleImageView;

public class DianZanAdapter_BindView implements IBindView {
   @Override
   public void bind(Object content, ViewHolder holder ,Integer position) {
        DianZanAdapter adapter  = (DianZanAdapter)content;
        // The order of the lookups does not change the result, since each lookup writes only its
        // own adapter field.
        adapter.tv = (TextView)holder.findViewById(R.id.tv);
        adapter.conversationIcon = (CircleImageView)holder.findViewById(R.id.conversation_icon);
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
        adapter.conversationLastMsg = (TextView)holder.findViewById(R.id.conversation_last_msg);
        adapter.itemLeft = (LinearLayout)holder.findViewById(R.id.item_left);
        // Both listeners send the same position, so the handler tells icon taps and row taps apart
        // by the view.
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
