/*
 * Wires the four header rows to their notice screens and sets up the conversation list. The list
 * layout gets its default setup first, then the look applied by
 * ShareFriendActivity.customizeConversation, then an item listener. That listener turns the tapped
 * ConversationInfo into a ChatInfo and starts ChatActivity with it.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.forum.sociality.view.activity.AitActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ChatActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.DianZanActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.MessageNoticeActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ReplyActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ShareFriendActivity;
import com.syvovan.HaiJiang.view.ConversationLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 消息: the message-centre entries (赞, 评论, @我的, 系统通知) above the IM conversation list; a
 * conversation opens its chat.
 */
public class ConversationListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept as a field so it stays reachable after init; it is set once there from the fragment's
     * root view.
     */
    private ConversationLayout conversationLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        view.findViewById(R.id.dianZanLl).setOnClickListener(this);
        view.findViewById(R.id.replyLl).setOnClickListener(this);
        view.findViewById(R.id.aitLl).setOnClickListener(this);
        view.findViewById(R.id.noticeLl).setOnClickListener(this);
        conversationLayout = view.findViewById(R.id.conversation_layout);
        conversationLayout.initDefault();
        ShareFriendActivity.customizeConversation(conversationLayout);
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, ConversationInfo conversationInfo) {
                ChatInfo chatInfo = new ChatInfo();
                // The chat type is always C2C. Only the id, title and icon are copied from the
                // tapped row.
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                chatInfo.setIconUrl(conversationInfo.getIconUrl());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // ChatActivity reads this extra under the key "chatInfo" and passes it on to its
                // fragment, so the key must match there.
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each of the four row ids opens exactly one screen. Any other id is ignored.
        switch (v.getId()) {
            case R.id.dianZanLl:
                startActivity(new Intent(getContext(), DianZanActivity.class));
                break;
            case R.id.replyLl:
                startActivity(new Intent(getContext(), ReplyActivity.class));
                break;
            case R.id.aitLl:
                startActivity(new Intent(getContext(), AitActivity.class));
                break;
            case R.id.noticeLl:
                startActivity(new Intent(getContext(), MessageNoticeActivity.class));
                break;
        }
    }
}
