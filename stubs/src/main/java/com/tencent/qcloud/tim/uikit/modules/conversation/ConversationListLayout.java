// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The conversation list (a RecyclerView showing a ConversationListAdapter). The setters style
 * its rows.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    /**
     * This app's selection mode: told when a row is selected or deselected.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(int position, ConversationInfo conversationInfo, boolean selected);
    }

    OnItemClickListener onItemClickListener;
    int itemTopTextSize = 16;
    int itemBottomTextSize = 13;
    int itemDateTextSize = 12;
    boolean roundIcon;
    boolean unreadDotDisabled;

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return (ConversationListAdapter) super.getAdapter();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Title text size, in sp. */
    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
        refresh();
    }

    /** Last-message text size, in sp. */
    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
        refresh();
    }

    /** Time text size, in sp. */
    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
        refresh();
    }

    public void enableItemRoundIcon(boolean flag) {
        roundIcon = flag;
        refresh();
    }

    /**
     * true hides the unread count on the icons.
     */
    public void disableItemUnreadDot(boolean flag) {
        unreadDotDisabled = flag;
        refresh();
    }

    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
