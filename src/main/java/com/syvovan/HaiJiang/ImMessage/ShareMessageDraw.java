/*
 * Renders custom chat messages that carry a shared item: the bytes of the message's first element
 * are parsed from JSON into a ShareMessageDrawBean, and its type picks the layout and the tap
 * action. Type 2 inflates the banner layout, and a tap opens WebviewActivity with the link and
 * relation id. Every other type inflates the plain share layout, where type 0 opens
 * UserInfoActivity, type 1 opens CommentActivity, and any other value renders but ignores taps.
 * Both branches fill the same title, message and icon views from the bean.
 */
package com.syvovan.HaiJiang.ImMessage;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.forum.WebviewActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.sociality.model.ShareMessageDrawBean;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StringUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Holds no fields, so each onDraw call works only from the MessageInfo it is given.
 */
public class ShareMessageDraw implements IOnCustomMessageDrawListener {
    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // Only element 0 is read, and the cast below requires it to be a TIMCustomElem; any other
        // element type makes the cast throw ClassCastException and ends the draw.
        TIMElem elem = messageInfo.getTIMMessage().getElement(0);
        TIMCustomElem elem1 = (TIMCustomElem) elem;
        Log.e("自定义消息",new String(elem1.getData()).toString());
        // Declared final so the anonymous click listeners can capture it. Gson fills the bean only
        // from JSON fields whose names match, and absent fields keep their default values.
        final ShareMessageDrawBean bean = new Gson().fromJson(new String(elem1.getData()), ShareMessageDrawBean.class);
        // Type 2 is the banner form; types 0, 1 and every other value take the else branch.
        if (bean.getType()==2){
            // Inflated with no parent and attachToRoot false, so the view stays detached until
            // addMessageContentView receives it.
            View bannermessageView = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.item_sharebannermessage, null, false);
            parent.addMessageContentView(bannermessageView);

            ScreenAdapterTools.getInstance().loadView(bannermessageView);

            TextView titleTv= (TextView) bannermessageView.findViewById(R.id.titleTv);
            TextView contentTv= (TextView) bannermessageView.findViewById(R.id.contentTv);
            ImageView iconImgURL= (ImageView) bannermessageView.findViewById(R.id.iconImgURL);
            if (bean!=null){
                titleTv.setText(bean.getTitle());
                contentTv.setText(bean.getMessage());

                // A null or empty URL skips the loader and sets the default head image directly;
                // otherwise the same drawable is also passed to the loader.
                if (!StringUtil.isEmptyNull(bean.getIconImgURL())){
                    ImageLoderPresenter.getInstance().loadImage(MyApplication.instance(), iconImgURL, bean.getIconImgURL(),  R.drawable.img_default_head);
                }else {
                    iconImgURL.setImageResource(R.drawable.img_default_head);
                }
            }

            LinearLayout sharmessage_item= (LinearLayout) bannermessageView.findViewById(R.id.sharmessage_item);
            //分享消息的点击事件
            sharmessage_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The application context from TUIKit starts the activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required; Android throws when a non-Activity
                    // context starts an activity without it.
                    Intent intent = new Intent(TUIKit.getAppContext(),WebviewActivity.class);
                    intent.putExtra("url",bean.getLinkUrl());
                    intent.putExtra("ID",bean.getRelationId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TUIKit.getAppContext().startActivity(intent);

                }
            });
        }else {
            View sharemessageView = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.item_sharemessage, null, false);

            ScreenAdapterTools.getInstance().loadView(sharemessageView);
            parent.addMessageContentView(sharemessageView);

            TextView titleTv= (TextView) sharemessageView.findViewById(R.id.titleTv);
            TextView contentTv= (TextView) sharemessageView.findViewById(R.id.contentTv);
            ImageView iconImgURL= (ImageView) sharemessageView.findViewById(R.id.iconImgURL);

            LinearLayout sharmessage_item= (LinearLayout) sharemessageView.findViewById(R.id.sharmessage_item);
            //分享消息的点击事件
            sharmessage_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The bean captured at draw time decides the target on each tap: type 0 opens
                    // UserInfoActivity, type 1 opens CommentActivity, and any other value does
                    // nothing.
                    if (bean.getType()==0){
                        Intent intent = new Intent(MyApplication.getApplication(),UserInfoActivity.class);
                        // Prefixing an empty string turns the id into a String extra, while
                        // CommentActivity below gets getCreateID() as returned, so the receiving
                        // screens need different getters.
                        intent.putExtra("OtherUserId",""+bean.getCreateID());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getApplication().startActivity(intent);
                    }else if (bean.getType()==1){
                        Intent intent = new Intent(MyApplication.getApplication(),CommentActivity.class);
                        intent.putExtra("CreaterID",bean.getCreateID());
                        intent.putExtra("DynID",bean.getRelationId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getApplication().startActivity(intent);
                    }
                }
            });

            // The text and icon are set after the listener, which reads the bean only when tapped,
            // so the order does not change what is shown.
            if (bean!=null){
                titleTv.setText(bean.getTitle());
                contentTv.setText(bean.getMessage());

                if (!StringUtil.isEmptyNull(bean.getIconImgURL())){
                    ImageLoderPresenter.getInstance().loadImage(MyApplication.instance(), iconImgURL, bean.getIconImgURL(),  R.drawable.img_default_head);
                }else {
                    iconImgURL.setImageResource(R.drawable.img_default_head);
                }
            }
        }
    }
    }
