/*
 * Renders the replies under one comment. Each row shows a nickname (a fixed fallback when empty),
 * the text, the time, a level badge, a circular avatar, a host badge and a delete control. Two ids
 * supplied by the caller drive the row state: hostId decides which rows get the host badge, and
 * CreaterId, together with the user id stored in SPUtils, decides where delete is offered. Both
 * setters only store the value, so call them before the list is bound or follow them with a
 * rebind.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueCommentDetailBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class CommentDetailAdapter extends CommonAdapter<IssueCommentDetailBean.DataBean.CommentReplyListBean> {

    @BindView(R.id.headIv)
    @OnClick
    public ImageView headIv;

    @BindView(R.id.nameTv)
    public TextView nameTv;

    @BindView(R.id.infoTv)
    public TextView infoTv;

    @BindView(R.id.timeTv)
    public TextView timeTv;

    @BindView(R.id.hostTv)
    public TextView hostTv;

    @BindView(R.id.comImgIv)
    public ImageView comImgIv;

    @BindView(R.id.delRl)
    @OnClick
    public RelativeLayout delRl;

    @BindView(R.id.levelIv)
    public ImageView levelIv;

    @BindView(R.id.itemLl)
    @OnClick
    public LinearLayout itemLl;

    /**
     * Compared with each reply's creator; a match shows hostTv on that row.
     */
    private int hostId = 0;

    private Context context;

    /**
     * When this equals the stored user id, delete is offered on every row, in addition to rows
     * whose reply the current user created.
     */
    private int CreaterId = 0;

    public CommentDetailAdapter(List<IssueCommentDetailBean.DataBean.CommentReplyListBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }

    public void setCreaterId(int CreaterId) {
        this.CreaterId = CreaterId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, IssueCommentDetailBean.DataBean.CommentReplyListBean work) {
        if (work != null) {
            if (!TextUtils.isEmpty(work.getNickName())) {
                nameTv.setText(work.getNickName());
            } else {
                nameTv.setText("匿名");
            }
            if (!TextUtils.isEmpty(work.getComContent())) {
                infoTv.setText(work.getComContent());
            } else {
                infoTv.setText("");
            }
            timeTv.setText(TimeUtils.fromatDate(work.getCTime(), "yyyy/MM/dd HH:mm"));
            // Levels 1 to 20 map to drawables lv1 to lv20. Any other value sets no image, so
            // levelIv keeps whatever drawable it showed before.
            switch (work.getLevel()) {
                case 1:
                    levelIv.setImageResource(R.drawable.lv1);
                    break;
                case 2:
                    levelIv.setImageResource(R.drawable.lv2);
                    break;
                case 3:
                    levelIv.setImageResource(R.drawable.lv3);
                    break;
                case 4:
                    levelIv.setImageResource(R.drawable.lv4);
                    break;
                case 5:
                    levelIv.setImageResource(R.drawable.lv5);
                    break;
                case 6:
                    levelIv.setImageResource(R.drawable.lv6);
                    break;
                case 7:
                    levelIv.setImageResource(R.drawable.lv7);
                    break;
                case 8:
                    levelIv.setImageResource(R.drawable.lv8);
                    break;
                case 9:
                    levelIv.setImageResource(R.drawable.lv9);
                    break;
                case 10:
                    levelIv.setImageResource(R.drawable.lv10);
                    break;
                case 11:
                    levelIv.setImageResource(R.drawable.lv11);
                    break;
                case 12:
                    levelIv.setImageResource(R.drawable.lv12);
                    break;
                case 13:
                    levelIv.setImageResource(R.drawable.lv13);
                    break;
                case 14:
                    levelIv.setImageResource(R.drawable.lv14);
                    break;
                case 15:
                    levelIv.setImageResource(R.drawable.lv15);
                    break;
                case 16:
                    levelIv.setImageResource(R.drawable.lv16);
                    break;
                case 17:
                    levelIv.setImageResource(R.drawable.lv17);
                    break;
                case 18:
                    levelIv.setImageResource(R.drawable.lv18);
                    break;
                case 19:
                    levelIv.setImageResource(R.drawable.lv19);
                    break;
                case 20:
                    levelIv.setImageResource(R.drawable.lv20);
                    break;
            }
            if (!TextUtils.isEmpty(work.getHeadImg())) {
                // The view tag under R.id.headIv remembers the URL last requested for this view,
                // so a rebind with the same URL skips a new animated load. A fresh view has a null
                // tag, which never equals a non-empty URL, so the first bind always loads.
                if (!work.getHeadImg().equals(headIv.getTag(R.id.headIv))) {
                    ImageConfig config = new ImageConfig();
                    config.defaultResId = R.drawable.nodata_img;
                    config.context = context;
                    config.isCircle = true;
                    config.isGaussian = false;
                    config.imageUrl = work.getHeadImg();
                    config.imageView = headIv;
                    ImageLoderPresenter.getInstance().loadImageAnimation(config);
                    headIv.setTag(R.id.headIv, work.getHeadImg());
                }
            } else {
                headIv.setImageResource(R.drawable.nodata_img);
                // Clearing the tag after showing the placeholder makes the next non-empty URL load
                // again, even one this view loaded before.
                headIv.setTag(R.id.headIv, null);
            }
            // The stored user id defaults to 0 when none is saved. It is read on every bind, so a
            // change to the stored value shows up the next time the rows are bound.
            int userID = (int) SPUtils.get(context, "userID", 0);
            if (work.getCreater() == hostId) {
                hostTv.setVisibility(View.VISIBLE);
            } else {
                hostTv.setVisibility(View.GONE);
            }
            Log.i("CreaterId", CreaterId + "------------" + userID);
            // Delete is offered when the current user wrote this reply or matches CreaterId. For
            // example, with userID 7, a reply by creator 7 or a CreaterId of 7 shows delRl;
            // otherwise it is hidden.
            if (userID == (work.getCreater()) || userID == CreaterId) {
                delRl.setVisibility(View.VISIBLE);
            } else {
                delRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_comment_detail;
    }
}
