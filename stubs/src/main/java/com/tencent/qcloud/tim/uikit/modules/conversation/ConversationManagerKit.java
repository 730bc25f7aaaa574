// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the logged-in user's conversation list and total unread count in step with the SDK, and
 * tells the unread watchers after every change.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final ConversationProvider provider = new ConversationProvider();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private int unreadTotal;

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds the list; onSuccess gets the ConversationProvider.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        onRefresh();
        callBack.onSuccess(provider);
    }

    /**
     * Adds the watcher and tells it the current total at once.
     */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
        watcher.updateUnread(unreadTotal);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public void onRefresh() {
        List<ConversationInfo> infos = new ArrayList<>();
        int total = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            TIMConversationExt ext = new TIMConversationExt(conversation);
            TIMMessage last = ext.getLastMsg();
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            // Title and icon from the peer's profile on the IM server; the peer id without one.
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            boolean named = profile != null && profile.getNickName() != null && !profile.getNickName().isEmpty();
            info.setTitle(named ? profile.getNickName() : conversation.getPeer());
            info.setIconUrl(profile != null ? profile.getFaceUrl() : null);
            info.setUnRead((int) ext.getUnreadMessageNum());
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(last));
            info.setLastMessageTime(last == null ? 0 : last.timestamp());
            total += info.getUnRead();
            infos.add(info);
        }
        Collections.sort(infos, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                int byTime = Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
                if (byTime != 0) {
                    return byTime;
                }
                // Same second: the later message (higher id) first.
                return Long.compare(Long.parseLong(b.getLastMessage().getId()), Long.parseLong(a.getLastMessage().getId()));
            }
        });
        provider.setDataSource(infos);
        unreadTotal = total;
        for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(unreadTotal);
        }
    }

    /**
     * Empties the list and forgets the watchers.
     */
    public void destroyConversation() {
        provider.setDataSource(Collections.<ConversationInfo>emptyList());
        unreadWatchers.clear();
        unreadTotal = 0;
    }
}
