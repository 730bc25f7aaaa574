/*
 * Drives the post-publishing screens under Robolectric and checks the results both on screen and
 * through the test backend. Gallery stands in for the MediaStore image provider and serves
 * whatever paths sit in its static FILES list. openPicker refills FILES with freshly written PNGs
 * from photo before it registers the provider and opens PhotoActivity. The picker tests follow the
 * intents PhotoActivity starts: to the preview, the permission screen, the camera and
 * IssueDynamicsActivity. The publish tests fill IssueDynamicsActivity, pass through the tag
 * screen, then read the stored post back with detail and the list hosted by myPosts. FILES is
 * static and shared, so each picker test must clear it before registering the provider.
 */
package com.syvovan.HaiJiang;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvovan.HaiJiang.aop.PermissionActivity;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.issue.model.entiey.AddTagBean;
import com.syvovan.HaiJiang.forum.issue.view.activity.ImageActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.IssueDynamicsActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.IssueDynamicsAddTagActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.user.view.fragment.MydynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syvovan.HaiJiang.PostDetailTest.rowText;
import static com.syvovan.HaiJiang.PostDetailTest.rowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post: photo picker, camera, the publish screen, tags, editing one's own post. */
public class PublishTest extends JobTest {

    /** The device gallery: MediaStore's images, one row per file given. */
    public static class Gallery extends ContentProvider {
        /**
         * Every query reads this list in insertion order. The assertions that compare picked paths
         * with FILES.get(i) rely on that order.
         */
        static final List<String> FILES = new ArrayList<>();

