/*
 * Covers the friend tab, the one-to-one chat screen and sharing a post, banner page or profile
 * into a chat, driving Robolectric activities against the test IM SDK and the backend from the
 * JobTest base. Helpers lay views out at a fixed phone size so RecyclerViews bind their rows. They
 * collect the visible texts under a view and build each next activity from the intent the previous
 * one started. Tests log in by phone number, send a message, and often log in as a different user
 * to check what arrives. A share goes from a sheet's in-app row to ShareFriendActivity, then to a
 * chat whose card opens the shared item.
 */
package com.syvovan.HaiJiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.WebviewActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.like.adapter.FollowAdapter;
import com.syvovan.HaiJiang.forum.like.adapter.FriendAdapter;
import com.syvovan.HaiJiang.forum.like.model.FollowBean;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowFragment;
import com.syvovan.HaiJiang.forum.sociality.model.Contact;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ChatActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.MyfansActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.MyfollowActivity;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ShareFriendActivity;
import com.syvovan.HaiJiang.forum.sociality.adapter.MyFollowAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.User;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.view.ConversationLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friend tab, the one-to-one chat and sharing into a chat with an in-app friend. */
public class ChatTest extends JobTest {

    @Before
    public void cleanIm() {
        // TIMManager is a process-wide singleton, so without a reset, conversations and the IM
        // login of an earlier test would carry into this one.
        TIMManager.getInstance().reset();
    }

