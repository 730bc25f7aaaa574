/*
 * Binds each followed user to a single-layout row showing a name, a circular avatar and a switch
 * image that reflects that user's notice setting. The head image and the switch carry @OnClick.
 */
package com.syvovan.HaiJiang.forum.like.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.like.model.MyFollowUserBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class FollowUserAdapter extends CommonAdapter<MyFollowUserBean.DataBean.DatalistBean> {
    public FollowUserAdapter(List<MyFollowUserBean.DataBean.DatalistBean> datas, Context context) {
        super(datas, context);
    }
    @BindView(R.id.headIv)
    @OnClick
    public ImageView headIv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.onOffIv)
    @OnClick
    public ImageView onOffIv;
    @Override
    protected void showItemContent(ViewHolder holder, final int position, MyFollowUserBean.DataBean.DatalistBean data) {
        if (data != null) {
            // An empty or null nickname shows a fixed fallback name, so a row always has a name.
            if (!TextUtils.isEmpty(data.getNickName())){
                nameTv.setText(data.getNickName());
            }else {
                nameTv.setText("匿名");
            }

            // A non-empty URL is loaded as a circle, with nodata_img as the default. An empty URL
            // sets nodata_img directly, so the avatar is replaced on every bind.
            if (!TextUtils.isEmpty(data.getHeadImg())) {
                ImageConfig imageConfig = new ImageConfig();
                imageConfig.context = context;
                imageConfig.isCircle = true;
                imageConfig.defaultResId = R.drawable.nodata_img;
                imageConfig.imageUrl = data.getHeadImg();
                imageConfig.imageView = headIv;
                ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig);
            } else {
                headIv.setImageResource(R.drawable.nodata_img);
            }

            // A notice value of 1 (notices on) shows the open switch image. Every other value shows
            // the closed one.
            if (data.getNotice() == 1){
                onOffIv.setImageResource(R.drawable.img_switch_open);
            }else {
                onOffIv.setImageResource(R.drawable.img_switch_close);
            }

        }
    }
    /**
     * The itemType is ignored, because every row uses the same notice layout.
     */
    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_follow_notice;
    }
}
