/*
 * Binds each comment or reply notice to one row of the message_item layout. The row views are
 * fields of the adapter marked with @BindView, not views looked up from the holder.
 * showItemContent therefore writes into whatever those fields point at when it is called, and
 * depends on them being bound to the current row's views first. It reads only four values from the
 * item: the avatar, nickname, time and message.
 */
package com.syvovan.HaiJiang.forum.sociality.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.sociality.model.ReplyBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.view.CircleImageView;

import java.util.List;

/**
 * Comment and reply notices: the sender's avatar and name, the time and the notice text.
 */
public class ReplyAdapter extends CommonAdapter<ReplyBean.DataBean.DatalistBean> {

    @BindView(R.id.conversation_icon)
    @OnClick
    public CircleImageView conversationIcon;
    @BindView(R.id.conversation_title)
    public TextView conversationTitle;
    @BindView(R.id.conversation_last_msg)
    public TextView conversationLastMsg;
    @BindView(R.id.conversation_time)
    public TextView conversationTime;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.item_left)
    @OnClick
    public LinearLayout itemLeft;

    /**
     * The list is raw, but each element is later handed over as a ReplyBean.DataBean.DatalistBean,
     * so any other element type would fail at that point.
     */
    public ReplyAdapter(List datas, Context context) {
        super(datas, context);
    }

    /**
     * The view type is ignored, so every row, whatever its data, uses the same message_item
     * layout.
     */
    @Override
    protected int getLayoutId(int type) {
        return R.layout.message_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int positions, ReplyBean.DataBean.DatalistBean itemData) {
        // A null item leaves all the row's views exactly as they were.
        if (itemData != null) {
            // nodata_img is passed along with the avatar address for the image loader to use in
            // the icon.
            ImageLoderPresenter.getInstance().loadImage(getContext(), conversationIcon, itemData.getHeadImg(), R.drawable.nodata_img);
            conversationTitle.setText(itemData.getNickName());
            // CTime is passed on as the raw long, and TimeUtils turns it into the shown text.
            conversationTime.setText(TimeUtils.getInstance().getTimeCallRecord(itemData.getCTime()));
            conversationLastMsg.setText(itemData.getMessage());
        }
    }
}
