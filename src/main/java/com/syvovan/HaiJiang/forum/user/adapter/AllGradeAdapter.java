/*
 * Renders each task entry of a grade group's "all" section into the grade_item layout, showing its
 * name, description, reward value and an action button. The button's label and visibility come
 * from the task's code and completion fields. Clicks on tv_btn are marked @OnClick, and
 * GradeGroupAdapter forwards them through its child-click listener.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.user.model.entity.GradeBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class AllGradeAdapter extends CommonAdapter<GradeBean.DataBean.ListBean.AllBean> {

    @BindView(R.id.text_count)
    public TextView textCount;
    @BindView(R.id.tv_btn)
    @OnClick
    public TextView tvBtn;
    @BindView(R.id.tName)
    public TextView tName;
    @BindView(R.id.tContent)
    public TextView tContent;
    @BindView(R.id.tValue)
    public TextView tValue;


    public AllGradeAdapter(List<GradeBean.DataBean.ListBean.AllBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.grade_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, GradeBean.DataBean.ListBean.AllBean item) {
        if (item != null) {
            tName.setText(item.getTName());
            tContent.setText(item.getTContent());
            // The reward is shown with a leading plus sign, so a getTValue of 5 is displayed as
            // "+5".
            tValue.setText("+" + item.getTValue());
            // textCount is emptied on every bind, and nothing in this adapter writes a count into
            // it.
            textCount.setText("");

            // A code containing "OnlineTime" hides the button with INVISIBLE rather than GONE, so
            // it keeps its space and the row layout does not shift. A null code throws
            // NullPointerException here.
            if (item.getTCode().contains("OnlineTime")) {
                tvBtn.setVisibility(View.INVISIBLE);
            } else {
                tvBtn.setVisibility(View.VISIBLE);
            }

            // With isFinish 0, the label is "领取" (claim) only when finishCount exactly equals
            // tRepeatCount, and "去完成" (go complete) otherwise. Any nonzero isFinish shows "已领取"
            // (claimed). For example, with a repeat count of 3, a finish count of 3 gives claim,
            // while 1 or 4 gives go complete.
            if (item.getIsFinish() == 0) {
                if (item.getFinishCount() == item.getTRepeatCount()) {
                    tvBtn.setText("领取");
                } else {
                    tvBtn.setText("去完成");
                }
            } else {
                tvBtn.setText("已领取");
            }
        }

    }
}
