package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;

/**
 * The chat's "more" menu: add to / remove from the blacklist, the other user's profile, and
 * clearing the messages. Each row hands its click to the listener given for it; the blacklist
 * row is the TextView blackListTv itself.
 */
public class MessageMorePopupWindow extends PopupWindow {

    private final TextView blackListTv;

    public MessageMorePopupWindow(Context context, View.OnClickListener blackListListener,
                                  View.OnClickListener userInfoListener, View.OnClickListener clearMessageListener) {
        super(LayoutInflater.from(context).inflate(R.layout.libs_popup_message_more, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        blackListTv = root.findViewById(R.id.blackListTv);
        blackListTv.setOnClickListener(blackListListener);
        root.findViewById(R.id.userInfoTv).setOnClickListener(userInfoListener);
        root.findViewById(R.id.clearMessageTv).setOnClickListener(clearMessageListener);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * @param isBlack 1 when the other user is on the blacklist, -1 when not
     */
    public void setIsBlack(int isBlack) {
        blackListTv.setText(isBlack == 1 ? "移出黑名单" : "加入黑名单");
    }
}
