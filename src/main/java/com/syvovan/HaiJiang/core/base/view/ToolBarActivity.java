/*
 * Wraps each subclass layout in a toolbar through ToolBarHelper. setContentView(int) builds the
 * helper, sets the title from getToolBarTitle, adds the left and right views, sizes the toolbar,
 * and passes the combined view to the View overload. BaseActivity.onCreate calls setContentView,
 * so mToolBarHelper exists only after super.onCreate. Methods using it, such as setTitle,
 * getToolBarView or hideToolBar, must be called after that.
 */
package com.syvovan.HaiJiang.core.base.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.core.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.utils.AppUtils;

public abstract class ToolBarActivity extends BaseAutoActivity {

    private ToolBarHelper mToolBarHelper;
    public TextView tv_center;
    private View rightView;

    public View getRightView() {
        return rightView;
    }

    protected abstract String getToolBarTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置布局，并包上toolbar
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        //初始化title
        tv_center = mToolBarHelper.getTvCenter();
        tv_center.setText(getToolBarTitle());
        //设置自定义toolbar
        View leftView = getLeftToolBarView();
        rightView = getRightToolBarView();
        if (getLeftToolBarView() != null) {
            mToolBarHelper.getLeft().addView(leftView);
        }
        if (getRightToolBarView() != null) {
            mToolBarHelper.getRight().addView(rightView);
        }
        //根据状态栏调整toolBar的高度
        ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) mToolBarHelper.getToolBar().getLayoutParams();
        // The height is the status bar height divided by the vertical scale, plus 100. For
        // example, a 72 px bar at scale 1.5 gives 48 + 100 = 148.
        l.height = (int) (AppUtils.getStateBarHeight(this) / UIUtils.getInstance(this).getVerticalScaleValue() + 100);
        mToolBarHelper.getToolBar().setPadding(0, 0, 0, 40);
        mToolBarHelper.getToolBar().setLayoutParams(l);
        // This calls the View overload, not this int override, so it does not recurse.
        setContentView(mToolBarHelper.getContentView());
    }

    /**
     * 获取左边的布局对象，并设置左边按钮点击事件
     */
    public View getLeftToolBarView() {
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.ic_back_white);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(40, 40);
        iv.setLayoutParams(lp);
        // The listener sits on the left container, not the image, so a tap anywhere in that area
        // finishes the activity.
        mToolBarHelper.getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        return iv;
    }

    /**
     * 获取右边的布局对象
     */
    public View getRightToolBarView() {
        // Returns null by default, so no right view is added. Override it to supply one, then read
        // it back through getRightView.
        return null;
    }

    /**
     * 获取toolBar对象
     */
    public View getToolBarView() {
        return mToolBarHelper.getToolBar();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        tv_center.setText(title);
    }

    /**
     * 获取左边的父布局
     */
    public View getLeftView() {
        return mToolBarHelper.getLeft();
    }

    /**
     * 返回方法
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    public void hideToolBar() {
        mToolBarHelper.hideToolBar();
    }

    public void showToolBar() {
        mToolBarHelper.showToolBar();
    }


}
