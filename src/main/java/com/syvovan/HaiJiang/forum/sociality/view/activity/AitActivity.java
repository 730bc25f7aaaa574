/*
 * Reuses the layout of the 赞 screen, sets the title, makes the back icon close the screen and
 * places a new AitFragment in the empty_view container.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle.AitFragment;
import com.syvovan.HaiJiang.util.StatusBarUtil;

/**
 * Screen titled "@我的" that hosts an AitFragment, laid out like DianZanActivity.
 */
public class AitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dian_zan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        ((TextView) findViewById(R.id.titleTv)).setText("@我的");
        findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved; the change is then lost if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, new AitFragment()).commitAllowingStateLoss();
    }
}
