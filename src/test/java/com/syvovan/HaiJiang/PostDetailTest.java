/*
 * Drives the post detail screen and the screens it opens under Robolectric, checking both the UI
 * and the backend's JSON, which is read back through the inherited post call. Each test logs in
 * through the inherited helpers and opens a post with the same CreaterID and DynID extras the
 * feeds send. Screens started from it are taken from the shadow's started-intent queue and built
 * by hand. Their results are fed back with receiveResult, so the caller's onActivityResult runs as
 * it would on a device. rowView forces a layout pass so RecyclerView holders exist before any row
 * is read or clicked.
 */
package com.syvovan.HaiJiang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvovan.HaiJiang.aop.PermissionActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentDetailActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.SearchInfoActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.ImageActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;
import com.syvovan.HaiJiang.forum.sociality.view.activity.AitFriendActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.MyfollowActivity;
import com.syvovan.HaiJiang.forum.user.view.fragment.MydynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Post detail: the post and its comments, writing and deleting comments, replies, the viewer, the blacklist. */
public class PostDetailTest extends JobTest {

    /** Opens a post as the feeds do (extras CreaterID, DynID) and waits for its comments. */
    private CommentActivity openPost(int createrId, int dynId) {
        // Both ids are put as ints, as in the other tests that open this screen by hand.
        Intent intent = new Intent().putExtra("CreaterID", createrId).putExtra("DynID", dynId);
        // setup runs create through resume, and visible attaches the window, so the lists inside
        // can later be measured, laid out and clicked.
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, intent).setup().visible().get();
        RecyclerView comments = a.findViewById(R.id.commentRec);
        // Waits for both the title and at least one comment row, so every caller gets a loaded
        // post; a post with no comments would never satisfy this.
        waitUntil(() -> text(a, R.id.issueTitleTv).length() > 0 && comments.getAdapter().getItemCount() > 0);
        return a;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of view {@code id} in row {@code pos} of a list. */
    static String rowText(RecyclerView rec, int pos, int id) {
        return ((TextView) rowView(rec, pos, id)).getText().toString();
    }

