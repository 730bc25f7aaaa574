/*
 * Shows a list of image urls or paths full screen in a ViewPager, one ImageView per page, with an
 * "n/total" counter in numTv. init copies the "urls" extra into urls and sets an adapter that
 * builds pages on demand and removes them on destroy. It keeps numTv in step through a page-change
 * listener, then jumps to the "position" extra after clamping it to the list.
 */
package com.syvovan.HaiJiang.forum.issue.view.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: a full-screen pager over "urls" (an ArrayList of urls or local paths),
 * opening at "position". A tap on an image closes the viewer.
 */
public class ImageActivity extends BaseActivity {

    /**
     * getCount reads this list's size, so it is filled only before the adapter is set; changing it
     * later without notifying the adapter would make ViewPager throw.
     */
    private List<String> urls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        if (getIntent().getStringArrayListExtra("urls") != null) {
            urls.addAll(getIntent().getStringArrayListExtra("urls"));
        }
        final TextView numTv = findViewById(R.id.numTv);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The ImageView itself is the key returned by instantiateItem, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be in the container before it is returned; destroyItem later
                // removes this same view object.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoderPresenter.getInstance().loadImage(ImageActivity.this, imageView, urls.get(position), R.drawable.img_default_zhi);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                numTv.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range or negative index falls back to the first page, e.g. 5 with three urls
        // gives 0.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        // setCurrentItem does not report a page the pager is already on, so the counter is set by
        // hand below instead of relying on onPageSelected.
        viewPager.setCurrentItem(position);
        // With no urls the counter is blank; otherwise index 2 of 5 shows "3/5".
        numTv.setText(urls.size() == 0 ? "" : (position + 1) + "/" + urls.size());
    }
}
