/*
 * Fills one home-feed card per Work.DataBean.DatalistBean. A card shows the author name and
 * circular avatar, the title and heat value, the comment and like counts, the like icon, follow or
 * unfollow controls, a cover image sized by its orientation, and a "+N" badge for posts with
 * several images. showItemContent writes straight into the annotated view fields instead of
 * looking views up through the holder, so it relies on those fields pointing at the row being
 * bound. The signed-in user id read from SPUtils, together with the isFollowVis flag, decides
 * which follow control appears. The context must be an Activity, because the cover sizing casts it
 * to one.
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
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class HomeDataAdapter extends CommonAdapter<Work.DataBean.DatalistBean>{
    //头像
    @BindView(R.id.iv_head)
    @OnClick
    public ImageView ivHead;
    //用户名
    @BindView(R.id.tv_name)
    public TextView tvName;
    //动态标题
    @BindView(R.id.DynTitleTv)
    public TextView DynTitleTv;
    //文章内容
    @BindView(R.id.iv_bg)
    @OnClick
    public ImageView iv_bg;
    //热度值
    @BindView(R.id.hotTv)
    public TextView hotTv;
    //图片数量布局
    @BindView(R.id.picNumLl)
    public LinearLayout picNumLl;
    //图片标签
    @BindView(R.id.picNumTv)
    public TextView picNumTv;
    //默认布局容器
    @BindView(R.id.noDataRl)
    @OnClick
    public RelativeLayout noDataRl;
    //关注按钮
    @BindView(R.id.followTv)
    @OnClick
    public TextView followTv;
    //评论布局容器
    @BindView(R.id.commentLl)
    @OnClick
    public LinearLayout commentLl;
    //点赞布局容器
    @BindView(R.id.favLl)
    @OnClick
    public LinearLayout favLl;
    //分享布局容器
    @BindView(R.id.shareLl)
    @OnClick
    public LinearLayout shareLl;
    //更多按钮
    @BindView(R.id.morRl)
    @OnClick
    public RelativeLayout morRl;
    //评论文本
    @BindView(R.id.commentTv)
    public TextView commentTv;
    //喜欢文本
    @BindView(R.id.favTv)
    public TextView favTv;
    //喜欢图片
    @BindView(R.id.favIv)
    public ImageView favIv;
    //取消关注按钮
    @BindView(R.id.cancelFollowRl)
    @OnClick
    public RelativeLayout cancelFollowRl;

    /**
     * Kept for SPUtils lookups and image loading; the cover code casts it to Activity, so any
     * other Context fails once a row with a cover URL is bound.
     */
    private Context context;
    //是否显示取消关注按钮
    private boolean isFollowVis=false;

    /**
     * Only changes the flag read during binding; rows already on screen keep their old unfollow
     * visibility until they are bound again, since nothing here triggers a refresh.
     */
    public void setFollowVis(boolean followVis) {
        isFollowVis = followVis;
    }

    public HomeDataAdapter(List<Work.DataBean.DatalistBean> datas, Context context) {
        super(datas, context);
        this.context = context;
    }

    @Override
    protected void showItemContent(ViewHolder holder, final int position, final Work.DataBean.DatalistBean bean) {
        if (bean != null) {
            //获取当前用户id
            int userId= (int) SPUtils.get(context,"userID",0);
            //用户名
            if (!TextUtils.isEmpty(bean.getNickName())) {
                tvName.setText(bean.getNickName());
            } else {
                tvName.setText("");
            }
            //动态标题
            if (!TextUtils.isEmpty(bean.getDynTitle())) {
                DynTitleTv.setText(bean.getDynTitle());
            } else {
                DynTitleTv.setText("");
            }
            //热度值
            hotTv.setText(""+bean.getHotValue());
            //评论值
            if(bean.getCommentCount()==0){
                commentTv.setText("评论");
            }else{
                commentTv.setText(""+bean.getCommentCount());
            }
            //点赞值
            if(bean.getPraiseCount()==0){
                favTv.setText("点赞");
            }else{
                favTv.setText(""+bean.getPraiseCount());
            }
            //点赞图片
            if(bean.getPraise()==0){
                favIv.setImageResource(R.drawable.no_like);
            }else{
                favIv.setImageResource(R.drawable.like);
            }
            //判断是否显示关注按钮
            if(bean.getCreater()==userId){//当前用户不需关注
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.GONE);
            }else if(bean.getFollow()==0){
                followTv.setVisibility(View.VISIBLE);
                cancelFollowRl.setVisibility(View.GONE);
            }else{
                if(isFollowVis){
                    cancelFollowRl.setVisibility(View.VISIBLE);
                }else{
                    cancelFollowRl.setVisibility(View.GONE);
                }
                followTv.setVisibility(View.GONE);
            }
            //头像
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                // The avatar loads through loadImageAnimation with a circle crop and nodata_img as
                // the default; with no URL, that placeholder is set directly.
                ImageConfig imageConfig = new ImageConfig();
                imageConfig.context = context;
                imageConfig.isCircle = true;
                imageConfig.defaultResId = R.drawable.nodata_img;
                imageConfig.imageUrl = bean.getHeadImg();
                imageConfig.imageView = ivHead;
                ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig);
            } else {
                ivHead.setImageResource(R.drawable.nodata_img);
            }
            //封面图片
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                int height = bean.getImgWidth() == 0 ? 0 : StringUtil.screenW((Activity) context) * bean.getImgHeight() / bean.getImgWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
                layoutParams.width = StringUtil.screenW((Activity) context);
                // The box width is the screen width, and its height is 720 for landscape images
                // (height < width, e.g. 1080x720) and 1200 otherwise, including square ones such
                // as 800x800.
                if (bean.getImgHeight() < bean.getImgWidth()) {
                    layoutParams.height = 720;
                } else {
                    layoutParams.height = 1200;
                }
                iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_bg.setLayoutParams(layoutParams);
                // The URL is stored as a view tag under R.id.iv_bg, so rebinding a recycled view
                // to the same URL skips a second load; a different URL loads and is tagged.
                if (!bean.getImgUrl().equals(iv_bg.getTag(R.id.iv_bg))) {
                    ImageLoderPresenter.getInstance().loadImage(context, iv_bg, bean.getImgUrl(), R.drawable.img_default_zhi);
                    iv_bg.setTag(R.id.iv_bg, bean.getImgUrl());
                }
                iv_bg.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);
            } else {
                iv_bg.setVisibility(View.GONE);
                noDataRl.setVisibility(View.VISIBLE);
            }
            // The badge appears only for two or more images, reading e.g. "+3" for three; with one
            // or zero it is hidden.
            if (bean.getImgsCount() > 1) {
                picNumLl.setVisibility(View.VISIBLE);
                picNumTv.setText("+" + bean.getImgsCount());
            } else {
                picNumLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId(int position) {
        // Every position uses the same card layout.
        return R.layout.item_home_data;
    }
}
