/*
 * Drives the login screens under Robolectric against the test backend reached through server and
 * post, checking each sign-in path end to end: phone number plus SMS code, a QQ answer delivered
 * to onActivityResult, a WeChat answer delivered to WXEntryActivity, and the two agreement links.
 * Each test starts from a fresh LoginActivity with the IM manager reset. Screens are not launched
 * automatically: the test reads the intent a screen recorded and builds the next activity from it.
 * A success is checked by the stored SPUtils keys, the IM login user and a follow-up backend call,
 * and a failure by the absence of all three.
 */
package com.syvovan.HaiJiang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.syvovan.HaiJiang.core.app.MyApplication;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginWebViewActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.PhoneLoginActivity;
import com.syvovan.HaiJiang.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login screen: phone and SMS code, QQ, WeChat, and the agreement pages. */
public class LoginTest extends JobTest {

    /**
     * The code the backend sends to this number is read back with server.lastCode(PHONE), both for
     * the wait and for filling the code field.
     */
    private static final String PHONE = "13800000001";

    private LoginActivity login;

    @Before
    public void openLogin() {
        // Reset before the activity is built, so an IM login left by an earlier test cannot make
        // getLoginUser non-empty; the failure tests assert it is the empty string.
        TIMManager.getInstance().reset();
        // setup() runs create, start and resume, so the views are bound and clickable when a test
        // begins.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** A tap; the looper then runs, as between two taps of a user (ButterKnife drops a second tap in the same frame). */
    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoginActivity → PhoneLoginActivity, the number typed and the code asked for. */
    private PhoneLoginActivity phoneLoginWithCodeSent() {
        click(login, R.id.phoneLoging);
        // getNextStartedActivity removes the recorded intent from the queue, so it can be read
        // only once.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes on any extras LoginActivity put on it.
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        click(phone, R.id.tv_get_code);
        // Waits for both the server-side code and the confirmation toast, so the send has
        // completed on both sides before a test fills in the code.
        waitUntil(() -> server.lastCode(PHONE) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A disabled code button shows that the screen accepted the send;
        // aBadNumberIsRefusedBeforeAnyRequest checks the opposite case.
        assertFalse(phone.findViewById(R.id.tv_get_code).isEnabled());
        return phone;
    }

    @Test
    public void phoneLoginWithTheSentCodeOpensMainAndStoresTheSession() {
        PhoneLoginActivity phone = phoneLoginWithCodeSent();
        ((EditText) phone.findViewById(R.id.et_code)).setText(server.lastCode(PHONE));
        click(phone, R.id.btn_login);
        // peek leaves the intent in the queue, so the assertion below can still take it.
        waitUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(),
                shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        // Both the phone screen and the original login screen must be finishing after a success.
        assertTrue(phone.isFinishing());
        assertTrue(login.isFinishing());
        MyApplication app = MyApplication.getApplication();
        assertTrue(SPUtils.get(app, "isLogin", false));
        assertTrue(SPUtils.get(app, "isIM", false));
        // 10001 is the id the backend gives PHONE; the WeChat test expects the same id after
        // binding WeChat to this number.
        assertEquals(10001, (int) SPUtils.get(app, "userID", 0));
        assertFalse(SPUtils.get(app, "atoken", "").isEmpty());
        assertFalse(SPUtils.get(app, "IMSign", "").isEmpty());
        assertFalse(SPUtils.get(app, "NickName", "").isEmpty());
        // The IM login user is the numeric user id as a string.
        assertEquals("10001", TIMManager.getInstance().getLoginUser());
        // The stored token is one the backend knows: a call that needs a login goes through.
        assertTrue(post("UsersAPI/GetUserNotice", "atoken", SPUtils.get(app, "atoken", ""))
                .contains("\"Code\":0"));
    }

    @Test
    public void wrongCodeShowsTheBackendMessageAndStoresNothing() {
        PhoneLoginActivity phone = phoneLoginWithCodeSent();
        // Picks a code that differs from the real one: when the sent code is 000000, 111111 is
        // used instead.
        String wrong = "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000";
        ((EditText) phone.findViewById(R.id.et_code)).setText(wrong);
        click(phone, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A null intent shows that no screen was started after the rejected code.
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertFalse(phone.isFinishing());
        assertFalse(SPUtils.get(MyApplication.getApplication(), "isLogin", false));
        assertEquals("", SPUtils.get(MyApplication.getApplication(), "atoken", ""));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aBadNumberIsRefusedBeforeAnyRequest() {
        click(login, R.id.phoneLoging);
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("1380000");
        click(phone, R.id.tv_get_code);

        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.findViewById(R.id.tv_get_code).isEnabled());
        // An empty outbox shows that no SMS request reached the server.
        assertTrue(server.getOutbox().isEmpty());
    }

    @Test
    public void qqAndWechatAnswerThatTheirAppIsMissing() {
        // Robolectric has neither client installed, so each button ends in its not-installed
        // toast.
        click(login, R.id.qqLoginLl);
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        click(login, R.id.weChatLl);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The default here is true, so the assertion passes only if isVX was actually stored as
        // false.
        assertFalse(SPUtils.get(login, "isVX", true));
        assertFalse(SPUtils.get(login, "isLogin", false));
    }

    /** The session that a QQ or WeChat login left: MainActivity started from the login screen, the keys stored. */
    private int signedInUser() {
        // Waits with peek so the class check below can still take the intent.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        MyApplication app = MyApplication.getApplication();
        assertTrue(SPUtils.get(app, "isLogin", false));
        assertTrue(SPUtils.get(app, "isIM", false));
        // The IM session must belong to the same user id that was stored.
        assertEquals("" + SPUtils.get(app, "userID", 0), TIMManager.getInstance().getLoginUser());
        return SPUtils.get(app, "userID", 0);
    }

    @Test
    public void qqAnswerSignsInANewUserTiedToThatQq() {
        click(login, R.id.qqLoginLl);
        // QQ hands its answer back through LoginActivity.onActivityResult.
        Intent answer = new Intent().putExtra("key_response",
                "{\"openid\":\"QQ0001\",\"access_token\":\"tok\",\"expires_in\":\"7776000\"}");
        // Delivers the QQ result to the login screen under request code 11101 with RESULT_OK;
        // key_response holds the JSON answer with openid, token and expiry.
        shadowOf(login).callOnActivityResult(11101, Activity.RESULT_OK, answer);
        int id = signedInUser();

        // A newly created user gets an id above the existing 10001, which shows the QQ openid was
        // not matched to the phone user.
        assertTrue(id > 10001);
        String me = post("UsersAPI/GetUser", "atoken", SPUtils.get(login, "atoken", ""), "SeeType", "0");
        // Passing the response as the message puts the whole JSON into the failure report.
        assertTrue(me, me.contains("\"QQ\":\"QQ0001\""));
    }

    @Test
    public void wechatAnswerSignsInTheUserWhoBoundThatWechat() {
        // Logs PHONE in on the backend alone and binds WeChat code wxcode1 to that user with Type
        // 2, so a later WeChat answer carrying that code resolves to 10001.
        post("LoginAPI/SendCode", "Mobile", PHONE);
        String token = new JsonParser().parse(post("LoginAPI/LoginAvoidPwd", "Mobile", PHONE,
                "Code", server.lastCode(PHONE))).getAsJsonObject().getAsJsonObject("Data").get("Atoken").getAsString();
        post("UsersAPI/UpdateUserBind", "atoken", token, "Type", "2", "Content", "wxcode1");

        click(login, R.id.weChatLl);
        // WeChat answers the authorisation through the app's WXEntryActivity.
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode1";
        wx.onResp(resp);

        assertEquals(10001, signedInUser());
        // The WeChat entry screen must finish once it has handed the answer on.
        assertTrue(wx.isFinishing());
    }

    @Test
    public void aCancelledAuthorisationStoresNothing() {
        // A cancelled QQ result carries no data, so null is passed.
        shadowOf(login).callOnActivityResult(11101, Activity.RESULT_CANCELED, null);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());

        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(resp);
        // Idles the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());

        // After both cancellations, no screen was started and no session or IM login exists.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SPUtils.get(login, "isLogin", false));
        assertEquals("", SPUtils.get(login, "atoken", ""));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void eachAgreementButtonOpensItsPage() {
        // Each link button starts LoginWebViewActivity; loadedPage builds it from the intent and
        // reads the URL its WebView loaded.
        click(login, R.id.xieyiTv);
        assertEquals("http://forum.example/html/UserAgreement.html", loadedPage(shadowOf(login).getNextStartedActivity()));

        click(login, R.id.yinsiTv);
        assertEquals("http://forum.example/html/PrivacyAgreenment.html", loadedPage(shadowOf(login).getNextStartedActivity()));
    }

    private String loadedPage(Intent intent) {
        assertEquals(LoginWebViewActivity.class.getName(), intent.getComponent().getClassName());
        LoginWebViewActivity page = Robolectric.buildActivity(LoginWebViewActivity.class, intent).setup().get();
        // Robolectric's WebView shadow records the last URL given to loadUrl.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
