/*
 * Feeds a recycler list that shows an optional banner row above a list of posts, or a no-result
 * row when there are no posts. getItemCount, getItemViewType and getItem share one position
 * scheme: when beanList has entries, position 0 is the banner and post positions shift down by
 * one. getLayoutId maps view types 0, 1 and 2 to the banner, post and no-result layouts, and
 * showItemContent fills the views of that layout. Banner data arrives through setBeanList
 * separately from the posts, and setFollowVis decides whether followed authors show the unfollow
 * control.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.forum.WebviewActivity;
import com.syvovan.HaiJiang.forum.home.model.entity.BannerBean;
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;
import com.syvovan.HaiJiang.view.XXBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页推荐adapter
 */
public class HomeTuijianAdapter extends CommonAdapter<Work.DataBean.DatalistBean> {
    /**
     * Views named by layout id. showItemContent writes to these fields rather than through the
     * holder, so they must refer to the row being bound, and each exists only in the layout that
     * declares its id.
     */
    @BindView(R.id.iv_head)
    @OnClick
    public ImageView ivHead;
    @BindView(R.id.iv_bg)
    @OnClick
    public ImageView iv_bg;
    @BindView(R.id.xbanner)
    public XXBanner xBanner;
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
    @BindView(R.id.no_result_ll)
    public LinearLayout noResult;

    /**
     * Used for preferences, image loading and starting activities. Post rows also cast it to
     * Activity to measure screen width, so it must be an Activity.
     */
    private Context context;
    private boolean isFitst = true;
    /**
     * Starts as an empty list because getItemCount, getItemViewType and getItem call size() on it
     * without a null check.
     */
    private List<BannerBean.DataBean> beanList;//轮播数据
    /**
     * Consulted only for posts that the user follows and did not write.
     */
    private boolean isFollowVis = false;//取消关注是否显示

    public HomeTuijianAdapter(List<Work.DataBean.DatalistBean> datas, Context context) {
        super(datas, context);
        this.context = context;
        beanList = new ArrayList<>();
    }

    public void setFitst(boolean fitst) {
        isFitst = fitst;
    }

    /**
     * Swaps the list reference and does not itself notify the adapter. Pass a non-null list, since
     * size() is called on it during layout.
     */
    public void setBeanList(List<BannerBean.DataBean> beanList) {
        this.beanList = beanList;
    }

    public List<BannerBean.DataBean> getBeanList() {
        return beanList;
    }

    public void setFollowVis(boolean isVis) {
        isFollowVis = isVis;
    }

    /**
     * Types are 0 banner, 1 post and 2 no-result. With posts present, only position 0 can be the
     * banner. With no posts, position 0 is the banner if banners exist, and every other position
     * is the no-result row. For example, no posts and 2 banners give position 0 type 0 and
     * position 1 type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas.size() == 0) {
            if (position == 0) {
                if (beanList.size() != 0)
                    return 0;//banner
                else
                    return 2;
            } else {
                return 2;
            }
        } else {
            if (position == 0 && beanList.size() != 0) {
                return 0;//banner
            } else {
                return 1;//item
            }
        }

    }

    /**
     * Branches on the holder's view type, so t matters only for type 1. For the banner position,
     * getItem returns null.
     */
    @Override
    protected void showItemContent(ViewHolder holder, int position, Work.DataBean.DatalistBean t) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                //轮播
                if (beanList != null && beanList.size() > 0 && xBanner != null) {
                    Log.i("banner", "--------------");
                    // Full-width banner whose height is the UIUtils scaled value of 400. Auto-play
                    // is on only when there is more than one banner.
                    RelativeLayout.LayoutParams bannerParam = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, (int) UIUtils.getInstance(context).getScaleValue(400));
                    xBanner.setLayoutParams(bannerParam);
                    xBanner.setAutoPlayAble(beanList.size() > 1);
                    xBanner.setIsClipChildrenMode(true);
                    xBanner.setData(R.layout.item_banner, beanList, null);

