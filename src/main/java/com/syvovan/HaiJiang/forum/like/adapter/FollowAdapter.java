/*
 * Binds each post in a followed-users feed to a row whose layout depends on how many images the
 * post has. getItemViewType maps the size of the post's image list to type 1, 2, 3 or 4,
 * getLayoutId maps that type to a layout, and showItemContent fills that layout. It fills the
 * author name, avatar, hot value, comment and like counts, like icon and follow controls, then
 * loads only the images its type has slots for. The follow controls compare the post's creator
 * with the logged-in user ID read through SPUtils, and also read the isFollowVis flag. Because
 * that flag is read at bind time, changing it through setFollowVis affects only rows bound
 * afterwards.
 */
package com.syvovan.HaiJiang.forum.like.adapter;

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
import com.syvovan.HaiJiang.forum.like.model.FollowBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class FollowAdapter  extends CommonAdapter<FollowBean.DataBean.DatalistBean> {
    private int otherUserID = 0;
    public FollowAdapter(List<FollowBean.DataBean.DatalistBean> datas, Context context) {
        super(datas, context);
    }

    public void setOtherUserID(int otherUserID) {
        this.otherUserID = otherUserID;
    }

    @BindView(R.id.cancelFollowRl)
    @OnClick
    public RelativeLayout cancelFollowRl;
    /**
     * Decides whether the cancel-follow control may appear on posts the user already follows. It
     * is false by default, so that control stays hidden until setFollowVis(true) is called.
     */
    private boolean isFollowVis = false;

    public void setFollowVis(boolean followVis) {
        isFollowVis = followVis;
    }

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

    @BindView(R.id.morRl)
    @OnClick
    public RelativeLayout morRl;
    @BindView(R.id.fl_bottom)
    public FrameLayout flBottom;
    @BindView(R.id.iv_head)
    @OnClick
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.followTv)
    public TextView followTv;

    @BindView(R.id.commentLl)
    public LinearLayout commentLl;
    @BindView(R.id.commentTv)
    public TextView commentTv;

    @BindView(R.id.favLl)
    @OnClick
    public LinearLayout favLl;
    @BindView(R.id.favTv)
    public TextView favTv;
    @BindView(R.id.favIv)
    public ImageView favIv;

    @BindView(R.id.shareLl)
    @OnClick
    public LinearLayout shareLl;
    @BindView(R.id.shareTv)
    public TextView shareTv;
    @BindView(R.id.picNumTv)
    public TextView picNumTv;
    @BindView(R.id.picNumLl)
    public LinearLayout picNumLl;
    @BindView(R.id.hotTv)
    public TextView hotTv;
    @BindView(R.id.itemRl)
    @OnClick
    public RelativeLayout itemRl;
    @Override
    protected void showItemContent(ViewHolder holder, final int position, FollowBean.DataBean.DatalistBean data) {
        if (data != null)  {
            // The logged-in user's ID, with 0 when none is stored. A post whose creator is 0 would
            // then be treated as the user's own post, and its follow controls are hidden.
            int userId = SPUtils.get(context,"userID",0);
            // An empty or null nickname clears the text rather than leaving it unchanged.
            // Otherwise a recycled row would keep the previous post's name.
            if (!TextUtils.isEmpty(data.getNickName())){
                tvName.setText(data.getNickName());
            }else {
                tvName.setText("");
            }

            hotTv.setText(data.getHotValue() + "");
            // A count of 0 shows a fixed label instead of the digit, so 0 shows the label and 7
            // shows "7". The like count below follows the same rule.
            if (data.getCommentCount() == 0){
                commentTv.setText("评论");
            }else {
                commentTv.setText(data.getCommentCount() + "");
            }

            if (data.getPraiseCount() == 0) {
                favTv.setText("点赞");
            } else {
                favTv.setText(data.getPraiseCount() + "");
            }

            // Any praise value other than 0, for example 1, shows the liked icon.
            if (data.getPraise() == 0){
                favIv.setImageResource(R.drawable.no_like);
            }else {
                favIv.setImageResource(R.drawable.like);
            }
            // Three cases decide the follow controls. On the user's own post both are hidden. On
            // an unfollowed post (follow 0) only followTv shows. On a followed post followTv is
            // hidden and cancelFollowRl shows only when isFollowVis is true. Every branch sets
            // both views explicitly, so no state carries over from a recycled row.
            if (data.getCreater()==userId){
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.GONE);

            }else {
                if (data.getFollow() == 0){
                    followTv.setVisibility(View.VISIBLE);
                    cancelFollowRl.setVisibility(View.GONE);
                }else {
                    if (isFollowVis){
                        cancelFollowRl.setVisibility(View.VISIBLE);
                    }else {
                        cancelFollowRl.setVisibility(View.GONE);
                    }
                    followTv.setVisibility(View.GONE);
                }
            }

            // The avatar is loaded as a circle with nodata_img as the default. An empty URL sets
            // that same drawable directly, so a recycled row never keeps a previous author's
            // avatar.
            if (!TextUtils.isEmpty(data.getHeadImg())) {
                ImageConfig imageConfig = new ImageConfig();
                imageConfig.context = context;
                imageConfig.isCircle = true;
                imageConfig.defaultResId = R.drawable.nodata_img;
                imageConfig.imageUrl = data.getHeadImg();
                imageConfig.imageView = ivHead;
                ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig);
            } else {
                ivHead.setImageResource(R.drawable.nodata_img);
            }
        }
        // The type is recomputed from the same position, so it always matches the layout that was
        // inflated for it. Type 4 and any other value load no images.
        switch (getItemViewType(position)){
            case 1:
                if (data.getFilesUrl() != null  && !TextUtils.isEmpty(data.getFilesUrl().get(0).getImgUrl())) {
                      // The view's tag, keyed by its own ID, remembers which URL was last loaded
                      // into it. When a recycled view is bound again with the same URL, the load
                      // is skipped, which avoids reloading and flicker.
                      if (!data.getFilesUrl().get(0).getImgUrl().equals(ivBg.getTag(R.id.iv_bg))) {
                        ImageLoderPresenter.getInstance().loadRound(context,ivBg,data.getFilesUrl().get(0).getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20),R.drawable.img_default_yuan);
                        ivBg.setTag(R.id.iv_bg,data.getFilesUrl().get(0).getImgUrl());

                    }
                }else {
                    // The tag is cleared together with the placeholder. This makes the next real
                    // URL differ from the tag, so that URL is loaded instead of being skipped.
                    ivBg.setImageResource(R.drawable.img_default_yuan);
                    ivBg.setTag(R.id.iv_bg, null);
                }


                break;
            case 2:
                // The two-image layout fills iv_bg2_one from element 0 and iv_bg2_two from element
                // 1. Each view uses the same tag check and placeholder reset as the single-image
                // case.
                if (data.getFilesUrl() != null  && !TextUtils.isEmpty(data.getFilesUrl().get(0).getImgUrl())) {
                    if (!data.getFilesUrl().get(0).getImgUrl().equals(iv_bg2_one.getTag(R.id.iv_bg2_one))) {
                        ImageLoderPresenter.getInstance().loadRound(context,iv_bg2_one,data.getFilesUrl().get(0).getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20),R.drawable.img_default_yuan);
                        iv_bg2_one.setTag(R.id.iv_bg2_one, data.getFilesUrl().get(0).getImgUrl());
                    }
                    }else {
                    iv_bg2_one.setImageResource(R.drawable.img_default_yuan);
                    iv_bg2_one.setTag(R.id.iv_bg2_one, null);
                }
                if (data.getFilesUrl() != null && !TextUtils.isEmpty(data.getFilesUrl().get(1).getImgUrl())) {
                    if (!data.getFilesUrl().get(1).getImgUrl().equals(iv_bg2_two.getTag(R.id.iv_bg2_two))) {
                        ImageLoderPresenter.getInstance().loadRound(context,iv_bg2_two,data.getFilesUrl().get(1).getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20),R.drawable.img_default_yuan);
                        iv_bg2_two.setTag(R.id.iv_bg2_two, data.getFilesUrl().get(1).getImgUrl());
                    }
                }else {
                    iv_bg2_two.setImageResource(R.drawable.img_default_yuan);
                    iv_bg2_two.setTag(R.id.iv_bg2_two, null);
                }

                break;
            case 3:
                // With three or more images, only elements 0, 1 and 2 are shown, in iv_bg1, iv_bg2
                // and iv_bg3. A list of five therefore shows its first three.
                if (data.getFilesUrl() != null && !TextUtils.isEmpty(data.getFilesUrl().get(0).getImgUrl())) {
                    if (!data.getFilesUrl().get(0).getImgUrl().equals(iv_bg1.getTag(R.id.iv_bg1))) {
                        ImageLoderPresenter.getInstance().loadRound(context,iv_bg1,data.getFilesUrl().get(0).getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20),R.drawable.img_default_yuan);
                        iv_bg1.setTag(R.id.iv_bg1, data.getFilesUrl().get(0).getImgUrl());
                    }
                }else {
                    iv_bg1.setImageResource(R.drawable.img_default_yuan);
                    iv_bg1.setTag(R.id.iv_bg1, null);
                }


                if (data.getFilesUrl() != null && !TextUtils.isEmpty(data.getFilesUrl().get(1).getImgUrl())) {
                    if (!data.getFilesUrl().get(1).getImgUrl().equals(iv_bg2.getTag(R.id.iv_bg2))) {
                        ImageLoderPresenter.getInstance().loadRound(context,iv_bg2,data.getFilesUrl().get(1).getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20),R.drawable.img_default_yuan);
                        iv_bg2.setTag(R.id.iv_bg2, data.getFilesUrl().get(1).getImgUrl());
                    }
                }else {
                    iv_bg2.setImageResource(R.drawable.img_default_yuan);
                    iv_bg2.setTag(R.id.iv_bg2, null);
                }

                if (data.getFilesUrl() != null && !TextUtils.isEmpty(data.getFilesUrl().get(2).getImgUrl())) {
                    if (!data.getFilesUrl().get(2).getImgUrl().equals(iv_bg3.getTag(R.id.iv_bg3))) {
                        ImageLoderPresenter.getInstance().loadRound(context,iv_bg3,data.getFilesUrl().get(2).getImgUrl(), (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                        iv_bg3.setTag(R.id.iv_bg3, data.getFilesUrl().get(2).getImgUrl());
                    }
                }else {
                    iv_bg3.setImageResource(R.drawable.img_default_yuan);
                    iv_bg3.setTag(R.id.iv_bg3, null);
                }

                // The badge shows the post's image count with a plus sign, so 4 gives "+4". A
                // count of 0 or less hides the badge.
                if (data.getImgsCount() > 0){
                    picNumLl.setVisibility(View.VISIBLE);
                    picNumTv.setText("+" + data.getImgsCount());
                }else {
                    picNumLl.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, or a post with no image list, type 4 is returned.
        if (getDatas() == null || getDatas().get(position).getFilesUrl() == null) {
            return 4;
        }
        // An empty list falls through all three checks to type 4, as does a null list. Sizes 1 and
        // 2 map to their own types, and any size from 3 up maps to type 3.
        if (getDatas().get(position).getFilesUrl().size() == 1) {
            return 1;
        } else if (getDatas().get(position).getFilesUrl().size() == 2) {
            return 2;
        } else if (getDatas().get(position).getFilesUrl().size() >= 3) {
            return 3;
        }
        return 4;
    }

    @Override
    protected int getLayoutId(int itemType) {
        // The cases must match the types from getItemViewType. Type 4 (no images) uses the one-image
        // layout without filling its image; any other value returns 0.
        switch (itemType) {
            case 1:
            case 4:
                return R.layout.adapter_item_follow1;
            case 2:
                return R.layout.adapter_item_follow2;
            case 3:
                return R.layout.adapter_item_follow3;
            default:
                return 0;
        }
    }
}
