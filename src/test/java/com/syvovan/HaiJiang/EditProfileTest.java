/*
 * Drives the profile screens through Robolectric as a user would, and checks the outcome both on
 * screen and through the stub backend. A fake gallery provider, a permission grant and a photo
 * pick helper stand in for device parts, while openEditor and follow walk from one activity to the
 * next by taking the next started intent and building that activity. Tests cover saving name, sex,
 * birthday and avatar, the province and city picker with its current-location row, account
 * binding, and a two-step phone change. Most steps wait with waitUntil because replies come back
 * asynchronously.
 */
package com.syvovan.HaiJiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvovan.HaiJiang.aop.PermissionActivity;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.user.model.entity.User;
import com.syvovan.HaiJiang.forum.user.view.activity.BangDingActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.EditActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.PositionActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UpPhoneActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UpPhone_2Activity;
import com.syvovan.HaiJiang.forum.user.view.fragment.MineInfoFragment;
import com.syvovan.HaiJiang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile, location picker, account binding and change of phone, from the me tab. */
public class EditProfileTest extends JobTest {

    /** The device's gallery as MediaStore answers it: the paths in {@link #photos}. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so galleryImage can fill it before the provider instance exists; every query
         * returns all paths, whatever the uri, selection or sort.
         */
        static final List<String> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start, so the provider goes on to serve queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the _data column, which holds a file path, is offered.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            for (String p : photos) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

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

