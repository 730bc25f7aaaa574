/*
 * Shows the image attachments of an issue, one per item, at full screen width with the height
 * following the image's own aspect ratio. An item with a file URL shows imgIv and hides the
 * noDataRl placeholder; an empty URL does the reverse. The view tag on imgIv records the last URL
 * requested, so sizing and loading run only when the URL changes.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueDetailBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class CommentImgAdapter extends CommonAdapter<IssueDetailBean.DataBean.ImgsBean> {

    @BindView(R.id.imgIv)
    @OnClick
    public ImageView imgIv;

    @BindView(R.id.noDataRl)
    public RelativeLayout noDataRl;

    public CommentImgAdapter(List<IssueDetailBean.DataBean.ImgsBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, IssueDetailBean.DataBean.ImgsBean work) {
        if (work != null) {
            if (!TextUtils.isEmpty(work.getFileUrl())) {
                imgIv.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);
                // A fresh view has a null tag, which never equals a non-empty URL, so the first
                // bind always sizes and loads.
                if (!work.getFileUrl().equals(imgIv.getTag(R.id.imgIv))) {
                    // Resize only when the URL changes. The context must be an Activity; with
                    // imgWidth zero the height wraps the image. Multiplying before dividing keeps
                    // integer precision: a 1080 screen with an 800x600 image gives 1080x810.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgIv.getLayoutParams();
                    //设置图片的相对于屏幕的宽高比
                    layoutParams.height = work.getImgWidth() == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : StringUtil.screenW((Activity) context) * work.getImgHeight() / work.getImgWidth();
                    layoutParams.width = StringUtil.screenW((Activity) context);
                    imgIv.setLayoutParams(layoutParams);
                    // img_default_zhi is passed as the default resource. The tag is set right
                    // after, so a rebind with the same URL skips both the layout change and the
                    // load.
                    ImageLoderPresenter.getInstance().loadImage(context, imgIv, work.getFileUrl(), R.drawable.img_default_zhi);
                    imgIv.setTag(R.id.imgIv, work.getFileUrl());
                }
            } else {
                // The tag is kept here. If this view later receives the URL it last loaded, it is
                // only made visible again, without another load.
                imgIv.setVisibility(View.GONE);
                noDataRl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_comment_img;
    }
}
