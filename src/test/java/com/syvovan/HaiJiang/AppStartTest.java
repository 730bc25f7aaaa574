package com.syvovan.HaiJiang;

import android.content.Intent;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.StartActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;

import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start: the launcher opens the login screen, or the main screen once logged in. */
public class AppStartTest extends JobTest {

    @Test
    public void startOpensLoginWhenLoggedOut() {
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        // The splash starts the next screen and then finishes, both on its timer thread.
        waitUntil(() -> c.get().isFinishing());
        Intent next = shadowOf(c.get()).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startOpensMainWhenLoggedIn() {
        loginAs("13800000001");
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil(() -> c.get().isFinishing());
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void nextStartLogsTheImInAgainFromTheStoredSign() {
        loginAs("13800000001");
        MyApplication app = MyApplication.getApplication();
        // The process ends: the IM session is gone, the settings stay.
        TIMManager.getInstance().reset();
        SPUtils.put(app, "isIM", false);

        app.onCreate();

        assertEquals("10001", TIMManager.getInstance().getLoginUser());
        assertTrue(SPUtils.get(app, "isIM", false));
    }
}