                    xBanner.setOnItemClickListener(new XXBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XXBanner banner, Object model, View view, int position) {
                            // The banner position indexes beanList directly, so the clicked
                            // entry's url and ID reach WebviewActivity under the keys "url" and
                            // "ID".
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("url", beanList.get(position).getUrl());
                            intent.putExtra("ID", beanList.get(position).getID());
                            context.startActivity(intent);
                        }
                    });

                    xBanner.loadImage(new XXBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XXBanner banner, Object model, View view, int position) {
                            // An entry without a background image leaves iv_banner untouched.
                            // Other entries load with corners rounded by the scaled value of 20
                            // and a placeholder drawable.
                            BannerBean.DataBean dataBean = (BannerBean.DataBean) model;
                            if (!TextUtils.isEmpty(dataBean.getBackgroundImage())) {
                                ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
                                imageView.setVisibility(View.VISIBLE);
                                ImageLoderPresenter.getInstance().loadRound(
                                        context, imageView, dataBean.getBackgroundImage(), (int) UIUtils.getInstance(context).getScaleValue(20),
                                        R.drawable.img_default_yuan);
                            }
                        }
                    });

                }
                break;
            case 1:
                //动态
                if (t != null) {
                    // Logged-in user id from preferences, 0 when absent. It is compared with the
                    // post creator below.
                    int userId = SPUtils.get(context, "userID", 0);
                    if (!TextUtils.isEmpty(t.getNickName())) {
                        tvName.setText(t.getNickName());
                    } else {
                        tvName.setText("");
                    }
                    if (!TextUtils.isEmpty(t.getDynTitle())) {
                        DynTitleTv.setText(t.getDynTitle());
                    } else {
                        DynTitleTv.setText("");
                    }

                    hotTv.setText(t.getHotValue() + "");
                    // A zero count shows the word label instead of 0: 评论 for comments, 点赞 for
                    // likes.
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
                    // Own posts show no follow controls. For other posts, the follow button shows
                    // when getFollow is 0. Otherwise the unfollow control shows only after
                    // setFollowVis(true), so creator 12, user 7, follow 1 and isFollowVis false
                    // hides both.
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
                    if (!TextUtils.isEmpty(t.getHeadImg())) {
                        // Circular avatar with the nodata_img placeholder. An empty URL sets the
                        // placeholder directly, so a recycled row does not keep an earlier
                        // author's image.
                        ImageConfig config = new ImageConfig();
                        config.context = context;
                        config.isCircle = true;
                        config.defaultResId = R.drawable.nodata_img;
                        config.imageUrl = t.getHeadImg();
                        config.imageView = ivHead;
                        ImageLoderPresenter.getInstance().loadImageAnimation(config);
                    } else {
                        ivHead.setImageResource(R.drawable.nodata_img);
                    }

                    //bg图
                    if (!TextUtils.isEmpty(t.getImgUrl())) {
                        int h = t.getImgWidth() == 0 ? 0 : StringUtil.screenW((Activity) context) * t.getImgHeight() / t.getImgWidth();
                        // Width is the screen width. Height is 720 when the image is wider than
                        // tall and 1200 otherwise, then CENTER_CROP fills that box. For example,
                        // 1080x720 gets 720 and a square image gets 1200.
                        RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
                        picParams.width = StringUtil.screenW((Activity) context);
                        if (t.getImgHeight() < t.getImgWidth()) {
                            picParams.height = 720;
                        } else {
                            picParams.height =1200;
                        }

                        iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv_bg.setLayoutParams(picParams);
                        // The tag under R.id.iv_bg remembers the last loaded URL, so rebinding
                        // with the same URL skips reloading.
                        if (!t.getImgUrl().equals(iv_bg.getTag(R.id.iv_bg))) {
                            ImageLoderPresenter.getInstance().loadImage(context, iv_bg, t.getImgUrl(), R.drawable.img_default_zhi);
                            iv_bg.setTag(R.id.iv_bg, t.getImgUrl());
                        }
                        iv_bg.setVisibility(View.VISIBLE);
                        noDataRl.setVisibility(View.GONE);
                    } else {
                        iv_bg.setVisibility(View.GONE);
                        noDataRl.setVisibility(View.VISIBLE);
                    }

                    // The "+N" badge appears only for more than one image, so 3 images show "+3".
                    if (t.getImgsCount() > 1) {
                        picNumLl.setVisibility(View.VISIBLE);
                        picNumTv.setText("+" + t.getImgsCount());
                    } else {
                        picNumLl.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                noResult.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Counts rows under the same scheme. No posts gives 1 (no-result) or 2 (banner plus
     * no-result). Otherwise it is the post count, plus one when banners exist, so 5 posts and 3
     * banners give 6.
     */
    @Override
    public int getItemCount() {
        if (datas.size() == 0) {
            if (beanList.size() == 0) {
                return 1;
            } else {
                return 2;
            }

        } else {

            if (beanList.size() == 0)
                return super.getItemCount();
            return super.getItemCount() + 1;
        }
    }

    /**
     * Converts an adapter position to a post. With banners, position 0 returns null and position 3
     * maps to post index 2. Without banners, positions map one to one.
     */
    @Override
    public Work.DataBean.DatalistBean getItem(int position) {
        if (beanList.size() == 0) {
            return super.getItem(position);
        } else {
            if (position == 0) {
                return null;
            } else {
                return super.getItem(position - 1);

            }
        }
    }

    /**
     * Type 0 uses item_home_tuijian and 1 uses item_home_data. Any other type, which
     * getItemViewType only produces as 2, uses layout_no_result.
     */
    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_home_tuijian;
        } else if (viewType == 1) {
            return R.layout.item_home_data;
        } else {
            return R.layout.layout_no_result;
        }

    }
}