    /** A tap; the looper then runs, as between a user's taps (ButterKnife takes one tap per pass). */
    static void click(View v) {
        v.performClick();
        // Idling runs work the tap posted to the main looper before the next step reads the UI.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets the permission screen that a @Permission method opened grant and run the method. */
    static void grant(Activity from) {
        // The grants are made before the permission screen is built, so they are already in place
        // when it checks them.
        shadowOf(MyApplication.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started anything other than the permission screen.
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // Building it from the captured intent passes that intent's extras on to the permission
        // screen.
        Robolectric.buildActivity(PermissionActivity.class, next).setup();
    }

    /** A small real image in the gallery. */
    static void galleryImage(String name) throws Exception {
        // An 8 by 6 PNG is written into the files dir so the path points at a readable image.
        File f = new File(MyApplication.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", f);
        // Clearing first leaves exactly one photo, which pickPhoto relies on when it expects two
        // cells.
        Gallery.photos.clear();
        Gallery.photos.add(f.getAbsolutePath());
        // Registers the provider under the media authority that MediaStore content URIs use, so
        // gallery queries reach it.
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /** In the PhotoActivity that {@code caller} started, picks the one gallery image and hands it back. */
    static void pickPhoto(JobTest t, Activity caller) {
        // Takes the intent started for a result so the result can be fed back to the caller
        // afterwards.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, started.intent).setup().get();
        RecyclerView rv = photo.findViewById(R.id.rv_photo);
        // Two cells are expected with one gallery photo in place, and the photo is tapped at index
        // 1.
        t.waitUntil(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        click(rv.getChildAt(1));
        // tv_send confirms the selection; the photo screen should then finish with a result.
        click(photo.findViewById(R.id.tv_send));
        assertTrue(photo.isFinishing());
        // Robolectric does not deliver results by itself, so the photo screen's result code and
        // intent are handed to the caller's onActivityResult here.
        shadowOf(caller).receiveResult(started.intent, shadowOf(photo).getResultCode(),
                shadowOf(photo).getResultIntent());
    }

    /** The current profile as the backend holds it. */
    JsonObject profile(User.DataBean me) {
        // Reads the profile straight from the stub backend, not from the UI, so assertions check
        // what was saved; the Data object of the JSON reply is returned.
        return new Gson().fromJson(post("UsersAPI/GetUser", "atoken", me.getAtoken(), "SeeType", "0"),
                JsonObject.class).getAsJsonObject("Data");
    }

    /** Opens the me tab and its profile editor, as the user does. */
    ActivityController<EditActivity> openEditor(ActivityController<MainActivity> main) {
        click(main.get().findViewById(R.id.ll_user));
        // The fragment tagged user appears after the tab tap; both it and its view must exist
        // before fields are read.
        waitUntil(() -> mine(main) != null && mine(main).getView() != null);
        MineInfoFragment mine = mine(main);
        TextView name = mine.getView().findViewById(R.id.nameTv);
        // A non-empty name means the profile load has reached the screen before the edit button is
        // tapped.
        waitUntil(() -> name.getText().length() > 0);
        click(mine.getView().findViewById(R.id.bianjiTv));
        // Other activities may have been started first, so started intents are skipped until
        // EditActivity's; if none is left the null intent throws.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        while (!EditActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main.get()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(EditActivity.class, next).setup();
    }

    static MineInfoFragment mine(ActivityController<MainActivity> main) {
        // Null until the me tab has been shown.
        return (MineInfoFragment) main.get().getSupportFragmentManager().findFragmentByTag("user");
    }

    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Edits nickname, sex, birthday and avatar in one save, then checks the toast, the backend
     * profile and the me tab header.
     */
    @Test
    public void editNicknameSexBirthdayAndAvatar() throws Exception {
        User.DataBean me = loginAs("13800000001");
        galleryImage("avatar.png");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        EditActivity edit = openEditor(main).get();

        ((EditText) edit.findViewById(R.id.userName)).setText("江边小鱼");
        // One tap on the sex row is expected to make Sex 1, as asserted against the backend below.
        click(edit.findViewById(R.id.amle_linear));
        click(edit.findViewById(R.id.birthdayRela));
        // The birthday row opens a dialog; its wheels and buttons are found by walking its view
        // tree.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, buttons);
        // Wheels come in tree order as year, month and day; 1995, 7 and 3 should show as
        // 1995-07-03.
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(7);
        wheels.get(2).setValue(3);
        for (TextView b : buttons) {
            // Only the button labelled as the confirm action is clicked; other TextViews in the
            // dialog are skipped.
            if ("确定".contentEquals(b.getText())) {
                click(b);
            }
        }
        assertEquals("1995-07-03", ((TextView) edit.findViewById(R.id.birthdayTv)).getText().toString());
        click(edit.findViewById(R.id.user_img));
        // The avatar tap passes through the permission screen before the photo picker opens, so
        // grant must come before pickPhoto.
        grant(edit);
        pickPhoto(this, edit);

        // rightTv saves, and the editor finishes once the save succeeds.
        click(edit.findViewById(R.id.rightTv));
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject p = profile(me);
        assertEquals("江边小鱼", p.get("NickName").getAsString());
        assertEquals(1, p.get("Sex").getAsInt());
        // Birthday comes back as epoch milliseconds; formatting it in the default time zone gives
        // back the date string.
        assertEquals("1995-07-03", new SimpleDateFormat("yyyy-MM-dd").format(new Date(p.get("Birthday").getAsLong())));
        // An avatar URL under the stub's files path shows the picked photo was uploaded.
        assertTrue(p.get("HeadImg").getAsString().startsWith(files()));

        // Back on the me tab, the header shows the new name.
        main.pause().resume();
        TextView name = mine(main).getView().findViewById(R.id.nameTv);
        waitUntil(() -> "江边小鱼".contentEquals(name.getText()));
    }

    /**
     * The uploaded-files prefix is the stub's base URL with its api segment replaced.
     */
    private String files() {
        return server.baseUrl().replace("/api/", "/files/");
    }

    /**
     * Uses an account without a cover image; the avatar still uploads and BackgroundImg stays
     * empty.
     */
    @Test
    public void withoutACoverANewAvatarIsStillUploaded() throws Exception {
        User.DataBean me = loginAs("13800000003");
        galleryImage("avatar.png");
        EditActivity edit = openEditor(Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(edit.findViewById(R.id.user_img));
        grant(edit);
        pickPhoto(this, edit);
        click(edit.findViewById(R.id.rightTv));
        waitUntil(edit::isFinishing);
        JsonObject p = profile(me);
        assertTrue(p.get("HeadImg").getAsString().startsWith(files()));
        assertEquals("", p.get("BackgroundImg").getAsString());
    }

    /**
     * Depth-first walk: NumberPickers go to wheels and other TextViews, buttons included, go to
     * buttons; a NumberPicker's own children are not visited, so its inner text field is not taken
     * as a button.
     */
    private static void collect(View v, List<NumberPicker> wheels, List<TextView> buttons) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof TextView) {
            buttons.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
            }
        }
    }

    /**
     * Picks the first city of a province in the picker and checks the editor shows province and
     * city joined by a hyphen.
     */
    @Test
    public void pickerReturnsProvinceAndCity() {
        loginAs("13800000001");
        EditActivity edit = openEditor(Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(edit.findViewById(R.id.positionRela));
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        PositionActivity pos = Robolectric.buildActivity(PositionActivity.class, started.intent).setup().get();
        ExpandableListView list = pos.findViewById(R.id.listview);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        // The group is found by name, so the test does not depend on the order of provinces.
        int group = indexOfGroup(list, "湖北");
        // getChildView builds the first city's row straight from the adapter, without expanding
        // the group.
        View city = list.getExpandableListAdapter().getChildView(group, 0, false, null, list);
        assertEquals("武汉市", ((TextView) city.findViewById(R.id.tv_child)).getText().toString());
        // Tapping the row's relat_item finishes the picker with a result.
        click(city.findViewById(R.id.relat_item));
        assertTrue(pos.isFinishing());
        // Delivers the picker's result to the editor by hand, as in pickPhoto.
        shadowOf(edit).receiveResult(started.intent, shadowOf(pos).getResultCode(), shadowOf(pos).getResultIntent());
        assertEquals("湖北-武汉市", ((TextView) edit.findViewById(R.id.positionTv)).getText().toString());
    }

    private static int indexOfGroup(ExpandableListView list, String name) {
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // getGroup is compared with equals, so the adapter's group objects must be the name
            // strings themselves.
            if (name.equals(list.getExpandableListAdapter().getGroup(i))) {
                return i;
            }
        }
        // The AssertionError fails the test and names the missing group.
        throw new AssertionError("no group " + name);
    }

    @Test
    public void currentLocationRowReturnsTheSavedCityAndDistrict() {
        // The saved city and district are what the current-location row is expected to return, so
        // they are stored before the picker is built.
        SPUtils.put(MyApplication.getApplication(), "city", "长沙市");
        SPUtils.put(MyApplication.getApplication(), "district", "岳麓区");
        // Built without an intent, since only its result intent is read.
        PositionActivity pos = Robolectric.buildActivity(PositionActivity.class).setup().get();
        ExpandableListView list = pos.findViewById(R.id.listview);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        click(pos.findViewById(R.id.item));
        // The result extras groupTv and view_tv carry the city and the district.
        Intent result = shadowOf(pos).getResultIntent();
        assertEquals("长沙市", result.getStringExtra("groupTv"));
        assertEquals("岳麓区", result.getStringExtra("view_tv"));
    }

    /**
     * Opens the binding screen from the editor, checks the masked phone and unbound state, then
     * completes an authorisation and waits for the bound label.
     */
    @Test
    public void bindingScreenShowsPhoneAndBindsWeChat() {
        loginAs("13800000001");
        EditActivity edit = openEditor(Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(edit.findViewById(R.id.bangdingRela));
        BangDingActivity bind = follow(edit, BangDingActivity.class);
        // The phone shows with its first three and last four digits kept and the middle four
        // replaced by asterisks.
        assertEquals("138****0001", ((TextView) bind.findViewById(R.id.phoneTv)).getText().toString());
        assertEquals("未绑定", ((TextView) bind.findViewById(R.id.wxTv)).getText().toString());

        click(bind.findViewById(R.id.wxRela));
        // WeChat answers the authorisation through the app's WXEntryActivity.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Stands in for the SDK's reply: errCode 0 marks success and the code is what the app
        // passes on.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code123";
        wx.onResp(resp);
        TextView wxTv = bind.findViewById(R.id.wxTv);
        // Waits until the binding screen shows the bound label.
        waitUntil(() -> "已绑定".contentEquals(wxTv.getText()));
    }

    /**
     * Changes the phone in two steps, each confirmed with a code the stub server sent, then checks
     * the backend and the reopened binding screen.
     */
    @Test
    public void changePhoneWithBothCodes() {
        User.DataBean me = loginAs("13800000001");
        EditActivity edit = openEditor(Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(edit.findViewById(R.id.bangdingRela));
        BangDingActivity bind = follow(edit, BangDingActivity.class);
        click(bind.findViewById(R.id.phoneRela));
        UpPhoneActivity step1 = follow(bind, UpPhoneActivity.class);
        click(step1.findViewById(R.id.tv_get_code));
        // The stub records the last code sent to each number; waiting on it confirms the request
        // arrived before the code is typed.
        waitUntil(() -> server.lastCode("13800000001") != null);
        ((EditText) step1.findViewById(R.id.et_code)).setText(server.lastCode("13800000001"));
        // Step one verifies the current number's code, then finishes and starts step two.
        click(step1.findViewById(R.id.btn_next));
        waitUntil(step1::isFinishing);
        UpPhone_2Activity step2 = follow(step1, UpPhone_2Activity.class);
        ((EditText) step2.findViewById(R.id.et_phone)).setText("13912345678");
        click(step2.findViewById(R.id.tv_get_code));
        waitUntil(() -> server.lastCode("13912345678") != null);
        ((EditText) step2.findViewById(R.id.et_code)).setText(server.lastCode("13912345678"));
        // btn_login submits the new number with its code.
        click(step2.findViewById(R.id.btn_login));
        waitUntil(step2::isFinishing);

        // After the change the flow reopens the editor, and the earlier editor and binding screens
        // are finishing.
        EditActivity again = follow(step2, EditActivity.class);
        assertTrue(edit.isFinishing() && bind.isFinishing());
        // The backend now holds the new number for the same account.
        assertEquals("13912345678", profile(me).get("Mobile").getAsString());
        click(again.findViewById(R.id.bangdingRela));
        BangDingActivity bind2 = follow(again, BangDingActivity.class);
        // The fresh binding screen masks the new number the same way.
        assertEquals("139****5678", ((TextView) bind2.findViewById(R.id.phoneTv)).getText().toString());
    }
}