        /**
         * Returning true lets Robolectric register the provider. It keeps no state apart from
         * FILES.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, projection, selection and sort order. Every query returns one DATA
         * column with one row per path in FILES, so an empty list gives an empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String f : FILES) {
                c.addRow(new Object[]{f});
            }
            return c;
        }

        /**
         * The remaining operations do nothing: no MIME type, no insert, and zero rows for delete
         * or update.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes an 8x8 ARGB PNG into the app's files directory under the given name and returns its
     * absolute path, so the screens get a real, decodable file. Using the same name again
     * overwrites the earlier file.
     */
    private static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** The photo picker as the centre button opens it (no extras), once its grid has loaded. */
    private PhotoActivity openPicker(int photos) throws Exception {
        // Clearing first keeps paths left over from an earlier test out of the grid.
        Gallery.FILES.clear();
        for (int i = 0; i < photos; i++) {
            Gallery.FILES.add(photo("g" + i + ".png"));
        }
        // Registers Gallery under the MediaStore authority, so the picker's image query is
        // answered from FILES.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class).setup().visible().get();
        // The grid fills asynchronously and is ready once it holds one cell per photo plus one.
        // For example, 3 photos give 4 items. The camera tile is position 0, so photo i sits at
        // position i+1.
        waitUntil(() -> a.rv_photo.getAdapter() != null && a.rv_photo.getAdapter().getItemCount() == photos + 1);
        return a;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The adapter must already be set, or getItemCount is called on null.
     */
    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Checks what the backend stored rather than what a screen shows. It returns the Data object
     * of the post-detail response for dynId.
     */
    private static JsonObject detail(JobTest t, int dynId) {
        return new JsonParser().parse(t.post("HomePageAPI/GetDynamicDetails", "DynID", "" + dynId))
                .getAsJsonObject().getAsJsonObject("Data");
    }

    /** "我的动态" (MydynamicFragment, as the profile pages host it). */
    private static RecyclerView myPosts() {
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so its
        // RecyclerView exists when findViewById runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MydynamicFragment.newInstance()).commitNow();
        return host.findViewById(R.id.recyclerview);
    }

    @Test
    public void pickingTwoPhotosOpensThePublishScreenWithThem() throws Exception {
        PhotoActivity a = openPicker(3);
        rowView(a.rv_photo, 1, R.id.iv_photo);
        // Positions 1 and 3 are the first and third gallery files, because the camera tile holds
        // position 0.
        a.rv_photo.findViewHolderForAdapterPosition(1).itemView.performClick();
        a.rv_photo.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("完成(2)", text(a, R.id.tv_send));
        a.findViewById(R.id.tv_preview).performClick();
        // Launches the intent the preview button started. "1/2" shows the preview opens on the
        // first of the two picked images.
        ImageActivity preview = Robolectric.buildActivity(ImageActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("1/2", text(preview, R.id.numTv));
        a.findViewById(R.id.tv_send).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IssueDynamicsActivity.class.getName(), next.getComponent().getClassName());
        // Picking order is kept: positions 1 and 3 map to FILES indices 0 and 2.
        assertEquals(Arrays.asList(Gallery.FILES.get(0), Gallery.FILES.get(2)), next.getStringArrayListExtra("images"));
        IssueDynamicsActivity p = Robolectric.buildActivity(IssueDynamicsActivity.class, next).setup().get();
        assertEquals(3, count(p, R.id.imageRec)); // two photos and the add cell
    }

    @Test
    public void pickerForACommentTakesOnePhotoAndReturnsIt() throws Exception {
        // Built by hand because the comment flag travels as an intent extra. Two files give 3 grid
        // cells, counting the camera tile.
        Gallery.FILES.clear();
        Gallery.FILES.add(photo("c0.png"));
        Gallery.FILES.add(photo("c1.png"));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("flag", "comment")).setup().visible().get();
        waitUntil(() -> a.rv_photo.getAdapter() != null && a.rv_photo.getAdapter().getItemCount() == 3);
        rowView(a.rv_photo, 1, R.id.iv_photo);
        a.rv_photo.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second pick goes over the one-photo limit, so a toast is shown and only the first
        // photo stays selected.
        a.rv_photo.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("最多可选择1张图片哦！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_send).performClick();
        // In comment mode, sending returns the selection as a RESULT_OK result and finishes,
        // instead of starting the publish screen.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList(Gallery.FILES.get(0)), shadowOf(a).getResultIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void cameraTileAsksForPermissionsAndSelectsTheShot() throws Exception {
        PhotoActivity a = openPicker(1);
        rowView(a.rv_photo, 0, R.id.iv_photo);
        // Position 0 is the camera tile. Tapping it first starts PermissionActivity with a
        // permissions array that includes CAMERA.
        a.rv_photo.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(Arrays.asList(ask.getStringArrayExtra("permissions")).contains(Manifest.permission.CAMERA));
        // Both permissions are granted before PermissionActivity is built, so running it leads the
        // picker on to start an image-capture intent for a result.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(PermissionActivity.class, ask).setup();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The shot comes back as a 4x4 bitmap in the data extra of a RESULT_OK result.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals("完成(1)", text(a, R.id.tv_send));
        // The grid grows from 2 cells to 3, and the shot is counted as selected.
        assertEquals(3, a.rv_photo.getAdapter().getItemCount());
        a.findViewById(R.id.tv_send).performClick();
        String saved = shadowOf(a).getNextStartedActivity().getStringArrayListExtra("images").get(0);
        // A non-empty file at the passed path shows the captured bitmap was written to disk.
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void publishingWithCategoryAndTagStoresThePostAndMyPostsReload() throws Exception {
        // This account's list starts at 2 posts, so one successful publish makes it 3.
        loginAs("13800000003");
        RecyclerView mine = myPosts();
        waitUntil(() -> mine.getAdapter().getItemCount() == 2);
        ArrayList<String> images = new ArrayList<>(Arrays.asList(photo("a.png"), photo("b.png")));
        IssueDynamicsActivity p = Robolectric.buildActivity(IssueDynamicsActivity.class,
                new Intent().putStringArrayListExtra("images", images)).setup().visible().get();
        // The category list loads from the backend. Waiting for its 5 entries makes sure position
        // 1 exists before it is tapped.
        waitUntil(() -> count(p, R.id.styleRec) == 5);
        rowView(p.findViewById(R.id.styleRec), 1, R.id.fillterIv).performClick(); // 美食
        ((EditText) p.findViewById(R.id.titleEdt)).setText("江滩烧烤");
        ((EditText) p.findViewById(R.id.contentEdt)).setText("晚上去江滩吃烧烤");

        p.findViewById(R.id.addTagLl).performClick();
        Intent tagIntent = shadowOf(p).getNextStartedActivity();
        assertEquals(IssueDynamicsAddTagActivity.class.getName(), tagIntent.getComponent().getClassName());
        // The category picked above reaches the tag screen as DynClassID 2.
        assertEquals(2, tagIntent.getIntExtra("DynClassID", 0));
        IssueDynamicsAddTagActivity t = Robolectric.buildActivity(IssueDynamicsAddTagActivity.class, tagIntent).setup().visible().get();
        RecyclerView hot = t.findViewById(R.id.hotTagRec);
        waitUntil(() -> hot.getAdapter().getItemCount() > 0);
        // Keeps the first hot tag's name to compare later with the publish screen and with the
        // stored post.
        String tagName = rowText(hot, 0, R.id.tv_tag);
        rowView(hot, 0, R.id.tv_tag);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming finishes the tag screen. The tag then shows first in the publish screen's tag
        // list.
        t.findViewById(R.id.rightTv).performClick();
        assertTrue(t.isFinishing());
        assertEquals(tagName, rowText(p.findViewById(R.id.tagRec), 0, R.id.tv_tag));

        // Submitting uploads and saves asynchronously, so the test waits for the screen to finish.
        p.findViewById(R.id.rightRl).performClick();
        waitUntil(p::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The hosted list reloads without the test refreshing it, and the new post sits first.
        waitUntil(() -> mine.getAdapter().getItemCount() == 3);
        assertEquals("江滩烧烤", rowText(mine, 0, R.id.DynTitleTv));
        // Fetches page 1 of creator 10003's posts to get the new post's id, then reads its full
        // record.
        JsonObject newest = new JsonParser().parse(post("HomePageAPI/GetMyDynamicList", "atoken",
                (String) SPUtils.get(p, "atoken", ""), "CreaterID", "10003", "pindex", "1")).getAsJsonObject()
                .getAsJsonObject("Data").getAsJsonArray("datalist").get(0).getAsJsonObject();
        JsonObject stored = detail(this, newest.get("ID").getAsInt());
        assertEquals("江滩烧烤", stored.get("DynTitle").getAsString());
        assertEquals("美食", stored.get("ClassName").getAsString());
        // Both images were uploaded and stored with the post.
        assertEquals(2, stored.getAsJsonArray("imgs").size());
        assertEquals(tagName, stored.getAsJsonArray("tags").get(0).getAsJsonObject().get("TagName").getAsString());
    }

    @Test
    public void publishingWithoutTextIsRefused() {
        loginAs("13800000003");
        // Only an image path that does not exist is given, and no title or content.
        IssueDynamicsActivity p = Robolectric.buildActivity(IssueDynamicsActivity.class,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("/nowhere.png")))).setup().get();
        // Waiting for the categories makes sure the screen has finished loading before the refusal
        // is checked.
        waitUntil(() -> count(p, R.id.styleRec) == 5);
        p.findViewById(R.id.rightRl).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!p.isFinishing());
    }

