// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The message list of a chat (a RecyclerView). Row 0 is a header, so a message's adapter
 * position is its index + 1. The setters style the rows; custom messages are drawn by the
 * app's IOnCustomMessageDrawListener.
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    OnItemClickListener onItemClickListener;
    IOnCustomMessageDrawListener onCustomMessageDrawListener;
    int avatarRadius;
    int chatContextFontSize = 15;
    int rightChatContentFontColor = Color.parseColor("#222222");
    int leftChatContentFontColor = Color.parseColor("#222222");
    Drawable chatTimeBubble;
    int chatTimeFontColor = Color.parseColor("#999999");
    String userHeadImage;
    String otherUserHeadImage;

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new MessageListAdapter());
    }

    @Override
    public MessageListAdapter getAdapter() {
        return (MessageListAdapter) super.getAdapter();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        this.onCustomMessageDrawListener = listener;
        refresh();
    }

    public void setAvatarRadius(int radius) {
        this.avatarRadius = radius;
        refresh();
    }

    /**
     * Text size of message bubbles, in sp.
     */
    public void setChatContextFontSize(int size) {
        this.chatContextFontSize = size;
        refresh();
    }

    /**
     * Text colour of the user's own messages.
     */
    public void setRightChatContentFontColor(int color) {
        this.rightChatContentFontColor = color;
        refresh();
    }

    /**
     * Text colour of the other side's messages.
     */
    public void setLeftChatContentFontColor(int color) {
        this.leftChatContentFontColor = color;
        refresh();
    }

    public void setChatTimeBubble(Drawable drawable) {
        this.chatTimeBubble = drawable;
        refresh();
    }

    public void setChatTimeFontColor(int color) {
        this.chatTimeFontColor = color;
        refresh();
    }

    /**
     * Avatar url shown beside the user's own messages.
     */
    public void setUserHeadImage(String url) {
        this.userHeadImage = url;
        refresh();
    }

    /**
     * Avatar url shown beside the other side's messages.
     */
    public void setOtherUserHeadImage(String url) {
        this.otherUserHeadImage = url;
        refresh();
    }

    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Pop-up menu for the message at index (its adapter position - 1): copy (text messages) and
     * delete (from the user's own copy of the chat).
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(Menu.NONE, 1, Menu.NONE, "复制");
        }
        menu.getMenu().add(Menu.NONE, 2, Menu.NONE, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                } else {
                    C2CChatManagerKit.getInstance().deleteMessage(index, messageInfo);
                }
                return true;
            }
        });
        menu.show();
    }
}
