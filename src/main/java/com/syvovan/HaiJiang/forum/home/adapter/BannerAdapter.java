/*
 * Binds each banner entry to one item. A non-empty background image URL is loaded into iv_banner
 * with rounded corners and shown, while an empty URL hides the image and shows the noDataRl
 * placeholder instead. The two views are toggled together, so for a non-null entry exactly one of
 * them is visible.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.home.model.entity.BannerBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class BannerAdapter extends CommonAdapter<BannerBean.DataBean> {
    public BannerAdapter(List<BannerBean.DataBean> datas, Context context) {
        super(datas, context);
    }

    @BindView(R.id.iv_banner)
    @OnClick
    public ImageView iv_banner;

    @BindView(R.id.noDataRl)
    public RelativeLayout noDataRl;

    @Override
    protected void showItemContent(ViewHolder holder, int position, BannerBean.DataBean work) {
        if (work != null){
            if (!TextUtils.isEmpty(work.getBackgroundImage())){
                // The corner radius is 20 passed through UIUtils scaling, and img_default_yuan is
                // the placeholder. Unlike the other adapters here, no view tag is checked, so the
                // image is requested again on every bind.
                ImageLoderPresenter.getInstance().loadRound(context,iv_banner,work.getBackgroundImage(), (int) UIUtils.getInstance(context).getScaleValue(20), R.drawable.img_default_yuan);
                iv_banner.setVisibility(View.VISIBLE);
                noDataRl.setVisibility(View.GONE);
            }else {
                iv_banner.setVisibility(View.GONE);
                noDataRl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
