/*
 * Shows a grid of chosen image paths plus one extra add cell, never more than nine cells in all.
 * getItemCount decides how many cells exist, getItemViewType marks the add cell as type 2 and
 * photos as type 1, and getLayoutId turns those types into layouts. showItemContent reads iv_photo
 * directly, so it relies on the base class having bound that field to the row being drawn.
 */
package com.syvovan.HaiJiang.forum.issue.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class AddImageAdapter extends CommonAdapter<String> {


    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.iv_delete)
    @OnClick
    public ImageView iv_delete;
    /**
     * -1 by default; setType(1) changes getItemCount so the add cell appears only when the list is
     * empty.
     */
    private int type = -1;

    public void setCount(int count) {
        this.count = count;
    }

    private int count = 1;

    public void setType(int type) {
        this.type = type;
    }

    public AddImageAdapter(List<String> mDatas, Context context) {
        super(mDatas, context);

    }

    @Override
    protected void showItemContent(ViewHolder holder, int i, String s) {
        if (getItemViewType(i) == 1) {
            // Draws only photo cells, with corners rounded by 20 scaled units and a placeholder
            // until the image loads.
            ImageLoderPresenter.getInstance().loadRound(context, iv_photo, s, (int) (UIUtils.getInstance(context).getScaleValue(20)), R.drawable.img_default_yuan);

        }
    }

    @Override
    public int getItemCount() {
        // Capped at nine cells, so with nine or more paths no add cell remains.
        if (super.getItemCount() >= 9) {
            return 9;
        }
        // With type 1, 0 paths give 1 cell (the add cell) and 3 paths give 3 cells; with any other
        // type 3 paths give 4 cells, the last being the add cell.
        if (type == 1) {
            if(super.getItemCount()==0){
                return super.getItemCount()+1;
            }else{
                return super.getItemCount() ;
            }
        } else {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public String getItem(int i) {
        // With the default type, asking for the add cell's position returns null instead of
        // indexing past the data.
        if (type == -1 && getDatas().size() <= i)
            return null;
        return super.getItem(i);
    }

    @Override
    public int getItemViewType(int position) {
        if (getDatas() == null) {
            return 2;
        }
        // The cell just past the data is the add cell, but only while there are at most eight
        // paths; e.g. 3 paths make position 3 type 2.
        if (getDatas().size() <= 8 && position == getDatas().size()) {
            return 2;
        }
        return 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_image1;
            case 2:
                return R.layout.item_image2;
        }
        // 0 is returned for any type other than 1 or 2, which getItemViewType never produces.
        return 0;
    }
}