    /** Lays a view out at phone size, so lists create their rows. */
    private static void layout(View v) {
        // A 1080 by 5000 exact size is tall enough that the short lists in these tests lay out
        // every row, not only the first screenful.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    /** Every text shown under v (after laying it out). */
    private static List<String> texts(View v) {
        layout(v);
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Only visible TextViews count, and EditTexts and text buttons are included because they
        // are TextView subclasses.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        // findViewHolderForAdapterPosition gives nothing for a row that has not been laid out,
        // which is why the list is laid out first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chat a profile's chat button opens. */
    private ChatActivity chatFromProfile(String otherId) {
        Intent profile = new Intent(MyApplication.getApplication(), UserInfoActivity.class).putExtra("OtherUserId", otherId);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        TextView name = info.findViewById(R.id.tv_info_title);
        // The nickname appears once the profile has loaded from the backend; tapping chat earlier
        // could start a chat without the loaded user.
        waitUntil(() -> name.getText().length() > 0);
        info.findViewById(R.id.chatPriLl).performClick();
        return startNext(info, ChatActivity.class);
    }

    /** Builds the activity that `from` started last, checking its class. */
    private <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Each call consumes one started intent, so repeated calls move through the starts in
        // turn, and the class check catches a different screen having opened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The friend tab's view in the main screen. */
    private static View tab(MainActivity main) {
        // The friend fragment exists only after the friend tab has been clicked and the main
        // looper has run the fragment transaction.
        return main.getSupportFragmentManager().findFragmentByTag("friend").getView();
    }

    private void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.im_input_edit)).setText(text);
        chat.findViewById(R.id.im_send_btn).performClick();
    }

    private static View messages(Activity chat) {
        return chat.findViewById(R.id.im_message_layout);
    }

    @Test
    public void friendTabListsTheConversationAfterAMessageAndOpensIt() {
        loginAs("13800000001");
        // The message is sent as user 10001. The IM singleton is not reset before logging in as
        // 10003, so the second session finds it as an unread conversation.
        send(chatFromProfile("10003"), "晚上一起骑车吗");

        loginAs("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.countTv);
        assertEquals("1", badge.getText().toString());
        main.findViewById(R.id.ll_friend).performClick();
        // Runs the fragment transaction that the tab click posted.
        shadowOf(Looper.getMainLooper()).idle();
        ConversationLayout conversations = tab(main).findViewById(R.id.conversation_layout);
        RecyclerView list = conversations.getConversationList();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("晚上一起骑车吗"));
        // The row shows the nickname fetched from the backend, so the list had to look the sender
        // up.
        assertTrue(texts(list).contains("江边小鹿")); // the sender's nickname from the backend, not the id

        row(list, 0).performClick();
        ChatActivity chat = startNext(main, ChatActivity.class);
        ChatInfo opened = (ChatInfo) chat.getIntent().getSerializableExtra("chatInfo");
        assertEquals("10001", opened.getId());
        assertEquals("江边小鹿", opened.getChatName());
        assertTrue(texts(messages(chat)).contains("晚上一起骑车吗"));
        // The badge view belongs to the main screen, which is still alive, and it drops to 0 once
        // the chat has displayed the message.
        assertEquals("0", badge.getText().toString()); // read once the chat shows it

        View avatar = null; // the sender's avatar beside the message
        // The first ImageView among the touchable message views is taken as the sender's avatar,
        // which must open that sender's profile.
        for (View v : messages(chat).getTouchables()) {
            if (v instanceof ImageView && avatar == null) {
                avatar = v;
            }
        }
        avatar.performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10001", profile.getStringExtra("OtherUserId"));
    }

    @Test
    public void friendPageListsFriendsAndOpensAChat() {
        loginAs("13800000001"); // fans: 10002, 10003
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab(main).findViewById(R.id.tv_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView friends = tab(main).findViewById(R.id.recyclerview);
        // The friend list loads from the backend, so the test waits for a name before reading it.
        waitUntil(() -> texts(friends).contains("Luna"));
        assertTrue(texts(friends).contains("吃货阿杰"));

        List<ConversationInfo> shown = ((FriendAdapter) friends.getAdapter()).getDatas();
        int at = 0;
        // The row order is not fixed by the test, so the row of 10003 is found by id before it is
        // tapped.
        while (!"10003".equals(shown.get(at).getId())) {
            at++;
        }
        row(friends, at).performClick();
        ChatActivity chat = startNext(main, ChatActivity.class);
        assertEquals("10003", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void textSentInTheChatShowsAndIsKept() {
        loginAs("13800000003");
        ChatActivity chat = chatFromProfile("10001");
        assertTrue(texts(chat.findViewById(R.id.im_title)).contains("江边小鹿"));
        send(chat, "周末露营带帐篷吗");
        assertTrue(texts(messages(chat)).contains("周末露营带帐篷吗"));
        // The input box must be empty after sending, ready for the next message.
        assertEquals("", ((EditText) chat.findViewById(R.id.im_input_edit)).getText().toString());

        // A new ChatActivity from the same intent reloads the history from the IM store, so the
        // text appearing again shows it was stored and not only drawn.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        assertTrue(texts(messages(again)).contains("周末露营带帐篷吗"));
    }

    @Test
    public void chatButtonLogsTheImInFirstWhenItIsNot() {
        loginAs("13800000003");
        // Resetting the IM singleton and clearing isIM looks like a restarted process in which
        // only the backend login survived.
        TIMManager.getInstance().reset(); // the IM login is gone
        SPUtils.put(MyApplication.getApplication(), "isIM", false);
        ChatActivity chat = chatFromProfile("10001");
        // Opening the chat has logged the IM in again as the app user and stored isIM as true
        // before any message is sent.
        assertEquals("10003", TIMManager.getInstance().getLoginUser());
        assertTrue(SPUtils.get(MyApplication.getApplication(), "isIM", false));
        send(chat, "重新连上了");
        assertTrue(texts(messages(chat)).contains("重新连上了"));
    }

    @Test
    public void pickedPictureIsSentAsAnImageMessage() {
        loginAs("13800000003");
        ChatActivity chat = chatFromProfile("10001");
        chat.findViewById(R.id.im_more_btn).performClick();
        // The more button starts a content picker for result. The shadow then returns a picked
        // image Uri as if the user had chosen a picture.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));

        TIMMessage last = new TIMConversationExt(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10001")).getLastMsg();
        // The conversation's last message holds an image element whose path is the picked Uri
        // string.
        assertEquals(picture.toString(), ((TIMImageElem) last.getElement(0)).getPath());
        layout(messages(chat));
        // The list holds two items, a header and the picture; this fresh chat had no earlier
        // messages.
        assertEquals(2, ((RecyclerView) messages(chat)).getAdapter().getItemCount()); // header + the picture
    }

    @Test
    public void clearingTheHistoryLeavesAnEmptyChat() {
        loginAs("13800000003");
        ChatActivity chat = chatFromProfile("10001");
        send(chat, "这条会被清掉");
        chat.findViewById(R.id.im_more).performClick();
        PopupWindow menu = shadowOf(MyApplication.getApplication()).getLatestPopupWindow();
        // The clear item sits in a popup window, which is found through the application shadow's
        // latest popup.
        menu.getContentView().findViewById(R.id.clearMessageTv).performClick();

        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        // A chat rebuilt from the same intent reads the history again, so a missing text shows the
        // clear reached the IM store.
        assertFalse(texts(messages(again)).contains("这条会被清掉"));
    }

    @Test
    public void blacklistToggleAsksFirstAndReachesTheBackend() {
        User.DataBean me = loginAs("13800000003");
        ChatActivity chat = chatFromProfile("10001");
        chat.findViewById(R.id.im_more).performClick();
        PopupWindow menu = shadowOf(MyApplication.getApplication()).getLatestPopupWindow();
        TextView black = menu.getContentView().findViewById(R.id.blackListTv);
        // The label depends on a backend lookup of the blacklist state, so the test waits until it
        // reads as "add".
        waitUntil(() -> "加入黑名单".contentEquals(black.getText()));
        black.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // With the confirmation dialog still open, the backend reports the user as not
        // blacklisted; nothing is sent until OK is pressed.
        assertTrue(post("UsersAPI/GetIsBlackUser", "OtherUserID", "10001", "atoken", me.getAtoken()).contains("\"Data\":0"));
        confirm.findViewById(R.id.OkTv).performClick();
        waitUntil(() -> post("UsersAPI/GetIsBlackUser", "OtherUserID", "10001", "atoken", me.getAtoken()).contains("\"Data\":1"));
        // the backend answers before the app's reply reaches the main thread
        waitUntil(() -> "移出黑名单".contentEquals(black.getText()));
        assertEquals("移出黑名单", black.getText().toString());

        // Removing from the blacklist sends straight away with no dialog, and the label then
        // returns to "add".
        black.performClick(); // removing asks nothing
        waitUntil(() -> post("UsersAPI/GetIsBlackUser", "OtherUserID", "10001", "atoken", me.getAtoken()).contains("\"Data\":0"));
        waitUntil(() -> "加入黑名单".contentEquals(black.getText()));
        assertEquals("加入黑名单", black.getText().toString());
    }

    /** The share sheet on screen, if any. */
    private static Dialog shareSheet() {
        // The share sheet is recognised by its in-app share row; null means no such dialog is
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.haijiangLl) != null) {
                return d;
            }
        }
        return null;
    }

    /** The post last shared by sharePostFromFeed. */
    private FollowBean.DataBean.DatalistBean shared;

    /** Opens the share sheet of the first post in the follow feed and picks the in-app row. */
    private ShareFriendActivity sharePostFromFeed() {
        // Each call builds a fresh main screen and opens the follow tab, whose FollowFragment is
        // found by its "like" tag once created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_like).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("like") != null);
        FollowFragment feed = (FollowFragment) main.getSupportFragmentManager().findFragmentByTag("like");
        RecyclerView rv = feed.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The first post of the feed is both the one recorded here and the one whose share button
        // is tapped.
        shared = ((FollowAdapter) rv.getAdapter()).getDatas().get(0);
        row(rv, 0).findViewById(R.id.shareLl).performClick();
        waitUntil(() -> shareSheet() != null);
        shareSheet().findViewById(R.id.haijiangLl).performClick();
        return startNext(main, ShareFriendActivity.class);
    }

    /** Picks the person with this id in the follow or fans list; gives the chat that opens. */
    private ChatActivity pick(Activity people, int id) {
        RecyclerView rv = people.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Rows of type 1 are people and rows of type 0 are letter headers, so matching on type
        // keeps a header from being taken for a person.
        List<Contact> contacts = ((MyFollowAdapter) rv.getAdapter()).getDatas();
        int at = -1;
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getType() == 1 && contacts.get(i).getId() == id) {
                at = i;
            }
        }
        // The tap goes to the row's inner linearLayout, where the row's click handler is attached.
        row(rv, at).findViewById(R.id.linearLayout).performClick();
        return startNext(people, ChatActivity.class);
    }

    /** The share card in the chat: checks its title and taps it; gives the activity it starts. */
    private Intent tapCard(ChatActivity chat, String title) {
        View list = messages(chat);
        assertTrue(texts(list).contains(title));
        View card = null;
        // The card is taken as the last touchable with the share card's id, and its start goes
        // through the application context, so the intent is read from the Application's shadow.
        for (View v : list.getTouchables()) {
            if (v.getId() == R.id.sharmessage_item) {
                card = v;
            }
        }
        card.performClick();
        return shadowOf(MyApplication.getApplication()).getNextStartedActivity();
    }

    @Test
    public void sharingAPostToAFanAndToAFollowedUserSendsACardThatOpensThePost() {
        // 10002 is in both lists, so the test picks 10003, only a fan, and 10004, only followed,
        // so that each list is tested on its own.
        loginAs("13800000001"); // fans 10002, 10003; follows 10002, 10004
        ShareFriendActivity sheet = sharePostFromFeed();
        assertFalse(sheet.getIntent().getStringExtra("title").isEmpty());
        sheet.findViewById(R.id.fans_re).performClick();
        ChatActivity toFan = pick(startNext(sheet, MyfansActivity.class), 10003);
        Intent open = tapCard(toFan, sheet.getIntent().getStringExtra("title"));
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        // The card carries the post's ID as DynID, and CommentActivity receives it when the card
        // is tapped.
        assertEquals(shared.getID(), open.getIntExtra("DynID", 0));

        sheet = sharePostFromFeed();
        sheet.findViewById(R.id.follow_re).performClick();
        ChatActivity toFollowed = pick(startNext(sheet, MyfollowActivity.class), 10004);
        open = tapCard(toFollowed, sheet.getIntent().getStringExtra("title"));
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shared.getID(), open.getIntExtra("DynID", 0));
    }

    @Test
    public void bannerSharedIntoARecentConversationOpensTheWebPage() {
        loginAs("13800000003");
        // The message first creates a recent conversation with 10001, so the sheet's recent list
        // has a row 0 to pick.
        send(chatFromProfile("10001"), "看看这个活动");

        Intent banner = new Intent(MyApplication.getApplication(), WebviewActivity.class)
                .putExtra("url", server.baseUrl().replace("/api/", "/page/banner1")).putExtra("ID", 1);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, banner).setup().get();
        page.findViewById(R.id.rightRl).performClick();
        waitUntil(() -> shareSheet() != null);
        shareSheet().findViewById(R.id.haijiangLl).performClick();
        ShareFriendActivity sheet = startNext(page, ShareFriendActivity.class);
        String link = sheet.getIntent().getStringExtra("linkUrl");
        // The link passed to the sheet is a full http address, and the card must hand it back
        // unchanged as the web page's url.
        assertTrue(link.startsWith("http"));

        RecyclerView recent = ((ConversationLayout) sheet.findViewById(R.id.conversation_layout)).getConversationList();
        row(recent, 0).performClick();
        Intent open = tapCard(startNext(sheet, ChatActivity.class), sheet.getIntent().getStringExtra("title"));
        assertEquals(WebviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(link, open.getStringExtra("url"));
        // The banner's ID travels with the card as well, so the reopened page gets both its url
        // and ID 1.
        assertEquals(1, open.getIntExtra("ID", 0));
    }

    @Test
    public void fansAreListedUnderTheLettersOfTheirNames() {
        loginAs("13800000001"); // fans: 吃货阿杰 (chi), Luna
        MyfansActivity fans = Robolectric.buildActivity(MyfansActivity.class,
                new Intent(MyApplication.getApplication(), MyfansActivity.class)).setup().get();
        RecyclerView rv = fans.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (Contact c : ((MyFollowAdapter) rv.getAdapter()).getDatas()) {
            shown.add(c.getType() == 0 ? "[" + c.getName() + "]" : c.getName());
        }
        // Each name is listed under a type-0 header holding its initial; the Chinese name falls
        // under C by its pinyin, so it comes before Luna under L.
        assertEquals(Arrays.asList("[C]", "吃货阿杰", "[L]", "Luna"), shown);
    }

    @Test
    public void profileSharedIntoARecentConversationOpensTheProfile() {
        loginAs("13800000003");
        send(chatFromProfile("10001"), "给你推荐个人");

        Intent profile = new Intent(MyApplication.getApplication(), UserInfoActivity.class).putExtra("OtherUserId", "10004");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        TextView name = info.findViewById(R.id.tv_info_title);
        waitUntil(() -> name.getText().length() > 0);
        // the title bar's share button (the post rows below have their own morRl)
        ((View) info.findViewById(R.id.rl_back1).getParent()).findViewById(R.id.morRl).performClick();
        waitUntil(() -> shareSheet() != null);
        shareSheet().findViewById(R.id.haijiangLl).performClick();
        ShareFriendActivity sheet = startNext(info, ShareFriendActivity.class);

        // The recent-conversation list holds the chat with 10001 that the earlier message created.
        RecyclerView recent = ((ConversationLayout) sheet.findViewById(R.id.conversation_layout)).getConversationList();
        row(recent, 0).performClick();
        ChatActivity chat = startNext(sheet, ChatActivity.class);
        assertEquals("10001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        Intent open = tapCard(chat, ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getTitle());
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        // The profile card sent into the chat with 10001 opens the shared profile, 10004, and not
        // the chat partner's.
        assertEquals("10004", open.getStringExtra("OtherUserId"));
    }
}
