/*
 * Runs the first step of changing the account's phone number: send an SMS code to the current
 * mobile, then verify it. The mobile, the display text and a GetUserBean come in as intent extras.
 * Tag 30 marks the send-code request and tag 31 the verification request, and showSuccess and
 * showError branch on them. Sending starts a one-second countdown on the resend button. A
 * successful verification passes the bean on to UpPhone_2Activity and closes this screen.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;

import java.util.HashMap;

/**
 * 功能：修改手机号
 */

public class UpPhoneActivity extends BaseActivity {
    /**
     * Length of the resend countdown, in one-second ticks.
     */
    private static final int CODE_TIME = 60;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.relat_code)
    RelativeLayout relatCode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @Prestener
    UserPresenter presenter;

    /**
     * The mobile from the "Mobile" extra; both the code request and the verification use it, while
     * phoneTv shows the separate "phone" extra.
     */
    private String mobile;
    private GetUserBean bean;
    /**
     * Kept in a field so showError can cancel the pending tick when sending fails.
     */
    private Runnable countdown;

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        titleTv.setText("更改手机号");
        mobile = getIntent().getStringExtra("Mobile");
        String phone = getIntent().getStringExtra("phone");
        phoneTv.setText(phone);
        bean = (GetUserBean) getIntent().getSerializableExtra("Bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_phone;
    }

    @Nullable
    @OnClick({R.id.backIv, R.id.backRl, R.id.tv_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.tv_get_code:
                sendCode(mobile);
                break;
            case R.id.btn_next:
                // Verification is requested only when the entered code is exactly 6 characters
                // long; otherwise a toast is shown and nothing is sent.
                if(etCode.length()!=6){
                    ToastUtils.showLongToast(UpPhoneActivity.this,"请输入正确的验证码！");
                    return;
                }
                next();
                break;
        }
    }

    /**
     * The request goes out first and the button is disabled right away. Each tick lowers time by
     * one: after 1 s the label reads "重新发送（59）", after 59 s "重新发送（1）", and at 60 s time reaches 0,
     * so the button is re-enabled and the label reset.
     */
    public void sendCode(String phone) {
        HttpMap map = new HttpMap();
        map.put("Mobile", phone);
        map.put("Type", 1);
        presenter.sendPhoneCode(map, 30);
        tvGetCode.setEnabled(false);
        countdown = new Runnable() {
            private int time = CODE_TIME;

            @Override
            public void run() {
                time--;
                // Stopping here without posting again ends the countdown.
                if (time <= 0) {
                    tvGetCode.setText("重新发送");
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(Color.parseColor("#88E4D9"));
                } else {
                    tvGetCode.setText("重新发送" + "（" + time + "）");
                    tvGetCode.postDelayed(this, 1000);
                }
            }
        };
        tvGetCode.postDelayed(countdown, 1000);
    }

    /**
     * Sends the same mobile and Type as the code request, together with the trimmed code text.
     */
    private void next() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("Mobile", mobile);
        stringObjectHashMap.put("Code", etCode.getText().toString().trim());
        stringObjectHashMap.put("Type", 1);
        presenter.VerificationCode(stringObjectHashMap, 31);
    }

    @Override
    public void showSuccess(Object data, int tag) {
        switch (tag) {
            case 30:
                ToastUtils.showLongToast(this, "发送成功");
                break;
            // Only after verification succeeds is the bean passed on and this screen finished, so
            // going back from the next step does not return here.
            case 31:
                Intent intent = new Intent(UpPhoneActivity.this, UpPhone_2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void showError(int loadState, String msg, int tag) {
        super.showError(loadState, msg, tag);
        // When sending fails, the countdown is cancelled and the button restored at once rather
        // than after 60 seconds; a failed verification only shows the message.
        switch (tag) {
            case 30:
                tvGetCode.removeCallbacks(countdown);
                tvGetCode.setText("重新发送");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(Color.parseColor("#88E4D9"));

                ToastUtils.showShortToast(this, msg);
                break;
            case 31:
                ToastUtils.showShortToast(this, msg);
                break;
        }
    }
}
