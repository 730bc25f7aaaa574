/*
 * Top-level page with two swipeable tabs: HomeTuijianFragment at index 0 and HomeFindFragment at
 * index 1. A search button opens SearchActivity. init sets the tab labels and search icon, hides
 * the back area and calls onViewPager. onViewPager styles tab 0, installs the child pages and
 * keeps the header in step with swipes through setTextChange. Tab clicks and the search action
 * each write a fixed log code through LogToFile before they act.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.aop.annotation.ClickIntervalTime;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.forum.home.adapter.TableAdapter;
import com.syvovan.HaiJiang.forum.home.view.activity.SearchActivity;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯页面
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.rl_top)
    View rl_top;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(getActivity(), false, true);
        tvTj.setText("推荐");
        tvFind.setText("发现");
        rightIv.setImageResource(R.drawable.search);
        // INVISIBLE rather than GONE, so the back area still holds its space and the header layout
        // keeps its positions.
        backRl.setVisibility(View.INVISIBLE);
        onViewPager();
    }

    private void onViewPager() {
        // Styled before the adapter is set because the pager starts on page 0, and no listener
        // exists yet to report that.
        setTextChange(0);
        // The child fragment manager ties both pages' lifecycle to this fragment rather than the
        // hosting activity.
        viewpager.setAdapter(new TableAdapter(getChildFragmentManager(), this.fragmentList()));
        // The limit equals the page count (2), so both lists stay alive while swiping. The second
        // fragmentList call is used only for its size.
        viewpager.setOffscreenPageLimit(this.fragmentList().size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//在当前位置滑动时执行
            }

            // Only positions 0 and 1 change the header; other positions are ignored.
            @Override
            public void onPageSelected(int position) {//页面选择响应函数
                switch (position) {
                    case 0:
                        setTextChange(0);
                        break;
                    case 1:
                        setTextChange(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {//滑动状态改变
            }
        });
    }

    /**
     * Hides both indicators with INVISIBLE so they keep their layout space, dims both tabs to 0.6
     * alpha with normal weight, then raises the chosen tab. Example: id 0 makes image1 visible and
     * tvTj alpha 1 and bold, while tvFind stays dimmed. An id other than 0 or 1 leaves everything
     * dimmed.
     */
    private void setTextChange(int id) {
        tvFind.setTextColor(Color.WHITE);
        tvFind.setAlpha(0.6F);
        image1.setVisibility(View.INVISIBLE);
        tvTj.setTextColor(Color.WHITE);
        tvTj.setAlpha(0.6F);
        image2.setVisibility(View.INVISIBLE);

        tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        switch (id) {
            case 0:
                image1.setVisibility(View.VISIBLE);
                tvTj.setTextColor(Color.WHITE);
                tvTj.setAlpha(1);
                tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                image2.setVisibility(View.VISIBLE);
                tvFind.setTextColor(Color.WHITE);
                tvFind.setAlpha(1);
                tvFind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                break;
            default:
                break;
        }
    }

    /**
     * Each call builds new instances through newInstance. Adding recommended first and discover
     * second fixes their pager indexes.
     */
    protected List<Fragment> fragmentList() {
        List<Fragment> mListFragments = new ArrayList<>();
        mListFragments.add(HomeTuijianFragment.newInstance());
        mListFragments.add(HomeFindFragment.newInstance());
        return mListFragments;
    }

    /**
     * The search area goes through intentSearch. The tab clicks log and then move the pager, and
     * their styling arrives through onPageSelected.
     */
    @OnClick({R.id.tv_tj, R.id.tv_find,  R.id.rightRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightRl:
                intentSearch();
                break;
            case R.id.tv_tj:
                // Each tab writes its own fixed log code before switching pages.
                LogToFile.writeToFile(new LogBean("40101"));
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_find:
                LogToFile.writeToFile(new LogBean("40701"));
                viewpager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Reached only from the rightRl click. It logs a fixed code before starting SearchActivity.
     */
    @ClickIntervalTime
    private void intentSearch() {
        LogToFile.writeToFile(new LogBean("30101"));
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

}
