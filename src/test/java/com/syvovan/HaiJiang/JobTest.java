package com.syvovan.HaiJiang;

import android.os.Looper;

import com.google.gson.Gson;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.base.model.BaseModel;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.db.DBHelper;
import com.syvovan.HaiJiang.forum.user.model.entity.User;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.stubserver.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the app under Robolectric against a fresh backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        BaseModel.baseUrl = server.baseUrl();
    }

    /**
     * Static state that would carry one test into the next: the app's greenDAO session (each test
     * gets a fresh data folder, so a fresh database), ButterKnife's click debouncer, which stays
     * off when a test ends before the main looper runs its re-enable post, the core bus, and
     * FileProvider's roots.
     */
    @Before
    public void resetStaticState() throws Exception {
        for (String name : new String[]{"session", "asyncSession"}) {
            Field f = DBHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The core bus keeps its receivers in a static registry; activities of earlier tests are
        // never destroyed, so without this they would still receive this test's posts.
        Field bus = com.syvovan.HaiJiang.core.bus.core.EventBus.class.getDeclaredField("HODEL");
        bus.setAccessible(true);
        ((android.util.SparseArray<?>) bus.get(null)).clear();
        // FileProvider caches its roots (this test's data folders differ from the last one's).
        Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Posts a form to the backend stand-in and returns the reply body. */
    protected String post(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in as the phone login does (LoginAPI code, then the IM login, then the settings that
     * PhoneLoginActivity stores), for jobs that start behind the login.
     */
    protected User.DataBean loginAs(String phone) {
        post("LoginAPI/SendCode", "Mobile", phone);
        User user = new Gson().fromJson(post("LoginAPI/LoginAvoidPwd", "Mobile", phone,
                "Code", server.lastCode(phone)), User.class);
        User.DataBean d = user.getData();
        final boolean[] im = new boolean[1];
        ImPresenter.getInstance().login("" + d.getID(), d.getIMSign(), new CallBack() {
            @Override
            public void onSuccess() {
                im[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }
        });
        waitUntil(() -> im[0]);
        MyApplication app = MyApplication.getApplication();
        SPUtils.put(app, "isIM", true);
        SPUtils.put(app, "isLogin", true);
        SPUtils.put(app, "atoken", d.getAtoken());
        SPUtils.put(app, "userID", d.getID());
        SPUtils.put(app, "userNo", d.getNO());
        SPUtils.put(app, "IMSign", d.getIMSign());
        SPUtils.put(app, "NickName", d.getNickName());
        SPUtils.put(app, "Sex", d.getSex());
        SPUtils.put(app, "HeadImg", d.getHeadImg());
        SPUtils.put(app, "Age", d.getAge());
        assertEquals(d.getAtoken(), SPUtils.get(app, "atoken", ""));
        return d;
    }
}
