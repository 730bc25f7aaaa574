// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's conversation with one peer. Every call acts on that user's copy on the
 * in-process server and reports through its callback before returning.
 */
public class TIMConversation {
    static final int ERR_NOT_LOGGED_IN = 6014;

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    private static String owner() {
        return TIMManager.getInstance().getLoginUser();
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String me = owner();
        if (me.isEmpty()) {
            msg.status = TIMMessageStatus.SendFail;
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int code = LocalServer.deliver(type, me, peer, msg);
        TIMManager.getInstance().notifyRefresh(this);
        if (code == 0) {
            callBack.onSuccess(msg);
        } else {
            callBack.onError(code, "the receiver has blacklisted you");
        }
    }

    /**
     * Up to count messages older than lastMsg (the newest when null), newest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        String me = owner();
        if (me.isEmpty()) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> all = LocalServer.messages(me, type, peer);
        int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
        if (end < 0) {
            end = all.size();
        }
        List<TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        callBack.onSuccess(page);
    }

    public TIMMessage getLastMsg() {
        String me = owner();
        if (me.isEmpty()) {
            return null;
        }
        List<TIMMessage> all = LocalServer.messages(me, type, peer);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public long getUnreadMessageNum() {
        String me = owner();
        return me.isEmpty() ? 0 : LocalServer.unread(me, type, peer);
    }

    /**
     * Marks the conversation read up to msg, or all of it when msg is null.
     */
    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        String me = owner();
        if (me.isEmpty()) {
            if (callBack != null) {
                callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (LocalServer.markRead(me, type, peer, msg)) {
            TIMManager.getInstance().notifyRefresh(this);
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * Deletes the logged-in user's copy of the messages; the peer keeps theirs.
     */
    public void deleteLocalMessage(TIMCallBack callBack) {
        String me = owner();
        if (me.isEmpty()) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalServer.clear(me, type, peer);
        TIMManager.getInstance().notifyRefresh(this);
        callBack.onSuccess();
    }
}
