// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * Local-store operations on a conversation.
 */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Deletes the logged-in user's local messages of this conversation.
     */
    public void deleteLocalMessage(TIMCallBack callBack) {
        conversation.deleteLocalMessage(callBack);
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getLocalMessage(count, lastMsg, callBack);
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        conversation.setReadMessage(msg, callBack);
    }

    public TIMMessage getLastMsg() {
        return conversation.getLastMsg();
    }
}
