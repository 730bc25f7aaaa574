/*
 * Checks the four lists that the friend tab's message centre opens (likes, replies, @ mentions and
 * system notices) against entries created through backend calls. Each test logs in user 10001,
 * creates activity aimed at 10001 by posting as other users whose tokens come from tokenOf, then
 * opens a list through MainActivity with openEntry. row waits for the backend page to fill the
 * RecyclerView before it returns a laid-out row, and tap gives the intent that a row view started.
 */
package com.syvovan.HaiJiang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.AitActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.DianZanActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.MessageNoticeActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ReplyActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginWebViewActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre of the friend tab: likes, replies, @ mentions and system notices. */
public class MessageCentreTest extends JobTest {

    /** Post 1 belongs to the logged-in user 10001. */
    private static final String MY_POST = "1";

    /**
     * Token of 10001, for tests that must act as that user on the backend.
     */
    private String myToken;

    @Before
    public void login() {
        myToken = loginAs("13800000001").getAtoken();
    }

    /** Logs another user in on the backend only (another phone) and gives its token. */
    private String tokenOf(String phone) {
        // Requests a code and logs in with the code the server recorded; these are backend calls
        // only, so the app's stored session remains that of 10001.
        post("LoginAPI/SendCode", "Mobile", phone);
        JsonObject o = new Gson().fromJson(post("LoginAPI/LoginAvoidPwd", "Mobile", phone,
                "Code", server.lastCode(phone)), JsonObject.class);
        return o.getAsJsonObject("Data").get("Atoken").getAsString();
    }

    /** Opens the friend tab of the main screen, taps the entry and starts the screen it opens. */
    private <T extends Activity> T openEntry(int entryId, Class<T> screen) {
        // A new MainActivity is built for each call, so each entry is opened from a fresh screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_friend).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(entryId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Skips earlier started intents, including ones with no component, until one targets the
        // wanted screen.
        while (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The list's row at position, laid out once the backend's page has arrived. */
    private View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Waits until the adapter holds more than position items, then idles 100 ms so the
        // RecyclerView lays the rows out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewByPosition returns null for a row that is not laid out, such as one off screen.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a view of a row and gives the screen it starts. */
    private static Intent tap(Activity screen, View row, int id) {
        row.findViewById(id).performClick();
        // Reading the started intent removes it from the queue, so each tap is read once.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void likeOfMyPostShowsAndOpensThePost() {
        // User 10004 likes post 1, owned by 10001.
        post("HomePageAPI/SetDynamicPraise", "atoken", tokenOf("13800000004"), "DynID", MY_POST,
                "RelationID", MY_POST, "RelationCreater", "10001", "Source", "0");
        Activity screen = openEntry(R.id.dianZanLl, DianZanActivity.class);
        View row = row(screen, 0);
        assertEquals("胶片老王", text(row, R.id.conversation_title));
        assertEquals("赞了你的动态", text(row, R.id.conversation_last_msg));
        // The left part of the row opens the post; the icon opens the liker's profile.
        Intent open = tap(screen, row, R.id.item_left);
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("DynID", 0));
        Intent profile = tap(screen, row, R.id.conversation_icon);
        assertEquals("10004", profile.getStringExtra("OtherUserId"));
    }

    @Test
    public void replyToMyPostShowsAndOpensItsComments() {
        post("HomePageAPI/SetDynamicComment", "atoken", tokenOf("13800000002"), "DynID", MY_POST,
                "ComContent", "周末一起去逛街吧");
        Activity screen = openEntry(R.id.replyLl, ReplyActivity.class);
        View row = row(screen, 0);
        assertEquals("吃货阿杰", text(row, R.id.conversation_title));
        assertTrue(text(row, R.id.conversation_last_msg).contains("周末一起去逛街吧"));
        Intent open = tap(screen, row, R.id.item_left);
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("DynID", 0));
        // A row opened from the replies list also carries type 1.
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals("10002", tap(screen, row, R.id.conversation_icon).getStringExtra("OtherUserId"));
    }