    @Test
    public void editingOwnPostFromMyPostsChangesTheStoredPost() {
        // This account owns post 6, which the detail check at the end reads.
        loginAs("13800000001");
        RecyclerView mine = myPosts();
        Activity host = (Activity) mine.getContext();
        waitUntil(() -> mine.getAdapter().getItemCount() == 3);
        // Finds the row by title rather than by position, because the order comes from the
        // backend. If no row matches, row stays -1.
        int row = -1;
        for (int i = 0; i < mine.getAdapter().getItemCount() && row < 0; i++) {
            if ("家里的橘猫".equals(rowText(mine, i, R.id.DynTitleTv))) {
                row = i;
            }
        }
        rowView(mine, row, R.id.bianjiTv).performClick();
        // The edit button starts the edit screen asynchronously.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent edit = shadowOf(host).getNextStartedActivity();
        IssueDynamicsActivity p = Robolectric.buildActivity(IssueDynamicsActivity.class, edit).setup().visible().get();
        // The edit screen is pre-filled from the post: its title and its existing tag.
        assertEquals("家里的橘猫", text(p, R.id.titleEdt));
        assertEquals("猫咪", rowText(p.findViewById(R.id.tagRec), 0, R.id.tv_tag));
        waitUntil(() -> count(p, R.id.styleRec) == 5);
        ((EditText) p.findViewById(R.id.titleEdt)).setText("家里的橘猫又胖了");
        p.findViewById(R.id.rightRl).performClick();
        waitUntil(p::isFinishing);
        JsonObject stored = detail(this, 6);
        assertEquals("家里的橘猫又胖了", stored.get("DynTitle").getAsString());
        assertEquals("每天早上准时叫我起床。", stored.get("DynContent").getAsString());
        assertEquals("生活", stored.get("ClassName").getAsString());
        assertEquals("猫咪", stored.getAsJsonArray("tags").get(0).getAsJsonObject().get("TagName").getAsString());
    }

    @Test
    public void tagScreenRefusesATagAlreadyPicked() {
        loginAs("13800000003");
        // The already-picked tag reaches the screen through the tagBean extra, so the added-tag
        // list starts with one entry.
        ArrayList<AddTagBean> picked = new ArrayList<>();
        picked.add(new AddTagBean(1, "OOTD"));
        IssueDynamicsAddTagActivity t = Robolectric.buildActivity(IssueDynamicsAddTagActivity.class,
                new Intent().putExtra("DynClassID", 1).putExtra("tagBean", picked)).setup().visible().get();
        RecyclerView hot = t.findViewById(R.id.hotTagRec);
        waitUntil(() -> hot.getAdapter().getItemCount() > 0);
        int row = -1;
        for (int i = 0; i < hot.getAdapter().getItemCount() && row < 0; i++) {
            if ("OOTD".equals(rowText(hot, i, R.id.tv_tag))) {
                row = i;
            }
        }
        // Picking a hot tag with the same name is refused, and the added list stays at one.
        hot.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals("介个标签已经添加过咯", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(t, R.id.rv_add_tag));
    }

    @Test
    public void typingATagListsMatchesAndPickingOneAddsIt() {
        loginAs("13800000003");
        IssueDynamicsAddTagActivity t = Robolectric.buildActivity(IssueDynamicsAddTagActivity.class,
                new Intent().putExtra("DynClassID", 2)).setup().visible().get();
        // Tapping the input label shows the edit field. The looper is idled briefly so that posted
        // UI work runs before visibility is checked.
        t.findViewById(R.id.inputTv).performClick();
        EditText input = t.findViewById(R.id.inputEdt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(View.VISIBLE, input.getVisibility());
        // Typing queries matching tags. Picking the first result adds it to the tag list and
        // empties the input.
        input.setText("烧烤");
        RecyclerView results = t.findViewById(R.id.searchResultRec);
        waitUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals("烧烤", rowText(results, 0, R.id.searchInfoTv));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("烧烤", rowText(t.findViewById(R.id.rv_add_tag), 0, R.id.tv_tag));
        assertEquals("", input.getText().toString());
    }
}
