/*
 * Binds one notice row: the icon, title, time, a plain text view, the last-message text and the
 * left item container are stored on the adapter's fields. The icon and the container each get a
 * listener that sends this bind's position and the tapped view to the adapter's item-child
 * callback. Each bind overwrites the fields, so they always refer to the most recently bound row.
 */
package com.syvovan.HaiJiang.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.view.CircleImageView;

public class NoticeAdapter_BindView implements IBindView {
    @Override
    public void bind(Object object, ViewHolder holder, Integer position) {
        // The cast throws ClassCastException for anything other than a NoticeAdapter.
        final com.syvovan.HaiJiang.forum.sociality.adapter.NoticeAdapter adapter = (com.syvovan.HaiJiang.forum.sociality.adapter.NoticeAdapter) object;
        adapter.conversationIcon = (CircleImageView) holder.findViewById(R.id.conversation_icon);
        if (adapter.conversationIcon != null) {
            // A tap on the icon reports the icon view, which lets the receiver tell it apart from
            // a tap on itemLeft.
            adapter.conversationIcon
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getOnClickListener() is resolved when the tap happens; the position
                            // stays the value given to this bind.
                            adapter.getOnClickListener().onItemChildClick(position, view);
                        }
                    });
        }
        // The title, time, tv and last-message views are stored only for display and get no
        // listener.
        adapter.conversationTitle = (TextView) holder.findViewById(R.id.conversation_title);
        adapter.conversationTime = (TextView) holder.findViewById(R.id.conversation_time);
        adapter.tv = (TextView) holder.findViewById(R.id.tv);
        adapter.conversationLastMsg = (TextView) holder.findViewById(R.id.conversation_last_msg);
        adapter.itemLeft = (LinearLayout) holder.findViewById(R.id.item_left);
        // Without this null check, a layout lacking item_left would fail here; with it, the field
        // is left null and binding goes on.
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
