/*
 * Drives the settings screens reached from MainActivity's me tab: cache, log-out and re-login,
 * update check, notices, blacklist, feedback and the level page. meTab starts MainActivity and
 * keeps its controller in main, so settings and later checks depend on calling it first. next
 * skips any other started intents until one for the wanted activity appears, then launches it.
 * confirm presses OK on the latest dialog, and call sends an authenticated request so results can
 * be checked on the backend as well as on screen.
 */
package com.syvovan.HaiJiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.user.model.entity.User;
import com.syvovan.HaiJiang.forum.user.view.activity.BlacklistActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.FeedbackActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.GradeActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.NoticeActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.PhoneLoginActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.SetUpActivity;
import com.syvovan.HaiJiang.forum.user.view.fragment.MineInfoFragment;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.syvovan.HaiJiang.EditProfileTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the screens behind it: cache, log out, notices, blacklist, feedback, level and tasks. */
public class SettingsTest extends JobTest {

    /**
     * Set by meTab, then read by settings and by tests that check MainActivity finishing.
     */
    private ActivityController<MainActivity> main;

    /** The me tab, as the user opens it. */
    private MineInfoFragment meTab() {
        // Waits until the fragment has a view and the name field is filled, which shows the
        // profile data has loaded.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.ll_user));
        waitUntil(() -> EditProfileTest.mine(main) != null && EditProfileTest.mine(main).getView() != null);
        MineInfoFragment mine = EditProfileTest.mine(main);
        TextView name = mine.getView().findViewById(R.id.nameTv);
        waitUntil(() -> name.getText().length() > 0);
        return mine;
    }

    /**
     * Drops started intents for other activities, such as ones started earlier, until it reaches
     * one for the wanted type.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Settings, from the me tab's settings button. */
    private SetUpActivity settings() {
        // This button on the me tab opens SetUpActivity.
        click(meTab().getView().findViewById(R.id.back_iv));
        return next(main.get(), SetUpActivity.class);
    }

