/*
 * Phone-number login screen: the user enters a number, requests a six-character code and submits
 * both. sendCode and login check the input, show a progress dialog and send a request through the
 * presenter with request code 1 or 2; showSuccess routes the reply by that code, and showError
 * closes the dialog before the base handling. loginResult parses the login reply and signs into
 * the IM service, and only when that succeeds does it store the session with SPUtils and open
 * MainActivity. The text and focus listeners only change backgrounds; they never enable or disable
 * anything.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.BaseBean;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.user.model.entity.User;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.util.StatusBarUtil;

public class PhoneLoginActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.rl_root)
    View rl_root;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.relat_code)
    RelativeLayout relatCode;
    @Prestener
    private UserPresenter presenter;
    private static final int CODE_TIME = 60;
    @BindView(R.id.xieyiTv)
    TextView xieyiTv;
    @BindView(R.id.yinsiTv)
    TextView yinsiTv;
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        LogToFile.writeToFile(new LogBean("10104"));
        btn_login.setBackgroundResource(R.drawable.phonelogin_but);
        // OR-ing the underline flag into the current paint flags keeps every flag the TextView
        // already has.
        xieyiTv.getPaint().setFlags(xieyiTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        yinsiTv.getPaint().setFlags(yinsiTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Focus on the code field restyles its surrounding container relatCode, while focus on the
        // phone field restyles the field itself.
        et_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    relatCode.setBackgroundResource(R.drawable.phonelogin_bg);
                } else {
                    relatCode.setBackgroundResource(R.drawable.phonelogin_text);
                }
            }
        });
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    et_phone.setBackgroundResource(R.drawable.phonelogin_bg);
                } else {
                    et_phone.setBackgroundResource(R.drawable.phonelogin_text);
                }
            }
        });
        // The activity is the TextWatcher for both fields, so an edit in either one re-runs
        // onTextChanged, which reads both fields rather than the changed text s.
        et_phone.addTextChangedListener(this);
        et_code.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonelogin;
    }

    @Override
    public void showSuccess(Object result, int requestCode) {
        switch (requestCode) {
            // Request code 1 is the sendCode reply: it only closes the dialog and shows the
            // server's message; the countdown on tv_get_code started at click time and keeps
            // running whatever this reply says.
            case 1:
                UtilsDialog.hintDialog();
                BaseBean baseBean = GsonUtil.GsonToBean(result.toString(), BaseBean.class);
                if (baseBean != null) {
                    ToastUtils.showLongToast(PhoneLoginActivity.this, baseBean.getMessage());
                }
                break;
            // Request code 2 is the login reply; loginResult takes result cast to String, so this
            // path needs the presenter to deliver the raw JSON text.
            case 2:
                loginResult(this, (String) result);
                break;
        }
    }

    @Override
    public void showError(int code, String msg, int requestCode) {
        // Both requests show the progress dialog, so it is closed here before the base error
        // handling for either request code.
        UtilsDialog.hintDialog();
        super.showError(code, msg, requestCode);
    }

    /**
     * Only code 0 with non-null data goes on to the IM login; another code shows the server
     * message. Session values are stored and navigation happens only after the IM login succeeds.
     * The QQ and WeChat logins hand their backend reply here too, with the screen to close.
     */
    public static void loginResult(final Activity activity, final String json) {
        // A null parse result skips everything except closing the dialog at the end; code 0 with
        // null data shows nothing at all.
        final User user = GsonUtil.GsonToBean(json, User.class);
        if (user != null) {
            if (user.getCode() == 0) {
                if (user.getData()!=null){
                ImPresenter.getInstance().login("" + user.getData().getID(), user.getData().getIMSign(), new CallBack() {
                    @Override
                    public void onSuccess() {
                        // The session values below are written only in this callback, so a failed
                        // IM login leaves isLogin and atoken untouched even though the backend
                        // accepted the code.
                        SPUtils.put(activity.getApplicationContext(), "isIM", true);
                        ToastUtils.showLongToast(activity, "登录成功！");
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        SPUtils.put(activity, "isLogin", true);
                        SPUtils.put(activity, "atoken",user.getData().getAtoken());
                        SPUtils.put(activity, "userID", user.getData().getID());
                        SPUtils.put(activity, "userNo", user.getData().getNO());
                        SPUtils.put(activity, "IMSign", user.getData().getIMSign());
                        SPUtils.put(activity, "NickName", user.getData().getNickName());
                        SPUtils.put(activity, "Sex", user.getData().getSex());
                        SPUtils.put(activity, "HeadImg", user.getData().getHeadImg());
                        SPUtils.put(activity, "Age", user.getData().getAge());
                        LogToFile.writeToFile(new LogBean("10106"));
                        // Closes the given screen and the one held in LoginActivity's static field, so
                        // back returns to neither.
                        activity.finish();
                        LoginActivity.activity.finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed IM login records isIM as false and shows the IM error text; the
                        // user stays on this screen and nothing else is stored.
                        SPUtils.put(activity.getApplicationContext(), "isIM", false);
                        ToastUtils.showLongToast(activity, "" + s);
                    }
                });
            }} else {
                ToastUtils.showLongToast(activity, user.getMessage());
            }
        }
        // Runs as soon as the IM login has been started, so the dialog closes before either
        // callback fires; it also covers the null-parse and error-code paths.
        UtilsDialog.hintDialog();
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        // Checks run in order: the phone format first, then the code length, which must be exactly
        // 6 characters; only when both pass are the dialog and the request started. For example, a
        // valid number with code 12345 stops at the second toast.
        if (!StringUtil.isPhoneNum(phone)) {
            ToastUtils.showLongToast(PhoneLoginActivity.this, "请输入正确的手机号！");
        } else if (code.length() != 6) {
            ToastUtils.showLongToast(PhoneLoginActivity.this, "请输入正确的验证码！");
        } else {
            UtilsDialog.showDialog(PhoneLoginActivity.this);
            HttpMap map = new HttpMap();
            map.put("Mobile", phone);
            map.put("Code", code);
            // Request code 2 makes showSuccess hand the reply to loginResult.
            presenter.login(map, 2);
        }
    }

    @OnClick(R.id.mReturn)
    public void Return(){
        finish();
    }

    @OnClick(R.id.tv_get_code)
    public void sendCode() {
        String phone = et_phone.getText().toString();
        if (!StringUtil.isPhoneNum(phone)) {
            ToastUtils.showLongToast(PhoneLoginActivity.this, "请输入正确的手机号！");
        } else {
            // 发送验证码
            UtilsDialog.showDialog(PhoneLoginActivity.this);
            HttpMap map = new HttpMap();
            map.put("Mobile", phone);
            presenter.sendCode(map, 1);
            // Disabling the button before the countdown starts means a second tap cannot post
            // another countdown runnable; only the runnable re-enables it.
            tv_get_code.setEnabled(false);
            // The runnable reschedules itself once per second. Trace: the first run, 1 s after the
            // tap, lowers time to 59 and shows 59; the 60th run, about 60 s after the tap, lowers
            // it to 0, restores the text, re-enables the button and posts nothing further.
            tv_get_code.postDelayed(new Runnable() {
                // Held per runnable instance, so each countdown starts again from 60.
                private int time = 60;
                @Override
                public void run() {
                    time--;
                    if (time <= 0){
                        tv_get_code.setText("重新获取");
                        tv_get_code.setEnabled(true);
                        tv_get_code.setTextColor(Color.parseColor("#12cbb4"));
                    } else {
                        tv_get_code.setText("重新发送（" + time + "）");
                        tv_get_code.setTextColor(Color.parseColor("#b5b5b5"));
                        tv_get_code.postDelayed(this,1000);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button keeps the default background while either trimmed field is empty; the enabled
        // background needs a valid phone number and a trimmed code of exactly 6 characters. The
        // background is only visual: login() runs its own checks on every tap.
        if (TextUtils.isEmpty(et_phone.getText().toString().trim()) || TextUtils.isEmpty(et_code.getText().toString().trim())){
            btn_login.setBackgroundResource(R.drawable.phonelogin_but);
        } else {
            if (StringUtil.isPhoneNum(et_phone.getText().toString().trim()) && et_code.getText().toString().trim().length() == 6){
                btn_login.setBackgroundResource(R.drawable.phonelogin_enable);
            } else {
                btn_login.setBackgroundResource(R.drawable.phonelogin_but);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
