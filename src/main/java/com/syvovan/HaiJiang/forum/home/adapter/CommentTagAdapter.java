/*
 * Shows the tags of an issue as pill items, with at most one position highlighted. The selected
 * item gets the filled round_pink background with white text; the others get the outlined
 * background with pink text. selectPosition starts at -1, so nothing is highlighted until the
 * caller sets a position and the items are bound again.
 */
package com.syvovan.HaiJiang.forum.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueDetailBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class CommentTagAdapter extends CommonAdapter<IssueDetailBean.DataBean.TagsBean> {

    @BindView(R.id.tv_tag)
    @OnClick
    public TextView tv_tag;

    private int selectPosition = -1;

    public CommentTagAdapter(List<IssueDetailBean.DataBean.TagsBean> datas, Context context) {
        super(datas, context);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index; nothing is refreshed here, so the caller must rebind the items for
     * the highlight to move.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, IssueDetailBean.DataBean.TagsBean work) {
        tv_tag.setText(work.getTagName());
        if (selectPosition == position) {
            updateSelect(holder);
        } else {
            updateUnSelect(holder);
        }
    }

    //未选中
    public void updateUnSelect(ViewHolder viewHolder) {
        viewHolder.getView().setBackgroundResource(R.drawable.round_pink_no_fill);
        TextView tv = viewHolder.findViewById(R.id.tv_tag);
        // Context.getColor exists from API 23 (M); older releases use Resources.getColor for the
        // same colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextColor(context.getColor(R.color.pink));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.pink));
        }
    }

    //选中
    public void updateSelect(ViewHolder viewHolder) {
        TextView tv = viewHolder.findViewById(R.id.tv_tag);
        viewHolder.getView().setBackgroundResource(R.drawable.round_pink);
        tv.setTextColor(Color.WHITE);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }
}
