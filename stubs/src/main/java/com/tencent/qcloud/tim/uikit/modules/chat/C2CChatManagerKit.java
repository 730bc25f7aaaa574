// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Collections;
import java.util.List;

/**
 * The open one-to-one chat: loads its messages, sends, deletes, keeps the list in step with the
 * SDK and marks what is shown as read.
 */
public class C2CChatManagerKit {
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();
    private static final String MODULE = "C2CChatManagerKit";

    private ChatInfo currentChatInfo;
    private TIMConversation conversation;
    private ChatProvider provider;

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the chat.
     */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
        TIMConversationType type = chatInfo.getType() != null ? chatInfo.getType() : TIMConversationType.C2C;
        conversation = TIMManager.getInstance().getConversation(type, chatInfo.getId());
        provider = new ChatProvider();
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    /**
     * Loads all local messages of the open chat and marks them read; onSuccess gets the
     * ChatProvider.
     */
    public void loadChatMessages(final IUIKitCallBack callBack) {
        if (conversation == null) {
            callBack.onError(MODULE, -1, "no chat open");
            return;
        }
        new TIMConversationExt(conversation).getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                Collections.reverse(msgs);
                provider.setMessages(MessageInfoUtil.TIMMessages2MessageInfos(msgs));
                new TIMConversationExt(conversation).setReadMessage(null, null);
                callBack.onSuccess(provider);
            }
        });
    }

    /**
     * Sends msg in the open chat (again, when retry). A failed message stays in the list marked
     * as failed.
     */
    public void sendMessage(final MessageInfo msg, boolean retry, final IUIKitCallBack callBack) {
        if (conversation == null) {
            callBack.onError(MODULE, -1, "no chat open");
            return;
        }
        final ChatProvider target = provider;
        target.addMessageInfo(msg);
        conversation.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                MessageInfoUtil.update(msg);
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                target.addMessageInfo(msg);
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                MessageInfoUtil.update(msg);
                target.changed();
                callBack.onSuccess(msg);
            }
        });
    }

    /**
     * Deletes the message from the logged-in user's copy of the chat.
     */
    public void deleteMessage(int position, MessageInfo msg) {
        // A message removed from the SDK's store comes off the list through the refresh that
        // follows; one that never reached the store (a failed send) is taken off here.
        boolean removed = msg.getTIMMessage().remove();
        if (!removed && provider != null) {
            provider.remove(msg);
        }
    }

    public void destroyChat() {
        currentChatInfo = null;
        conversation = null;
        provider = null;
    }

    /**
     * Login or logout: the open chat shows the new user's copy.
     */
    public void onRefresh() {
        if (conversation != null) {
            reload();
        }
    }

    public void onRefreshConversation(TIMConversation changed) {
        if (conversation != null && conversation.getType() == changed.getType()
                && conversation.getPeer().equals(changed.getPeer())) {
            reload();
        }
    }

    private void reload() {
        final ChatProvider target = provider;
        final TIMConversation shown = conversation;
        shown.getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                target.setMessages(Collections.<MessageInfo>emptyList());
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                Collections.reverse(msgs);
                target.setMessages(MessageInfoUtil.TIMMessages2MessageInfos(msgs));
                if (shown.getUnreadMessageNum() > 0) {
                    shown.setReadMessage(null, null);
                }
            }
        });
    }
}
