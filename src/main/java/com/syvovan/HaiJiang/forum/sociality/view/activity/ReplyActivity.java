/*
 * Shows a ReplyFragment under a fixed title bar. init styles the status bar, sets the title text
 * and swaps the fragment into the empty_view container. Tapping the back icon closes the screen,
 * and the title is wired for clicks but does nothing.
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
import com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle.ReplyFragment;
import com.syvovan.HaiJiang.util.StatusBarUtil;

public class ReplyActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("回复评论");
        ReplyFragment fragment=new ReplyFragment();
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, so calling it late does not throw; the cost is that the swap is not kept in
        // the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view,fragment).commitAllowingStateLoss();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply;
    }

    @OnClick({R.id.backIv, R.id.titleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            // The title click is routed here only because it shares the listener, and it takes no
            // action.
            case R.id.titleTv:
                break;
        }
    }
}
