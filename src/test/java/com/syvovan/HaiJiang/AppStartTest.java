package com.syvovan.HaiJiang;

import android.content.Intent;

import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.StartActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;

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
        waitUntil(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(c.get()).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void startOpensMainWhenLoggedIn() {
        loginAs("13800000001");
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
