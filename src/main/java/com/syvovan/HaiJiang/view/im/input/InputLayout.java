/*
 * Collects chat input and turns it into messages for whoever set the MessageHandler. A text
 * watcher swaps the send and more buttons as the box fills or empties, and send builds a text
 * message from the box and then clears it. The more button runs a replacement listener if one was
 * given, otherwise startSendPhoto, which adds a viewless PhotoFragment to the host activity so the
 * picker's result lands there and returns through the same handler. The handler is read at the
 * moment of sending, so input sent before it is set is dropped.
 */
package com.syvovan.HaiJiang.view.im.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Chat input bar: a text box, a more button (by default: send a photo) and a send button that
 * shows while there is text. Messages go to the MessageHandler.
 */
public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /**
     * Lets PhotoFragment tell the picker's result apart from any other result it receives.
     */
    static final int REQUEST_CODE_PHOTO = 1011;
    /**
     * One fixed tag means repeated photo picks reuse the fragment already added instead of
     * stacking new ones.
     */
    private static final String PHOTO_FRAGMENT_TAG = "im_input_photo";

    private EditText inputEdt;
    private TextView moreBtn;
    private TextView sendBtn;
    private MessageHandler messageHandler;
    private View.OnClickListener moreListener;

    public InputLayout(Context context) {
        super(context);
        initView();
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // 8 dp in pixels, for example 24 px at density 3.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LayoutInflater.from(getContext()).inflate(R.layout.im_input_layout, this, true);
        inputEdt = (EditText) findViewById(R.id.im_input_edit);
        moreBtn = (TextView) findViewById(R.id.im_more_btn);
        sendBtn = (TextView) findViewById(R.id.im_send_btn);
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so a box holding just spaces still shows
                // the more button.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                sendBtn.setVisibility(hasText ? VISIBLE : GONE);
                moreBtn.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEdt.getText().toString();
                // Nothing is sent and the box is kept when it holds only whitespace or no handler
                // is set; otherwise the untrimmed text is sent.
                if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
                    return;
                }
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                // Clearing fires afterTextChanged, which hides send and shows more again.
                inputEdt.setText("");
            }
        });
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.onClick(v);
                } else {
                    startSendPhoto();
                }
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * The more button runs listener instead of its own action.
     */
    public void replaceMoreInput(View.OnClickListener listener) {
        this.moreListener = listener;
    }

    /**
     * Lets the user pick a picture; the picked one is sent as an image message.
     */
    public void startSendPhoto() {
        // The host context must be a FragmentActivity; any other context makes this cast throw.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        PhotoFragment fragment = (PhotoFragment) fm.findFragmentByTag(PHOTO_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PhotoFragment();
            // commitNow attaches the fragment at once, because startActivityForResult on a
            // fragment not yet attached would throw.
            fm.beginTransaction().add(fragment, PHOTO_FRAGMENT_TAG).commitNow();
        }
        // Set on every call so the result goes to the layout that asked most recently, even when
        // the fragment was found by tag.
        fragment.inputLayout = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Started from the fragment rather than the activity, so the result arrives in
        // PhotoFragment.onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * Viewless fragment that receives the picker's result for its InputLayout.
     */
    public static class PhotoFragment extends Fragment {
        InputLayout inputLayout;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // After the activity is re-created the fragment comes back without its InputLayout.
            if (requestCode != REQUEST_CODE_PHOTO || resultCode != Activity.RESULT_OK || data == null
                    || data.getData() == null || inputLayout == null || inputLayout.messageHandler == null) {
                return;
            }
            inputLayout.messageHandler.sendMessage(MessageInfoUtil.buildImageMessage(data.getData(), true));
        }
    }
}
