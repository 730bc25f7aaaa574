package com.syvovan.HaiJiang;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.db.FindDaoUtils;
import com.syvovan.HaiJiang.db.TuiJianDaoUtils;
import com.syvovan.HaiJiang.forum.WebviewActivity;
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeFindFragment;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeFragment;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeTuijianFragment;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.view.XXBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feeds: recommended and discover lists, the row actions, the share sheet and the banner page. */
public class HomeFeedTest extends JobTest {

    /**
     * Access token of the logged-in user, set by openHome() or by a test's own loginAs() call and
     * sent as the atoken pair by call().
     */
    private String token;

    /** Logs in and opens the main screen; its home tab holds both feeds. */
    private MainActivity openHome() {
        // The token is stored before the activity is built, so a test can query the backend with
        // call() right after opening home.
        token = loginAs("13800000001").getAtoken();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // The feeds are child fragments of the fragment tagged "home", so each search walks that
        // fragment's child manager; a missing tag gives a null and fails with an exception here.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached when no child fragment is an instance of the requested type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_data);
    }

    @SuppressWarnings("unchecked")
    private List<Work.DataBean.DatalistBean> rows(RecyclerView rv) {
        // The adapter's own data list is returned, not a copy, so tests that hold a row bean see
        // the app's later changes to it.
        return ((CommonAdapter<Work.DataBean.DatalistBean>) rv.getAdapter()).getDatas();
    }

