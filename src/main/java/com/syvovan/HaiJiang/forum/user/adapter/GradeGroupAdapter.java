/*
 * Renders each grade group into gradegroup_item, which holds three section titles and three nested
 * lists for the "new", "today" and "all" task sets. On every bind it creates fresh linear layout
 * managers and child adapters (NewGradeAdapter, TodayGradeAdapter, AllGradeAdapter) from the
 * group's list bean. It wires each child's tv_btn clicks back through GradeItemChildClick, passing
 * the position within that section and the whole list bean. The callback is read when a click
 * happens, so setting it after the rows are bound still takes effect.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.forum.user.model.entity.GradeBean;
import com.syvovan.HaiJiang.inject.annotation.BindView;

import java.util.List;

public class GradeGroupAdapter extends CommonAdapter<GradeBean.DataBean> {

    /**
     * Null until set, and while it is null, button clicks in the nested lists are dropped.
     */
    private GradeItemChildClick gradeItemChildClick;

    public GradeItemChildClick getGradeItemChildClick() {
        return gradeItemChildClick;
    }

    public void setGradeItemChildClick(GradeItemChildClick gradeItemChildClick) {
        this.gradeItemChildClick = gradeItemChildClick;
    }

    @BindView(R.id.newRecycler)
    public BaseRecyclerView newRecycler;
    @BindView(R.id.todayRecycler)
    public BaseRecyclerView todayRecycler;
    @BindView(R.id.allRecycler)
    public BaseRecyclerView allRecycler;

    @BindView(R.id.new_name)
    public TextView new_name;
    @BindView(R.id.today_name)
    public TextView todayName;
    @BindView(R.id.all_name)
    public TextView allName;

    public GradeGroupAdapter(List<GradeBean.DataBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.gradegroup_item;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, GradeBean.DataBean dataBean) {
        if (dataBean != null) {
            // Titles are written only when a title bean exists; otherwise the three name views
            // keep whatever text they already had.
            if (dataBean.getTitle() != null) {
                GradeBean.DataBean.TitleBean title = dataBean.getTitle();
                new_name.setText(title.getNew());
                todayName.setText(title.getToday());
                allName.setText(title.getAll());
            }

            // With a null list bean, the nested recyclers get no new adapters and keep whatever
            // they showed before.
            if (dataBean.getList() != null) {
                // A new layout manager and adapter are created on every bind, so each bind
                // rebuilds the nested list completely instead of updating an existing adapter.
                newRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                NewGradeAdapter newGradeAdapter = new NewGradeAdapter(dataBean.getList().getNew(), getContext());
                newGradeAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
                    @Override
                    public void onItemChildClick(int position, View view) {
                        // Only the action button's clicks are forwarded; any other child click the
                        // nested adapter reports is ignored. This position is the index inside the
                        // nested list, not the group position.
                        if (view.getId() == R.id.tv_btn) {
                            if (gradeItemChildClick != null) {
                                // The whole ListBean is passed rather than the clicked entry, so
                                // the receiver must index getNew() with the position. The two
                                // calls below follow the same rule with getToday() and getAll().
                                gradeItemChildClick.newChildClick(view, position, dataBean.getList());
                            }
                        }
                    }
                });
                newRecycler.setAdapter(newGradeAdapter);

                todayRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                TodayGradeAdapter todayGradeAdapter = new TodayGradeAdapter(dataBean.getList().getToday(), getContext());
                todayGradeAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
                    @Override
                    public void onItemChildClick(int position, View view) {
                        if (view.getId() == R.id.tv_btn) {
                            if (gradeItemChildClick != null) {
                                gradeItemChildClick.todayChildClick(view, position, dataBean.getList());
                            }
                        }
                    }
                });
                todayRecycler.setAdapter(todayGradeAdapter);

                allRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                AllGradeAdapter allGradeAdapter = new AllGradeAdapter(dataBean.getList().getAll(), getContext());
                allGradeAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
                    @Override
                    public void onItemChildClick(int position, View view) {
                        if (view.getId() == R.id.tv_btn) {
                            if (gradeItemChildClick != null) {
                                gradeItemChildClick.allChildClick(view, position, dataBean.getList());
                            }
                        }
                    }
                });
                allRecycler.setAdapter(allGradeAdapter);
            }

        }


    }

    /**
     * Each method matches one section. Its position indexes the corresponding getNew, getToday or
     * getAll list of the passed list bean.
     */
    public interface GradeItemChildClick {
        void newChildClick(View view, int position, GradeBean.DataBean.ListBean listBean);

        void todayChildClick(View view, int position, GradeBean.DataBean.ListBean listBean);

        void allChildClick(View view, int position, GradeBean.DataBean.ListBean listBean);
    }

}