    /** View {@code id} in row {@code pos} of a list, laid out first. */
    static View rowView(RecyclerView rec, int pos, int id) {
        // A RecyclerView binds no holders until it is measured and laid out. 1080 wide exactly and
        // up to 5000 tall lets many rows bind at once, e.g. the twelfth comment in the load-more
        // test.
        rec.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rec.layout(0, 0, 1080, 5000);
        // If row pos does not fit in the 5000 pixels, the holder lookup yields null and this line
        // throws.
        return rec.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void detailShowsThePostAndItsComments() {
        loginAs("13800000003");
        CommentActivity a = openPost(10001, 1);
        // Expected values are the backend's data for post 1 by user 10001.
        assertEquals("春日通勤穿搭分享", text(a, R.id.issueTitleTv));
        assertEquals("#穿搭", text(a, R.id.tagTv));
        // The post has two images and two tag chips.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.imgRec)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.tagRec)).getAdapter().getItemCount());
        RecyclerView comments = a.findViewById(R.id.commentRec);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("风衣好看，求链接！", rowText(comments, 0, R.id.infoTv));

        // The tag view shows "#穿搭", but the search screen receives "穿搭": the leading '#' is
        // dropped.
        a.findViewById(R.id.tagTv).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("穿搭", search.getStringExtra("content"));
        RecyclerView tags = a.findViewById(R.id.tagRec);
        String tag = rowText(tags, 0, R.id.tv_tag);
        // A tag chip passes its own text unchanged as the search content.
        rowView(tags, 0, R.id.tv_tag).performClick();
        assertEquals(tag, shadowOf(a).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void cachedDetailShowsWithoutTheBackend() {
        loginAs("13800000003");
        // The first open loads the post, and the backend is stopped after it, so the second open
        // can only show what that load kept.
        openPost(10001, 1).finish();
        server.stop();
        // Neither visible nor waitUntil is used here: the cached title and images must already be
        // bound right after setup.
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("CreaterID", 10001).putExtra("DynID", 1)).setup().get();
        assertEquals("春日通勤穿搭分享", text(a, R.id.issueTitleTv));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.imgRec)).getAdapter().getItemCount());
    }

    @Test
    public void atPickerReturnsTheFriendPickedInMyFollows() {
        loginAs("13800000003");
        AitFriendActivity ait = Robolectric.buildActivity(AitFriendActivity.class).setup().get();
        // follow_re starts the follow list for a result instead of picking in the @ screen itself.
        ait.findViewById(R.id.follow_re).performClick();
        Intent next = shadowOf(ait).getNextStartedActivityForResult().intent;
        assertEquals(MyfollowActivity.class.getName(), next.getComponent().getClassName());
        MyfollowActivity follows = Robolectric.buildActivity(MyfollowActivity.class, next).setup().visible().get();
        RecyclerView rec = follows.findViewById(R.id.recyclerview);
        // The adapter may still be null right after setup, so it is checked first.
        waitUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0);
        // When row 0 has view type 0, row 1 is taken as the first friend row; otherwise row 0 is
        // used.
        int row = rec.getAdapter().getItemViewType(0) == 0 ? 1 : 0;
        rowView(rec, row, R.id.contact_check_box).performClick();
        // rightRl finishes the follow list, and its result carries the checked friend.
        follows.findViewById(R.id.rightRl).performClick();
        assertTrue(follows.isFinishing());
        // Hands that result back to the @ screen, which then finishes with a serializable list
        // under "ait".
        shadowOf(ait).receiveResult(next, Activity.RESULT_OK, shadowOf(follows).getResultIntent());
        assertTrue(ait.isFinishing());
        // The cast is unchecked; the extra is expected to hold a List of AitFriendBean.
        List<AitFriendBean> picked = (List<AitFriendBean>) shadowOf(ait).getResultIntent().getSerializableExtra("ait");
        assertEquals(1, picked.size());
        assertEquals("江边小鹿", picked.get(0).getName());
        assertEquals("10001", picked.get(0).getId());
    }

    /** Taps the post's first comment and opens its replies, as the post does. */
    private static CommentDetailActivity openFirstComment(CommentActivity a) {
        // itemLl is the body of the comment row; tapping it starts the reply screen for a result,
        // and that intent is used to build the screen.
        rowView(a.findViewById(R.id.commentRec), 0, R.id.itemLl).performClick();
        return Robolectric.buildActivity(CommentDetailActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().visible().get();
    }

    /** Taps the bottom bar's @ and picks 吃货阿杰 (10002) in the friend picker that it opens. */
    private static void atJie(Activity a) {
        // Callers must have loaded a screen that has the bottom bar's atRl.
        a.findViewById(R.id.atRl).performClick();
        Intent atIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AitFriendActivity.class.getName(), atIntent.getComponent().getClassName());
        // The picker is not driven: a one-friend list goes back directly under the same "ait" key
        // that the picker returns.
        AitFriendBean friend = new AitFriendBean();
        friend.setName("吃货阿杰");
        friend.setId("10002");
        ArrayList<AitFriendBean> picks = new ArrayList<>();
        picks.add(friend);
        shadowOf(a).receiveResult(atIntent, Activity.RESULT_OK, new Intent().putExtra("ait", picks));
    }

    @Test
    public void commentWithAtFriendAndImageReachesTheBackendAndShowsFirst() throws Exception {
        loginAs("13800000003");
        CommentActivity a = openPost(10001, 1);

        // After this, the reply box holds the @ tag ahead of any typed words, which the length
        // check further down relies on.
        atJie(a);

        // With storage granted up front, the permission screen goes on to the photo picker without
        // prompting.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.picRl).performClick();
        // The permission screen is started from the application context, so its intent is read
        // from the application's shadow, not the activity's.
        Intent permission = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());
        // Building it runs the permission check, after which the post screen starts PhotoActivity
        // for a result.
        Robolectric.buildActivity(PermissionActivity.class, permission).setup();
        Intent photoIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PhotoActivity.class.getName(), photoIntent.getComponent().getClassName());
        assertEquals("comment", photoIntent.getStringExtra("flag"));
        ArrayList<String> images = new ArrayList<>();
        // photo writes a real PNG file, so any decoding or upload of the path has bytes to read.
        images.add(photo("c.png"));
        shadowOf(a).receiveResult(photoIntent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));

        EditText edit = a.findViewById(R.id.replyEdt);
        edit.append("好看");
        a.findViewById(R.id.emjoyRl).performClick();
        View panel = a.findViewById(R.id.emojiView);
        // The loop lays the emoji panel out again at a fixed 1080x1200 on every check until a
        // GridView appears inside it.
        waitUntil(() -> {
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            panel.layout(0, 0, 1080, 1200);
            return find(panel, GridView.class) != null;
        });
        GridView emojis = find(a.findViewById(R.id.emojiView), GridView.class);
        // Tapping the first emoji appends to the box, so the text grows past the 8 characters of
        // "@吃货阿杰 好看".
        emojis.performItemClick(null, 0, 0);
        String typed = edit.getText().toString();
        assertTrue(typed.length() > "@吃货阿杰 好看".length());
        a.findViewById(R.id.sendTv).performClick();
        RecyclerView comments = a.findViewById(R.id.commentRec);
        // The post had one comment, so a count of two means the new one is in. Row 0 is then
        // expected to be the new comment, so it shows first.
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(rowText(comments, 0, R.id.infoTv).contains("好看"));

        // The first entry of page 1 is taken as the newest comment; its content must equal the
        // full typed text, emoji included.
        String list = post("HomePageAPI/GetCommentRecordList", "DynID", "1", "CreaterID", "10001", "pindex", "1");
        JsonObject newest = new JsonParser().parse(list).getAsJsonObject()
                .getAsJsonObject("Data").getAsJsonArray("CommentList").get(0).getAsJsonObject();
        assertEquals(typed, newest.get("ComContent").getAsString());
        assertTrue(newest.get("AtNickName").getAsString().contains("吃货阿杰"));
        assertTrue(newest.get("ImgUrl").getAsString().startsWith("http"));
        // Gets a token for the tagged user through SendCode and LoginAvoidPwd, using the code that
        // the test server recorded for that number.
        post("LoginAPI/SendCode", "Mobile", "13800000002");
        String token = new JsonParser().parse(post("LoginAPI/LoginAvoidPwd", "Mobile", "13800000002",
                "Code", server.lastCode("13800000002"))).getAsJsonObject().getAsJsonObject("Data").get("Atoken").getAsString();
        // The tagged user's @ list must now include the comment.
        assertTrue(post("Social/GetUserATList", "atoken", token, "pindex", "1").contains("好看"));
    }

    /**
     * Depth-first search that returns the first view of the type, starting with v itself, or null
     * if none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A small PNG in the app's files, standing for a gallery photo. */
    private static String photo(String name) throws Exception {
        // The name is resolved in the app's files directory, and an existing file of that name is
        // overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // An 8x8 ARGB bitmap, saved as PNG; the method returns the absolute path.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void aReplyWithAnAtShowsUnderTheCommentWithoutTheTaggedFriendsJson() {
        loginAs("13800000004");
        // Opens post 2 by user 10002 as user 13800000004, then opens the replies of its first
        // comment.
        CommentDetailActivity d = openFirstComment(openPost(10002, 2));
        atJie(d);
        ((EditText) d.findViewById(R.id.replyEdt)).append("一起去");
        d.findViewById(R.id.sendTv).performClick();
        // Waits on the backend, not the UI, until the reply list of comment 5 includes the text.
        waitUntil(() -> post("HomePageAPI/GetReplyRecordList", "ComID", "5", "pindex", "1").contains("一起去"));

        // A fresh open of the post, so the comment row shows replies fetched after the send.
        RecyclerView comments = openPost(10002, 2).findViewById(R.id.commentRec);
        ViewGroup replies = (ViewGroup) rowView(comments, 0, R.id.commentListView);
        String line = ((TextView) replies.getChildAt(0)).getText().toString();
        // The preview line reads "replier：@nickname text", with the plain nickname in it rather
        // than the tagged friend data.
        assertEquals("胶片老王：@吃货阿杰 一起去", line);
    }

    @Test
    public void deletingOwnCommentAfterConfirmRemovesIt() {
        // User 10001 is the author of the comment checked below, so the row offers the delete
        // control.
        loginAs("13800000001");
        CommentActivity a = openPost(10002, 2);
        RecyclerView comments = a.findViewById(R.id.commentRec);
        assertEquals("周末就去打卡", rowText(comments, 0, R.id.infoTv));
        rowView(comments, 0, R.id.delRl).performClick();
        // Deleting asks for confirmation in a dialog, and only the OK tap removes the comment.
        ShadowDialog.getLatestDialog().findViewById(R.id.OkTv).performClick();
        waitUntil(() -> comments.getAdapter().getItemCount() == 0);
        // The header count follows the list: one comment minus one gives 0.
        assertEquals("全部评论（0）", text(a, R.id.commentCountTv));
        // An empty CommentList in the JSON shows that the backend removed the comment too.
        assertTrue(post("HomePageAPI/GetCommentRecordList", "DynID", "2", "CreaterID", "10002", "pindex", "1")
                .contains("\"CommentList\":[]"));
    }

    @Test
    public void replyShowsInTheReplies() {
        loginAs("13800000004");
        CommentActivity a = openPost(10001, 1);
        RecyclerView comments = a.findViewById(R.id.commentRec);
        rowView(comments, 0, R.id.itemLl).performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        CommentDetailActivity d = Robolectric.buildActivity(CommentDetailActivity.class, next).setup().visible().get();
        RecyclerView replies = d.findViewById(R.id.recyclerview);
        // Comment 1 has three replies before this test.
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 3);
        ((EditText) d.findViewById(R.id.replyEdt)).append("我也想要");
        d.findViewById(R.id.sendTv).performClick();
        // The sent reply is added to the list, making four. Its position is not fixed, so all four
        // rows are searched.
        waitUntil(() -> replies.getAdapter().getItemCount() == 4);
        boolean shown = false;
        for (int i = 0; i < 4; i++) {
            shown |= rowText(replies, i, R.id.infoTv).contains("我也想要");
        }
        assertTrue(shown);
        assertTrue(post("HomePageAPI/GetReplyRecordList", "ComID", "1", "pindex", "1").contains("我也想要"));

        // Until the reply screen returns, the post row still shows the count it loaded: 1 more
        // reply.
        assertEquals("更多1条回复", rowText(comments, 0, R.id.moreCommentTv));
        // Back sets the reply screen's result, but Robolectric does not deliver it, so it is
        // handed over by hand next.
        d.onBackPressed();
        // The result code and intent go to the post, which updates the row's count to 2.
        shadowOf(a).receiveResult(next, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        assertEquals("更多2条回复", rowText(comments, 0, R.id.moreCommentTv));
    }

    @Test
    public void tappingAnotherUsersReplyTagsThemInTheSentReply() {
        loginAs("13800000004");
        CommentDetailActivity d = openFirstComment(openPost(10001, 1));
        RecyclerView replies = d.findViewById(R.id.recyclerview);
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 3);
        // Tapping another user's reply makes the next reply target that user.
        rowView(replies, 0, R.id.itemLl).performClick(); // 江边小鹿's reply
        ((EditText) d.findViewById(R.id.replyEdt)).append("谢谢");
        d.findViewById(R.id.sendTv).performClick();
        waitUntil(() -> post("HomePageAPI/GetReplyRecordList", "ComID", "1", "pindex", "1").contains("谢谢"));
        String list = post("HomePageAPI/GetReplyRecordList", "ComID", "1", "pindex", "1");
        // Every reply is scanned; at keeps the AtNickName of the last one whose content has the
        // sent text, and stays empty if none does.
        String at = "";
        for (JsonElement r : new JsonParser().parse(list).getAsJsonObject().getAsJsonObject("Data")
                .getAsJsonArray("CommentReplyList")) {
            if (r.getAsJsonObject().get("ComContent").getAsString().contains("谢谢")) {
                at = r.getAsJsonObject().get("AtNickName").getAsString();
            }
        }
        // at is also the failure message; it must hold the id 10001.
        assertTrue(at, at.contains("10001"));
    }

    @Test
    public void viewerOpensOnTheTappedImage() {
        loginAs("13800000003");
        CommentActivity a = openPost(10001, 1);
        // Taps the second image, index 1.
        rowView(a.findViewById(R.id.imgRec), 1, R.id.imgIv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        ImageActivity v = Robolectric.buildActivity(ImageActivity.class, next).setup().get();
        // The pager opens on index 1, and the counter reads position plus one over the total: 2/2.
        assertEquals(1, ((ViewPager) v.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/2", text(v, R.id.numTv));
    }

    @Test
    public void blacklistToggleFromTheMoreMenuReachesTheBackend() {
        String atoken = loginAs("13800000003").getAtoken();
        CommentActivity a = openPost(10001, 1);
        // rightRl opens the more menu as a dialog; the wait lasts until its blacklist entry has
        // been inflated.
        a.findViewById(R.id.rightRl).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.addblackLinear) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.addblackLinear).performClick();
        // GetIsBlackUser answers Data 1 once user 10001 is on this user's blacklist.
        waitUntil(() -> post("UsersAPI/GetIsBlackUser", "atoken", atoken, "OtherUserID", "10001").contains("\"Data\":1"));
    }

    @Test
    public void likeAndCollectReachTheBackendAndBackHandsTheChangeToTheList() {
        String atoken = loginAs("13800000001").getAtoken();
        // A bare FragmentActivity hosts the my-posts fragment in its content frame.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MydynamicFragment.newInstance()).commitNow();
        RecyclerView mine = host.findViewById(R.id.recyclerview);
        // User 10001 has three posts in the list.
        waitUntil(() -> mine.getAdapter().getItemCount() == 3);
        // The row is found by title rather than by a fixed position; row stays -1 if no title
        // matches, and the later row reads then fail.
        int row = -1;
        for (int i = 0; i < 3 && row < 0; i++) {
            if ("春日通勤穿搭分享".equals(rowText(mine, i, R.id.DynTitleTv))) {
                row = i;
            }
        }
        int likes = Integer.parseInt(rowText(mine, row, R.id.favTv));
        // commentLl opens the detail with startActivity, not for a result.
        rowView(mine, row, R.id.commentLl).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, open).setup().visible().get();
        // The detail's like count must first match the list's, so the +1 below is measured from
        // the same base.
        waitUntil(() -> text(a, R.id.likeTv).equals("" + likes));

        a.findViewById(R.id.favLl).performClick();
        waitUntil(() -> text(a, R.id.likeTv).equals("" + (likes + 1)));
        a.findViewById(R.id.collectionLl).performClick();
        waitUntil(() -> text(a, R.id.colTv).equals("1"));
        // Both praise and collect read 1 for this token after the two taps.
        JsonObject d = new JsonParser().parse(post("HomePageAPI/GetDynamicDetails",
                "atoken", atoken, "DynID", "1")).getAsJsonObject().getAsJsonObject("Data");
        assertEquals(1, d.get("praise").getAsInt());
        assertEquals(1, d.get("collect").getAsInt());

        // The list did not start the detail for a result, yet after back its row must show likes
        // plus one.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals("" + (likes + 1), rowText(mine, row, R.id.favTv));
    }

    @Test
    public void commentsLoadMoreUntilAllAreShown() {
        String atoken = loginAs("13800000002").getAtoken();
        // Eleven new comments on post 4, plus the one it already has, make twelve, more than the
        // first page shows.
        for (int i = 1; i <= 11; i++) {
            post("HomePageAPI/SetDynamicComment", "atoken", atoken, "DynID", "4", "DynCreaterID", "10004", "ComContent", "第" + i + "条");
        }
        CommentActivity a = openPost(10004, 4);
        RecyclerView comments = a.findViewById(R.id.commentRec);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        // The first page holds 10 comments, and load more stays enabled.
        assertEquals(10, comments.getAdapter().getItemCount());
        assertTrue(refresh.isEnableLoadMore());
        refresh.autoLoadMore();
        // The second page brings the remaining 2. The comment that was there first is last, at
        // index 11, and load more is turned off because nothing is left.
        waitUntil(() -> comments.getAdapter().getItemCount() == 12);
        assertEquals("太美了，这是在哪个位置拍的？", rowText(comments, 11, R.id.infoTv));
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void deletingOwnReplyAfterConfirmRemovesIt() {
        loginAs("13800000003");
        CommentActivity a = openPost(10001, 1);
        rowView(a.findViewById(R.id.commentRec), 0, R.id.itemLl).performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        CommentDetailActivity d = Robolectric.buildActivity(CommentDetailActivity.class, next).setup().visible().get();
        RecyclerView replies = d.findViewById(R.id.recyclerview);
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 3);
        // The second of the three replies belongs to this user, so it can be deleted.
        assertEquals("同求", rowText(replies, 1, R.id.infoTv));
        rowView(replies, 1, R.id.delRl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.OkTv).performClick();
        waitUntil(() -> replies.getAdapter().getItemCount() == 2);
        assertFalse(post("HomePageAPI/GetReplyRecordList", "ComID", "1", "pindex", "1").contains("同求"));
    }

    @Test
    public void followingTheAuthorFromTheDetailReachesTheBackend() {
        String atoken = loginAs("13800000004").getAtoken();
        CommentActivity a = openPost(10001, 1);
        // This viewer does not yet follow the author, so followTv shows; after the tap,
        // cancelFollowRl shows instead.
        assertEquals(View.VISIBLE, a.findViewById(R.id.followTv).getVisibility());
        a.findViewById(R.id.followTv).performClick();
        waitUntil(() -> a.findViewById(R.id.cancelFollowRl).getVisibility() == View.VISIBLE);
        assertTrue(post("UsersAPI/GetFollowList", "atoken", atoken).contains("江边小鹿"));
    }
}
