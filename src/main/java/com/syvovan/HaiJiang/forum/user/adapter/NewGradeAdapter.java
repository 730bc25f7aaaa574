/*
 * Shows one entry of a GradeBean's "new" task list in the grade_item layout, the same layout
 * TodayGradeAdapter uses. Each row shows the task name, its description, the reward value with a
 * leading plus sign, a progress fraction out of 1 and an action button. The button's label and
 * look depend on the finish flag and the state.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.user.model.entity.GradeBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;
import com.syvovan.HaiJiang.inject.annotation.OnClick;

import java.util.List;

public class NewGradeAdapter extends CommonAdapter<GradeBean.DataBean.ListBean.NewBean> {
    @BindView(R.id.tName)
    public TextView tName;
    @BindView(R.id.tContent)
    public TextView tContent;
    @BindView(R.id.tValue)
    public TextView tValue;
    @BindView(R.id.text_count)
    public TextView textCount;
    @BindView(R.id.tv_btn)
    @OnClick
    public TextView tvBtn;

    public NewGradeAdapter(List<GradeBean.DataBean.ListBean.NewBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.grade_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, GradeBean.DataBean.ListBean.NewBean item) {
        if (item != null) {
            tName.setText(item.getTName());
            tContent.setText(item.getTContent());
            // A value of 10 is shown as "+10".
            tValue.setText("+" + item.getTValue());
            // The state maps to a fraction of 1: 0 gives "0/1", and both 1 and 2 give "1/1". Any
            // other state leaves the text as it was.
            if (item.getState() == 0) {
                textCount.setText(item.getState() + "/1");
            } else if (item.getState() == 1) {
                textCount.setText(item.getState() + "/1");
            } else if (item.getState() == 2) {
                textCount.setText("1/1");
            }
            // While isFinish is 0, state 0 asks the user to complete the task, state 1 shows "已领取"
            // in grey with the tv_shape_bg_2 background, and state 2 offers "领取奖励". Once isFinish
            // is non-zero, every state shows the grey "已领取".
            if (item.getIsFinish() == 0) {
                if (item.getState() == 0) {
                    tvBtn.setText("去完成");
                } else if (item.getState() == 1) {
                    tvBtn.setText("已领取");
                    tvBtn.setTextColor(Color.parseColor("#b5b5b5"));
                    tvBtn.setBackgroundResource(R.drawable.tv_shape_bg_2);
                } else if (item.getState() == 2) {
                    tvBtn.setText("领取奖励");
                }
            } else {
                tvBtn.setText("已领取");
                tvBtn.setTextColor(Color.parseColor("#b5b5b5"));
                tvBtn.setBackgroundResource(R.drawable.tv_shape_bg_2);
            }
            // A task whose code contains "OnlineTime" keeps the button's space but hides it, and
            // every other code shows it. getTCode must not return null.
            if (item.getTCode().contains("OnlineTime")) {
                tvBtn.setVisibility(View.INVISIBLE);
            } else {
                tvBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}
