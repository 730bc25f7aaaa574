/*
 * Shows the login choices: a phone-login button, two underlined agreement links, and QQ and WeChat
 * buttons. onViewClicked dispatches on the clicked view's id. It opens PhoneLoginActivity or
 * LoginWebViewActivity, or hands the login to TencentLogin or WXEntryActivity. onActivityResult
 * passes Tencent SDK results to a login or share listener, chosen by request code. init also
 * stores the instance in the static activity field.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.qqshare.login.TencentLogin;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.wxapi.WXEntryActivity;
import com.tencent.tauth.Tencent;

public class LoginActivity extends BaseActivity{


    @BindView(R.id.xieyiTv)
    TextView xieyiTv;
    @BindView(R.id.yinsiTv)
    TextView yinsiTv;
    @BindView(R.id.phoneLoging)
    LinearLayout phoneLoging;

    /**
     * Assigned the current instance in init; a later LoginActivity overwrites it.
     */
    public static Activity activity;

    @Override
    protected void init(Bundle savedInstanceState) {
        activity = this;
        StatusBarUtil.setStatusBar(this, false, true);
        //文件下划线
        xieyiTv.getPaint().setFlags(xieyiTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The underline flag is added to each paint's existing flag set.
        yinsiTv.getPaint().setFlags(yinsiTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //写入日志文件
        LogToFile.writeToFile(new LogBean("10101"));
    }

    /**
     * One handler for all five bound views, each wired to it by LoginActivity_ViewBinding; an id
     * outside the switch does nothing.
     */
    @OnClick({R.id.phoneLoging, R.id.xieyiTv, R.id.yinsiTv, R.id.qqLoginLl, R.id.weChatLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phoneLoging:
                startActivity(new Intent(this,PhoneLoginActivity.class));
                break;
            case R.id.xieyiTv:
                Intent intent1 = new Intent(this,LoginWebViewActivity.class);
                // The two agreement links differ only in the url extra and the type extra (1 here,
                // 2 below) passed to LoginWebViewActivity, which loads that url.
                intent1.putExtra("url","http://forum.example/html/UserAgreement" +
                        ".html");
                intent1.putExtra("type",1);//使用协议
                startActivity(intent1);
                break;
            case R.id.yinsiTv:
                Intent intent2 = new Intent(this,LoginWebViewActivity.class);
                intent2.putExtra("url","http://forum.example/html/PrivacyAgreenment.html");
                intent2.putExtra("type",2);//隐私协议
                startActivity(intent2);
                break;
            case R.id.qqLoginLl:
                //qq
                new TencentLogin(this,"login");
                break;
            case R.id.weChatLl:
                //微信
                try {
                    SPUtils.put(this, "isVX", false);
                    WXEntryActivity mWE = new WXEntryActivity();
                    mWE.wxLogin(this);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, and the two checks below are independent, so a request code
        // other than 11101, 10102 or 10104 is left to super alone.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 登录的请求码
        if(requestCode == 11101 || requestCode == 10102){
            // A fresh TencentLogin supplies the listener that receives the login result parsed
            // from data.
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLogin().loginListener);
        }
        // QQ 空间分享的请求码
        if (requestCode == 10104) {
            // A fresh TencentShare, built with this activity, supplies the listener for the share
            // result.
            Tencent.onActivityResultData(requestCode, resultCode, data,new TencentShare(this).qZoneShareListener);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