    private List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Work.DataBean.DatalistBean b : rows(rv)) {
            out.add(b.getDynTitle());
        }
        return out;
    }

    /** The row at an adapter position, scrolled into view. */
    private View row(RecyclerView rv, int pos) {
        // Robolectric does not lay out the list on its own, so the loop measures and lays it out
        // at its current size after each idle until the holder for the position is bound.
        rv.scrollToPosition(pos);
        waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        // Safe to dereference because waitUntil only returns once this holder is non-null, and
        // fails the test otherwise.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * kv must hold key/value pairs; the atoken pair is added after them, so for example call("X",
     * "pindex", "1") posts pindex=1&atoken=<token>.
     */
    private JsonObject call(String path, String... kv) {
        String[] all = new String[kv.length + 2];
        System.arraycopy(kv, 0, all, 0, kv.length);
        all[kv.length] = "atoken";
        all[kv.length + 1] = token;
        return new JsonParser().parse(post(path, all)).getAsJsonObject();
    }

    private List<String> backendTitles(String path, String... kv) {
        List<String> out = new ArrayList<>();
        // Reads Data.datalist[].DynTitle from the reply, the same order the app receives, so the
        // list can be compared with titles() element by element.
        for (JsonElement e : call(path, kv).getAsJsonObject("Data").getAsJsonArray("datalist")) {
            out.add(e.getAsJsonObject().get("DynTitle").getAsString());
        }
        return out;
    }

    private void addPost(String title) {
        // The image URL is built from the server's base URL by swapping the "/api/" segment, and
        // the reply text is the assertion message when Code is not 0.
        JsonObject r = call("HomePageAPI/AddDynamic", "DynClassID", "5", "DynTitle", title,
                "DynContent", "", "ImgUrls", server.baseUrl().replace("/api/", "/img/200x200/ffffff.png"));
        assertEquals(r.toString(), 0, r.get("Code").getAsInt());
    }

    /** No network, as the app's NetUtils sees it, and no backend. */
    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app's connectivity check reports offline; stopping the
        // server also makes any request that still goes out fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.stop();
    }

    // ---- recommended feed ----

    @Test
    public void recommendedFeedShowsPostsAndPagesOnToTheTotal() {
        // Logs in without opening home so the five posts exist before the feed first loads.
        token = loginAs("13800000001").getAtoken();
        for (int i = 1; i <= 5; i++) {
            addPost("新动态" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = list(page(main, HomeTuijianFragment.class));
        List<String> first = backendTitles("HomePageAPI/GetRecommendList", "pindex", "1");
        waitUntil(() -> titles(rv).equals(first));
        // Adapter position 0 is the header row, so position 1 shows rows(rv).get(0); the most
        // recently added post is expected there.
        assertEquals("新动态5", ((TextView) row(rv, 1).findViewById(R.id.DynTitleTv)).getText().toString());
        // The adapter count is checked after the first page arrives and before any further page is
        // loaded.
        assertEquals(11, rv.getAdapter().getItemCount());

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page(main, HomeTuijianFragment.class)
                .getView().findViewById(R.id.refresh);
        assertTrue(refresh.isEnableLoadMore());
        // Triggers the next page load; the expected list is page 1 followed by page 2 as the
        // backend returns them.
        refresh.autoLoadMore();
        List<String> all = new ArrayList<>(first);
        all.addAll(backendTitles("HomePageAPI/GetRecommendList", "pindex", "2"));
        waitUntil(() -> titles(rv).equals(all));
        assertEquals(12, all.size());
        // After the second page the twelve titles reach the total, so the layout must have
        // switched load-more off.
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void recommendedFeedShowsItsCacheOffline() {
        MainActivity main = openHome();
        RecyclerView rv = list(page(main, HomeTuijianFragment.class));
        List<String> shown = backendTitles("HomePageAPI/GetRecommendList", "pindex", "1");
        // Item view type 0 at position 0 is the header that holds the banner.
        waitUntil(() -> titles(rv).equals(shown) && rv.getAdapter().getItemViewType(0) == 0);
        // The cache is written asynchronously after the list shows, so the test waits until the
        // rows stored under the "推荐" key match the shown titles before going offline.
        waitUntil(() -> {
            List<String> cached = new ArrayList<>();
            for (com.syvovan.HaiJiang.forum.home.model.TuijianBean b : new TuiJianDaoUtils(main).queryAllTuiJian("推荐")) {
                cached.add(b.getDynTitle());
            }
            return cached.equals(shown);
        });

        goOffline();
        // A fresh activity has no in-memory data, so anything it shows offline comes from the
        // database cache.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cachedRv = list(page(again, HomeTuijianFragment.class));
        // Checked without waiting: the cached rows must be in the adapter as soon as setup()
        // returns.
        assertEquals(shown, titles(cachedRv));
        assertEquals(0, cachedRv.getAdapter().getItemViewType(0));
        XXBanner banner = row(cachedRv, 0).findViewById(R.id.xbanner);
        // The banner row is rebuilt from cache too, with three real banner items.
        assertEquals(3, banner.getRealCount());
    }

    @Test
    public void feedCacheBelongsToTheUserWhoLoadedIt() {
        MainActivity main = openHome();
        // Seven cached rows confirms the first user's feed was stored before switching users.
        waitUntil(() -> new TuiJianDaoUtils(main).queryAllTuiJian("推荐").size() == 7);

        // loginAs replaces the stored user settings, so the next activity runs as the second user.
        loginAs("13800000002");
        goOffline();
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = list(page(other, HomeTuijianFragment.class));
        assertEquals(0, rows(rv).size());
        // With no rows, the item at position 0 has view type 2 rather than the banner header type
        // 0.
        assertEquals(2, rv.getAdapter().getItemViewType(0));
    }

    // ---- discover feed ----

    @Test
    public void discoverFeedSwitchesCategoryAndKeepsEachOffline() {
        MainActivity main = openHome();
        // tv_find switches the home tab to the discover feed.
        main.findViewById(R.id.tv_find).performClick();
        HomeFindFragment find = page(main, HomeFindFragment.class);
        RecyclerView rv = list(find);
        List<String> cls1 = backendTitles("HomePageAPI/GetFindList", "pindex", "1", "ClassID", "1");
        waitUntil(() -> titles(rv).equals(cls1));

        // The category strip sits in the discover list's header at adapter position 0.
        RecyclerView strip = row(rv, 0).findViewById(R.id.rhRec);
        waitUntil(() -> strip.getChildCount() >= 2);
        assertEquals("美食", ((TextView) strip.getChildAt(1).findViewById(R.id.nameTv)).getText().toString());
        // Tapping the second category's filter icon should load the ClassID 2 list into the same
        // RecyclerView.
        strip.getChildAt(1).findViewById(R.id.fillterIv).performClick();
        List<String> cls2 = backendTitles("HomePageAPI/GetFindList", "pindex", "1", "ClassID", "2");
        waitUntil(() -> titles(rv).equals(cls2));
        // One cached row set is expected per category, so both categories can be served offline.
        waitUntil(() -> new FindDaoUtils(main).queryAllFindByClassId("2").size() == 1
                && new FindDaoUtils(main).queryAllFindByClassId("1").size() == 1);

        // Offline: a category tap shows what was cached for it.
        goOffline();
        // Offline taps must restore each category's own cached titles, not the last list shown.
        strip.getChildAt(0).findViewById(R.id.fillterIv).performClick();
        waitUntil(() -> titles(rv).equals(cls1));
        strip.getChildAt(1).findViewById(R.id.fillterIv).performClick();
        waitUntil(() -> titles(rv).equals(cls2));
    }

    // ---- row actions ----

    @Test
    public void likeReachesBackendRowAndTheOtherFeed() {
        MainActivity main = openHome();
        main.findViewById(R.id.tv_find).performClick();
        RecyclerView find = list(page(main, HomeFindFragment.class));
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        waitUntil(() -> rows(find).size() > 0 && rows(tj).size() > 0);
        // Position 0 of rows() is drawn at adapter position 1 because of the header, hence
        // row(find, 1) below.
        Work.DataBean.DatalistBean post = rows(find).get(0);
        int before = post.getPraiseCount();
        assertEquals(0, post.getPraise());

        // The test clicks the like button in the discover feed and then waits on the same bean the
        // adapter holds.
        row(find, 1).findViewById(R.id.favLl).performClick();
        waitUntil(() -> post.getPraise() == 1);
        assertEquals(before + 1, post.getPraiseCount());
        assertEquals("" + (before + 1), ((TextView) row(find, 1).findViewById(R.id.favTv)).getText().toString());
        // The backend detail endpoint must agree on both the praise flag and the count.
        JsonObject detail = call("HomePageAPI/GetDynamicDetails", "DynID", "" + post.getID()).getAsJsonObject("Data");
        assertEquals(1, detail.get("praise").getAsInt());
        assertEquals(before + 1, detail.get("PraiseCount").getAsInt());

        // The recommended feed hears of it.
        waitUntil(() -> {
            // The recommended feed holds its own bean for the same post, matched by ID, which must
            // pick up both the flag and the new count.
            for (Work.DataBean.DatalistBean b : rows(tj)) {
                if (b.getID() == post.getID()) {
                    return b.getPraise() == 1 && b.getPraiseCount() == before + 1;
                }
            }
            return false;
        });

        // A second click unlikes; the backend praise flag is expected to return to 0.
        row(find, 1).findViewById(R.id.favLl).performClick();
        waitUntil(() -> post.getPraise() == 0);
        assertEquals(0, call("HomePageAPI/GetDynamicDetails", "DynID", "" + post.getID())
                .getAsJsonObject("Data").get("praise").getAsInt());
    }

    @Test
    public void rowOpensThePostAndItsAuthor() {
        MainActivity main = openHome();
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        waitUntil(() -> rows(tj).size() > 0);
        Work.DataBean.DatalistBean post = rows(tj).get(0);
        // Drains intents started earlier so the next getNextStartedActivity() returns the one from
        // this click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        row(tj, 1).findViewById(R.id.commentLl).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post.getID(), detail.getIntExtra("DynID", -1));
        // The detail screen receives the post ID and creator ID as int extras, while the author
        // screen below gets the creator ID as a string.
        assertEquals(post.getCreater(), detail.getIntExtra("CreaterID", -1));

        row(tj, 1).findViewById(R.id.iv_head).performClick();
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("" + post.getCreater(), author.getStringExtra("OtherUserId"));
    }

    @Test
    public void aPostWhoseImageHasNoSizeShowsInTheFeedAndInItsDetail() {
        token = loginAs("13800000001").getAtoken();
        // The image URL here points at plain.png rather than the sized image path used by addPost.
        JsonObject r = call("HomePageAPI/AddDynamic", "DynClassID", "5", "DynTitle", "没有尺寸的图",
                "DynContent", "", "ImgUrls", server.baseUrl().replace("/api/", "/img/plain.png"));
        assertEquals(r.toString(), 0, r.get("Code").getAsInt());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        waitUntil(() -> titles(tj).contains("没有尺寸的图"));
        int pos = titles(tj).indexOf("没有尺寸的图");
        Work.DataBean.DatalistBean post = rows(tj).get(pos);
        // An image width of 0 means the bean has no size, and the row must still bind without
        // throwing.
        assertEquals(0, post.getImgWidth());
        assertNotNull(row(tj, pos));

        // The detail screen is built from an intent carrying only the two extras that the row
        // click sends.
        Intent open = new Intent().putExtra("CreaterID", post.getCreater()).putExtra("DynID", post.getID());
        CommentActivity detail = Robolectric.buildActivity(CommentActivity.class, open).setup().visible().get();
        RecyclerView images = detail.findViewById(R.id.imgRec);
        waitUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1);
        // The width is fixed at 480 and the height left at most 800, so the image row is measured
        // from its content; a bound holder at 0 shows it laid out.
        images.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        images.layout(0, 0, 480, images.getMeasuredHeight());
        assertNotNull(images.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void followMarksEveryRowOfTheAuthorAndReachesBackend() {
        MainActivity main = openHome();
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        waitUntil(() -> rows(tj).size() > 0);
        // Picks the first row whose author is not yet followed and whose creator is not 10001.
        int pos = -1;
        for (int i = 0; i < rows(tj).size(); i++) {
            if (rows(tj).get(i).getFollow() == 0 && rows(tj).get(i).getCreater() != 10001) {
                pos = i;
                break;
            }
        }
        int author = rows(tj).get(pos).getCreater();
        // pos + 1 accounts for the header at adapter position 0.
        View r = row(tj, pos + 1);
        assertEquals(View.VISIBLE, r.findViewById(R.id.followTv).getVisibility());
        r.findViewById(R.id.followTv).performClick();
        // Following updates every row by the same author, not only the clicked one.
        waitUntil(() -> {
            for (Work.DataBean.DatalistBean b : rows(tj)) {
                if (b.getCreater() == author && b.getFollow() != 1) {
                    return false;
                }
            }
            return true;
        });
        // The row is fetched again after rebinding, since follow and cancel-follow swap
        // visibility.
        View after = row(tj, pos + 1);
        assertEquals(View.GONE, after.findViewById(R.id.followTv).getVisibility());
        assertEquals(View.VISIBLE, after.findViewById(R.id.cancelFollowRl).getVisibility());
        // The follow list is checked as raw JSON text for the author's ID field.
        assertTrue(call("UsersAPI/GetFollowList").get("Data").toString().contains("\"ID\":" + author));

        after.findViewById(R.id.cancelFollowRl).performClick();
        // Waits until row 0 is either by another author or shows the author as unfollowed again.
        waitUntil(() -> rows(tj).get(0).getCreater() != author || rows(tj).get(0).getFollow() == 0);
        waitUntil(() -> !call("UsersAPI/GetFollowList").get("Data").toString().contains("\"ID\":" + author));
    }

    @Test
    public void reportFromTheMoreSheetReachesBackend() {
        MainActivity main = openHome();
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        waitUntil(() -> rows(tj).size() > 0);
        row(tj, 1).findViewById(R.id.morRl).performClick();
        // The more button opens a sheet dialog; its report entry then opens a second dialog, which
        // becomes the latest one.
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.juBaoTv).performClick();
        Dialog jubao = ShadowDialog.getLatestDialog();
        assertTrue(jubao.isShowing());

        // Nothing checked: it stays open.
        jubao.findViewById(R.id.OkTv).performClick();
        // The toast is the only result checked before a reason is picked.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = jubao.findViewById(R.id.recyclerview);
        // A measure spec of 0 is UNSPECIFIED, and the fixed 600 by 600 layout creates the reason
        // rows so child 1 can be clicked.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 600, 600);
        reasons.getChildAt(1).performClick();
        ((TextView) jubao.findViewById(R.id.desEdt)).setText("搬运别人的图");
        jubao.findViewById(R.id.OkTv).performClick();
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend answers a report with a system notice, looked up on its first page.
        JsonArray notices = call("Social/GetSysNoticeList", "pindex", "1").getAsJsonObject("Data").getAsJsonArray("datalist");
        assertTrue(notices.toString().contains("你的举报已收到"));
    }

    // ---- share sheet and banner page ----

    @Test
    public void shareSheetCopiesTheLinkTheBackendGave() {
        MainActivity main = openHome();
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        waitUntil(() -> rows(tj).size() > 0);
        Work.DataBean.DatalistBean post = rows(tj).get(0);
        row(tj, 1).findViewById(R.id.shareLl).performClick();
        // The share sheet may appear after an asynchronous step, so the test waits for a showing
        // dialog that has the copy item.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.copyLl) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyLl).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the base URL with "/api/" replaced by "/share/dyn/" plus the post ID.
        assertEquals(server.baseUrl().replace("/api/", "/share/dyn/") + post.getID(),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bannerOpensItsPageWhoseShareCopiesTheBannerLink() {
        MainActivity main = openHome();
        RecyclerView tj = list(page(main, HomeTuijianFragment.class));
        String url = server.baseUrl().replace("/api/", "/page/banner1");
        waitUntil(() -> rows(tj).size() > 0 && tj.getAdapter().getItemViewType(0) == 0);
        XXBanner banner = row(tj, 0).findViewById(R.id.xbanner);
        // The banner's first child is taken as the pager, and its first page child is clicked once
        // pages exist.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        // The banner page's URL goes to the web screen as the "url" extra.
        assertEquals(url, next.getStringExtra("url"));

        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
        // The web view must have loaded exactly that URL, and its share sheet copies the same
        // link.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.rc_webview)).getLastLoadedUrl());
        web.findViewById(R.id.rightRl).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.copyLl) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.copyLl).performClick();
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
