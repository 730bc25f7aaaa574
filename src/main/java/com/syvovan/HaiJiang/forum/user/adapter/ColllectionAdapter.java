/*
 * Binds a user's collected posts into card layouts chosen by how many image URLs each post
 * carries. Each card shows the author name, avatar, heat value, comment and like counts, the like
 * icon and the follow controls. getItemViewType maps the image-list size to a type from 1 to 4,
 * getLayoutId maps that type to a layout, and showItemContent switches on the same type to choose
 * which image views to fill. Each image view's tag holds the URL it last loaded, so a rebind with
 * the same URL skips the reload. The flag set by setFollowVis decides whether followed authors get
 * the cancel-follow control.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.syvovan.HaiJiang.forum.user.model.entity.CollectionBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class ColllectionAdapter extends CommonAdapter<CollectionBean.DataBean.DatalistBean> {


    /**
     * False by default. It is read only in showItemContent, so a change shows on rows only the
     * next time they are bound.
     */
    private boolean isFollowVis = false;

    @BindView(R.id.fl_bottom)
    public FrameLayout flBottom;
    @BindView(R.id.iv_head)
    @OnClick
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.hotTv)
    public TextView hotTv;
    @BindView(R.id.commentTv)
    public TextView commentTv;
    @BindView(R.id.commentLl)
    public LinearLayout commentLl;
    @BindView(R.id.favIv)
    public ImageView favIv;
    @BindView(R.id.favTv)
    public TextView favTv;
    @BindView(R.id.favLl)
    @OnClick
    public LinearLayout favLl;
    @BindView(R.id.shareLl)
    @OnClick
    public LinearLayout shareLl;
    @BindView(R.id.shareTv)
    public TextView shareTv;
    @BindView(R.id.followTv)
    @OnClick
    public TextView followTv;
    @BindView(R.id.cancelFollowRl)
    @OnClick
    public RelativeLayout cancelFollowRl;
    @BindView(R.id.morRl)
    @OnClick
    public RelativeLayout morRl;
    @BindView(R.id.itemRl)
    @OnClick
    public RelativeLayout itemRl;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_bg1)
    public ImageView iv_bg1;
    @BindView(R.id.iv_bg2)
    public ImageView iv_bg2;
    @BindView(R.id.iv_bg3)
    public ImageView iv_bg3;
    @BindView(R.id.iv_bg2_one)
    public ImageView iv_bg2_one;
    @BindView(R.id.iv_bg2_two)
    public ImageView iv_bg2_two;
    @BindView(R.id.picNumTv)
    public TextView picNumTv;
    @BindView(R.id.no_result_ll)
    public LinearLayout noResult;
    @BindView(R.id.picNumLl)
    public LinearLayout picNumLl;

    public ColllectionAdapter(List<CollectionBean.DataBean.DatalistBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * Nothing is refreshed here; rows already shown keep their follow controls until they are
     * bound again.
     */
    public void setFollowVis(boolean isFollowVis) {
        this.isFollowVis = isFollowVis;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The numbers match the types from getItemViewType: 1, 2, or 3 and more images; 4 (no
        // images) uses the one-image layout without filling its image, as the follow feed does.
        switch (viewType) {
            case 1:// 一个图片
            case 4:
                return R.layout.adapter_item_follow1;
            case 2:
                return R.layout.adapter_item_follow2;
            case 3:
                return R.layout.adapter_item_follow3;
            default:
                // Any other type gets 0, but this class's getItemViewType only returns values from
                // 1 to 4.
                return 0;
        }

    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, CollectionBean.DataBean.DatalistBean item) {

        if (item != null) {
            // The logged-in user's id is read from shared preferences under "userID", falling back
            // to 0 when nothing is stored. It is compared with the post's creator below.
            int userId = (int) SPUtils.get(context, "userID", 0);
            // A null or empty nickname sets an empty string explicitly rather than leaving
            // whatever text the view already held.
            if (!TextUtils.isEmpty(item.getNickName())) {
                tvName.setText(item.getNickName());
            } else {
                tvName.setText("");
            }
            // 热度
            hotTv.setText("" + item.getHotValue());
            // Zero counts show a label instead of a number: "评论" (comment) for comments and "点赞"
            // (like) for likes. A count of 12 shows "12".
            if (item.getCommentCount() == 0) {
                commentTv.setText("评论");
            } else {
                commentTv.setText("" + item.getCommentCount());
            }
            if (item.getPraiseCount() == 0) {
                favTv.setText("点赞");
            } else {
                favTv.setText("" + item.getPraiseCount());
            }

            // A praise flag of 0 shows the no_like drawable, and any other value shows the like
            // drawable.
            if (item.getPraise() == 0) {
                favIv.setImageResource(R.drawable.no_like);
            } else {
                favIv.setImageResource(R.drawable.like);
            }

            if (item.getCreater() == userId) { // 自己发布的关注和取消关注都不显示
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.GONE);
            } else {
                // 不是本人的
                if (item.getFollow() == 0) {
                    followTv.setVisibility(View.VISIBLE);
                    cancelFollowRl.setVisibility(View.GONE);
                } else {
                    // For followed authors, the follow button is hidden and the cancel control
                    // appears only when isFollowVis is true. Overall, own posts show neither
                    // control, unfollowed authors show followTv, and followed authors show
                    // cancelFollowRl or nothing.
                    if (isFollowVis) {
                        cancelFollowRl.setVisibility(View.VISIBLE);
                    } else {
                        cancelFollowRl.setVisibility(View.GONE);
                    }
                    followTv.setVisibility(View.GONE);
                }
            }


            // 用户头像
            if (!TextUtils.isEmpty(item.getHeadImg())) {
                // Non-blank avatars load through the image presenter as a circle with nodata_img
                // as the default. A blank URL sets nodata_img directly, without a load.
                ImageConfig config = new ImageConfig();
                config.context = context;
                config.isCircle = true;
                config.defaultResId = R.drawable.nodata_img;
                config.imageUrl = item.getHeadImg();
                config.imageView = ivHead;
                ImageLoderPresenter.getInstance().loadImageAnimation(config);
            } else {
                ivHead.setImageResource(R.drawable.nodata_img);
            }
        }


        // Switches on the same type that getItemViewType returned, so only views present in the
        // layout getLayoutId chose are touched. Type 4 falls to default, and no images are filled.
        switch (getItemViewType(position)) {
            case 1:// 一个图片
                // A non-blank first URL is loaded with rounded corners of 20 units scaled by
                // UIUtils and img_default_yuan as the placeholder. A blank URL shows the
                // placeholder and clears the tag, so a later real URL always loads.
                if (item.getFilesUrl() != null && !TextUtils.isEmpty(item.getFilesUrl().get(0).getImgUrl())) {
                    // The tag key is the view's own id. For example, a first bind of "a.jpg" finds
                    // a null tag, loads it and stores "a.jpg". Another bind with "a.jpg" finds an
                    // equal tag and skips, and "b.jpg" loads again.
                    if (!item.getFilesUrl().get(0).getImgUrl().equals(ivBg.getTag(R.id.iv_bg))) {
                        ImageLoderPresenter.getInstance().loadRound(context, ivBg, item.getFilesUrl().get(0).getImgUrl(),
                                (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        ivBg.setTag(R.id.iv_bg, item.getFilesUrl().get(0).getImgUrl());
                    }
                } else {
                    ivBg.setImageResource(R.drawable.img_default_yuan);
                    ivBg.setTag(R.id.iv_bg, null);
                }

                break;
            case 2:// 两个图片
                // Type 2 means the list has exactly two entries, so indexes 0 and 1 exist. Each of
                // the two views uses the same load-and-tag rule with its own tag key.
                if (item.getFilesUrl() != null && !TextUtils.isEmpty(item.getFilesUrl().get(0).getImgUrl())) {
                    if (!item.getFilesUrl().get(0).getImgUrl().equals(iv_bg2_one.getTag(R.id.iv_bg2_one))) {
                        ImageLoderPresenter.getInstance().loadRound(context, iv_bg2_one,
                                item.getFilesUrl().get(0).getImgUrl(),
                                (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        iv_bg2_one.setTag(R.id.iv_bg2_one, item.getFilesUrl().get(0).getImgUrl());
                    }
                } else {
                    iv_bg2_one.setImageResource(R.drawable.img_default_yuan);
                    iv_bg2_one.setTag(R.id.iv_bg2_one, null);
                }
                if (item.getFilesUrl() != null && !TextUtils.isEmpty(item.getFilesUrl().get(1).getImgUrl())) {
                    if (!item.getFilesUrl().get(1).getImgUrl().equals(iv_bg2_two.getTag(R.id.iv_bg2_two))) {
                        ImageLoderPresenter.getInstance().loadRound(context, iv_bg2_two,
                                item.getFilesUrl().get(1).getImgUrl(),
                                (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        iv_bg2_two.setTag(R.id.iv_bg2_two, item.getFilesUrl().get(1).getImgUrl());
                    }
                } else {
                    iv_bg2_two.setImageResource(R.drawable.img_default_yuan);
                    iv_bg2_two.setTag(R.id.iv_bg2_two, null);
                }
                break;
            case 3:// 三个图片
                // Type 3 covers three or more entries, and only indexes 0 to 2 are shown as
                // images. Any further entries appear only through the count badge below.
                if (item.getFilesUrl() != null && !TextUtils.isEmpty(item.getFilesUrl().get(0).getImgUrl())) {
                    if (!item.getFilesUrl().get(0).getImgUrl().equals(iv_bg1.getTag(R.id.iv_bg1))) {
                        ImageLoderPresenter.getInstance().loadRound(context, iv_bg1, item.getFilesUrl().get(0).getImgUrl(),
                                (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        iv_bg1.setTag(R.id.iv_bg1, item.getFilesUrl().get(0).getImgUrl());
                    }
                } else {
                    iv_bg1.setImageResource(R.drawable.img_default_yuan);
                    iv_bg1.setTag(R.id.iv_bg1, null);
                }
                if (item.getFilesUrl() != null && !TextUtils.isEmpty(item.getFilesUrl().get(1).getImgUrl())) {
                    if (!item.getFilesUrl().get(1).getImgUrl().equals(iv_bg2.getTag(R.id.iv_bg2))) {
                        ImageLoderPresenter.getInstance().loadRound(context, iv_bg2, item.getFilesUrl().get(1).getImgUrl(),
                                (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        iv_bg2.setTag(R.id.iv_bg2, item.getFilesUrl().get(1).getImgUrl());
                    }
                } else {
                    iv_bg2.setImageResource(R.drawable.img_default_yuan);
                    iv_bg2.setTag(R.id.iv_bg2, null);
                }

                if (item.getFilesUrl() != null && !TextUtils.isEmpty(item.getFilesUrl().get(2).getImgUrl())) {
                    if (!item.getFilesUrl().get(2).getImgUrl().equals(iv_bg3.getTag(R.id.iv_bg3))) {
                        ImageLoderPresenter.getInstance().loadRound(context, iv_bg3, item.getFilesUrl().get(2).getImgUrl(),
                                (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        iv_bg3.setTag(R.id.iv_bg3, item.getFilesUrl().get(2).getImgUrl());
                    }
                } else {
                    iv_bg3.setImageResource(R.drawable.img_default_yuan);
                    iv_bg3.setTag(R.id.iv_bg3, null);
                }
                // The badge uses getImgsCount as reported, not the size of the URL list, so a
                // count of 4 shows "+4". Zero or a negative count hides the badge.
                if (item.getImgsCount() > 0) {
                    picNumLl.setVisibility(View.VISIBLE);
                    picNumTv.setText("+" + item.getImgsCount());
                } else {
                    picNumLl.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty data list yields 4. Otherwise the image-list size decides the type: 1
        // gives 1, 2 gives 2, 3 or more gives 3, and 0 gives 4, so a list of five URLs gives 3.
        // getFilesUrl must not be null here, because a null list throws NullPointerException
        // before showItemContent's own null checks run.
        if (getDatas() != null && getDatas().size() != 0) {
            if (getDatas().get(position).getFilesUrl().size() == 1) {
                return 1;
            } else if (getDatas().get(position).getFilesUrl().size() == 2) {
                return 2;
            } else if (getDatas().get(position).getFilesUrl().size() >= 3) {
                return 3;
            } else {
                return 4;
            }
        } else {
            return 4;
        }
    }


}
