/*
 * Base activity: onCreate inflates the layout from getLayoutId, binds ButterKnife views, styles
 * the status bar, calls the subclass init, then applies screen adaptation to the whole decor view.
 * It also serves as the IBaseView for presenters: showDialog and hideDialog go to UtilsDialog, and
 * showError either refreshes an empty-data view or shows a toast. getContentView returns null
 * here, so subclasses must override it to reach the empty-data path.
 */
package com.syvovan.HaiJiang.core.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.syvovan.HaiJiang.core.R;
import com.syvovan.HaiJiang.core.app.BarColor;
import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.bus.IBus;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.null_data.INullData;
import com.syvovan.HaiJiang.core.utils.null_data.NullDataHelp;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, IBus, INullData {

    /**
     * @param bundle 参数
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        setBarColor(getBarColor());
        // init runs after binding and bar styling, so subclasses can use bound views. Screen
        // adaptation runs after init, so it also scales views added inside init.
        init(bundle);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
    }

    private final void setBarColor(BarColor barColor) {
        // getBarColor always returns WRITE, so the else branch runs: the status bar is made
        // transparent and no light-status-bar flag is set.
        if (barColor.equals(BarColor.BLACK)) {
            setStatusBar(this, true, false);
        } else {
            setStatusBar(this, false, true);
        }
    }

    /**
     * 获取lay_out的Id
     *
     * @return Id
     */
    public abstract int getLayoutId();


    /**
     * 初始化
     */
    protected abstract void init(Bundle b);

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    private BarColor getBarColor() {
        return BarColor.WRITE;
    }

    /**
     * 获取入场动画
     *
     * @return int
     */
    protected int getEnterAnim() {
        return R.anim.activity_open;
    }

    /**
     * 获取出场动画
     *
     * @return int
     */
    protected int getExitAnim() {
        return R.anim.activity_close;
    }

    @Override
    public void showSuccess(Object result, int type) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showError(int errorNum, String msg, int errorType) {
        // An errorNum of 0 with a non-null content view shows the network placeholder through
        // NullDataHelp. Without an override of getContentView, every error becomes a short toast.
        if (errorNum == 0 && getContentView() != null) {
            NullDataHelp.getInstance().updateNetView(getContentView(), this);
        } else {
            ToastUtils.showShortToast(this, msg);
        }

    }

    @Override
    public void showDialog() {
        UtilsDialog.showDialog(this);
    }

    @Override
    public void hideDialog() {
        UtilsDialog.hintDialog();
    }


    private void setStatusBar(Activity activity, boolean mIsFontColorDark, boolean mIsTranslucentStatus) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These layout flags let content draw under the status bar while keeping insets
            // stable. The colour set below shows behind the status icons.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            if (mIsFontColorDark) {
                activity.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            } else {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // On API 23 and above, when not translucent, this replaces the earlier flags with
        // fullscreen layout plus the light status bar, which gives dark icons.
        if (Build.VERSION.SDK_INT >= 23 && !mIsTranslucentStatus) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public int getRegisterTag() {
        return -1;
    }

    @Override
    public ViewGroup getContentView() {
        return null;
    }
}
