/*
 * Checks the me tab of the main screen and the other-user profile screen against the test backend,
 * logged in as user 10001 before each test. openMeTab clicks the bottom bar and idles the main
 * looper to reach the fragment tagged "user". header walks the view tree but skips the pager, and
 * page finds a pager page by the tag that FragmentPagerAdapter gives it. Tests compare on-screen
 * text with backend values or with posts written through post. They read started intents, dialogs
 * and the clipboard through Robolectric shadows.
 */
package com.syvovan.HaiJiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvovan.HaiJiang.core.base.model.BaseModel;
import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.IssueDynamicsActivity;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.forum.user.model.entity.MyDynamicBean;
import com.syvovan.HaiJiang.forum.user.view.activity.EditActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.GradeActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.SetUpActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.view.BubbleProgressView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab (profile, my posts, my collections) and another user's profile. */
public class ProfileTest extends JobTest {

    /**
     * Set by login before every test; used to publish posts and to query the backend as this user.
     */
    private String myToken;

    @Before
    public void login() {
        myToken = loginAs("13800000001").getAtoken();
    }

    /** The "user" tab of the main screen, opened from the bottom bar. */
    private Fragment openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_user).performClick();
        // The tab switch runs through the main looper; idling it makes the fragment tagged "user"
        // exist before the lookup.
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("user");
    }

    /** The header's view with this id (the pager's rows reuse some ids, e.g. morRl). */
    private static View header(View v, int id) {
        // Depth-first search that never enters a ViewPager, so an id that is reused in the pager's
        // rows can only be matched in the header. Returns null if only the pager holds the id.
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = header(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(UserInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position once the list holds it, laid out. */
    private View row(RecyclerView list, int position) {
        // Waits until the adapter holds position+1 items, then lets 100 ms of main looper time
        // pass so the layout can place the row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewByPosition gives null for a row that has not been laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The list of a page of the profile pager (posts first, collections second). */
    private RecyclerView page(FragmentManager fm, View root, int index) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<index>", so page 0 of
        // a pager with id N is found under "android:switcher:N:0".
        String tag = "android:switcher:" + root.findViewById(R.id.viewPager).getId() + ":" + index;
        // Waits until that page has been created and its view inflated.
        waitUntil(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView().findViewById(R.id.recyclerview);
    }

    private RecyclerView page(Fragment me, int index) {
        // A page inside the tab fragment is held by its child manager, and the pager is in the
        // fragment's view.
        return page(me.getChildFragmentManager(), me.getView(), index);
    }

    private RecyclerView page(UserInfoActivity screen, int index) {
        // On the profile screen, the activity's own manager holds the pages, and the decor view
        // contains the pager.
        return page(screen.getSupportFragmentManager(), screen.getWindow().getDecorView(), index);
    }

    private String publishAsMe(String title) {
        // Publishes into class 5 with one image URL, built by swapping "/api/" in the test
        // server's base URL for an /img/ path.
        JsonObject o = new Gson().fromJson(post("HomePageAPI/AddDynamic", "atoken", myToken, "DynClassID", "5",
                "DynTitle", title, "DynContent", "测试内容", "ImgUrls", server.baseUrl().replace("/api/", "/img/300x300/ff0000.png")),
                JsonObject.class);
        // Returns the new post's id, read from Data.ID.
        return o.getAsJsonObject("Data").get("ID").getAsString();
    }

    @Test
    public void meTabShowsMyProfileFromTheBackend() {
        Fragment me = openMeTab();
        View main = me.getView();
        // The id text has a prefix, so it matches only once the profile has loaded.
        waitUntil(() -> "嗨号：10001".equals(text(main, R.id.userId)));
        assertEquals("江边小鹿", text(main, R.id.nameTv));
        assertEquals("喜欢拍照和穿搭", text(main, R.id.infoTv));
        // 320 experience at level 4 (300), next level at 500.
        assertEquals("320/500", text(main, R.id.leve_tv));
        // 64% is 320 of 500.
        assertEquals("64%", ((BubbleProgressView) main.findViewById(R.id.bubbleView)).getText());
        // The level icon is checked through the resource the drawable was created from, lv4.
        assertEquals(R.drawable.lv4, shadowOf(((ImageView) main.findViewById(R.id.levelIv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void meTabShowsTheCachedProfileWhenOffline() {
        View first = openMeTab().getView();
        waitUntil(() -> "江边小鹿".equals(text(first, R.id.nameTv)));
        // Pointing the base URL at an address the test server does not serve makes the second load
        // fail, so the tab can only show what the first load kept.
        BaseModel.baseUrl = "http://127.0.0.1:9/api/";
        Fragment me = openMeTab();
        View main = me.getView();
        waitUntil(() -> "嗨号：10001".equals(text(main, R.id.userId)));
        assertEquals("江边小鹿", text(main, R.id.nameTv));
        assertEquals("320/500", text(main, R.id.leve_tv));
    }

    @Test
    public void shareMyProfileCopiesItsLink() {
        Fragment me = openMeTab();
        View main = me.getView();
        waitUntil(() -> "江边小鹿".equals(text(main, R.id.nameTv)));
        // header avoids the pager's rows, which reuse morRl.
        header(main, R.id.morRl).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.copyLl) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyLl).performClick();
        ClipboardManager cm = (ClipboardManager) main.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the /share/user/10001 path on the test server's host.
        assertEquals(server.baseUrl().replace("/api/", "/share/user/10001"),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myPostsListAPublishedPostAndDeleteRemovesIt() {
        // The new post is the newest one, so it is expected at row 0 of page 0.
        String id = publishAsMe("新发的动态");
        Fragment me = openMeTab();
        View row = row(page(me, 0), 0);
        assertEquals("新发的动态", text(row, R.id.DynTitleTv));
        row.findViewById(R.id.deleteTv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.OkTv).performClick();
        // Waits until the backend reports the post missing, then until row 0 shows another title.
        waitUntil(() -> post("HomePageAPI/GetDynamicDetails", "DynID", id).contains("动态不存在"));
        RecyclerView posts = page(me, 0);
        waitUntil(() -> !"新发的动态".equals(text(row(posts, 0), R.id.DynTitleTv)));
    }

    @Test
    public void myPostsReloadWhenAPostIsPublished() {
        Fragment me = openMeTab();
        RecyclerView posts = page(me, 0);
        // Waits for the first load, so the reload that follows the event is the one being checked.
        row(posts, 0);
        publishAsMe("刚刚发布");
        // The publish screen announces a new post on the app's bus under tag 2.
        EventBus.getDefault().post("发布成功", 2);
        waitUntil(() -> "刚刚发布".equals(text(row(posts, 0), R.id.DynTitleTv)));
    }

    @Test
    public void postCollectedInTheDetailShowsInMyCollections() {
        Fragment me = openMeTab();
        View main = me.getView();
        // collectTv switches the pager to the collections page; idling lets the switch settle
        // before the page is looked up.
        main.findViewById(R.id.collectTv).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView collections = page(me, 1);
        Intent open = new Intent(main.getContext(), CommentActivity.class).putExtra("CreaterID", 10002).putExtra("DynID", 2);
        CommentActivity detail = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        // The collect button is waited for until it is shown, because the detail fills in after
        // its request returns.
        waitUntil(() -> detail.findViewById(R.id.collectionLl).isShown());
        detail.findViewById(R.id.collectionLl).performClick();
        View row = row(collections, 0);
        assertEquals("吃货阿杰", text(row, R.id.tv_name));
        // Row 0 must hold the post with ID 2 that was just collected.
        assertEquals(2, ((com.syvovan.HaiJiang.forum.user.adapter.ColllectionAdapter) collections.getAdapter()).getItem(0).getID());
    }

    @Test
    public void otherUsersProfileShowsTheirPostsAndFollows() {
        Intent intent = new Intent().putExtra("OtherUserId", "10003");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitUntil(() -> "Luna".equals(text(screen, R.id.nameTv)));
        // Another user's profile labels the posts section TA; one's own uses WO, as the next test
        // checks.
        assertEquals("TA的动态", text(screen, R.id.issueTv));
        RecyclerView posts = page(screen, 0);
        assertEquals("周末露营清单", text(row(posts, 0), R.id.DynTitleTv));
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.followTv).getVisibility());
        screen.findViewById(R.id.followTv).performClick();
        waitUntil(() -> screen.findViewById(R.id.cancelFollowRl).getVisibility() == View.VISIBLE);
        // The follow list JSON must contain user 10003's ID.
        assertTrue(post("UsersAPI/GetFollowList", "atoken", myToken).contains("\"ID\":10003"));
    }

    @Test
    public void ownProfileOffersEditingInsteadOfFollowing() {
        // Opening the screen with one's own id turns follow into edit and hides private chat.
        Intent intent = new Intent().putExtra("OtherUserId", "10001");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitUntil(() -> "江边小鹿".equals(text(screen, R.id.nameTv)));
        assertEquals("编辑", text(screen, R.id.followTv));
        assertEquals("WO的动态", text(screen, R.id.issueTv));
        assertFalse(screen.findViewById(R.id.chatPriLl).isShown());
        screen.findViewById(R.id.followTv).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the user data under "Bean".
        assertNotNull(edit.getSerializableExtra("Bean"));
    }

    @Test
    public void shareOtherUsersProfileOpensTheShareSheet() {
        Intent intent = new Intent().putExtra("OtherUserId", "10002");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitUntil(() -> "吃货阿杰".equals(text(screen, R.id.nameTv)));
        header(screen.getWindow().getDecorView(), R.id.morRl).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.copyLl) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyLl).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl().replace("/api/", "/share/user/10002"),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The next screen the activity started, skipping the permission screen the main screen asks for. */
    private Intent started(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda pass out the intent it found.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            // Each check drains started intents, discarding any that has no component or is for
            // another screen, such as the permission screen.
            while (i != null && (i.getComponent() == null || !screen.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(activity).getNextStartedActivity();
            }
            found[0] = i;
            // Intents drained while searching are gone, so a later call only sees screens started
            // after this match.
            return i != null;
        });
        return found[0];
    }

    @Test
    public void meTabButtonsOpenSettingsEditorAndLevel() {
        Fragment me = openMeTab();
        View main = me.getView();
        waitUntil(() -> "江边小鹿".equals(text(main, R.id.nameTv)));
        // back_iv opens settings, and bianjiTv opens the editor with the user data.
        header(main, R.id.back_iv).performClick();
        started(me.getActivity(), SetUpActivity.class);
        // Idling between clicks lets each start settle before the next button is tapped.
        shadowOf(getMainLooper()).idle();
        header(main, R.id.bianjiTv).performClick();
        Intent edit = started(me.getActivity(), EditActivity.class);
        assertEquals("江边小鹿", ((GetUserBean) edit.getSerializableExtra("Bean")).getData().getNickName());
        shadowOf(getMainLooper()).idle();
        header(main, R.id.grade).performClick();
        Intent grade = started(me.getActivity(), GradeActivity.class);
        // The experience values travel as strings; 320 and 500 match the header's "320/500".
        assertEquals(320.0, Double.parseDouble(grade.getStringExtra("eperienceNow")), 0);
        assertEquals(500.0, Double.parseDouble(grade.getStringExtra("eperienceAfter")), 0);
    }

    @Test
    public void editingMyPostOpensThePublishScreenWithIt() {
        Fragment me = openMeTab();
        // Newest of mine: the draft post 8 (class 穿搭, tag OOTD).
        View row = row(page(me, 0), 0);
        // bianjiTv in a post row opens the publish screen, filled with that post.
        row.findViewById(R.id.bianjiTv).performClick();
        Intent edit = started(me.getActivity(), IssueDynamicsActivity.class);
        assertEquals("穿搭", edit.getStringExtra("className"));
        assertEquals("OOTD", edit.getStringExtra("tagName"));
        // The post travels as a serializable bean with ID 8.
        assertEquals(8, ((MyDynamicBean.DataBean.DatalistBean) edit.getSerializableExtra("Bean")).getID());
    }
}
