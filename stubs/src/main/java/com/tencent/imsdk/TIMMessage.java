// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message: its elements plus sender, peer, time and send state, filled in when it is sent.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender = "";
    String peer = "";
    TIMConversationType conversationType = TIMConversationType.C2C;
    long seq;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    /**
     * Returns 0 when the element was added.
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    /**
     * Seconds since the epoch.
     */
    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return "" + seq;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /**
     * The logged-in user's conversation this message belongs to.
     */
    private TIMConversation getConversation() {
        String me = TIMManager.getInstance().getLoginUser();
        return new TIMConversation(conversationType, sender.equals(me) ? peer : sender);
    }

    /**
     * Deletes the message from the logged-in user's copy of its conversation.
     */
    public boolean remove() {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            return false;
        }
        TIMConversation conversation = getConversation();
        boolean removed = LocalServer.remove(me, conversationType, conversation.getPeer(), this);
        if (removed) {
            TIMManager.getInstance().notifyRefresh(conversation);
        }
        return removed;
    }

    /**
     * True when the logged-in user sent it (or when it has not been sent yet).
     */
    public boolean isSelf() {
        return sender.isEmpty() || sender.equals(TIMManager.getInstance().getLoginUser());
    }
}