    /**
     * Expects a showing dialog that has an OkTv button.
     */
    private void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.OkTv));
    }

    /**
     * Prepends the atoken pair to the arguments. For example, {"OtherUserID","10002"} becomes
     * {"atoken", token, "OtherUserID", "10002"}.
     */
    private JsonObject call(String path, User.DataBean me, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "atoken";
        all[1] = me.getAtoken();
        System.arraycopy(kv, 0, all, 2, kv.length);
        return new Gson().fromJson(post(path, all), JsonObject.class);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        loginAs("13800000001");
        // A 20 KB file in the cache directory makes sure the shown size is not 0K before clearing.
        File cached = new File(MyApplication.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[20 * 1024]);
        }
        SetUpActivity set = settings();
        TextView size = set.findViewById(R.id.clearCacheTv);
        assertEquals("1.0.0", ((TextView) set.findViewById(R.id.editionTv)).getText().toString());
        assertNotEquals("0K", size.getText().toString());
        click(set.findViewById(R.id.clearCache_rl));
        // The looper is idled 600 ms so that delayed clearing work has run before the size label
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutEndsOnLoginAndASecondLoginWorks() {
        // Resets the IM SDK, so the later getLoginUser reflects only this test's second login.
        TIMManager.getInstance().reset();
        loginAs("13800000001");
        SetUpActivity set = settings();
        click(set.findViewById(R.id.loginOut));
        confirm();
        // Confirming log-out starts the login screen, finishes MainActivity, and clears the stored
        // atoken and isLogin flag.
        waitUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        LoginActivity login = next(set, LoginActivity.class);
        assertTrue(main.get().isFinishing());
        assertEquals("", SPUtils.get(MyApplication.getApplication(), "atoken", ""));
        assertFalse(SPUtils.get(MyApplication.getApplication(), "isLogin", false));

        click(login.findViewById(R.id.phoneLoging));
        PhoneLoginActivity phone = next(login, PhoneLoginActivity.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000002");
        click(phone.findViewById(R.id.tv_get_code));
        // The code is read back from the test server once the request has reached it.
        waitUntil(() -> server.lastCode("13800000002") != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(server.lastCode("13800000002"));
        click(phone.findViewById(R.id.btn_login));
        waitUntil(phone::isFinishing);
        // After the second login, the stored user id and the IM login user both match the new
        // account.
        assertEquals(10002, (int) SPUtils.get(MyApplication.getApplication(), "userID", 0));
        assertEquals("10002", TIMManager.getInstance().getLoginUser());
        next(phone, MainActivity.class);
    }

    @Test
    public void checkForUpdatesDownloadsAndInstallsThroughTheAppsFileProvider() {
        loginAs("13800000001");
        SetUpActivity set = settings();
        // The server's app record is changed to a higher version, whose download link points at an
        // image on the test server.
        Map<String, Object> app = server.store().app;
        app.put("Version", "1.1.0");
        app.put("Tips", "新版本更稳定");
        app.put("LinkUrl", server.baseUrl().replace("/api/", "/img/8x8/ffffff.png"));
        // Package installs are allowed up front.
        shadowOf(set.getPackageManager()).setCanRequestPackageInstalls(true);
        click(set.findViewById(R.id.editionRela));
        // The update dialog appears asynchronously, so its description is read only once it is
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.OkTv) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("新版本更稳定",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desTv)).getText().toString());
        confirm();
        // The finished download reaches both open receivers, the main screen and settings; each
        // hands the APK to the installer through the app's FileProvider.
        List<Intent> installs = new ArrayList<>();
        // Non-view intents are dropped, and the loop stops at exactly two view intents.
        waitUntil(() -> {
            Intent next = shadowOf(set).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                installs.add(next);
            }
            return installs.size() == 2;
        });
        for (Intent install : installs) {
            assertEquals("com.syvovan.HaiJiang.FileProvider", install.getData().getAuthority());
        }
    }

    @Test
    public void aNoticeSwitchReachesTheBackend() {
        User.DataBean me = loginAs("13800000001");
        SetUpActivity set = settings();
        click(set.findViewById(R.id.noticeRela));
        NoticeActivity notice = next(set, NoticeActivity.class);
        // Reads the current comment-notice value. The toggle should be checked exactly when that
        // value is 1.
        int before = call("UsersAPI/GetUserNotice", me).getAsJsonObject("Data").get("Comment").getAsInt();
        android.widget.ToggleButton comment = notice.findViewById(R.id.commentBtn);
        waitUntil(() -> comment.isChecked() == (before == 1));
        // Tapping the row flips the value on the backend, computed as 1 - before. For example, 0
        // becomes 1, and the toggle follows.
        click(notice.findViewById(R.id.commentRela));
        waitUntil(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1 - before, call("UsersAPI/GetUserNotice", me).getAsJsonObject("Data").get("Comment").getAsInt());
        assertEquals(before != 1, comment.isChecked());
    }

    @Test
    public void aBlacklistedUserShowsAndCanBeRemoved() {
        User.DataBean me = loginAs("13800000001");
        // User 10002 is blacklisted through the API first. Their nickname is read so the shown row
        // can be matched.
        call("UsersAPI/BlackUser", me, "OtherUserID", "10002", "BlackType", "0");
        String nick = call("UsersAPI/GetUser", me, "OtherUserId", "10002", "SeeType", "1")
                .getAsJsonObject("Data").get("NickName").getAsString();
        SetUpActivity set = settings();
        click(set.findViewById(R.id.blacklistRela));
        BlacklistActivity black = next(set, BlacklistActivity.class);
        RecyclerView rv = black.findViewById(R.id.recyclerview);
        // The list shows two child views, and the blacklisted user's row is the second.
        waitUntil(() -> rv.getChildCount() == 2);
        View row = rv.getChildAt(1);
        assertEquals(nick, ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Removing the user and confirming shows the empty view and leaves the backend blacklist
        // empty.
        click(row.findViewById(R.id.tv_btn));
        confirm();
        View empty = black.findViewById(R.id.nudata_line);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, call("UsersAPI/GetBlackList", me).getAsJsonArray("Data").size());
    }

    @Test
    public void feedbackWithAnImageReachesTheBackendAndAnEmptyFieldIsRefused() throws Exception {
        loginAs("13800000001");
        EditProfileTest.galleryImage("shot.png");
        SetUpActivity set = settings();
        click(set.findViewById(R.id.feedbackRela));
        FeedbackActivity fb = next(set, FeedbackActivity.class);

        // Type 1 and buttons 2 and 8 are picked. They are stored as FType 1 and FClass "2,8".
        click(fb.findViewById(R.id.type_1));
        click(fb.findViewById(R.id.btn_2));
        click(fb.findViewById(R.id.btn_8));
        ((EditText) fb.findViewById(R.id.et_content)).setText("图片加载很慢");
        // The first submit has no image yet and is refused. The second is refused for the missing
        // phone number.
        click(fb.findViewById(R.id.btn_up));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        RecyclerView images = fb.findViewById(R.id.rv_image);
        waitUntil(() -> images.getChildCount() > 0);
        // The last cell of the image list opens the photo flow. Permissions are granted and a
        // gallery photo is picked.
        click(images.getChildAt(images.getChildCount() - 1));
        EditProfileTest.grant(fb);
        EditProfileTest.pickPhoto(this, fb);
        click(fb.findViewById(R.id.btn_up));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.et_phone)).setText("13800000001");
        click(fb.findViewById(R.id.btn_up));
        waitUntil(fb::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> saved = server.store().feedback.all().get(0);
        assertEquals(1, ((Number) saved.get("FType")).intValue());
        assertEquals("2,8", saved.get("FClass"));
        assertEquals("图片加载很慢", saved.get("FDescription"));
        assertEquals("13800000001", saved.get("Contact"));
        // The image was uploaded, so its stored path includes "/files/".
        assertTrue(String.valueOf(saved.get("FImgs")).contains("/files/"));
    }

    @Test
    public void receivingATaskRaisesTheLevelData() {
        loginAs("13800000001");
        MineInfoFragment mine = meTab();
        click(mine.getView().findViewById(R.id.grade));
        GradeActivity grade = next(main.get(), GradeActivity.class);
        TextView level = grade.findViewById(R.id.leve_tv);
        String before = level.getText().toString();
        RecyclerView groups = grade.findViewById(R.id.recyclerview);
        // Today's tasks sit in the first group's inner list. The daily sign-in row is found by its
        // name, and sign stays null if it is absent.
        waitUntil(() -> groups.getChildCount() > 0);
        RecyclerView today = groups.getChildAt(0).findViewById(R.id.todayRecycler);
        waitUntil(() -> today.getChildCount() > 0);
        View sign = null;
        for (int i = 0; i < today.getChildCount(); i++) {
            if ("每日签到".contentEquals(((TextView) today.getChildAt(i).findViewById(R.id.tName)).getText())) {
                sign = today.getChildAt(i);
            }
        }
        TextView button = sign.findViewById(R.id.tv_btn);
        click(button);
        // Claiming changes the button text. The number before the slash in the level label rises
        // by 5. For example, "10/100" becomes "15/100".
        waitUntil(() -> "已领取".contentEquals(button.getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        int now = Integer.parseInt(level.getText().toString().split("/")[0]);
        assertEquals(Integer.parseInt(before.split("/")[0]) + 5, now);
    }
}
