/*
 * Shows a photo picker grid in which position 0 is a special cell and every later cell shows one
 * image path. getItemCount, getItem and getItemViewType all shift by one so that cell 0 sits in
 * front of the data. The selection list belongs to the caller, and each photo's check mark
 * reflects whether that list contains its path when the cell is bound.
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

import java.util.List;

public class PhotoAdapter extends CommonAdapter<String> {


    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.iv_select)
    public ImageView iv_select;
    private List<String> selsectImages;

    public PhotoAdapter(List<String> mDatas, Context context, List<String> mDatas2) {
        super(mDatas, context);
        // Keeps the caller's list itself, so changes to it show on the next rebind; it must not be
        // null, because showItemContent calls contains on it.
        selsectImages = mDatas2;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int i, String s) {
        // Cell 0 has no image or check mark to fill.
        if(holder.getItemViewType()==1){
            ImageLoderPresenter.getInstance().loadRound(context,iv_photo,s,(int) (UIUtils.getInstance(context).getScaleValue(20)),R.drawable.img_default_yuan);
            if(selsectImages.contains(s)){
                iv_select.setImageResource(R.drawable.select);
            }else{
                iv_select.setImageResource(R.drawable.un_select);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for position 0, so 5 paths give 6 cells.
        return super.getItemCount() + 1;
    }

    @Override
    public String getItem(int i) {
        if(i==0){
            return null;
        }else{
            // Shifted by one, e.g. position 3 shows the path at data index 2.
            return super.getItem(i-1);
        }
    }
    @Override
    public int getItemViewType(int position) {

        if(position==0) return 2;
        return 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if(viewType==1){
            return R.layout.item_photo;
        }else{
            return R.layout.item_photo2;
        }
    }
}
