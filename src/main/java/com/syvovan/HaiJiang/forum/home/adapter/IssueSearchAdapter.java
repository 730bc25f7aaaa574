/*
 * Binds search-result posts into the same item_home_data row layout the home feed uses, one post
 * per position with no banner or empty rows. showItemContent fills author, title, counters, like
 * icon, follow controls, avatar, cover image and image-count badge. Author fields come from a
 * nested info object and cover fields from a nested imgs object, each null-checked. Besides the
 * context, setFollowVis is the only state, controlling whether followed authors show the unfollow
 * control.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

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
import com.syvovan.HaiJiang.forum.home.model.entity.SearchIssueBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class IssueSearchAdapter extends CommonAdapter<SearchIssueBean.DataBean.ListBean> {
    /**
     * Views named by layout id and written directly by showItemContent, so they must refer to the
     * row being bound.
     */
    @BindView(R.id.iv_head)
    @OnClick
    public ImageView ivHead;
    @BindView(R.id.iv_bg)
    @OnClick
    public ImageView iv_bg;
    @BindView(R.id.followTv)
    @OnClick
    public TextView followTv;//关注
    @BindView(R.id.cancelFollowRl)
    @OnClick
    public RelativeLayout cancelFollowRl;//已关注，点击取消关注
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.DynTitleTv)
    public TextView DynTitleTv;//动态标题
    @BindView(R.id.hotTv)
    public TextView hotTv;//热度值
    @BindView(R.id.commentTv)
    public TextView commentTv;//评论数量
    @BindView(R.id.commentLl)
    @OnClick
    public LinearLayout commentLl;//评论
    @BindView(R.id.favLl)
    @OnClick
    public LinearLayout favLl;//点赞
    @BindView(R.id.favTv)
    public TextView favTv;//点赞数量
    @BindView(R.id.favIv)
    public ImageView favIv;//点赞图片
    @BindView(R.id.shareLl)
    @OnClick
    public LinearLayout shareLl;//分享
    @BindView(R.id.morIv)
    @OnClick
    public ImageView morIv;//更多
    @BindView(R.id.morRl)
    @OnClick
    public RelativeLayout morRl;//更多
    @BindView(R.id.noDataRl)
    @OnClick
    public RelativeLayout noDataRl;//无数据
    @BindView(R.id.picNumTv)
    public TextView picNumTv;//图片数量
    @BindView(R.id.picNumLl)
    public LinearLayout picNumLl;//图片数量布局

    /**
     * Cast to Activity when sizing the cover image, so it must be an Activity.
     */
    private Context context;
    private boolean isFollowVis = false;//取消关注是否显示

    /**
     * Read at bind time, so rows already shown keep their old state until they are bound again.
     */
    public void setFollowVis(boolean isVis) {
        isFollowVis = isVis;
    }

    public IssueSearchAdapter(List<SearchIssueBean.DataBean.ListBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }


    @Override
    protected void showItemContent(ViewHolder holder, int position, SearchIssueBean.DataBean.ListBean t) {

        if (t != null) {
            // Current user id from preferences, default 0. It is compared with the post creator to
            // hide follow controls on the user's own posts.
            int userId = SPUtils.get(context, "userID", 0);
            // Nickname and avatar sit on getInfo(), which may be null. A missing object or an
            // empty name clears the name text.
            if (t.getInfo() != null && !TextUtils.isEmpty(t.getInfo().getNickName())) {
                tvName.setText(t.getInfo().getNickName());
            } else {
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(t.getDynTitle())) {
                DynTitleTv.setText(t.getDynTitle());
            } else {
                DynTitleTv.setText("");
            }

            hotTv.setText(t.getHotValue() + "");

            // Zero counts show the word label instead of 0, so a post with no likes reads 点赞.
            if (t.getCommentCount() == 0) {
                commentTv.setText("评论");
            } else {
                commentTv.setText(t.getCommentCount() + "");
            }
            if (t.getPraiseCount() == 0) {
                favTv.setText("点赞");
            } else {
                favTv.setText(t.getPraiseCount() + "");
            }
            if (t.getPraise() == 0) {
                favIv.setImageResource(R.drawable.no_like);
            } else {
                favIv.setImageResource(R.drawable.like);
            }
            // Own posts hide both follow controls. Others show follow when getFollow is 0, and
            // otherwise show the unfollow control only if isFollowVis is set.
            if (t.getCreater() == userId) {
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.GONE);
            } else {
                if (t.getFollow() == 0) {
                    followTv.setVisibility(View.VISIBLE);
                    cancelFollowRl.setVisibility(View.GONE);
                } else {
                    if (isFollowVis) {
                        cancelFollowRl.setVisibility(View.VISIBLE);
                    } else {
                        cancelFollowRl.setVisibility(View.GONE);
                    }
                    followTv.setVisibility(View.GONE);
                }
            }

            //head
            if (t.getInfo() != null && !TextUtils.isEmpty(t.getInfo().getHeadImg())) {
                // The avatar URL is stored as a tag under R.id.iv_head, so rebinding a row with
                // the same author skips the reload.
                if (!t.getInfo().getHeadImg().equals(ivHead.getTag(R.id.iv_head))) {
                    ImageConfig config = new ImageConfig();
                    config.context = context;
                    config.isCircle = true;
                    config.defaultResId = R.drawable.nodata_img;
                    config.imageUrl = t.getInfo().getHeadImg();
                    config.imageView = ivHead;
                    ImageLoderPresenter.getInstance().loadImageAnimation(config);
                    ivHead.setTag(R.id.iv_head, t.getInfo().getHeadImg());
                }
            } else {
                ivHead.setImageResource(R.drawable.nodata_img);
                // Clearing the tag along with setting the placeholder lets a later row with a real
                // avatar load it instead of matching a stale URL.
                ivHead.setTag(R.id.iv_head, null);
            }

            //bg图
            if (t.getImgs() != null && !TextUtils.isEmpty(t.getImgs().getImgUrl())) {
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
                int h = t.getImgs().getImgWidth() == 0 ? 0 : StringUtil.screenW((Activity) context) * t.getImgs().getImgHeight() / t.getImgs().getImgWidth();
                picParams.width = StringUtil.screenW((Activity) context);
                // Full screen width, with height 720 for a wider-than-tall image and 1200
                // otherwise, so 800x1200 gets 1200.
                if (t.getImgs().getImgHeight() < t.getImgs().getImgWidth()) {
                    picParams.height = 720;
                } else {
                    picParams.height = 1200;
                }
                iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_bg.setLayoutParams(picParams);
                // Same tag check as the avatar: the cover reloads only when its URL differs from
                // the one last loaded into this view.
                if (!t.getImgs().getImgUrl().equals(iv_bg.getTag(R.id.iv_bg))) {
                    ImageLoderPresenter.getInstance().loadImage(context, iv_bg, t.getImgs().getImgUrl(), R.drawable.img_default_zhi);
                    iv_bg.setTag(R.id.iv_bg, t.getImgs().getImgUrl());
                }
                iv_bg.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);
            } else {
                iv_bg.setVisibility(View.GONE);
                noDataRl.setVisibility(View.VISIBLE);
            }

            // The badge shows "+N" only above one image, so 1 image hides it and 4 show "+4".
            if (t.getImgsCount() > 1) {
                picNumLl.setVisibility(View.VISIBLE);
                picNumTv.setText("+" + t.getImgsCount());
            } else {
                picNumLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every position uses one layout, so the view type is ignored.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_data;
    }
}
