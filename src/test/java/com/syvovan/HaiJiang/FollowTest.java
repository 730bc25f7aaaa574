/*
 * Exercises the follow tab against the stub server: which posts appear, the local cache used when
 * the backend is out, paging, row actions, and the per-user notice switch. openFeed builds
 * MainActivity and taps the tab; the static helpers read the adapter's rows and ids or lay the
 * list out to reach a row view. Each test logs in, adds seed posts through StubData where needed,
 * and polls with waitUntil because loads are asynchronous.
 */
package com.syvovan.HaiJiang;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.base.model.BaseModel;
import com.syvovan.HaiJiang.db.FollowDaoUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.like.adapter.FollowAdapter;
import com.syvovan.HaiJiang.forum.like.adapter.FollowUserAdapter;
import com.syvovan.HaiJiang.forum.like.model.FollowBean;
import com.syvovan.HaiJiang.forum.like.view.activity.FollowNoticeActivity;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowFragment;
import com.syvovan.HaiJiang.forum.user.model.entity.User;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.stubserver.StubData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow tab: the feed of followed users' posts (cache, paging, reload) and the notice switches. */
public class FollowTest extends JobTest {

    /** Opens the main screen and its follow tab, as a logged-in user does. */
    private FollowFragment openFeed() {
        // setup() takes the activity to resumed, so the tab bar can be tapped at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping ll_like adds the fragment tagged like; the wait covers it not being there
        // straight after the tap.
        main.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("like") != null);
        return (FollowFragment) main.getSupportFragmentManager().findFragmentByTag("like");
    }

    private static RecyclerView list(FollowFragment feed) {
        return feed.getView().findViewById(R.id.recyclerview);
    }

    private static List<FollowBean.DataBean.DatalistBean> rows(FollowFragment feed) {
        List<FollowBean.DataBean.DatalistBean> rows = ((FollowAdapter) list(feed).getAdapter()).getDatas();
        // Adapter data can be null before the first load; an empty list lets the waits poll
        // without throwing.
        return rows == null ? new ArrayList<>() : rows;
    }

    private static List<Integer> ids(FollowFragment feed) {
        List<Integer> ids = new ArrayList<>();
        for (FollowBean.DataBean.DatalistBean row : rows(feed)) {
            ids.add(row.getID());
        }
        return ids;
    }

    /** The row view drawn for a position (lays the list out first). */
    private static View rowView(FollowFragment feed, int position) {
        // Measured 20000 pixels tall so even far rows such as position 10 are laid out and get a
        // view holder; at screen height findViewHolderForAdapterPosition could return null for
        // them.
        RecyclerView rv = list(feed);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void followingAUserOnTheProfileBringsTheirPostsIntoTheFeed() {
        loginAs("13800000003"); // Luna (10003) follows 10001 in the seed
        // A post by user 10004 without images; it must stay out of the feed until 10004 is
        // followed.
        int bare = StubData.addPostWithoutImages(server, 10004, "没有图片的动态");
        FollowFragment feed = openFeed();
        waitUntil(() -> ids(feed).contains(1));
        assertFalse(ids(feed).contains(bare));

        // Opens that user's profile directly, with OtherUserId passed as a string extra.
        Intent profile = new Intent(MyApplication.getApplication(), UserInfoActivity.class)
                .putExtra("OtherUserId", "10004");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        info.findViewById(R.id.followTv).performClick();

        // the profile posts bus tag 3 on success, which reloads the feed
        waitUntil(() -> ids(feed).contains(bare));
        int at = ids(feed).indexOf(bare);
        // The new post has no files, so its row must render with an empty image list.
        assertEquals(0, rows(feed).get(at).getFilesUrl().size());
        View row = rowView(feed, at);
        // The row shows the author's nickname from the seed data.
        assertEquals("胶片老王", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Lets the cache fill from a live load, then points the app elsewhere and expects a second
     * feed to show the same rows from the cache.
     */
    @Test
    public void cachedFeedShowsFirstWhenTheServerIsOut() {
        loginAs("13800000003");
        FollowFragment feed = openFeed();
        waitUntil(() -> ids(feed).contains(1));
        List<Integer> shown = ids(feed);
        // Image count of the first row, to compare with the cached copy.
        int images = rows(feed).get(0).getFilesUrl().size();
        // FollowDaoUtils is the local store; waiting until it holds as many follow rows as are
        // shown, plus at least one file URL under the same class key, makes sure the cache is
        // written before going offline.
        FollowDaoUtils cache = new FollowDaoUtils(MyApplication.getApplication());
        waitUntil(() -> cache.queryAllFollow("关注").size() == shown.size()
                && cache.queryAllFileUrlByClassId("关注").size() > 0);

        // Points BaseModel's static base URL away from the stub server, so the second feed can
        // fill only from the cache.
        BaseModel.baseUrl = "http://127.0.0.1:9/api/";
        FollowFragment offline = openFeed();
        // No wait is used: the cached rows are expected right after setup, in the same order.
        assertEquals(shown, ids(offline));
        assertEquals(images, rows(offline).get(0).getFilesUrl().size());
        assertEquals("江边小鹿", ((TextView) rowView(offline, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Twelve extra posts by a followed user push the feed past one page; loading more must append
     * the rest without duplicates, and a praise on page two must not reset the list.
     */
    @Test
    public void loadMoreAppendsTheNextPageUntilAllAreShown() {
        loginAs("13800000003");
        for (int i = 0; i < 12; i++) {
            StubData.addPostWithoutImages(server, 10001, "第" + i + "条");
        }
        FollowFragment feed = openFeed();
        // The first page holds 10 rows.
        waitUntil(() -> rows(feed).size() == 10);
        // onLoadMore is called directly with the refresh layout, as the pull-up would call it.
        feed.onLoadMore(feed.getView().findViewById(R.id.refresh));
        waitUntil(() -> rows(feed).size() == 14); // 12 added + 2 published seed posts of 10001
        // A set of ids as large as the row count means the second page added no duplicates.
        assertEquals(14, new java.util.HashSet<>(ids(feed)).size());

        // praising a row of the second page keeps both pages (row 10, one Luna has not praised)
        assertEquals(0, rows(feed).get(10).getPraise());
        // Row 10 is the first row of the second page.
        rowView(feed, 10).findViewById(R.id.favLl).performClick();
        waitUntil(() -> rows(feed).get(10).getPraise() == 1);
        // For one second of wall time the loop keeps calling waitUntil with a condition that is
        // already true, so a reload set off by the praise would land before the size is checked.
        long end = System.currentTimeMillis() + 1000; // room for a reload, were one sent
        while (System.currentTimeMillis() < end) {
            waitUntil(() -> true);
        }
        // Still 14: the praise must not bring the list back to page one.
        assertEquals(14, rows(feed).size());
    }

    /**
     * Praises post 6 and checks the backend and the count label, then checks that the row opens
     * the post and its head opens the author.
     */
    @Test
    public void rowActionsPraiseAndOpenThePostAndItsAuthor() {
        User.DataBean me = loginAs("13800000003"); // follows 10001, whose post 6 Luna has not praised
        FollowFragment feed = openFeed();
        waitUntil(() -> ids(feed).contains(6));
        int at = ids(feed).indexOf(6);
        // The row index is looked up by id again at each later step rather than reusing at.
        assertEquals(0, rows(feed).get(at).getPraise());

        rowView(feed, at).findViewById(R.id.favLl).performClick();
        waitUntil(() -> rows(feed).get(ids(feed).indexOf(6)).getPraise() == 1);
        // Reads the feed straight from the backend so the praise is checked as stored, not only as
        // shown.
        FollowBean held = new Gson().fromJson(post("HomePageAPI/GetMyFollowDynamicList", "pindex", "1",
                "atoken", me.getAtoken()), FollowBean.class);
        // If post 6 is not on page 1 of the backend reply, this loop asserts nothing.
        for (FollowBean.DataBean.DatalistBean row : held.getData().getDatalist()) {
            if (row.getID() == 6) {
                assertEquals(1, row.getPraise());
            }
        }
        int count = rows(feed).get(ids(feed).indexOf(6)).getPraiseCount();
        // favTv shows the row's praise count as plain text.
        assertEquals(count + "", ((TextView) rowView(feed, ids(feed).indexOf(6)).findViewById(R.id.favTv)).getText().toString());

        // The row tap starts the post screen with DynID and CreaterID extras, both read as ints.
        rowView(feed, ids(feed).indexOf(6)).performClick();
        Intent post = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(6, post.getIntExtra("DynID", 0));
        assertEquals(10001, post.getIntExtra("CreaterID", 0));
        // The head opens the author's profile, with the id as a string extra.
        rowView(feed, ids(feed).indexOf(6)).findViewById(R.id.iv_head).performClick();
        Intent author = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("10001", author.getStringExtra("OtherUserId"));
    }

    /**
     * Turns off notices for the one followed user, checks the backend, and reopens the screen to
     * see the saved value and the off image.
     */
    @Test
    public void noticeSwitchReachesTheBackendAndShowsAfterReload() {
        User.DataBean me = loginAs("13800000003");
        FollowFragment feed = openFeed();
        // rightRl opens the notice settings screen.
        feed.getView().findViewById(R.id.rightRl).performClick();
        Intent next = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(FollowNoticeActivity.class.getName(), next.getComponent().getClassName());

        FollowNoticeActivity notice = Robolectric.buildActivity(FollowNoticeActivity.class, next).setup().get();
        RecyclerView rv = notice.findViewById(R.id.recyclerview);
        // The account follows one user, so one row is expected.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Notice starts at 1 for that follow.
        assertEquals(1, ((FollowUserAdapter) rv.getAdapter()).getItem(0).getNotice());
        // Tapping the switch sends the change; the wait polls the backend until its follow list
        // reply contains Notice 0.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onOffIv).performClick();
        waitUntil(() -> post("HomePageAPI/GetUserFollowList", "pindex", "1", "atoken", me.getAtoken())
                .contains("\"Notice\":0"));

        // A fresh activity from the same intent must read the saved value back from the backend.
        FollowNoticeActivity again = Robolectric.buildActivity(FollowNoticeActivity.class, next).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.recyclerview);
        waitUntil(() -> rv2.getAdapter().getItemCount() == 1);
        rv2.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv2.layout(0, 0, 1080, 1920);
        assertEquals(0, ((FollowUserAdapter) rv2.getAdapter()).getItem(0).getNotice());
        ImageView sw = rv2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onOffIv);
        // getCreatedFromResId confirms the switch shows the off image.
        assertEquals(R.drawable.img_switch_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        // The no-result panel stays hidden because the list is not empty.
        assertTrue(again.findViewById(R.id.no_result_ll).getVisibility() != View.VISIBLE);
    }
}
