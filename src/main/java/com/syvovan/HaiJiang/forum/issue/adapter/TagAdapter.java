/*
 * Lists tags that are being added, each with its delete icon visible and always in the unselected
 * style of a pink outline with pink text. showItemContent sets the text through the bound field
 * and then restyles the row through its holder.
 */
package com.syvovan.HaiJiang.forum.issue.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.issue.model.entiey.AddTagBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class TagAdapter extends CommonAdapter<AddTagBean> {
    @BindView(R.id.tv_tag)
    @OnClick
    public TextView tv_tag;
    @BindView(R.id.iv_del)
    public ImageView iv_del;

    public TagAdapter(List<AddTagBean> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    protected void showItemContent(ViewHolder holder, int i, AddTagBean s) {
        tv_tag.setText(s.getTag());
        iv_del.setVisibility(View.VISIBLE);
        // No selection is tracked, so every bind resets a possibly recycled row to the unselected
        // look.
        updateUnSelect(holder);
    }

    public void updateUnSelect(ViewHolder holder) {
        holder.getView().setBackgroundResource(R.drawable.round_pink_no_fill);
        // Taken from the holder instead of the field, so this works for whatever holder is passed
        // in.
        TextView tv_tag = (TextView) holder.findViewById(R.id.tv_tag);
        // Context.getColor(int) is available only from this SDK level; below it the color comes
        // from Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //23表示Android 6.0
            tv_tag.setTextColor(context.getColor(R.color.pink));
        } else {
            tv_tag.setTextColor(context.getResources().getColor(R.color.pink));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }
}
