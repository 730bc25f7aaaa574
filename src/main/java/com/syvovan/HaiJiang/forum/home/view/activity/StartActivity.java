/*
 * Splash screen that waits two seconds, then opens MainActivity or LoginActivity based on the
 * saved "isLogin" flag and closes itself either way. init schedules MyTask on a Timer. onStop
 * cancels the timer so no navigation fires while the screen is hidden, and onRestart schedules a
 * fresh task on a new Timer.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity {

    private boolean isLogin;

    private Timer timer;

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this,false, false);
        timer=new Timer();
        // Delay is 2000 ms; the task runs once.
        timer.schedule(new StartActivity.MyTask(), 2000);
    }
    //定义一个计时器的内部类
    class MyTask extends TimerTask {

        @Override
        public void run() {

            // Read with default false, so a missing value leads to the login page.
            isLogin = SPUtils.get(StartActivity.this, "isLogin", false);
            if (isLogin) {
                //如果已登录，则进入MainActivity页面
                StartActivity.this.startActivity(new Intent(StartActivity.this, MainActivity.class));
                StartActivity.this.finish();
            } else {
                //否则进入登录页面，同时关闭当前页面
                StartActivity.this.startActivity(new Intent(StartActivity.this, LoginActivity.class));
                StartActivity.this.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling drops the pending task; a cancelled Timer cannot take new tasks.
        timer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A new Timer is needed because schedule on the cancelled one would throw
        // IllegalStateException.
        timer=new Timer();
        timer.schedule(new StartActivity.MyTask(), 2000);
    }


}
