/*
 * Fills message_item rows with DianZanBean datalist items through the project's CommonAdapter,
 * reusing the same view ids as the other message adapters. showItemContent loads the avatar first,
 * then sets the nickname, a formatted time from getCTime and the message text. The message's
 * leading four characters are tinted pink. A null item is skipped.
 */
package com.syvovan.HaiJiang.forum.sociality.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.sociality.model.DianZanBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.view.CircleImageView;

import java.util.List;

public class DianZanAdapter extends CommonAdapter<DianZanBean.DataBean.DatalistBean> {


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

    public DianZanAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.message_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int positions, DianZanBean.DataBean.DatalistBean itemData) {
        // With a null item nothing is set, so a recycled row shows the previous item's avatar and
        // text.
        if (itemData!=null){
            ImageLoderPresenter.getInstance().loadImage(getContext(), conversationIcon,itemData.getHeadImg(), R.drawable.nodata_img);
            conversationTitle.setText(itemData.getNickName());
            // The raw CTime value is turned into display text by TimeUtils.getTimeCallRecord.
            conversationTime.setText(TimeUtils.getInstance().getTimeCallRecord(itemData.getCTime()));
            SpannableStringBuilder builder = new SpannableStringBuilder(itemData.getMessage());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff98b4"));
            // The span covers characters 0 to 3, one more than in the Ait rows, so getMessage
            // needs at least four characters for setSpan to accept the range. Text inserted at the
            // span's end takes the colour as well.
            builder.setSpan(foregroundColorSpan,0,4,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            conversationLastMsg.setText(builder);

        }
    }

}
