/*
 * Runs a one-to-one chat for the ChatInfo passed in the fragment arguments. init sets up the chat
 * layout, the more popup and the message styling, then asks the presenter whether the partner is
 * blacklisted. On a fresh start with share type 1 it also sends the shared item as a custom JSON
 * message. The isBlack field is shared by the popup's blacklist toggle, the query result in
 * showSuccess and the rollback in showError. Request code 44 marks blacklist changes and 46 marks
 * the blacklist query. onDestroy leaves the chat.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvovan.HaiJiang.ImMessage.ShareMessageDraw;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseMessageFragment;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.sociality.model.GetIsBlackUserBean;
import com.syvovan.HaiJiang.forum.sociality.model.ShareMessageDrawBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.MessageMorePopupWindow;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;
import com.syvovan.HaiJiang.view.im.ChatLayout;
import com.syvovan.HaiJiang.view.im.input.InputLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.HashMap;

public class ChatFragment extends BaseMessageFragment {
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    /**
     * Read from the arguments in init. Its id names the partner for the C2C conversation, the
     * profile screen and the blacklist requests.
     */
    private ChatInfo mChatInfo;
    private MessageMorePopupWindow popupWindow;
    private TextView blackListTv;
    /**
     * 1 means the partner is blacklisted and -1 means not; it stays -1 until the query started in
     * init answers.
     */
    private int  isBlack = -1;
    @Prestener
    private UserPresenter presenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        StatusBarUtil.setStatusBar(getActivity(), false, true);
        // initMessage runs first so the chat layout holds its chat info before the popup, the
        // styling and the share message use it.
        initMessage();
        more();
        messageLayout();
         // The query's answer arrives in showSuccess or showError under request code 46.
         GetIsBlackUser(mChatInfo.getId());
        // A null savedInstanceState means a fresh start, so a recreated fragment does not send the
        // share card a second time.
        if (mChatInfo.getShareType()==1 && savedInstanceState == null){
            ShareMessageDrawBean shareMessageDrawBean=new ShareMessageDrawBean();
            shareMessageDrawBean.setIconImgURL(mChatInfo.getIconImgURL());
            shareMessageDrawBean.setMessage(mChatInfo.getMessage());
            shareMessageDrawBean.setTitle(mChatInfo.getTitle());
            shareMessageDrawBean.setType(mChatInfo.getShareTypes());
            shareMessageDrawBean.setCreateID(mChatInfo.getCreateID());
            shareMessageDrawBean.setRelationId(mChatInfo.getRelationId());
            shareMessageDrawBean.setLinkUrl(mChatInfo.getLinkUrl());
            Gson gson=new Gson();
            String json = gson.toJson(shareMessageDrawBean);
            Log.e("自定义消息","JSON数据："+json);
            // The item fields travel as a JSON custom message; messageLayout registers
            // ShareMessageDraw as the draw listener for custom messages.
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(json);
            mChatLayout.sendMessage(messageInfo, false);
        }
    }



    private void initMessage() {
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Opens the profile of whoever sent the tapped message, using its sender id rather
                // than the chat partner's.
                String fromUser = messageInfo.getFromUser();
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("OtherUserId", fromUser);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_fragment;
    }

    @SuppressLint("NewApi")
    private void  more(){
        ImageView more = mChatLayout.getMore();
        ImageView imImg = mChatLayout.getImg();
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created at the end of more(), before any tap can reach this
                // listener. It drops down from the chat image view, not from the tapped button.
                if(popupWindow != null){
                    PopupWindowCompat.showAsDropDown(popupWindow, imImg, 0, 0, Gravity.START);
                }

            }
        });
        // The three listeners handle, in order, the blacklist toggle, viewing the partner's
        // profile and clearing local history.
        popupWindow = new MessageMorePopupWindow(getContext(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blackListTv=(TextView) v.findViewById(R.id.blackListTv);
                        // Adding to the blacklist needs confirmation in a dialog, while removal is
                        // sent at once. Both update isBlack and the label before the server
                        // answers, and showError flips them back if request 44 fails.
                        if (isBlack==-1){
                            ShowInfoDialog dialog=new ShowInfoDialog(getContext(), "加黑提醒", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view.getId()==R.id.OkTv){
                                        addBlack();
                                        blackListTv.setText("移出黑名单");
                                    }
                                }
                            });
                            dialog.setDes("您确认将此人加入黑名单？");
                            dialog.show();
                        }else {
                            deleteBlack();
                            blackListTv.setText("加入黑名单");
                        }


                        // The popup closes right away, even while the confirm dialog is still on
                        // screen.
                        popupWindow.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("OtherUserId", mChatInfo.getId());
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mChatInfo.getId());
                        TIMConversationExt ext = new TIMConversationExt(conversation);
                        // Only the locally stored messages of this C2C conversation are deleted; a
                        // failure shows the SDK's message as a toast.
                        ext.deleteLocalMessage(new TIMCallBack() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.showShortToast(getContext(), msg);
                            }

                            @Override
                            public void onSuccess() {


                            }
                        });
                    }
                });
    }
    @SuppressLint("NewApi")
    private void messageLayout(){
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setOtherUserHeadImage(mChatInfo.getIconUrl());
        // Your own avatar URL comes from the saved HeadImg preference, and the partner's comes
        // from ChatInfo.
        messageLayout.setUserHeadImage((String) SPUtils.get(getContext(),"HeadImg",""));
        messageLayout.setAvatarRadius(50);
        messageLayout.setChatContextFontSize(15);
        messageLayout.setRightChatContentFontColor(Color.parseColor("#222222"));   //设置消息气泡的字体颜色
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#ffffff"));   //设置消息气泡的字体颜色
        messageLayout.setChatTimeBubble(new ColorDrawable(Color.parseColor("#00FFFFFF"))); //设置chat时间的外气泡颜色
        messageLayout.setChatTimeFontColor(Color.parseColor("#b5b5b5"));  //设置chat的时间字体颜色

        InputLayout inputLayout = mChatLayout.getInputLayout();
        //输入栏布局 更多按钮监听：发送图片
        inputLayout.replaceMoreInput(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputLayout.startSendPhoto();
            }
        });

        // The title falls back to the partner id when no chat name is set.
        if (!StringUtil.isEmptyNull(mChatInfo.getChatName())){
            mChatLayout.setTitleName(mChatInfo.getChatName());
        }else {
            mChatLayout.setTitleName(mChatInfo.getId());
        }
        Log.e("mChatLayout",mChatInfo.getChatName()+"               "+mChatInfo.getId()+"               "+mChatInfo.getIconUrl());
        if (!StringUtil.isEmptyNull(mChatInfo.getIconUrl())){
            mChatLayout.setUserImg(mChatInfo.getIconUrl());
        }
        messageLayout.setOnCustomMessageDrawListener(new ShareMessageDraw());
    }

    @SuppressLint("NewApi")
    private void BlackUser(int userId, int blackType) {
        UtilsDialog.showDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("OtherUserID", userId);
        map.put("BlackType", blackType);
        presenter.blackUser(map, 44);
    }

    @SuppressLint("NewApi")
    private void GetIsBlackUser(String userId) {
        UtilsDialog.showDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("OtherUserID", userId);
        // The answer sets isBlack in showSuccess, which also pushes it to the popup so its label
        // matches.
        presenter.GetIsBlackUser(map, 46);
    }

    @SuppressLint("NewApi")
    private void addBlack() {
        isBlack=1;
        // Integer.parseInt needs a numeric partner id; a non-numeric id throws
        // NumberFormatException before any request is sent.
        BlackUser(Integer.parseInt(mChatInfo.getId()), 0);
    }

    @SuppressLint("NewApi")
    private void deleteBlack() {
        isBlack=-1;
        BlackUser(Integer.parseInt(mChatInfo.getId()), 1);
    }
    @Override
    @SuppressLint("NewApi")
    public void showSuccess(Object response, int requestCode) {
        switch (requestCode) {
            case 44:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(getContext(), "成功");
                break;

            case 46:
                UtilsDialog.hintDialog();
                GetIsBlackUserBean bean = GsonUtil.GsonToBean(response.toString(), GetIsBlackUserBean.class);
                // A data value of 1 means blacklisted, and any other value, 0 included, is treated
                // as not blacklisted.
                if (bean.getData() == 1) {
                   isBlack=1;
                } else {
                    isBlack=-1;
                }
                if (popupWindow!=null){
                    popupWindow.setIsBlack(isBlack);
                }
                break;

        }
    }

    @Override
    @SuppressLint("NewApi")
    public void showError(int code, String message, int requestCode) {
        switch (requestCode) {
            case 44:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(getContext(), message);
                // A failed change is undone by flipping isBlack and the label back. For example,
                // addBlack set isBlack to 1; on failure it returns to -1 and the label offers
                // adding again.
                if (isBlack==-1){
                    isBlack=1;
                    blackListTv.setText("移出黑名单");
                }else {
                    isBlack=-1;
                    blackListTv.setText("加入黑名单");
                }
                break;
            case 46:
                // A failed query only closes the dialog and leaves isBlack at its previous value,
                // -1 at first.
                UtilsDialog.hintDialog();
                break;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // exitChat runs only when the chat layout was bound, leaving the conversation as the
        // fragment goes away.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

}