    @Test
    public void mentionShowsAndOpensThePost() {
        // User 10004 mentions 10001 in a comment on 10004's own post 4.
        post("HomePageAPI/SetDynamicComment", "atoken", tokenOf("13800000004"), "DynID", "4",
                "ComContent", "@江边小鹿 快来看日落", "ATUserIds", "10001");
        Activity screen = openEntry(R.id.aitLl, AitActivity.class);
        View row = row(screen, 0);
        assertEquals("胶片老王", text(row, R.id.conversation_title));
        assertTrue(text(row, R.id.conversation_last_msg).contains("快来看日落"));
        Intent open = tap(screen, row, R.id.item_left);
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("DynID", 0));
        // CreaterID is the post's owner, 10004, not the user viewing it.
        assertEquals(10004, open.getIntExtra("CreaterID", 0));
    }

    @Test
    public void systemNoticesOfEachTypeShow() {
        // Creates two notices for 10001: 10004 follows 10001, and 10001 reports 10004's post 4.
        post("UsersAPI/FollowUser", "atoken", tokenOf("13800000004"), "OtherUserID", "10001", "FollowType", "0");
        post("UsersAPI/ReportUser", "atoken", myToken, "OtherUserID", "10004", "Type", "1",
                "RelationID", "4", "ReportSource", "0");
        Activity screen = openEntry(R.id.noticeLl, MessageNoticeActivity.class);
        // Newest first: the report's 406, the follow's 401, the welcome 411.
        View report = row(screen, 0);
        assertEquals("你的举报已收到，我们会尽快处理", text(report, R.id.conversation_last_msg));
        // Report text is drawn in 0xff222222.
        assertEquals(0xff222222, ((TextView) report.findViewById(R.id.conversation_last_msg)).getCurrentTextColor());
        View follow = row(screen, 1);
        assertEquals("胶片老王 关注了你", text(follow, R.id.conversation_last_msg));
        assertEquals(View.VISIBLE, follow.findViewById(R.id.conversation_icon).getVisibility());
        Intent profile = tap(screen, follow, R.id.conversation_icon);
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10004", profile.getStringExtra("OtherUserId"));
        View welcome = row(screen, 2);
        Intent link = tap(screen, welcome, R.id.item_left);
        assertEquals(LoginWebViewActivity.class.getName(), link.getComponent().getClassName());
        // The welcome notice links to a page on the API's host: baseUrl with /api/ replaced by
        // /page/guide.
        assertEquals(server.baseUrl().replace("/api/", "/page/guide"), link.getStringExtra("url"));
        Activity page = Robolectric.buildActivity(LoginWebViewActivity.class, link).setup().get();
        assertEquals(link.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void likesPageOnToTheEnd() {
        String other = tokenOf("13800000004");
        // Eleven like and unlike cycles leave eleven like entries while the post ends unliked, one
        // more than the first page of 10.
        for (int i = 0; i < 11; i++) {
            post("HomePageAPI/SetDynamicPraise", "atoken", other, "DynID", MY_POST, "RelationID", MY_POST,
                    "RelationCreater", "10001", "Source", "0");
            post("HomePageAPI/DelDynamicPraise", "atoken", other, "RelationID", MY_POST,
                    "RelationCreater", "10001", "Source", "0");
        }
        Activity screen = openEntry(R.id.dianZanLl, DianZanActivity.class);
        row(screen, 0);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        // The first page holds 10 rows, and loading more is still enabled.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.isEnableLoadMore());
        // Scrolling far past the end loads the 11th row; with nothing left to fetch, loading more
        // is switched off.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void emptyListShowsTheNoResultPage() {
        Activity screen = openEntry(R.id.aitLl, AitActivity.class);
        // With no mentions of 10001, the no-result view shows and the list is hidden.
        waitUntil(() -> screen.findViewById(R.id.no_result_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview).getVisibility());
    }
}
