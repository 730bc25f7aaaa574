/*
 * Wires the app's shared services at process start and tracks every activity through lifecycle
 * callbacks. onCreate stores the instance statically, then configures HTTP, image loading,
 * animation, instant messaging, screen adaptation, crash reporting and logging. Created activities
 * are added to ActivityManager, registered with EventBus when they implement IBus, and given their
 * annotated presenters through PresenterManager when they implement IBaseView; destruction undoes
 * each step. If a saved messaging signature exists, it logs in and records the outcome under
 * "isIM".
 */
package com.syvovan.HaiJiang.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.bus.IBus;
import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.image.glide.GlideImageAnimation;
import com.syvovan.HaiJiang.core.image.glide.GlideImageLoder;
import com.syvovan.HaiJiang.core.image.glide.GlideImageProcess;
import com.syvovan.HaiJiang.core.layout.anim.AnimManager;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.net.okgo.OkGoRequest;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.loglib.LogSDK;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.im.tencent.TencentIM;
import com.tencent.bugly.crashreport.CrashReport;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyApplication extends MultiDexApplication {

    private String TAG = "MyApplication";

    /**
     * Null until onCreate runs; getApplication and instance both return it.
     */
    public static MyApplication application;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any setup so code initialised afterwards can already reach the application
        // statically.
        application = this;

        //配置网络请求框架
        HttpRequestPresenter.getSingleton().init(new OkGoRequest());

        //配置图片加载框架
        new ImageLoderPresenter.ImageBuilder()
                .setImageLoader(new GlideImageLoder())
                .setProcess(new GlideImageProcess())
                .setImageAnimation(new GlideImageAnimation())
                .create();

        //初始化动画
        AnimManager.init(this);

        //监听Activity的生命周期
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //添加到Activity堆栈
                ActivityManager.getSingleton().register(activity);
                // Only activities that opt in through the IBus interface are put on the event bus.
                if (activity instanceof IBus) {
                    final IBus active = ((IBus) activity);
                    EventBus.getDefault().register(active);
                }
                if (activity instanceof IBaseView) {
                    final IBaseView active = ((IBaseView) activity);
                    // Presenters are built and injected into the activity's annotated fields here,
                    // when the platform reports the activity as created.
                    PresenterManager.getSingleton().register(active);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            // Mirrors onActivityCreated so each registration made at creation is undone when the
            // activity is destroyed.
            @Override
            public void onActivityDestroyed(Activity activity) {
                //从Activity堆栈移除
                ActivityManager.getSingleton().unRegister(activity);
                //Eventbus自动解绑
                if (activity instanceof IBus) {
                    final IBus active = ((IBus) activity);
                    EventBus.getDefault().unRegister(active);
                }
                //presenter自动解绑
                if (activity instanceof IBaseView) {
                    final IBaseView active = ((IBaseView) activity);
                    PresenterManager.getSingleton().unRegister(active);
                }
            }
        });

        //配置im 目前使用腾讯的即时通讯
        ImPresenter.init(new TencentIM());
        // Initialised after ImPresenter.init has been given the Tencent implementation.
        ImPresenter.getInstance().init(this);

        //适配
        ScreenAdapterTools.init(this);


        // An empty default means no signature was ever saved; userId falls back to -1 when absent.
        String IMSign = SPUtils.get(getApplicationContext(), "IMSign", "");
        int userId = SPUtils.get(getApplicationContext(), "userID", -1);
        // Login is attempted only with a non-empty saved signature; the id is sent as text, so 42
        // becomes "42".
        if (!IMSign.equals("") && IMSign != null){
            ImPresenter.getInstance().login("" + userId, IMSign, new CallBack() {
                @Override
                public void onSuccess() {
                    // "isIM" records the outcome of this automatic login: true here, false in
                    // onError.
                    SPUtils.put(getApplicationContext(), "isIM", true);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    SPUtils.put(getApplicationContext(), "isIM", false);
                }
            });
        }

        /* Bugly SDK初始化
         * 参数1:上下文对象
         * 参数2:APPID，平台注册时得到,注意替换成你的appId,在bugly申请
         * 参数3:是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
         */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //LogSDK
        LogSDK.getInstance().init(getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes screen adaptation against the new configuration, for example after rotation.
        ScreenAdapterTools.getInstance().reset(this);
    }

    /**
     * Same as getApplication.
     */
    public static MyApplication instance() {
        return application;
    }
}
