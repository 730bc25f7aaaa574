/*
 * Screen with a back button and a fixed title that shows MessageNoticeFragment inside the
 * empty_view container.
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
import com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle.MessageNoticeFragment;
import com.syvovan.HaiJiang.util.StatusBarUtil;

public class MessageNoticeActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this,false,true);

        titleTv.setText("系统通知");

        MessageNoticeFragment fragment=new MessageNoticeFragment();

        // commitAllowingStateLoss lets the swap run even after the activity state has been saved,
        // though the swap may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view,fragment).commitAllowingStateLoss();

    }

    @OnClick({R.id.backIv, R.id.titleTv})
    public void onViewClicked(View view) {
        // titleTv is wired to this handler too, but a click on it does nothing.
        if (view.getId()==R.id.backIv){
            finish();
        }
    }
}
