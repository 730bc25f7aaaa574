/*
 * Fills notice_item rows with NoticeBean datalist items, setting the time and message, then
 * styling the avatar and the message colour by notice type. The event string is JSON that GsonUtil
 * parses into a Notice409Bean for type 401 or a Notice406Bean for type 406. The layout's original
 * message colours are restored on each bind before any type-specific colour is applied, so a
 * recycled row starts from the default colour.
 */
package com.syvovan.HaiJiang.forum.sociality.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.forum.sociality.model.Notice406Bean;
import com.syvovan.HaiJiang.forum.sociality.model.Notice409Bean;
import com.syvovan.HaiJiang.forum.sociality.model.NoticeBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.view.CircleImageView;

import java.util.List;

public class NoticeAdapter extends CommonAdapter<NoticeBean.DataBean.DatalistBean> {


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

    public NoticeAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.notice_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int positions, NoticeBean.DataBean.DatalistBean itemData) {
        // A null item skips all binding, so a recycled row keeps its previous content.
        if (itemData != null) {
            conversationTime.setText(TimeUtils.getInstance().getTimeCallRecord(itemData.getCTime()));
            conversationLastMsg.setText(itemData.getMessage());
            // The view's own id serves as a tag key for its default ColorStateList. The first bind
            // saves it, and later binds restore it, which undoes a red or grey colour set for an
            // earlier 406 item.
            Object defaultMsgColors = conversationLastMsg.getTag(R.id.conversation_last_msg);
            if (defaultMsgColors == null) {
                conversationLastMsg.setTag(R.id.conversation_last_msg, conversationLastMsg.getTextColors());
            } else {
                conversationLastMsg.setTextColor((ColorStateList) defaultMsgColors);
            }
            // For type 401 the avatar is shown only when the parsed event has a non-empty head
            // image. An event that fails to parse, or an empty image, hides it.
            if (itemData.getType() == 401) {

                Notice409Bean notice409Bean = GsonUtil.GsonToBean(itemData.getEvent(), Notice409Bean.class);
               if (notice409Bean!=null){
                   if (!StringUtil.isEmptyNull(notice409Bean.getHeadImg())) {
                       conversationIcon.setVisibility(View.VISIBLE);
                       ImageLoderPresenter.getInstance().loadImage(context, conversationIcon, notice409Bean.getHeadImg(), R.drawable.nodata_img);
                   } else {
                       conversationIcon.setVisibility(View.GONE);
                   }
               }else {
                   conversationIcon.setVisibility(View.GONE);
               }

            } else if (itemData.getType() == 406) {
                // For type 406, the state picks the message colour: 1 gives dark grey and 2 red.
                // Any other state, or a failed parse, leaves the layout's default colour.
                Notice406Bean notice406Bean = GsonUtil.GsonToBean(itemData.getEvent(), Notice406Bean.class);
               if (notice406Bean!=null){
                   if (notice406Bean.getState() == 1) {
                       conversationLastMsg.setTextColor(Color.parseColor("#222222"));
                   } else if (notice406Bean.getState() == 2) {
                       conversationLastMsg.setTextColor(Color.parseColor("#ff5858"));
                   }

               }

            }else {
                // Types other than 401 and 406 hide the avatar, while the 406 branch leaves the
                // avatar's visibility as it was.
                conversationIcon.setVisibility(View.GONE);
            }
        }

    }
}
