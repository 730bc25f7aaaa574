package com.syvovan.HaiJiang.view.im;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.view.im.input.InputLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * One-to-one chat screen content: a title bar (back, name, the other user's avatar, more button),
 * the TUIKit message list and the input bar. Callers run initDefault() and setChatInfo(), and
 * exitChat() when done.
 */
public class ChatLayout extends LinearLayout {

    private ImageView backIv;
    private TextView titleTv;
    private ImageView imgIv;
    private ImageView moreIv;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        super(context);
        initView();
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.im_chat_layout, this, true);
        backIv = (ImageView) findViewById(R.id.im_back);
        titleTv = (TextView) findViewById(R.id.im_title);
        imgIv = (ImageView) findViewById(R.id.im_user_img);
        moreIv = (ImageView) findViewById(R.id.im_more);
        messageLayout = (MessageLayout) findViewById(R.id.im_message_layout);
        inputLayout = (InputLayout) findViewById(R.id.im_input_layout);
    }

    /**
     * Back closes the hosting activity; the input bar sends into this chat.
     */
    public void initDefault() {
        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                ChatLayout.this.sendMessage(msg, false);
            }
        });
    }

    /**
     * Opens the chat with chatInfo's user and shows its messages (marking them read).
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleTv.setText(chatInfo.getChatName());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().loadChatMessages(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ((ChatProvider) data).setAdapter(messageLayout.getAdapter());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    /**
     * Sends msg into the open chat; retry sends a failed message again. A failure is toasted and
     * the message stays marked as failed.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        C2CChatManagerKit.getInstance().sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * The title bar's more button.
     */
    public ImageView getMore() {
        return moreIv;
    }

    /**
     * The title bar's avatar of the other user.
     */
    public ImageView getImg() {
        return imgIv;
    }

    public void setTitleName(String name) {
        titleTv.setText(name);
    }

    public void setUserImg(String url) {
        ImageLoderPresenter.getInstance().loadCircle(getContext(), imgIv, url, R.drawable.img_default_head);
    }

    /**
     * Closes this chat in the kit, unless another chat has been opened since.
     */
    public void exitChat() {
        if (chatInfo != null && C2CChatManagerKit.getInstance().getCurrentChatInfo() == chatInfo) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
    }
}
