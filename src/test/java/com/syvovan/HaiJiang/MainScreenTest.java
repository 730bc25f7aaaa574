/*
 * Exercises MainActivity after a backend login: tab switching and its survival across recreation,
 * the centre button gated on storage permission, the unread badge fed by IM messages, the
 * forced-offline dialog, the update download and install hand-off, upload of a large usage log,
 * and the location permission request. Each test starts with the IM manager reset and the phone of
 * 10001 logged in, then builds MainActivity itself, through openMain or a controller, so main is
 * set before tap, messagesFrom10002 or waitForStarted read it. Backend data is changed by writing
 * to server.store() while holding its lock. Started screens are read from the shadow activity's
 * queue of started intents.
 */
package com.syvovan.HaiJiang;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.aop.PermissionActivity;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.loglib.DataHelper;
import com.syvovan.HaiJiang.core.utils.loglib.Util;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeFragment;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowFragment;
import com.syvovan.HaiJiang.forum.sociality.view.fragment.SociallContactFragment;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.forum.user.view.fragment.MineInfoFragment;
import com.syvovan.HaiJiang.stubserver.Store;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen behind the login: tabs, centre button, unread badge, forced offline, update, log upload. */
public class MainScreenTest extends JobTest {

    /**
     * Set by openMain or by a controller; tap, messagesFrom10002 and waitForStarted read it, so
     * one of those must set it first.
     */
    private MainActivity main;

