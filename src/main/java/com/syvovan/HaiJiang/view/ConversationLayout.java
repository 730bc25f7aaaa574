/*
 * Inflates im_conversation_layout into itself and keeps the ConversationListLayout found in it.
 * The list stays empty until initDefault attaches a new ConversationListAdapter and asks the
 * ConversationManagerKit singleton to load the conversations. On success the loaded
 * ConversationProvider becomes the adapter's data; on failure a long toast shows the error code
 * and message.
 */
package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.syvovan.HaiJiang.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The logged-in user's IM conversations (TUIKit ConversationListLayout). Callers run
 * initDefault() once, then style and listen through getConversationList().
 */
public class ConversationLayout extends LinearLayout {

    /**
     * Looked up in the inflated layout by every constructor and returned as is by
     * getConversationList.
     */
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        super(context);
        initView();
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated views children of this vertical LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_layout, this, true);
        conversationList = (ConversationListLayout) findViewById(R.id.im_conversation_list);
    }

    /**
     * Gives the list its adapter and loads the conversations; the list then follows every change.
     */
    public void initDefault() {
        // Each call makes a fresh adapter and starts another load, replacing the adapter set
        // before.
        final ConversationListAdapter adapter = new ConversationListAdapter();
        // The adapter is attached before loading starts, so the list has one even while empty or
        // after a failed load.
        conversationList.setAdapter(adapter);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback's data is cast to ConversationProvider; any other type would throw
                // ClassCastException.
                adapter.setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The message says, in Chinese, that loading the conversation list failed.
                ToastUtil.toastLongMessage("加载会话列表失败, code = " + errCode + ", desc = " + errMsg);
            }
        });
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
