/*
 * Shows search results for the query passed in the "content" intent extra as two swipeable pages:
 * content results at index 0 and user results at index 1, under a two-tab header. init labels the
 * tabs and calls onViewPager, which builds both fragments through fragmentList, picks the starting
 * page and then keeps the header in step with the pager. Header styling is done only by
 * setTextChange. It is reached directly at start-up and later through the page-change listener,
 * including when a tab click moves the pager.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.forum.home.adapter.TableAdapter;
import com.syvovan.HaiJiang.forum.home.view.fragment.InfoSearchFragment;
import com.syvovan.HaiJiang.forum.home.view.fragment.UserSearchFragment;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索结果页面 ,资讯，用户
 */
public class SearchInfoActivity extends BaseActivity {
    /**
     * image1 marks the content tab (page 0) and image2 marks the user tab (page 1); setTextChange
     * shows at most one of them.
     */
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_find)
    TextView tvFind;


    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        tvFind.setText("用户");
        tvTj.setText("内容");
        onViewPager();
    }

    private void onViewPager() {
        // The adapter receives InfoSearchFragment then UserSearchFragment, so pager indexes 0 and
        // 1 match the cases in setTextChange and onViewClicked.
        viewpager.setAdapter(new TableAdapter(getSupportFragmentManager(), this.fragmentList()));
        // The offscreen limit equals the page count (2), so neither result page is torn down while
        // the other is shown. This second fragmentList call is used only for its size.
        viewpager.setOffscreenPageLimit(this.fragmentList().size());
        // A "content" extra that passes StringUtil.isInteger opens on the user page. Anything
        // else opens on the content page.
        if (StringUtil.isInteger(getIntent().getStringExtra("content"))) {
            // The listener is not attached yet, so setCurrentItem fires no callback here;
            // setTextChange must be called by hand to style the header for the starting page.
            viewpager.setCurrentItem(1);
            setTextChange(1);
        } else {
            viewpager.setCurrentItem(0);
            setTextChange(0);
        }

        // Maps the selected page to the header style; any position other than 0 or 1 leaves the
        // header unchanged.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//在当前位置滑动时执行
            }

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
     * Resets both tabs to white at 60% alpha with normal weight and hides both indicators, then
     * raises only the chosen tab. Example: id 1 gives tvFind alpha 1, bold, and image2 visible,
     * while tvTj stays at 0.6 and image1 stays hidden. Any id other than 0 or 1 leaves both tabs
     * dimmed and both indicators hidden.
     */
    private void setTextChange(int id) {
        tvFind.setTextColor(Color.WHITE);
        tvFind.setAlpha(0.6f);
        tvTj.setTextColor(Color.WHITE);
        tvTj.setAlpha(0.6f);
        // GONE removes the indicators from the layout while hidden. Clearing both first lets each
        // case switch on just one.
        image1.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);

        tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        switch (id) {
            case 0:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                tvTj.setTextColor(Color.WHITE);
                tvTj.setAlpha(1);
                tvTj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                image1.setVisibility(View.GONE);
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
     * Each call creates two new fragments. Both share one Bundle holding the "content" extra,
     * which is null when the intent lacks it. List order fixes the page index.
     */
    protected List<Fragment> fragmentList() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        Bundle bundle = new Bundle();
        bundle.putString("content", getIntent().getStringExtra("content"));
        InfoSearchFragment  infoSearchFragmen = new InfoSearchFragment();
        infoSearchFragmen.setArguments(bundle);
        fragmentList.add(infoSearchFragmen);

        UserSearchFragment userSearchFragment = new UserSearchFragment();
        userSearchFragment.setArguments(bundle);
        fragmentList.add(userSearchFragment);

        return fragmentList;
    }
    /**
     * Back closes the activity. A tab click shows its indicator at once and moves the pager, while
     * bold and alpha follow from onPageSelected.
     */
    @OnClick({R.id.backRl, R.id.tv_tj, R.id.tv_find})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            case R.id.backRl:
                finish();
                break;
            case R.id.tv_tj:
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_find:
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(1);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_info;
    }


}
