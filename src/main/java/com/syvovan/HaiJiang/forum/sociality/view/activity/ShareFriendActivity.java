/*
 * Lets the user pick a recent conversation to share an item into. init reads the item's title,
 * content, icon URL, link URL, creator id, relation id and type from the launching intent, then
 * sets up and styles the conversation list. Tapping a row builds a C2C ChatInfo from that row plus
 * the item, opens ChatActivity with it and closes this screen. The follow and fans rows pass the
 * same item extras on to MyfollowActivity or MyfansActivity instead. The static isShare flag,
 * cleared in init and set by a row tap, decides whether onDestroy shows the cancel-share toast.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.view.ConversationLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ShareFriendActivity extends BaseActivity {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    /**
     * The shared item's data is read once in init and forwarded unchanged under the same keys to
     * whichever screen comes next.
     */
    private String title, content, iconImgUrl,linkUrl;
    /**
     * Int extras that are missing from the intent default to 0.
     */
    private int createID, relationId, type;
    /**
     * The flag is static, so one value is seen by every instance; init resets it, so each opening
     * starts as not shared.
     */
    public static boolean isShare=false;
    @Override
    protected void init(Bundle savedInstanceState) {
        isShare=false;
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        iconImgUrl = getIntent().getStringExtra("iconImgUrl");
        createID = getIntent().getIntExtra("createID", 0);
        relationId = getIntent().getIntExtra("relationId", 0);
        type = getIntent().getIntExtra("type", 0);
        linkUrl=getIntent().getStringExtra("linkUrl");
        StatusBarUtil.setStatusBar(this, false, true);
        // The list is initialised before the click listener and the styling are applied to it.
        conversationLayout.initDefault();
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                Log.i("聊天", position + "--" + conversationLayout.getConversationList().getAdapter().getItem(position).getId() + "--" + conversationLayout.getConversationList().getAdapter().getItem(position).getTitle());
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                // The row's id, title and icon are read from the adapter item at the tapped
                // position, not from the messageInfo argument.
                chatInfo.setId(conversationLayout.getConversationList().getAdapter().getItem(position).getId());
                chatInfo.setChatName(conversationLayout.getConversationList().getAdapter().getItem(position).getTitle());
                chatInfo.setIconUrl(conversationLayout.getConversationList().getAdapter().getItem(position).getIconUrl());
                // Share type 1 is the value ChatFragment checks before it sends the item as a
                // share card when the chat first opens.
                chatInfo.setShareType(1);
                chatInfo.setTitle(title);
                chatInfo.setMessage(content);
                chatInfo.setIconImgURL(iconImgUrl);
                chatInfo.setShareTypes(type);
                chatInfo.setCreateID(createID);
                chatInfo.setRelationId(relationId);
                chatInfo.setLinkUrl(linkUrl);
                Intent intent = new Intent(ShareFriendActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Set before finish so that onDestroy, which runs afterwards, skips the cancel
                // toast.
                isShare=true;
                finish();

            }
        });
        customizeConversation(conversationLayout);
    }

    /**
     * Static, so it needs only the layout passed in; it sets the item text sizes for top, bottom
     * and date text to 16, 12 and 10, and round icons.
     */
    public static void customizeConversation(ConversationLayout conversationLayout) {
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.enableItemRoundIcon(true);
        listLayout.disableItemUnreadDot(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel toast shows for any exit without a row tap, such as the back icon. Opening
        // the follow or fans list does not finish this screen, so no toast appears at that point.
        if (!isShare){
            ToastUtils.showShortToast(this,"取消分享");
        }
    }

    @Nullable
    @OnClick({R.id.follow_re, R.id.fans_re, R.id.backIv, R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The follow and fans branches send identical extras and keep this screen on the back
            // stack beneath the list they open.
            case R.id.follow_re:
                Intent intent2 = new Intent(ShareFriendActivity.this, MyfollowActivity.class);
                intent2.putExtra("title", title);
                intent2.putExtra("content", content);
                intent2.putExtra("iconImgUrl", iconImgUrl);
                intent2.putExtra("type", type);
                intent2.putExtra("relationId", relationId);
                intent2.putExtra("createID", createID);
                intent2.putExtra("linkUrl",linkUrl);
                startActivity(intent2);
                break;
            case R.id.fans_re:
                Intent intent3 = new Intent(ShareFriendActivity.this, MyfansActivity.class);
                intent3.putExtra("title", title);
                intent3.putExtra("content", content);
                intent3.putExtra("iconImgUrl", iconImgUrl);
                intent3.putExtra("type", type);
                intent3.putExtra("relationId", relationId);
                intent3.putExtra("createID", createID);
                intent3.putExtra("linkUrl",linkUrl);
                startActivity(intent3);
                break;
            case R.id.backIv:
                finish();
                break;
            // rightTv is wired for clicks but takes no action.
            case R.id.rightTv:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_firend;
    }
}
