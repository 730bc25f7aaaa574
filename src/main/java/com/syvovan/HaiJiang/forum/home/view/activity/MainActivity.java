/*
 * Hosts the app's main screen: a bottom bar of four tabs whose fragments are swapped into one
 * container, plus a middle button that opens the photo screen. switchFragment drives the tabs. It
 * shares the highlighted views, oldId and viewId with init, which must create the fragments and
 * seed the home highlight before the first switch. On each resume the activity uploads a large
 * tracking log, reconnects Tencent IM from stored credentials and, if location permission is held,
 * takes one AMap location fix that is saved to SPUtils. Presenter results come back through
 * showSuccess, keyed by taskId: 33 for the log upload and 50 for the version check, which can lead
 * to downloading and installing an APK.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.aop.util.PermissionUtils;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseAutoActivity;
import com.syvovan.HaiJiang.core.bus.Accept;
import com.syvovan.HaiJiang.core.dialog.ShowInfoDialog2;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.utils.CacheActivity;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.loglib.DataHelper;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.core.utils.loglib.Util;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.fragment.HomeFragment;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowFragment;
import com.syvovan.HaiJiang.forum.sociality.view.fragment.SociallContactFragment;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginActivity;
import com.syvovan.HaiJiang.forum.user.view.fragment.MineInfoFragment;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.qqshare.login.TencentLogin;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.upversion.UpVersion;
import com.syvovan.HaiJiang.upversion.UpdataBean;
import com.syvovan.HaiJiang.upversion.UpdateManager;
import com.syvovan.HaiJiang.util.DataCleanManager;
import com.syvovan.HaiJiang.util.FragmentHelp;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.ConversationLayout;
import com.syvovan.HaiJiang.view.UnreadCountTextView;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseAutoActivity implements ConversationManagerKit.MessageUnreadWatcher, AMapLocationListener {

    //底部tabView
    @BindView(R.id.ll_home)
    RelativeLayout llHome;
    @BindView(R.id.ll_like)
    RelativeLayout llLike;
    @BindView(R.id.ll_friend)
    RelativeLayout llFriend;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;

    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.iv_friend)
    ImageView ivFriend;

    @BindView(R.id.iv_middle)
    ImageView ivMiddle;

    @BindView(R.id.iv_user)
    ImageView ivUser;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_like)
    TextView tv_like;

    @BindView(R.id.tv_friend)
    TextView tv_friend;

    @BindView(R.id.tv_user)
    TextView tv_user;

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    /**
     * Indexed by tab position: 0 home, 1 like, 2 friend, 3 user. This order must match the
     * fragments array and the currentPosition values set in switchFragment.
     */
    private int[] selectIds = {R.drawable.home_1, R.drawable.like_1, R.drawable.shequan_1, R.drawable.user_1};
    private int[] defaultIds = {R.drawable.home_2, R.drawable.like_2, R.drawable.shequan_2, R.drawable.user_2};
    /**
     * Label colours for unselected and selected tabs.
     */
    private int defaultColor = Color.parseColor("#b5b5b5");
    private int selectColor = Color.parseColor("#ff98b4");

    /**
     * The tab views currently highlighted. switchFragment resets them to the default look before
     * highlighting the new tab, so init sets them to the home views before its first switch.
     */
    private TextView currentSelectTextView = null;
    private ImageView currentSelectImageView = null;

    /**
     * One fragment per tab position, filled in init.
     */
    private Fragment[] fragments = new Fragment[4];
    private FragmentHelp fh;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    @BindView(R.id.countTv)
    UnreadCountTextView countTv;
    /**
     * Conversation list taken from the conversation layout's adapter. It is refreshed in init and
     * onResume, but only when the adapter exists.
     */
    public static List<ConversationInfo> conversationInfos;

    /**
     * Position of the previously selected tab, used to pick its unselected icon. It starts at 0,
     * matching the home highlight seeded in init.
     */
    private int oldId;

    @Prestener
    private HomePresenter presenter;

    /**
     * View id of the last selected tab, or 0 before any switch. It is saved across recreation and
     * restored in init to reselect that tab.
     */
    private int viewId = 0;
    /**
     * Set by update(). onActivityResult can retry installing it after the user returns from the
     * install-permission settings screen.
     */
    private File apkfile;
    private AMapLocationClient mLocationClient;
    /**
     * Filled asynchronously by onLocationChanged. They stay 0 until a fix arrives, so the log in
     * onResume prints the previous fix, not the one just requested.
     */
    private double latitude;
    private double longitude;

    private AMapLocationClientOption mLocationOption;

    private String[] permisstionArr = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private String[] permissionArray = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onResume() {
        super.onResume();
        upMaiDianInfo();
        // A location fix is requested only when the location permissions in permisstionArr pass
        // the check.
        if (PermissionUtils.checkPermissionArray(this, permisstionArr, PermissionUtils.PERMISSION_REQUEST_CODE)) {
            getUserPoint();
            Log.e("AmapError", "initEvent----经度-----" + longitude + "        纬度----" + latitude);
        }
        // Runs on every resume. ConnectIm itself skips the login while the stored "isIM" flag is
        // true.
        ConnectIm();
        if (conversationLayout.getConversationList().getAdapter() != null) {
            conversationInfos = conversationLayout.getConversationList().getAdapter().getmDataSource();
        }
    }

    /**
     * Limits a failed IM login to one immediate retry. It is reset after success or after the
     * second failure, so a later ConnectIm call gets a fresh retry.
     */
    private boolean imRetried = false;

    private void ConnectIm() {
        String sign = SPUtils.get(this, "IMSign", "");
        int userId = SPUtils.get(this, "userID", -1);
        // Login is attempted only when "isIM" is false and a non-empty "IMSign" is stored. The
        // user id defaults to -1 and is sent as a string.
        if (!(boolean) SPUtils.get(this, "isIM", false) && !sign.equals("") && sign != null) {
            ImPresenter.getInstance().login(userId + "", sign, new CallBack() {
                @Override
                public void onSuccess() {
                    imRetried = false;
                    // Marks the session as connected so later resumes do not log in again.
                    SPUtils.put(MainActivity.this, "isIM", true);
                    Log.e("腾讯云", "连接成功");
                }

                @Override
                public void onError(int code, String error) {
                    // Clearing the flag lets the next resume try again. Example: the first failure
                    // sets imRetried and calls ConnectIm once more; if that also fails, imRetried
                    // goes back to false and no further retry happens.
                    SPUtils.put(MainActivity.this, "isIM", false);
                    Log.e("腾讯云", "连接失败   code：" + code + "   error：" + error);
                    if (!imRetried) {
                        imRetried = true;
                        ConnectIm();
                    } else {
                        imRetried = false;
                    }
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selected tab so init can restore it after recreation.
        outState.putInt("viewId", viewId);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in init and setCustomConfig and stops any running location
        // client before the activity goes away.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        TUIKit.setIMEventListener(null);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The conversation layout is initialised first so its adapter can supply
        // conversationInfos.
        conversationLayout.initDefault();
        if (conversationLayout.getConversationList().getAdapter() != null) {
            conversationInfos = conversationLayout.getConversationList().getAdapter().getmDataSource();
        }
        if (savedInstanceState != null) {
            viewId = savedInstanceState.getInt("viewId");
        }
        fh = new FragmentHelp(getSupportFragmentManager());

        // On a fresh start every tab gets a new fragment.
        if (null == savedInstanceState) {
            fragments[0] = new HomeFragment();
            fragments[1] = new FollowFragment();
            fragments[2] = new SociallContactFragment();
            fragments[3] = new MineInfoFragment();
        } else {
            // After recreation, fragments already restored under the tags used by switchFragment
            // are looked up and reused, so a second copy is not added next to the restored one.
            fragments[0] = getSupportFragmentManager().findFragmentByTag("home") == null ? new HomeFragment() : getSupportFragmentManager().findFragmentByTag("home");
            fragments[1] = getSupportFragmentManager().findFragmentByTag("like") == null ? new FollowFragment() : getSupportFragmentManager().findFragmentByTag("like");
            fragments[2] = getSupportFragmentManager().findFragmentByTag("friend") == null ? new SociallContactFragment() : getSupportFragmentManager().findFragmentByTag("friend");
            fragments[3] = getSupportFragmentManager().findFragmentByTag("user") == null ? new MineInfoFragment() : getSupportFragmentManager().findFragmentByTag("user");
        }
        // Seeds the highlight state that the first switchFragment call resets.
        currentSelectTextView = tv_home;
        currentSelectImageView = ivHome;

        // A fresh start shows the home tab and writes its log event.
        if (viewId == 0) {
            switchFragment(R.id.ll_home);
            fh.setCurrentFragment("home", fragments[0]);
            LogToFile.writeToFile(new LogBean("20101"));
        } else {
            // Reselects the saved tab. switchFragment returns that tab's tag, which is then passed
            // to setCurrentFragment.
            switchFragment(viewId);
            fh.setCurrentFragment(switchFragment(viewId), fragments[0]);
        }
        // From here updateUnread is called with the unread message count.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        setCustomConfig();

        getAppVersion();
    }

    private void setCustomConfig() {
        // When the account is forced offline, the logout dialog is shown; disconnects are ignored.
        TUIKit.setIMEventListener(new IMEventListener() {
            /**
             * 用户异地登录被踢线
             */
            @Override
            public void onForceOffline() {
                loginOut();
            }

            @Override
            public void onDisconnected(int code, String desc) {

            }
        });
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Only the OK button acts: it clears all stored preferences, finishes MainActivity and
        // opens LoginActivity with CLEAR_TASK and NEW_TASK, so the login screen starts on an
        // emptied task.
        new ShowInfoDialog2(this, "下线通知",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.OkTv) {
                            SPUtils.put(MainActivity.this, "isLogin", false);
                            SPUtils.clear(MainActivity.this);
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this, LoginActivity.class);
                            CacheActivity.finishSingleActivityByClass(MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    // 权限由 @Permission 切面申请
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void requestPermission() {
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();//请求WRITE_EXTERNAL_STORAGE权限
        requestPermission();
    }


    /**
     * The middle button opens the photo screen; every other bound view is a tab and is passed to
     * switchFragment.
     */
    @OnClick({R.id.ll_home, R.id.ll_like, R.id.ll_friend, R.id.ll_user, R.id.iv_middle})
    public void onBottomViewClick(View view) {
        if (view.getId() == R.id.iv_middle) {
            startPhoto();
        } else {
            switchFragment(view.getId());
        }
    }

    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void startPhoto() {
        startActivity(new Intent(this, PhotoActivity.class));
    }

    /**
     * 换  Fragment
     */
    public String switchFragment(int id) {
        // Callers pass only the four tab ids. Each case writes its own log event code, picks the
        // tag, views and position, and updates the unread badge. Example, going from home to
        // friend: ivHome gets defaultIds[0] and tv_home turns gray, tv_friend turns pink and
        // ivFriend gets selectIds[2], then oldId becomes 2, viewId becomes R.id.ll_friend, and
        // "friend" is returned.
        String tag = null;
        TextView currenttv = null;
        ImageView currentImageView = null;
        int currentPosition = 0;
        switch (id) {
            case R.id.ll_home:
                LogToFile.writeToFile(new LogBean("20101"));
                tag = "home";
                currenttv = tv_home;
                currentImageView = ivHome;
                currentPosition = 0;
                countTv();
                break;
            case R.id.ll_like:
                LogToFile.writeToFile(new LogBean("20102"));
                tag = "like";
                currenttv = tv_like;
                currentImageView = ivLike;
                currentPosition = 1;
                countTv();
                break;

            case R.id.ll_user:
                LogToFile.writeToFile(new LogBean("20104"));
                tag = "user";
                currenttv = tv_user;
                currentImageView = ivUser;
                currentPosition = 3;
                countTv();
                break;

            case R.id.ll_friend:
                LogToFile.writeToFile(new LogBean("20103"));
                tag = "friend";
                currenttv = tv_friend;
                currentImageView = ivFriend;
                currentPosition = 2;
                // On the friend tab the badge is hidden without reading its text; the other tabs
                // recompute its visibility in countTv.
                countTv.setVisibility(View.INVISIBLE);
                break;
        }

        // The tag given here is the same one init uses to find restored fragments.
        fh.add(fragments[currentPosition], R.id.fl_content, tag);

        // oldId must still hold the previous position at this point, so it is updated only after
        // the old tab has been reset.
        currentSelectImageView.setImageResource(defaultIds[oldId]);
        currentSelectTextView.setTextColor(defaultColor);
        currenttv.setTextColor(selectColor);
        currentImageView.setImageResource(selectIds[currentPosition]);
        oldId = currentPosition;
        viewId = id;
        currentSelectImageView = currentImageView;
        currentSelectTextView = currenttv;

        return tag;

    }

    /**
     * 处理消息数字
     */
    private void countTv() {
        // Reads the text written by updateUnread, either "99+" or a decimal count. For example,
        // "5" shows the badge and "0" hides it. INVISIBLE keeps the badge's layout space, unlike
        // the GONE used in updateUnread.
        String countText = countTv.getText().toString();
        if ("99+".equals(countText) || Integer.parseInt(countText) > 0) {
            countTv.setVisibility(View.VISIBLE);
        } else {
            countTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes are handed to the Tencent SDK together with a new login listener;
        // 10104 goes with a share listener instead.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLogin().loginListener);
        }
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentShare(this).qZoneShareListener);
        }
        // Request code 1 comes from the unknown-sources settings screen. If installs are now
        // allowed, the saved apkfile is installed.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
            installApk(apkfile);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getRegisterTag() {
        // Same value as the @Accept(value = 10) tag on update.
        return 10;
    }

    @Override
    public void updateUnread(int count) {
        // A count of 0 or less removes the badge from the layout. Counts above 99 are shown as
        // "99+": 150 shows "99+", 7 shows "7".
        if (count > 0) {
            countTv.setVisibility(View.VISIBLE);
        } else {
            countTv.setVisibility(View.GONE);
        }
        String countStr = count + "";

        if (count > 99) {
            countStr = "99+";
        }

        countTv.setText(countStr);
    }


    private void upMaiDianInfo() {
        // The path is built from Util.logPath plus the log name returned by DataHelper.
        String maiDianPath = Util.logPath + DataHelper.getNameOfMkdirs("Logs/", ".log");
        File maiDianInfo = new File(maiDianPath);
        if (maiDianInfo.exists()) {
            Log.i("埋点文件大小", maiDianInfo.length() + "===========");
            // Uploads only once the file exceeds 500 * 1024 = 512000 bytes. A smaller file is left
            // alone until a later resume finds it large enough.
            if (maiDianInfo.length() > (500 * 1024)) {
                HttpMap maps = new HttpMap();
                maps.put("filetype", 4);
                // Task id 33 makes showSuccess delete the log after the upload succeeds.
                presenter.uploadImg(maiDianPath, maps, 33);
            }
        }
    }

    private void getAppVersion() {
        HashMap<String, Object> params = new HashMap<>();
        // Version check with empty parameters. Task id 50 sends the reply to showSuccess.
        presenter.getHomeRecommendList("UsersAPI/GetIsNewApp", params, 50);
    }

    @Override
    public void showError(int code, String msg, int taskId) {
        // Dismisses any loading dialog before the default error handling.
        UtilsDialog.hintDialog();
        super.showError(code, msg, taskId);
    }

    @Override
    public void showSuccess(Object data, int taskId) {
        if (taskId == 33) {
            // The path is rebuilt with the same expression as in upMaiDianInfo before deletion.
            String maiDianPath = Util.logPath + DataHelper.getNameOfMkdirs("Logs/", ".log");
            if (DataCleanManager.deleteDir(new File(maiDianPath))) {
                Log.i("埋点文件大小", "删除成功");
            } else {
                Log.i("埋点文件大小", "删除失败");
            }
        } else if (taskId == 50) {
            UtilsDialog.hintDialog();
            // The update dialog is shown only when the parsed reply says isNewApp is 1; a reply
            // that fails to parse shows nothing.
            UpVersion upVersion = GsonUtil.GsonToBean(data.toString(), UpVersion.class);
            if (upVersion != null && upVersion.getData() != null && upVersion.getData().getIsNewApp() == 1) {
                ShowInfoDialog dialog = new ShowInfoDialog(this, "版本更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download starts only from the OK button and only if the reply has a
                        // non-empty link. It runs through UpdateManager with setCancel(false).
                        if (v.getId() == R.id.OkTv && upVersion.getData().getUpdateApp() != null && !TextUtils.isEmpty(upVersion.getData().getUpdateApp().getLinkUrl())) {
                            UpdateManager updateManager = new UpdateManager(MainActivity.this);
                            updateManager.setCancel(false);
                            updateManager.showDownloadDialog(upVersion.getData().getUpdateApp().getLinkUrl());
                        }
                    }
                });
                if (upVersion.getData().getUpdateApp() != null) {
                    dialog.setDes(upVersion.getData().getUpdateApp().getTips());
                }
                dialog.setSubmitInfo("立即更新");
                // When isForce is 1, the cancel button is hidden, leaving only the update choice;
                // otherwise the cancel button is labelled.
                if (upVersion.getData().getUpdateApp() != null && upVersion.getData().getUpdateApp().getIsForce() == 1) {
                    dialog.setCancelVis(false);
                } else {
                    dialog.setCancelInfo("暂不更新");
                }
                dialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 16 starts location when every permission was granted and shows a toast otherwise.
        // All other codes go to the superclass.
        switch (requestCode) {
            case 16:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    getUserPoint();
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "权限被拒绝，部分功能受影响");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void getUserPoint() {
        // Destroys any earlier client so two clients never run at once.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // Takes a single high-accuracy fix, which arrives in onLocationChanged.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位角色信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. Error code 0 is the success path; any other code is only
        // logged and leaves the previous coordinates.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                String address = aMapLocation.getAddress();//地址
                String city = aMapLocation.getCity();//城市信息
                String district = aMapLocation.getDistrict();//城区信息
                String street = aMapLocation.getStreet();//街道信息
                String street_num = aMapLocation.getStreetNum();
                // Saved as "latitude-longitude", so 30.5 and 114.3 are stored as "30.5-114.3". The
                // city and district are saved under their own keys.
                SPUtils.put(this, "location", latitude + "-" + longitude);
                Log.e("AmapError", "经度-----" + longitude + "        纬度----" + latitude + "        地址----" + address + "        城市信息----" + city + "        城区信息----" + district + "        街道信息----" + street + "        街道门牌号信息----" + street_num);
                SPUtils.put(this, "city", city);
                SPUtils.put(this, "district", district);

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("WEBURL", "onNewIntent");
        // Reads the type, userId and dynamicId query parameters from a deep-link URI and only logs
        // those that are non-empty; it does not navigate anywhere.
        Uri uri = intent.getData();
        if (uri != null) {
            Log.e("WEBURL", "URL：" + uri);
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String userId = uri.getQueryParameter("userId");
                String dynamicId = uri.getQueryParameter("dynamicId");
                if (!StringUtil.isEmptyNull(type)) {
                    Log.e("WEBURL", "type：" + type);
                }
                if (!StringUtil.isEmptyNull(userId)) {
                    Log.e("WEBURL", "userId：" + userId);
                }
                if (!StringUtil.isEmptyNull(dynamicId)) {
                    Log.e("WEBURL", "dynamicId：" + dynamicId);
                }

            }
        }
    }

    @Accept(value = 10)
    public void update(UpdataBean updataBean) {
        // The file delivered through the bus is kept so the install can be retried from
        // onActivityResult.
        apkfile = updataBean.getApkfile();
        installApk(apkfile);
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        // The activity is started with NEW_TASK as the installer intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24, a content URI from the FileProvider authority is used with a read grant. On
        // API 26 and later without install permission, the settings screen is opened instead and
        // the method returns; onActivityResult then retries.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.syvovan.HaiJiang.FileProvider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            // Below API 24 a plain file URI is used.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Started with request code 1, which onActivityResult checks.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1);
    }
}
