/*
 * Binds the back icon and the title with ButterKnife. init then sets the status bar and title and
 * places a new DianZanFragment in empty_view.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle.DianZanFragment;
import com.syvovan.HaiJiang.util.StatusBarUtil;

/**
 * Screen titled "赞" that hosts a DianZanFragment in empty_view.
 */
public class DianZanActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dian_zan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("赞");
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, new DianZanFragment()).commitAllowingStateLoss();
    }

    @OnClick({R.id.backIv, R.id.titleTv})
    public void onViewClicked(View view) {
        // Both bound views reach this handler, but only the back icon closes the screen; a tap on
        // the title does nothing.
        if (view.getId() == R.id.backIv) {
            finish();
        }
    }
}