    @Before
    public void logIn() {
        // Reset first so IM state from an earlier test is gone before loginAs runs.
        TIMManager.getInstance().reset();
        loginAs("13800000001");
    }

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once more so work posted during creation has run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's fragment is the one shown in fl_content, its label pink and its icon the selected one. */
    private void assertTabShown(String tag, Class<?> fragment, int label, int icon, int selectedIcon) {
        // Scans every fragment and fails if a second one is visible: hidden tabs may stay in the
        // manager, but only one may be shown.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("only one tab is shown", shown);
                shown = f;
            }
        }
        assertEquals(fragment, shown.getClass());
        assertEquals(tag, shown.getTag());
        // The fragment's root view must sit directly in fl_content.
        assertEquals(R.id.fl_content, ((View) shown.getView().getParent()).getId());
        // The selected label is #ff98b4; unselected labels are #b5b5b5, as eachTabShowsItsFragment
        // checks for home.
        assertEquals(Color.parseColor("#ff98b4"), ((TextView) main.findViewById(label)).getCurrentTextColor());
        // getCreatedFromResId gives the resource the icon drawable was loaded from; for home,
        // home_1 is the selected icon and home_2 the unselected one.
        assertEquals(selectedIcon, shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachTabShowsItsFragment() {
        openMain();
        // Home is the tab shown when the screen first opens.
        assertTabShown("home", HomeFragment.class, R.id.tv_home, R.id.iv_home, R.drawable.home_1);

        tap(R.id.ll_like);
        assertTabShown("like", FollowFragment.class, R.id.tv_like, R.id.iv_like, R.drawable.like_1);
        assertEquals(Color.parseColor("#b5b5b5"), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(R.drawable.home_2, shadowOf(((ImageView) main.findViewById(R.id.iv_home)).getDrawable()).getCreatedFromResId());

        tap(R.id.ll_friend);
        assertTabShown("friend", SociallContactFragment.class, R.id.tv_friend, R.id.iv_friend, R.drawable.shequan_1);
        tap(R.id.ll_user);
        assertTabShown("user", MineInfoFragment.class, R.id.tv_user, R.id.iv_user, R.drawable.user_1);
        tap(R.id.ll_home);
        assertTabShown("home", HomeFragment.class, R.id.tv_home, R.id.iv_home, R.drawable.home_1);
    }

    @Test
    public void theShownTabStaysWhenTheScreenIsRecreated() {
        // The controller is kept so recreate can destroy the activity and rebuild it from its
        // saved state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tap(R.id.ll_friend);
        // recreate yields a new MainActivity instance, so main is reassigned before any further
        // tap.
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTabShown("friend", SociallContactFragment.class, R.id.tv_friend, R.id.iv_friend, R.drawable.shequan_1);
        // Switching back after recreation checks that the restored fragments still respond to the
        // tabs.
        tap(R.id.ll_home);
        assertTabShown("home", HomeFragment.class, R.id.tv_home, R.id.iv_home, R.drawable.home_1);
    }

    @Test
    public void centreButtonOpensPhotoOnlyWithStoragePermission() {
        openMain();
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue and
        // the next intent read belongs to the centre tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the storage request made when the window is attached
        }

        tap(R.id.iv_middle);
        // Only create() is run on PermissionActivity; the permission it requested is then read
        // from its shadow.
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(main).getNextStartedActivity()).create().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked));
        // The denial is returned with the same request code and permission array that were
        // requested.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Every intent started after the denial is checked; one with no component compares as the
        // empty string, which never matches PhotoActivity.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(PhotoActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }

        // With storage granted at application level, the second tap still goes through
        // PermissionActivity, and creating it must lead main to start PhotoActivity.
        shadowOf(MyApplication.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.iv_middle);
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(main).getNextStartedActivity()).create();
        assertEquals(PhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Messages sent by user 10002 to 10001; the IM session then returns to 10001. */
    private void messagesFrom10002(int count) {
        // Any IM error fails the test at once instead of leaving the badge count unexplained.
        TIMCallBack ok = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        };
        // The IM session switches to 10002 so the messages are sent as that user into the C2C
        // conversation with 10001.
        TIMManager.getInstance().login("10002", "sign-of-10002", ok);
        for (int i = 0; i < count; i++) {
            TIMMessage msg = new TIMMessage();
            TIMTextElem text = new TIMTextElem();
            text.setText("hello " + i);
            msg.addElement(text);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001").sendMessage(msg,
                    new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String desc) {
                            throw new AssertionError(desc);
                        }

                        @Override
                        public void onSuccess(TIMMessage m) {
                        }
                    });
        }
        // Logs back in as 10001 with the stored IMSign; the idle then lets posted badge updates
        // run.
        TIMManager.getInstance().login("10001", SPUtils.get(main, "IMSign", ""), ok);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unreadMessagesShowOnTheBadge() {
        openMain();
        TextView badge = main.findViewById(R.id.countTv);
        // A fresh login has no unread messages, so the badge starts hidden.
        assertFalse(badge.isShown());

        messagesFrom10002(1);
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());

        // Above 100 the badge shows 99+, which a tab switch reads back without failing.
        messagesFrom10002(100);
        // The message sent earlier plus 100 more makes 101 unread, which the badge shows as 99+.
        assertEquals("99+", badge.getText().toString());
        tap(R.id.ll_like);
        assertTrue(badge.isShown());
    }

    @Test
    public void forceOfflineEndsOnLoginWithSettingsCleared() {
        openMain();
        // Forces the current IM session offline; the notice dialog must be showing right after.
        TIMManager.getInstance().forceOffline();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("下线通知", ((TextView) notice.findViewById(R.id.infoTv)).getText().toString());

        // Confirming the notice must clear the stored session and restart at LoginActivity.
        notice.findViewById(R.id.OkTv).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags are set; CLEAR_TASK together with NEW_TASK clears the existing
        // task before LoginActivity starts.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.get(main, "isLogin", false));
        assertEquals("", SPUtils.get(main, "atoken", ""));
        assertEquals("", SPUtils.get(main, "IMSign", ""));
    }

    @Test
    public void anUpdateIsDownloadedAndHandedToTheInstaller() throws IOException {
        // 20000 bytes of value 7 give a file whose exact length can be checked after the download.
        byte[] apk = new byte[20000];
        Arrays.fill(apk, (byte) 7);
        Store db = server.store();
        // Edits to the shared store are made while holding its lock, as is the read in
        // aLargeUsageLogIsUploadedAndRemoved.
        synchronized (db) {
            Map<String, Object> file = new HashMap<>();
            file.put("Name", "haijiang-1.0.1.apk");
            file.put("Type", "application/vnd.android.package-archive");
            file.put("Bytes", apk);
            // The uploaded file is served under /files/ on the store's host, and the app record
            // announces version 1.0.1 with that link, the tips text and IsForce 0.
            db.uploads.insert(file);
            db.app.put("Version", "1.0.1");
            db.app.put("LinkUrl", db.host + "/files/haijiang-1.0.1.apk");
            db.app.put("Tips", "修复了一些问题");
            db.app.put("IsForce", 0);
        }
        // Install permission starts out refused, so the flow has to pass through the
        // unknown-sources settings screen.
        shadowOf(MyApplication.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        openMain();
        // The dialog appears only after the update answer arrives from the backend, hence the
        // wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", ((TextView) ask.findViewById(R.id.desTv)).getText().toString());
        // Not forced (IsForce 0): the dialog offers to skip.
        assertEquals("暂不更新", ((TextView) ask.findViewById(R.id.cancelTv)).getText().toString());

        ask.findViewById(R.id.OkTv).performClick();
        // Installing is refused at first: the app asks for the permission, and installs once it is allowed on return.
        Intent permission = waitForStarted(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The permission is granted before the result is delivered, as when a user enables it in
        // settings and returns.
        shadowOf(MyApplication.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(permission, android.app.Activity.RESULT_OK, null);
        // waitForStarted skips any other started intents until an ACTION_VIEW one arrives.
        Intent install = waitForStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK must be shared through the app's FileProvider authority.
        assertEquals("com.syvovan.HaiJiang.FileProvider", install.getData().getAuthority());
        File downloaded = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "haijiang-1.0.1.apk");
        // The download must land in the app's external Downloads directory with all 20000 bytes.
        assertEquals(apk.length, downloaded.length());
        assertTrue(install.getData().getPath().endsWith("haijiang-1.0.1.apk"));
    }

    /** Other screens may have been started first (e.g. the storage permission screen): skips to the one with this action. */
    private Intent waitForStarted(String action) {
        // A one-element array lets the lambda record the match, since a captured local must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Stops taking intents once a match is found, so later ones stay queued; unmatched
            // ones before it are dropped.
            for (Intent i; found[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aLargeUsageLogIsUploadedAndRemoved() throws IOException {
        // Writes to the file DataHelper names under Logs/ in Util.logPath.
        File log = new File(Util.logPath + DataHelper.getNameOfMkdirs("Logs/", ".log"));
        byte[] line = "{\"eventId\":\"20101\"}\n".getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(log)) {
            // written counts bytes, so the loop stops after the first write that takes it past 600
            // * 1024 = 614400, giving a file just over 600 KB.
            for (int written = 0; written <= 600 * 1024; written += line.length) {
                out.write(line);
            }
        }
        // Size before the upload, compared below with the bytes stored on the server.
        long size = log.length();

        openMain();
        // Events logged after the upload start a new, small file.
        waitUntil(() -> log.length() < 500 * 1024);

        // Exactly one upload of FileType 4 from user 10001 must hold at least as many bytes as the
        // log had.
        Store db = server.store();
        synchronized (db) {
            assertEquals(1, db.uploads.count(u -> Store.I(u, "FileType") == 4 && Store.I(u, "Uid") == 10001
                    && ((byte[]) u.get("Bytes")).length >= size));
        }
    }

    @Test
    public void locationIsAskedAndTheAnswerReachesItsHandler() {
        openMain();
        // Opening main requests both location permissions, coarse first.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(asked.requestedPermissions));

        // Both permissions are denied; the handler answers with a toast.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝，部分功能受影响", ShadowToast.getTextOfLatestToast());
    }
}
