/*
 * Fills one row of a recycler list with one of the user's own posts, a
 * MyDynamicBean.DataBean.DatalistBean. getLayoutId supplies the row layout, and showItemContent
 * copies the item's nickname, title, heat, comment and like counts, avatar, cover image,
 * extra-picture count, review status and creation time onto the view fields annotated with
 * @BindView. Fields that also carry @OnClick are the row's tappable parts. The context passed to
 * the constructor is kept for preferences, image loading and measuring the screen, and it must be
 * an Activity whenever a post has a cover image.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.forum.user.model.entity.MyDynamicBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.util.TimeUtils;

import java.util.List;

public class MydynamicAdapter extends CommonAdapter<MyDynamicBean.DataBean.DatalistBean> {
    @BindView(R.id.morRl)
    @OnClick
    public RelativeLayout morRl;
    @BindView(R.id.statusTv)
    public TextView statusTv;//状态
    @BindView(R.id.bianjiTv)
    @OnClick
    public TextView bianjiTv;//编辑
    @BindView(R.id.deleteTv)
    @OnClick
    public TextView deleteTv;//删除
    @BindView(R.id.shareLl)
    @OnClick
    public LinearLayout shareLl;//分享
    @BindView(R.id.DynTitleTv)
    public TextView DynTitleTv;
    @BindView(R.id.hotTv)
    public TextView hotTv;//热度
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.iv_head)
    @OnClick
    public ImageView ivHead;
    @BindView(R.id.iv_bg)
    @OnClick
    public ImageView iv_bg;
    @BindView(R.id.picNumLl)
    public LinearLayout picNumLl;//图片数量
    @BindView(R.id.picNumTv)
    public TextView picNumTv;//图片数量
    @BindView(R.id.commentTv)
    public TextView commentTv;//评论
    @BindView(R.id.commentLl)
    @OnClick
    public LinearLayout commentLl;//评论
    @BindView(R.id.favTv)
    public TextView favTv;//点赞
    @BindView(R.id.favIv)
    public ImageView favIv;//点赞图片
    @BindView(R.id.favLl)
    @OnClick
    public LinearLayout favLl;//点赞
    @BindView(R.id.followTv)
    @OnClick
    public TextView followTv;//关注&私信
    @BindView(R.id.cancelFollowRl)
    @OnClick
    public RelativeLayout cancelFollowRl;//取关
    @BindView(R.id.noDataRl)
    @OnClick
    public RelativeLayout noDataRl;
    @BindView(R.id.no_result_ll)
    public LinearLayout noResult;
    /**
     * Used for SPUtils, ImageConfig and the screen-width lookup. showItemContent casts it to
     * Activity when an item has a cover URL, so a context that is not an Activity throws
     * ClassCastException there.
     */
    private Context context;


    @BindView(R.id.tv_name)
    public TextView tvName;

    private boolean isFollowVis = false;


    public MydynamicAdapter(List<MyDynamicBean.DataBean.DatalistBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }

    public void setFollowVis(boolean followVis) {
        isFollowVis = followVis;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_mydynamic_data;
    }

    /**
     * A null item returns at once and leaves the row's views as they were.
     */
    @Override
    protected void showItemContent(ViewHolder holder, final int position, final MyDynamicBean.DataBean.DatalistBean item) {
        if (item != null) {

            SPUtils.get(context, "userID", 0);
            // An empty or null nickname sets empty text rather than skipping the call, so the row
            // never keeps a name written by an earlier bind; the title below follows the same
            // rule.
            if (!TextUtils.isEmpty(item.getNickName())) {
                tvName.setText(item.getNickName());
            } else {
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(item.getDynTitle())) {
                DynTitleTv.setText(item.getDynTitle());
            } else {
                DynTitleTv.setText("");
            }
            hotTv.setText("" + item.getHotValue());//热度
            // A zero count shows the word label "评论" instead of a digit: 0 gives "评论" and 5 gives
            // "5". The like count below works the same way with "点赞".
            if (item.getCommentCount() == 0) {
                commentTv.setText("评论");
            } else {
                commentTv.setText("" + item.getCommentCount());//评论数
            }
            if (item.getPraiseCount() == 0) {
                favTv.setText("点赞");
            } else {
                favTv.setText("" + item.getPraiseCount());//点赞数
            }
            // A praise value of 0 picks the no_like drawable, and any other value picks like.
            if (item.getPraise() == 0) {
                favIv.setImageResource(R.drawable.no_like);
            } else {
                favIv.setImageResource(R.drawable.like);
            }
            // A non-empty avatar URL is loaded as a circle with nodata_img as its default, while a
            // missing URL puts nodata_img in the view directly without a load.
            if (!TextUtils.isEmpty(item.getHeadImg())) {
                ImageConfig userHeadConfig = new ImageConfig();
                userHeadConfig.context = context;
                userHeadConfig.isCircle = true;
                userHeadConfig.defaultResId = R.drawable.nodata_img;
                userHeadConfig.imageUrl = item.getHeadImg();
                userHeadConfig.imageView = ivHead;
                ImageLoderPresenter.getInstance().loadImageAnimation(userHeadConfig);
            } else {
                ivHead.setImageResource(R.drawable.nodata_img);
            }

            // With a cover URL the image spans the full screen width and takes one of two fixed
            // pixel heights. It gets 720 when the image is wider than it is tall, and 1200
            // otherwise, including square images. For example, 1280×720 gets 720 and 720×1280 gets
            // 1200. Without a URL the image is hidden and noDataRl is shown in its place.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                int h = item.getImgWidth() == 0 ? 0 : StringUtil.screenW((Activity) context) * item.getImgHeight() / item.getImgWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
                layoutParams.width = StringUtil.screenW((Activity) context);
                if (item.getImgHeight() < item.getImgWidth()) {
                    layoutParams.height = 720;
                } else {
                    layoutParams.height = 1200;
                }
                iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_bg.setLayoutParams(layoutParams);

                // The URL last requested for this ImageView is kept as a tag under R.id.iv_bg, so
                // binding the same post again does not start a second load, while a different URL
                // loads and replaces the tag. equals is called on the item's URL, which is known
                // to be non-empty here.
                if (!item.getImgUrl().equals(iv_bg.getTag(R.id.iv_bg))) {
                    ImageLoderPresenter.getInstance().loadImage(context, iv_bg, item.getImgUrl(), R.drawable.img_default_zhi);
                    iv_bg.setTag(R.id.iv_bg, item.getImgUrl());
                }
                iv_bg.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);

            } else {
                iv_bg.setVisibility(View.GONE);
                noDataRl.setVisibility(View.VISIBLE);

            }

            // Only pictures beyond the first are counted: an imgsCount of 4 shows "+3", and a
            // count of 0 or 1 hides the badge.
            if (item.getImgsCount() > 1) {
                picNumLl.setVisibility(View.VISIBLE);
                picNumTv.setText("+" + (item.getImgsCount() - 1));
            } else {
                picNumLl.setVisibility(View.GONE);
            }
            // Status 0 (under review) and 1 (published) hide the edit and delete buttons, and only
            // 2 (rejected) shows them. INVISIBLE keeps their space in the layout. Any other status
            // clears the text and leaves both buttons' visibility unchanged.
            if (item.getStatus() == 0) {//审核中
                statusTv.setText("正在审核");
                bianjiTv.setVisibility(View.INVISIBLE);
                deleteTv.setVisibility(View.INVISIBLE);
            } else if (item.getStatus() == 1) {//审核成功
                statusTv.setText("发布成功");
                bianjiTv.setVisibility(View.INVISIBLE);
                deleteTv.setVisibility(View.INVISIBLE);
            } else if (item.getStatus() == 2) {//审核失败
                statusTv.setText("发布未成功");
                bianjiTv.setVisibility(View.VISIBLE);
                deleteTv.setVisibility(View.VISIBLE);
            } else {
                statusTv.setText("");
            }
            timeTv.setText(TimeUtils.getInstance().getTimeCallRecord(item.getCTime()));
        }
    }

}
