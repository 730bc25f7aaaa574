/*
 * Tests search under Robolectric: the search page opened from the main screen, its suggestions and
 * history tags, SearchInfoActivity's result pages for posts and users, and the links from a post's
 * detail into those results. row forces measure and layout until a view holder exists, so clicks
 * have a real view. rows reads the adapter's data list directly. results opens the results screen
 * for a query, and page picks out one of its fragments by type. Effects such as likes and follows
 * are confirmed by calling the backend with the token field.
 */
package com.syvovan.HaiJiang;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.SearchIssueBean;
import com.syvovan.HaiJiang.forum.home.model.entity.SuggestBean;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.SearchActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.SearchInfoActivity;
import com.syvovan.HaiJiang.forum.home.view.fragment.InfoSearchFragment;
import com.syvovan.HaiJiang.forum.home.view.fragment.UserSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: the search page from the home tab, and its results on posts and users. */
public class SearchTest extends JobTest {

    /**
     * The logged-in user's atoken. Tests that query the backend directly set it.
     */
    private String token;

    /**
     * A Robolectric view may have no size and so bind no rows. This helper lays the list out at no
     * less than 480x800, and repeats until position pos has a view holder.
     */
    private View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 480), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 800), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Assumes a CommonAdapter. When no adapter is set yet it returns an empty list, so waitUntil
     * conditions can poll before loading finishes.
     */
    @SuppressWarnings("unchecked")
    private <T> List<T> rows(RecyclerView rv) {
        return rv.getAdapter() == null ? new ArrayList<>() : ((CommonAdapter<T>) rv.getAdapter()).getDatas();
    }

    /**
     * Passes the query in the content extra, as the search page and the detail links do.
     */
    private SearchInfoActivity results(String content) {
        Intent intent = new Intent().putExtra("content", content);
        return Robolectric.buildActivity(SearchInfoActivity.class, intent).setup().get();
    }

    /**
     * Returns the first attached fragment of that type, or fails the test with an AssertionError
     * that names the type.
     */
    private <T> T page(SearchInfoActivity a, Class<T> type) {
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void typingShowsSuggestionsAndAPickOpensItsResults() {
        token = loginAs("13800000001").getAtoken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drop what the main screen itself opened at start (the permission request).
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        // The main screen's right button opens the search page.
        main.findViewById(R.id.rightRl).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        // An empty query searches nothing.
        search.findViewById(R.id.searchTv).performClick();
        // An empty query starts no activity.
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.searchEdt)).setText("热干");
        RecyclerView suggest = search.findViewById(R.id.suggestRec);
        // Suggestions load while typing. The list must be visible and non-empty before row 0 is
        // read.
        waitUntil(() -> suggest.getVisibility() == View.VISIBLE && rows(suggest).size() > 0);
        TextView first = row(suggest, 0).findViewById(R.id.searchInfoTv);
        assertEquals("热干面", first.getText().toString());
        // Spanned text shows that the suggestion carries styling.
        assertTrue(first.getText() instanceof Spanned);
        row(suggest, 0).performClick();
        Intent picked = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals("热干面", picked.getStringExtra("content"));

        // The pick is kept as a tag on the search page; a tag opens its results again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.historyLl).getVisibility());
        RecyclerView tags = again.findViewById(R.id.tagRec);
        row(tags, 0).performClick();
        assertEquals("热干面", shadowOf(again).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void inDeleteModeATagIsRemovedInsteadOfSearched() {
        // Two searches make two history tags. The results screens they start are drained, so the
        // assertNull below sees only what the tag click starts.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        for (String q : new String[]{"露营", "日落"}) {
            ((EditText) search.findViewById(R.id.searchEdt)).setText(q);
            search.findViewById(R.id.searchTv).performClick();
        }
        RecyclerView tags = search.findViewById(R.id.tagRec);
        assertEquals(2, rows(tags).size());
        while (shadowOf(search).getNextStartedActivity() != null) {
            continue;
        }

        // The delete icon switches on delete mode, and each tag shows its delete mark.
        search.findViewById(R.id.delIv).performClick();
        assertEquals(View.VISIBLE, row(tags, 0).findViewById(R.id.iv_del).getVisibility());
        // Row 0 held the later search, so removing it leaves the earlier one.
        row(tags, 0).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(1, rows(tags).size());
        assertEquals("露营", ((SuggestBean.DataBean) rows(tags).get(0)).getText());
    }

    @Test
    public void textQueryListsMatchingPostsAndPagesOn() {
        token = loginAs("13800000001").getAtoken();
        // Creates 11 posts in category 3 whose titles share the query term, each with an image
        // served by the test server. Each response must carry Code 0.
        for (int i = 1; i <= 11; i++) {
            String r = post("HomePageAPI/AddDynamic", "atoken", token, "DynClassID", "3", "DynTitle", "江滩夜跑" + i,
                    "DynContent", "", "ImgUrls", server.baseUrl().replace("/api/", "/img/200x200/ffffff.png"));
            assertTrue(r, r.contains("\"Code\":0"));
        }
        SearchInfoActivity a = results("夜跑");
        // A text query opens on the posts page, index 0.
        assertEquals(0, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        InfoSearchFragment info = page(a, InfoSearchFragment.class);
        RecyclerView rv = info.getView().findViewById(R.id.rv_data);
        // The first page holds 10 of the 11 posts, newest first, so post 11 comes first.
        waitUntil(() -> rows(rv).size() == 10);
        assertEquals("江滩夜跑11", ((SearchIssueBean.DataBean.ListBean) rows(rv).get(0)).getDynTitle());
        assertEquals("江滩夜跑11", ((TextView) row(rv, 0).findViewById(R.id.DynTitleTv)).getText().toString());

        SmartRefreshLayout refresh = info.getView().findViewById(R.id.refresh);
        // Loading more brings in the one remaining post, the oldest. After that short page,
        // load-more is switched off.
        refresh.autoLoadMore();
        waitUntil(() -> rows(rv).size() == 11);
        assertEquals("江滩夜跑1", ((SearchIssueBean.DataBean.ListBean) rows(rv).get(10)).getDynTitle());
        assertTrue(!refresh.isEnableLoadMore());

        // Rows act as in the feeds: a like reaches the backend and the row.
        SearchIssueBean.DataBean.ListBean top = (SearchIssueBean.DataBean.ListBean) rows(rv).get(0);
        row(rv, 0).findViewById(R.id.favLl).performClick();
        waitUntil(() -> top.getPraise() == 1);
        assertEquals("1", ((TextView) row(rv, 0).findViewById(R.id.favTv)).getText().toString());
        assertTrue(post("HomePageAPI/GetDynamicDetails", "atoken", token, "DynID", "" + top.getID())
                .contains("\"praise\":1"));
    }

    @Test
    public void numberQueryOpensOnUsersWhereAFollowReachesBackend() {
        token = loginAs("13800000001").getAtoken();
        SearchInfoActivity a = results("10003");
        // A numeric query opens on the users page, index 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        UserSearchFragment users = page(a, UserSearchFragment.class);
        RecyclerView rv = users.getView().findViewById(R.id.rv_data);
        waitUntil(() -> rows(rv).size() == 1);
        View r = row(rv, 0);
        assertEquals("Luna", ((TextView) r.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, r.findViewById(R.id.followTv).getVisibility());

        // Follow and unfollow each swap which control the row shows, and the backend follow list
        // is checked after each.
        r.findViewById(R.id.followTv).performClick();
        waitUntil(() -> row(rv, 0).findViewById(R.id.cancelFollowRl).getVisibility() == View.VISIBLE);
        assertTrue(post("UsersAPI/GetFollowList", "atoken", token).contains("\"ID\":10003"));

        row(rv, 0).findViewById(R.id.cancelFollowRl).performClick();
        waitUntil(() -> row(rv, 0).findViewById(R.id.followTv).getVisibility() == View.VISIBLE);
        assertTrue(!post("UsersAPI/GetFollowList", "atoken", token).contains("\"ID\":10003"));
    }

    @Test
    public void aPostTagAndItsClassInTheDetailOpenTheResults() {
        token = loginAs("13800000001").getAtoken();
        // Opens the detail of post 2 by creator 10002. Its two tags load asynchronously.
        Intent detail = new Intent().putExtra("CreaterID", 10002).putExtra("DynID", 2);
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, detail).setup().get();
        RecyclerView tags = c.findViewById(R.id.tagRec);
        waitUntil(() -> rows(tags).size() == 2);
        row(tags, 0).findViewById(R.id.tv_tag).performClick();
        Intent byTag = shadowOf(c).getNextStartedActivity();
        assertEquals(SearchInfoActivity.class.getName(), byTag.getComponent().getClassName());
        assertEquals("热干面", byTag.getStringExtra("content"));

        // The category label also opens results, with the category name as the query.
        c.findViewById(R.id.tagTv).performClick();
        assertEquals("美食", shadowOf(c).getNextStartedActivity().getStringExtra("content"));
    }
}
