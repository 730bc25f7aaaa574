/*
 * Binds one reply row in the same shape as the notice rows. The icon, title, time, tv,
 * last-message text and left container are stored on ReplyAdapter's fields. The icon and the
 * container forward taps, with this bind's position and the tapped view, to the adapter's
 * item-child callback. Since the fields are shared on the adapter, each bind replaces the previous
 * row's views.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.view.CircleImageView;

public class ReplyAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // The cast throws ClassCastException if the object is not a ReplyAdapter.
        final com.syvovan.HaiJiang.forum.sociality.adapter.ReplyAdapter adapter = (com.syvovan.HaiJiang.forum.sociality.adapter.ReplyAdapter) object;
        adapter.conversationIcon = (CircleImageView) holder.findViewById(R.id.conversation_icon);
        if (adapter.conversationIcon != null) {
            adapter.conversationIcon
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is looked up at tap time and must be set by then; the
                            // position is fixed when this row is bound.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // These four text views are stored without listeners.
        adapter.conversationTitle = (TextView) holder.findViewById(R.id.conversation_title);
        adapter.conversationTime = (TextView) holder.findViewById(R.id.conversation_time);
        adapter.tv = (TextView) holder.findViewById(R.id.tv);
        adapter.conversationLastMsg = (TextView) holder.findViewById(R.id.conversation_last_msg);
        adapter.itemLeft = (LinearLayout) holder.findViewById(R.id.item_left);
        // A null result leaves itemLeft null and skips the listener, so a layout without item_left
        // still binds.
        if (adapter.itemLeft != null) {
            adapter.itemLeft
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
    }
}
