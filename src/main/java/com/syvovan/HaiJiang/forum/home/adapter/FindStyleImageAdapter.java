/*
 * Shows a row of style cards. Each card loads its background image with the isGaussian option on
 * and rounded corners, shows the class name, and colours the name pink at the selected position
 * and white elsewhere. selectPosition starts at 0, so the first card is highlighted until the
 * caller picks another. An empty background URL swaps the image for the noDataRl placeholder, and
 * the iv_photo tag holds the last requested URL so unchanged cards are not reloaded.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.issue.model.entiey.PublicStyleBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class FindStyleImageAdapter extends CommonAdapter<PublicStyleBean.DataBean> {

    @BindView(R.id.iv_photo)
    public ImageView iv_photo;

    @BindView(R.id.nameTv)
    public TextView nameTv;

    @BindView(R.id.fillterIv)
    @OnClick
    public ImageView fillterIv;

    @BindView(R.id.noDataRl)
    public RelativeLayout noDataRl;

    private int selectPosition = 0;

    public FindStyleImageAdapter(List<PublicStyleBean.DataBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * Stores the index only; cards change colour the next time they are bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, PublicStyleBean.DataBean work) {
        if (work != null) {
            //背景图
            if (!TextUtils.isEmpty(work.getBackgroundImage())) {
                noDataRl.setVisibility(View.GONE);
                iv_photo.setVisibility(View.VISIBLE);
                // A fresh view has no tag, so the first bind always loads. The tag is written
                // after the request, so a rebind with the same URL is skipped.
                if (!work.getBackgroundImage().equals(iv_photo.getTag(R.id.iv_photo))) {
                    ImageConfig config = new ImageConfig();
                    config.imageView = iv_photo;
                    config.isGaussian = true;//isGaussian背景模糊
                    config.imageUrl = work.getBackgroundImage();
                    config.context = context;
                    // The corner radius is 20 scaled by UIUtils, the same value the other rounded
                    // images in these adapters use.
                    config.angle = (int) UIUtils.getInstance(context).getScaleValue(20);//角度
                    config.isCircle = false;//是否圆形
                    ImageLoderPresenter.getInstance().loadImageAnimation(config);
                    iv_photo.setTag(R.id.iv_photo, work.getBackgroundImage());
                }
            }else{
                noDataRl.setVisibility(View.VISIBLE);
                // The tag stays as it was. If this view later gets back the URL it last loaded, it
                // is only made visible again, without another load.
                iv_photo.setVisibility(View.GONE);
            }
            //名字
            if (!TextUtils.isEmpty(work.getClassName())) {
                nameTv.setText(work.getClassName());
            } else {
                nameTv.setText("");
            }
            if (selectPosition == position) {
                updateSelect(holder);
            } else {
                updateUnSelect(holder);
            }
        }
    }

    //未选中
    public void updateUnSelect(ViewHolder viewHolder) {
        TextView textView = viewHolder.findViewById(R.id.nameTv);
        textView.setTextColor(Color.WHITE);
    }

    //选中
    public void updateSelect(ViewHolder viewHolder) {
        TextView textView = viewHolder.findViewById(R.id.nameTv);
        // getColor on Context requires API 23 (M); earlier releases use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(context.getColor(R.color.pink));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.pink));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_find_style;
    }
}
