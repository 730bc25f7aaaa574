// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM server of this stand-in, kept in memory for the life of the process: every user's
 * conversations (messages and read mark), blacklist and profile. A message sent by one user lands
 * in the sender's and the receiver's copy of their conversation, so users who log in one after
 * another in the same process message each other. Only one-to-one (C2C) conversations are delivered.
 */
final class LocalServer {
    /** Error code when the receiver has blacklisted the sender. */
    static final int ERR_IN_BLACKLIST = 20007;

    static final class Conv {
        final TIMConversationType type;
        final String peer;
        final List<TIMMessage> messages = new ArrayList<>();
        long readSeq;

        Conv(TIMConversationType type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    private static final Map<String, Map<String, Conv>> boxes = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    /** Nickname and face URL per user id, as the app's backend set them. */
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private static long lastSeq;

    private LocalServer() {
    }

    private static Conv conv(String owner, TIMConversationType type, String peer) {
        Map<String, Conv> box = boxes.get(owner);
        if (box == null) {
            box = new LinkedHashMap<>();
            boxes.put(owner, box);
        }
        String key = type + "/" + peer;
        Conv conv = box.get(key);
        if (conv == null) {
            conv = new Conv(type, peer);
            box.put(key, conv);
        }
        return conv;
    }

    /**
     * Stores the message in the sender's conversation (once, also on a resend) and, unless the
     * receiver has blacklisted the sender, in the receiver's. Returns 0 or an error code.
     */
    static synchronized int deliver(TIMConversationType type, String sender, String peer, TIMMessage msg) {
        msg.sender = sender;
        msg.peer = peer;
        msg.conversationType = type;
        msg.timestamp = System.currentTimeMillis() / 1000;
        Conv own = conv(sender, type, peer);
        if (!own.messages.contains(msg)) {
            msg.seq = ++lastSeq;
            own.messages.add(msg);
        }
        own.readSeq = Math.max(own.readSeq, msg.seq);
        if (type == TIMConversationType.C2C && !sender.equals(peer)) {
            Set<String> black = blacklists.get(peer);
            if (black != null && black.contains(sender)) {
                msg.status = TIMMessageStatus.SendFail;
                return ERR_IN_BLACKLIST;
            }
            Conv other = conv(peer, type, sender);
            if (!other.messages.contains(msg)) {
                other.messages.add(msg);
            }
        }
        msg.status = TIMMessageStatus.SendSucc;
        return 0;
    }

    /**
     * The owner's messages with the peer, oldest first (a copy).
     */
    static synchronized List<TIMMessage> messages(String owner, TIMConversationType type, String peer) {
        return new ArrayList<>(conv(owner, type, peer).messages);
    }

    static synchronized int unread(String owner, TIMConversationType type, String peer) {
        Conv conv = conv(owner, type, peer);
        int n = 0;
        for (TIMMessage m : conv.messages) {
            if (m.seq > conv.readSeq && !m.sender.equals(owner)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Marks everything up to msg (or all when null) read. Returns whether the unread count changed.
     */
    static synchronized boolean markRead(String owner, TIMConversationType type, String peer, TIMMessage msg) {
        int before = unread(owner, type, peer);
        Conv conv = conv(owner, type, peer);
        long upTo = msg != null ? msg.seq : lastSeq;
        conv.readSeq = Math.max(conv.readSeq, upTo);
        return unread(owner, type, peer) != before;
    }

    static synchronized boolean remove(String owner, TIMConversationType type, String peer, TIMMessage msg) {
        return conv(owner, type, peer).messages.remove(msg);
    }

    static synchronized void clear(String owner, TIMConversationType type, String peer) {
        conv(owner, type, peer).messages.clear();
    }

    /**
     * The owner's conversations that hold at least one message, as {type, peer} pairs.
     */
    static synchronized List<Conv> conversations(String owner) {
        List<Conv> list = new ArrayList<>();
        Map<String, Conv> box = boxes.get(owner);
        if (box != null) {
            for (Conv conv : box.values()) {
                if (!conv.messages.isEmpty()) {
                    list.add(conv);
                }
            }
        }
        return list;
    }

    static synchronized void setBlack(String owner, Collection<String> ids, boolean add) {
        Set<String> black = blacklists.get(owner);
        if (black == null) {
            black = new HashSet<>();
            blacklists.put(owner, black);
        }
        if (add) {
            black.addAll(ids);
        } else {
            black.removeAll(ids);
        }
    }

    static synchronized void setProfile(String id, String nickName, String faceUrl) {
        profiles.put(id, new TIMUserProfile(nickName, faceUrl));
    }

    static synchronized TIMUserProfile profile(String id) {
        return profiles.get(id);
    }

    static synchronized void reset() {
        boxes.clear();
        blacklists.clear();
    }
}
