/*
 * Lists hot tags with at most one selected row, tracked by its position in selectPosition.
 * showItemContent sets the tag name and then picks one of two styles: a filled pink background
 * with white text for the selected row, or a pink outline with pink text for the rest.
 */
package com.syvovan.HaiJiang.forum.issue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.issue.model.entiey.HotTagBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;

import java.util.List;

public class HotTagsAdapter extends CommonAdapter<HotTagBean.DataBean> {

    @BindView(R.id.tv_tag)
    public TextView tv_tag;

    /**
     * Position of the selected tag, -1 when none is selected.
     */
    private int selectPosition = -1;

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the position; rows change look when they are next bound, so the caller has to
     * notify the adapter.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public HotTagsAdapter(List<HotTagBean.DataBean> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    protected void showItemContent(ViewHolder holder, int i, HotTagBean.DataBean s) {
        tv_tag.setText(s.getTagName());
        // The selection is matched by position, so it stays on the same index if the data order
        // changes.
        if (selectPosition == i) {
            updateSelect(holder);
        } else {
            updateUnSelect(holder);
        }
    }

    public void updateUnSelect(ViewHolder holder) {
        holder.getView().setBackgroundResource(R.drawable.round_pink_no_fill);
        TextView tv_tag = (TextView) holder.findViewById(R.id.tv_tag);
        // Context.getColor(int) needs this SDK level; older devices read the color through
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //23表示Android 6.0
            tv_tag.setTextColor(context.getColor(R.color.pink));
        } else {
            tv_tag.setTextColor(context.getResources().getColor(R.color.pink));
        }
    }
    public void updateSelect(ViewHolder holder) {
        TextView tv_tag = (TextView) holder.findViewById(R.id.tv_tag);
        holder.getView().setBackgroundResource(R.drawable.round_pink);
        // The selected style puts white text on the filled background.
        tv_tag.setTextColor(Color.WHITE);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }
}
