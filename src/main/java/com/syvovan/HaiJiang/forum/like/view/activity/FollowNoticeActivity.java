/*
 * Hosts the follow-notice list. It sets the status bar and the title text, then places a
 * FollowNoticeFragment in the content container. Tapping either back view closes the activity.
 */
package com.syvovan.HaiJiang.forum.like.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowNoticeFragment;
import com.syvovan.HaiJiang.util.StatusBarUtil;

/*******************************************************************************
 ** 动态关注
 */


public class FollowNoticeActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    public int getLayoutId() {
        // init depends on this layout containing titleTv, backRl, backIv and a container with id
        // content.
        return R.layout.activity_follow_notice;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("关注通知");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //开启一个事务
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // The list fragment is added into the R.id.content container unless a restored
        // one is already there.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            beginTransaction.add(R.id.content,FollowNoticeFragment.newInstance());
        }
        // The commit runs even when no fragment was added, and commitAllowingStateLoss lets it
        // proceed after state has been saved, at the cost of dropping the change if that saved
        // state is later restored.
        beginTransaction.commitAllowingStateLoss();
    }


    /**
     * The back container and its icon share one handler, so a tap on either finishes the activity.
     */
    @OnClick({R.id.backRl, R.id.backIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backRl:
            case R.id.backIv:
                this.finish();
                break;
        }
    }


}
