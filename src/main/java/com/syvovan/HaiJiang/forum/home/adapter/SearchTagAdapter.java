/*
 * Shows suggestion entries as tags. Each is reset to an unselected grey look on bind and has a
 * delete icon whose visibility follows a shared delete-mode flag. Callers toggle the flag with
 * setDel and read it back with isDel.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.home.model.entity.SuggestBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;

import java.util.List;

public class SearchTagAdapter extends CommonAdapter<SuggestBean.DataBean> {

    @BindView(R.id.tv_tag)
    public TextView tv_tag;

    @BindView(R.id.iv_del)
    public ImageView delIv;
    private boolean isDel = false;

    public SearchTagAdapter(List<SuggestBean.DataBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * Affects only rows bound after the call, since showItemContent reads the flag per row.
     */
    public void setDel(boolean del) {
        this.isDel = del;
    }

    public boolean isDel() {
        return isDel;
    }

    @Override
    protected void showItemContent(final ViewHolder holder, int position, SuggestBean.DataBean t) {
        tv_tag.setText(t.getText());
        delIv.setImageResource(R.drawable.image_del);
        // Restores the grey outline and text colour on every bind, so a recycled row starts
        // unselected.
        updateUnSelect(holder);
        if (isDel) {
            delIv.setVisibility(View.VISIBLE);
        } else {
            delIv.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the base adapter's context. Context.getColor needs API 23, so older versions fall back
     * to Resources.getColor.
     */
    public void updateUnSelect(ViewHolder holder) {
        holder.getView().setBackgroundResource(R.drawable.round_grey_no_fill);
        TextView tv = (TextView) holder.findViewById(R.id.tv_tag);
        if (Build.VERSION.SDK_INT >= 23) {
            tv.setTextColor(context.getColor(R.color.c_b5b5b5));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.c_b5b5b5));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }
}
