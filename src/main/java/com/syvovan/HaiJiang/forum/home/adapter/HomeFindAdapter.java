/*
 * Drives a home "find" list whose position 0 is a header holding a horizontal category strip.
 * After the header come feed cards bound from the data list, or, when that list is empty, a single
 * no-result row. getItemCount, getItemViewType and getItem all apply the one-slot header offset,
 * and showItemContent switches on the view type to bind the header, a card or the empty row. The
 * category strip is built from beanList, set through setBeanList, and is rebuilt only while
 * isRefresh is true. A tap on a category marks it selected and reports its id and index through
 * OnClassClickListener, while card binding writes into the annotated view fields.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.forum.issue.model.entiey.PublicStyleBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class HomeFindAdapter extends CommonAdapter<Work.DataBean.DatalistBean>{
    //无数据隐藏
    @BindView(R.id.no_result_ll)
    public LinearLayout noResult;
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
    //分类列表
    @BindView(R.id.rhRec)
    public BaseRecyclerView rhRec;
    //列表适配器
    private FindStyleImageAdapter adapter;
    /**
     * Categories for the header strip; while null or empty, the header binds nothing.
     */
    private List<PublicStyleBean.DataBean> beanList;
    //是否刷新
    private boolean isRefresh=true;

    /**
     * Needed as an Activity for card cover sizing, and also used for SPUtils and image loading.
     */
    private Context context;
    //分类点击接口
    private OnClassClickListener onClassClickListener;
    //是否显示取消关注按钮
    private boolean isFollowVis=false;

    /**
     * Read on the next card bind only; this setter does not refresh visible rows.
     */
    public void setFollowVis(boolean followVis) {
        isFollowVis = followVis;
    }

    /**
     * Passing false lets a header rebind keep the current strip adapter and its selection; true
     * makes the next header bind replace them.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Takes effect only when the header is next bound with isRefresh true; it does not refresh the
     * list itself.
     */
    public void setBeanList(List<PublicStyleBean.DataBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * The listener may be null; category taps then still update the selection but report nothing.
     */
    public HomeFindAdapter(List<Work.DataBean.DatalistBean> datas, Context context, OnClassClickListener onClassClickListener) {
        super(datas, context);
        this.context = context;
        this.onClassClickListener = onClassClickListener;
    }

    @Override
    protected int getLayoutId(int position) {
        // The argument is compared with the 0/1/2 codes that getItemViewType returns, giving the
        // header layout, the card layout, or the no-result layout for anything else.
        if(position==0){
            return R.layout.item_home_find_top;
        }else if (position==1){
            return R.layout.item_home_data;
        }else{
            return R.layout.layout_no_result;
        }
    }

    @Override
    public int getItemViewType( int position) {
        if (position == 0) {//置顶布局
            return 0;
        } else if (datas.size()==0){
            return 2;
        }else{
            return 1;
        }
    }

    @Override
    protected void showItemContent(ViewHolder holder, final int position, final Work.DataBean.DatalistBean bean) {
        // Branches on the holder's view type; the bean is null for the header (see getItem) and is
        // used only in case 1.
        switch (holder.getItemViewType()) {
            case 0:
                //显示分类列表
                if (beanList != null && beanList.size() > 0) {
                    // The isRefresh guard stops a header rebind from rebuilding the strip; each
                    // rebuild creates a new FindStyleImageAdapter and drops the previous one's
                    // selection.
                    if (rhRec != null && isRefresh) {
                        rhRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        adapter = new FindStyleImageAdapter(beanList, context);
                        rhRec.setAdapter(adapter);
                        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
                            @Override
                            public void onItemChildClick(int position, View view) {
                                PublicStyleBean.DataBean publicStyleBean = adapter.getDatas().get(position);
                                if (publicStyleBean != null) {
                                    // Only the fillterIv child reacts: it records the selection,
                                    // redraws the strip, then passes the category ID and index to
                                    // the listener.
                                    if (view.getId() == R.id.fillterIv) {
                                        if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                                            adapter.setSelectPosition(position);
                                            adapter.notifyDataSetChanged();
                                            if (onClassClickListener != null) {
                                                onClassClickListener.classClicked(publicStyleBean.getID(), position);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case 1:
                // Card binding matches HomeDataAdapter: text fields, zero counts shown as word
                // labels, the like icon, follow controls and the cover image.
                if(bean!=null){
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
                    }else{
                        if(bean.getFollow()==0){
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
                    }
                    //头像
                    if (!TextUtils.isEmpty(bean.getHeadImg())) {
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
                        // Landscape covers (height < width) get a 720 px box and all others 1200
                        // px, always at full screen width.
                        if (bean.getImgHeight() < bean.getImgWidth()) {
                            layoutParams.height = 720;
                        } else {
                            layoutParams.height = 1200;
                        }
                        iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv_bg.setLayoutParams(layoutParams);
                        // The URL tag on iv_bg keeps a recycled view that already shows this cover
                        // from loading it again.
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
                    // Shows "+N" only when the post has two or more images, e.g. "+4" for four.
                    if (bean.getImgsCount() > 1) {
                        picNumLl.setVisibility(View.VISIBLE);
                        picNumTv.setText("+" + bean.getImgsCount());
                    } else {
                        picNumLl.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // The empty row only makes its container visible; nothing hides it here, since the
                // row exists only while the data list is empty.
                noResult.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no data the count is 2, the header plus the no-result row; otherwise it is the base
        // count plus one for the header, e.g. 6 when the base reports 5.
        if (datas.size()==0) {
            return 2;
        } else {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public Work.DataBean.DatalistBean getItem(int position) {
        // The header has no bean, so position 0 returns null; later positions shift back by one,
        // so position 1 reads the first bean.
        if (position == 0) {
            return null;
        }
        return super.getItem(position - 1);
    }


    /**
     * 分类点击接口
     */
    public interface OnClassClickListener{
        /**
         * Receives the tapped category's ID and its index in the strip.
         */
        void classClicked(int typeId,int position);
    }
}
