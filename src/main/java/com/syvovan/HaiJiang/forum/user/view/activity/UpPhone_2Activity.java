/*
 * Second step of binding a new phone number: the user enters the number, requests a verification
 * code and submits both. A click on the get-code text checks the number, sends request 30 through
 * the presenter and starts a 60-second countdown on that text. A click on the login button checks
 * the number and a 6-character code, then sends request 32. Replies come back through showSuccess
 * and showError, keyed by those request numbers. On a successful bind, the GetUserBean from the
 * intent is updated with the new number and passed to a new EditActivity, and this screen and two
 * earlier screens are closed.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpPhone_2Activity extends BaseActivity {

    /**
     * Countdown length in seconds; the runnable in sendCode ticks once per second starting from
     * this value.
     */
    private static final int CODE_TIME = 60;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.relat_code)
    RelativeLayout relatCode;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @Prestener
    UserPresenter presenter;

    /**
     * Read from the "Bean" intent extra in init and changed in place by showSuccess, which
     * dereferences it, so the starting intent is expected to carry it.
     */
    private GetUserBean bean;
    /**
     * Holds the most recent countdown so showError can cancel it; each sendCode call replaces it.
     */
    private Runnable countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_phone_2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("更改手机号");
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's style and label change at exactly 6 characters; onViewClicked
                // checks the length again before it submits.
                if (s.length() == 6) {
                    btnLogin.setBackgroundResource(R.drawable.phonelogin_but3);
                    btnLogin.setText("立即绑定");
                } else {
                    btnLogin.setBackgroundResource(R.drawable.phonelogin_but);
                    btnLogin.setText("下一步");
                }
            }
        });

        bean = (GetUserBean) getIntent().getSerializableExtra("Bean");
    }


    /**
     * All four ids arrive here through the binding class, and the back icon and back row share one
     * case.
     */
    @OnClick({R.id.backIv, R.id.backRl, R.id.tv_get_code, R.id.btn_login})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.btn_login:
                // The number is checked before the code so only one message shows; a valid pair
                // goes to next(), whose reply comes back as request 32.
                if (!isMobile(etPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "请输入正确的手机号！");
                } else if (etCode.length() != 6) {
                    ToastUtils.showLongToast(this, "请输入正确的验证码！");
                } else {
                    next();
                }
                break;
            case R.id.tv_get_code:
                if (!isMobile(etPhone.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入正确的手机号！");
                } else {
                    sendCode(etPhone.getText().toString().trim());
                }
                break;
        }
    }


    /**
     * Sends the new number as Content, Type 1 and the entered code; request code 32 links the
     * reply to case 32 in showSuccess and showError.
     */
    private void next() {
        HttpMap httpMap = new HttpMap();
        httpMap.put("Content", etPhone.getText().toString().trim());
        httpMap.put("Type", 1);
        httpMap.put("Code", etCode.getText().toString().trim());
        presenter.UpdateUserBind( httpMap, 32);
    }

    public void sendCode(String mobile) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("Mobile", mobile);
        httpMap.put("Type", 1);
        presenter.sendPhoneCode(httpMap, 30);
        // Disabled at once so taps during the countdown cannot send again; it is re-enabled when
        // the time reaches zero or request 30 fails.
        tvGetCode.setEnabled(false);
        countdown = new Runnable() {
            // Each runnable has its own counter, so a new sendCode call starts again from
            // CODE_TIME.
            private int time = CODE_TIME;

            @Override
            public void run() {
                // For example, the first run, one second after sending, takes time from 60 to 59
                // and shows 59. The run that takes it to 0, about 60 seconds after sending,
                // restores the label and enables the button instead of rescheduling.
                time--;
                if (time <= 0) {
                    tvGetCode.setText("重新发送");
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(Color.parseColor("#88E4D9"));
                } else {
                    tvGetCode.setText("重新发送（" + time + "）");
                    // Reschedules itself on the view's handler; stopping it needs removeCallbacks
                    // with this same runnable, which is why it is kept in countdown.
                    tvGetCode.postDelayed(this, 1000);
                }
            }
        };
        // The first tick is delayed, so the label stays unchanged for the first second.
        tvGetCode.postDelayed(countdown, 1000);
    }

    /**
     * 验证手机格式
     */
    private boolean isMobile(String mobile) {
        // Accepts exactly 11 digits: a leading 1, a second digit from the listed groups (for 4, 6,
        // 7 and 9 the third digit is also limited), then 8 more digits. For example, 13812345678
        // matches, while 12012345678 does not because 2 is not a listed second digit.
        String str = "^[1](([358][\\d])|([4][456789])|([6][2567])|([7][0-8])|([9][189]))[\\d]{8}$";//正则表达式
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }


    @Override
    public void showSuccess(Object obj, int requestCode) {
        switch (requestCode) {
            case 30:
                ToastUtils.showLongToast(this, "发送成功");
                break;
            case 32:
                // Stores the full new number on the bean before the bean is passed on.
                bean.getData().setMobile(etPhone.getText().toString().trim());

                StringBuilder builder = new StringBuilder(etPhone.getText().toString().trim());
                // Masks characters 3 to 6, so 13812345678 becomes 138****5678; the 11-digit check
                // in onViewClicked ensures the string is long enough.
                builder.replace(3,7,"****");
                bean.getData().setMobilePhone(builder.toString());

                // Opens a fresh EditActivity with the updated bean, then closes this screen and
                // the earlier EditActivity and BangDingActivity through their static activity
                // fields, which must still be set at this point.
                Intent intent = new Intent(this, EditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);

                ToastUtils.showLongToast(this, "绑定成功");

                finish();
                EditActivity.activity.finish();
                BangDingActivity.activity.finish();
                break;
        }
    }

    @Override
    public void showError(int code, String msg, int requestCode) {
        // The base handling runs first, and the cases below add recovery for this screen.
        super.showError(code, msg, requestCode);
        switch (requestCode) {
            case 30:
                // Stops the pending tick so it cannot overwrite the reset label, then restores the
                // same state a finished countdown leaves.
                tvGetCode.removeCallbacks(countdown);
                tvGetCode.setText("重新发送");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(Color.parseColor("#88E4D9"));
                ToastUtils.showShortToast(this, msg);
                break;
            case 32:
                ToastUtils.showShortToast(this, msg);
                break;
        }
    }
}
