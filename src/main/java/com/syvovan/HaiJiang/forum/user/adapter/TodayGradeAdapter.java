/*
 * Shows one entry of a GradeBean's daily task list in the shared grade_item layout. Each row shows
 * the task name, its description, the reward with a plus sign, progress as finished count over
 * repeat count, and an action button. The button label is set first from the finish flag and
 * progress, and then the task code can hide the button or, for sign-in tasks, relabel it.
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

public class TodayGradeAdapter extends CommonAdapter<GradeBean.DataBean.ListBean.TodayBean> {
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

    public TodayGradeAdapter(List<GradeBean.DataBean.ListBean.TodayBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.grade_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, GradeBean.DataBean.ListBean.TodayBean item) {
        if (item != null) {
            tName.setText(item.getTName());
            tContent.setText(item.getTContent());
            tValue.setText("+" + item.getTValue());
            // For example, 2 finished out of 3 repeats shows "2/3".
            textCount.setText(item.getFinishCount() + "/" + item.getTRepeatCount());
            // An unfinished task whose finished count has reached its repeat count offers "领取",
            // and otherwise shows "去完成": 3/3 gives "领取" and 2/3 gives "去完成". A finished task shows
            // a grey "已领取" with the tv_shape_bg_2 background.
            if (item.getIsFinish() == 0) {
                if (item.getFinishCount()==item.getTRepeatCount()){
                    tvBtn.setText("领取");
                }else {
                    tvBtn.setText("去完成");
                }
            } else {
                tvBtn.setText("已领取");
                tvBtn.setTextColor(Color.parseColor("#b5b5b5"));
                tvBtn.setBackgroundResource(R.drawable.tv_shape_bg_2);
            }
            if (item.getTCode().indexOf("OnlineTime")!=-1) {
                tvBtn.setVisibility(View.INVISIBLE);
            } else {
                tvBtn.setVisibility(View.VISIBLE);
            }
            // This check sets the button's final state. Codes containing "OnlineTime" hide it.
            // Codes containing "AppSign" show it and replace the label set above, with a grey
            // "已签到" when isFinish is 1 and "签到" otherwise. For example, an unfinished AppSign task
            // at 0/1 first gets "去完成" and then "签到". Any other code is shown, and getTCode must
            // not return null.
            if (item.getTCode().contains("OnlineTime")) {
                tvBtn.setVisibility(View.INVISIBLE);
            } else if (item.getTCode().contains("AppSign")) {
                tvBtn.setVisibility(View.VISIBLE);
                if (item.getIsFinish() == 1) {
                    tvBtn.setText("已签到");
                    tvBtn.setTextColor(Color.parseColor("#b5b5b5"));
                    tvBtn.setBackgroundResource(R.drawable.tv_shape_bg_2);
                } else {
                    tvBtn.setText("签到");
                }
            } else {
                tvBtn.setVisibility(View.VISIBLE);
            }

        }
    }
}
