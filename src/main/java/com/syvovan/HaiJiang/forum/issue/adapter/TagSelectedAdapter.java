/*
 * Renders each selected Tag as an item_tag row. showItemContent writes the tag's getTag() text
 * into tv_tag. The field's @BindView and @OnClick annotations are the only place the field gets
 * its view and its click handling, because nothing in this class assigns it.
 */
package com.syvovan.HaiJiang.forum.issue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.home.model.entity.Tag;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

/**
 * Shows the tags already chosen for a post; a tap on one reaches the item child click listener.
 */
public class TagSelectedAdapter extends CommonAdapter<Tag> {
    @BindView(R.id.tv_tag)
    @OnClick
    public TextView tv_tag;

    public TagSelectedAdapter(List<Tag> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    protected void showItemContent(ViewHolder holder, int i, Tag s) {
        tv_tag.setText(s.getTag());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tag;
    }
}
