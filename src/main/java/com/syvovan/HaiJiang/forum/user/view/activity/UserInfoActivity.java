/*
 * Shows a user's profile page and lets the viewer follow, chat with, share or edit that user. On
 * start it reads the target id from the launching Intent and compares it with the signed-in id in
 * SPUtils to pick own-profile or other-profile labels, then requests the profile through
 * HomePresenter. Each network reply comes back through showSuccess with the integer request code
 * sent with its request, and that code decides whether the reply fills the header, flips the
 * follow buttons, goes to the visible page fragment or builds the share dialog. A ViewPager holds
 * a posts fragment and a collections fragment; paging and tab taps keep two tab rows styled alike
 * and tell SlideTopView which fragment scrolls. Scroll callbacks fade in the title bar, and the
 * chat tap logs into IM first when the stored flag says it is not connected.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.forum.home.adapter.TableAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowFragment;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ChatActivity;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.fragment.CollectedUserFragment;
import com.syvovan.HaiJiang.forum.user.view.fragment.IssueUserFragment;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.qqshare.login.TencentLogin;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.xidingtwo.ScrollableHelper;
import com.syvovan.HaiJiang.view.xidingtwo.SlideTopView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SlideTopView.OnScrollListener so onScroll gets the header offset; the listener is
 * attached only after bgIv has been measured, in initListeners.
 */
public class UserInfoActivity extends BaseActivity implements SlideTopView.OnScrollListener {

    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.morRl)
    RelativeLayout morRl;
    @BindView(R.id.rl_info_title)
    RelativeLayout rlInfoTitle;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.cancelFollowRl)
    RelativeLayout cancelFollowRl;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.sexIv)
    ImageView sexIv;
    @BindView(R.id.levelIv)
    ImageView levelIv;
    @BindView(R.id.userId)
    TextView userIdTv;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.chatPriLl)
    LinearLayout chatPriLl;
    @BindView(R.id.issueTv)
    TextView issueTv;
    @BindView(R.id.collectTv)
    TextView collectTv;
    @BindView(R.id.tv_info_title)
    TextView titleTv;
    @BindView(R.id.top2Ll)
    LinearLayout top2Ll;
    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.issueTopTv)
    TextView issueTopTv;
    @BindView(R.id.collectTopTv)
    TextView collectTopTv;
    /**
     * Scroll container for the header and pager; it zooms bgIv and reports offsets to onScroll,
     * and it must be told which page fragment is the current scrollable container.
     */
    @BindView(R.id.head_scroll)
    SlideTopView headScroll;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    private IssueUserFragment issueUserFragment;
    private CollectedUserFragment collectedUserFragment;
    private ShareDialog shareDialog;
    @Prestener
    private HomePresenter presenter;
    @Prestener
    private UserPresenter userPresenter;
    /**
     * Parsed from the reply to request code 47 and read later by mHandler when the share bitmap
     * arrives.
     */
    private ShareBean shareBean;
    /**
     * Measured height of bgIv, set by the runnable posted in initListeners; onScroll uses half of
     * it as the end of the title fade.
     */
    private int imageHeight = 0;
    /**
     * Subtracted from half the image height in onScroll; with its value of 0 the fade range ends
     * at exactly imageHeight / 2.
     */
    private int titHeight = 0;
    /**
     * Null until the reply to request code 22 is parsed; the chat tap checks it before use, and
     * the edit screen receives it as a Serializable extra.
     */
    private GetUserBean userInfoBean;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's Looper; the share download thread posts here so the dialog is only touched on
     * the main thread. A message with what 0 and a null bitmap shows a failure toast, and either
     * way the loading dialog is hidden.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (msg.obj != null) {
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        // The id is parsed to int for both trailing arguments, so a non-numeric
                        // OtherUserId throws NumberFormatException here.
                        shareDialog.setData(shareBean.getData().getTitle(),shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getImg(),(Bitmap) msg.obj, 0
                                ,Integer.parseInt(OtherUserId),Integer.parseInt(OtherUserId));

                        shareDialog.showDialog();
                    }
                } else {
                    ToastUtils.showShortToast(UserInfoActivity.this, "分享信息获取失败");
                }
                UtilsDialog.hintDialog();
            }
        }
    };
    /**
     * Defaults to "0" and is replaced in init by the "OtherUserId" Intent extra; the value "0"
     * makes init show a toast instead of requesting the profile.
     */
    private String OtherUserId = "0";
    /**
     * Sent as SeeType with the GetUser request.
     */
    private int SeeType = 1;
    private int pindexIssue = 1;
    /**
     * Passed as the type argument to the issue fragment's setData; showError also consults it and
     * typeCol, and only shows the base error when one of them equals 1.
     */
    private int typeIssue = 0;
    private int pindexCol = 1;
    private int typeCol = 0;
    /**
     * Kept as a field because getCurrentFragment asks it for item ids to rebuild the pager's
     * fragment tags.
     */
    private TableAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Order matters: the share dialog must exist before any share reply reaches mHandler, and the
     * pager listener and labels are set before the profile request so its reply finds the views
     * ready.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //设置状态栏
        StatusBarUtil.setStatusBar(this, false, true);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Signed-in user id from SPUtils, 0 when none is stored; compared as a string with
        // OtherUserId below.
        int uid = SPUtils.get(this, "userID", 0);
        OtherUserId = getIntent().getStringExtra("OtherUserId");
        shareDialog = new ShareDialog(this);
        initListeners();
        // 添加view初始化完成回调
        headScroll.post(new Runnable() {
            @Override
            public void run() {
                headScroll.setmTitleViewHeight(rlInfoTitle.getHeight());
            }
        });

        // List index equals page index, 0 for posts and 1 for collections; onPageSelected and the
        // line below cast entries to ScrollableHelper.ScrollableContainer, so each fragment added
        // here must implement it.
        List mFragments = new ArrayList<>();
        issueUserFragment = IssueUserFragment.newInstance(OtherUserId);
        mFragments.add(issueUserFragment);
        collectedUserFragment = CollectedUserFragment.newInstance(OtherUserId);
        mFragments.add(collectedUserFragment);
        // Set by hand for page 0 because onPageSelected does not fire for the initial item.
        headScroll.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) mFragments.get(0)));//默认为issue
        mAdapter = new TableAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTextChange(i);
                headScroll.getHelper().setCurrentScrollableContainer(((ScrollableHelper.ScrollableContainer) mFragments.get(i)));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // For example, a stored uid of 15 gives "15", which matches an extra of "15": the page is
        // the viewer's own, the chat row is hidden, and followTv becomes the edit button that
        // onViewClicked routes to EditActivity.
        if (OtherUserId.equals(uid + "")) {
            issueTv.setText("WO的动态");
            issueTopTv.setText("WO的动态");
            collectTopTv.setText("WO的收藏");
            collectTv.setText("WO的收藏");
            chatPriLl.setVisibility(View.INVISIBLE);
            followTv.setText("编辑");
        } else {
            issueTv.setText("TA的动态");
            issueTopTv.setText("TA的动态");
            collectTopTv.setText("TA的收藏");
            collectTv.setText("TA的收藏");
        }

        // No request is sent for id "0", so the header keeps its layout defaults and the loading
        // dialog is never shown.
        if (OtherUserId.equals("0")) {
            ToastUtils.showShortToast(this, "用户信息获取失败");

        } else {
            initUserInfo();
        }
    }

    /**
     * Resets all four tab views to grey, light background and normal weight, then highlights the
     * pair for the position. Each tab exists twice, in the in-content row and in the pinned top
     * row, so both copies change together; a position other than 0 or 1 leaves every tab grey.
     */
    private void setTextChange(int position) {
        issueTv.setTextColor(Color.parseColor("#888888"));
        issueTv.setBackgroundColor(Color.parseColor("#fafafa"));
        collectTv.setTextColor(Color.parseColor("#888888"));
        collectTv.setBackgroundColor(Color.parseColor("#fafafa"));

        issueTopTv.setTextColor(Color.parseColor("#888888"));
        issueTopTv.setBackgroundColor(Color.parseColor("#fafafa"));
        collectTopTv.setTextColor(Color.parseColor("#888888"));
        collectTopTv.setBackgroundColor(Color.parseColor("#fafafa"));

        issueTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        issueTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        collectTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        collectTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        switch (position) {
            case 0:
                issueTv.setTextColor(Color.parseColor("#222222"));
                issueTv.setBackgroundResource(R.drawable.bg_user_info_tab_white);

                issueTopTv.setTextColor(Color.parseColor("#222222"));
                issueTopTv.setBackgroundResource(R.drawable.bg_user_info_tab_white);

                issueTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                issueTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                break;
            case 1:
                collectTv.setTextColor(Color.parseColor("#222222"));
                collectTv.setBackgroundResource(R.drawable.bg_user_info_tab_fafafa);

                collectTopTv.setTextColor(Color.parseColor("#222222"));
                collectTopTv.setBackgroundResource(R.drawable.bg_user_info_tab_fafafa);

                collectTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                collectTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * The runnable is posted so bgIv has a height; the scroll listener is attached inside it,
     * after imageHeight is set, so onScroll never works from an unmeasured height.
     */
    private void initListeners() {
        bgIv.post(new Runnable() {
            @Override
            public void run() {
                imageHeight = bgIv.getHeight();
                headScroll.setOnScrollListener(UserInfoActivity.this);
                headScroll.setZoomView(bgIv);
            }
        });
    }

    private boolean imRetried = false;

    /**
     * Reads the IM signature and the signed-in id (default -1 here). With an empty signature
     * nothing happens and no message is shown, so the chat tap has no visible effect.
     */
    private void ConnectIm() {
        String SIGN = SPUtils.get(this, "IMSign", "");
        int uid = SPUtils.get(this, "userID", -1);
        if (!SIGN.equals("") && SIGN != null) {
            // 登录IM
            ImPresenter.getInstance().login(uid + "", SIGN, new CallBack() {
                @Override
                public void onSuccess() {
                    // 设置登录成功
                    imRetried = false;
                    // Stores the connected flag so later chat taps skip login and call intent()
                    // directly.
                    SPUtils.put(UserInfoActivity.this, "isIM", true);
                    intent();

                }

                @Override
                public void onError(int code, String desc) {
                    SPUtils.put(UserInfoActivity.this, "isIM", false);
                    ToastUtils.showShortToast(UserInfoActivity.this, "IM连接失败  " + desc);

                    // A failure starts one more login attempt through a call to this same
                    // method; a second failure in a row ends the attempts until the next tap.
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

    /**
     * Builds a one-to-one ChatInfo from the loaded profile and opens ChatActivity. It dereferences
     * userInfoBean.getData(), so it must run only after the profile reply has been parsed with
     * data present.
     */
    private void intent() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(userInfoBean.getData().getID() + "");
        chatInfo.setChatName(userInfoBean.getData().getNickName());
        chatInfo.setIconUrl(userInfoBean.getData().getHeadImg());
        chatInfo.setShareType(0);

        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * One handler for every bound view, dispatched by view id; rl_back1 and rl_info_back both
     * close the screen.
     */
    @OnClick({R.id.rl_back1, R.id.rl_info_back, R.id.followTv, R.id.cancelFollowRl, R.id.morRl, R.id.chatPriLl, R.id.issueTv, R.id.collectTv, R.id.issueTopTv, R.id.collectTopTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.followTv:
                // The same button means follow on another user's page (request code 17) and edit
                // on the viewer's own page, where the profile bean is passed to EditActivity with
                // request code 0.
                int uid = SPUtils.get(this, "userID", 0);
                if (!OtherUserId.equals(uid + "")) {
                    LogToFile.writeToFile(new LogBean("40301"));
                    follow(OtherUserId);
                } else {
                    Intent intent = new Intent(this, EditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", userInfoBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.cancelFollowRl:
                cancelFollow(OtherUserId);
                break;
            case R.id.rl_back1:
            case R.id.rl_info_back:
                finish();
                break;
            case R.id.chatPriLl:
                // Without a loaded profile the tap only writes the log entry below.
                if (userInfoBean != null) {
                    boolean isIm = SPUtils.get(this, "isIM", false);
                    if (isIm) {
                        intent();
                    } else {
                        ConnectIm();
                    }
                }
                LogToFile.writeToFile(new LogBean("40302"));
                break;
            case R.id.issueTv:
            case R.id.issueTopTv:
                LogToFile.writeToFile(new LogBean("40303"));
                viewpager.setCurrentItem(0);
                break;
            case R.id.morRl:
                GetShareContent();
                break;
            case R.id.collectTv:
            case R.id.collectTopTv:
                LogToFile.writeToFile(new LogBean("40304"));
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Shows the loading dialog, which the code 47 path in showSuccess hides; the relation id is
     * parsed to int, so a non-numeric id throws here.
     */
    private void GetShareContent() {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("RelationId", Integer.parseInt(OtherUserId));
        map.put("Type", 0);
        userPresenter.GetShareContent(map, 47);
    }

    /**
     * The reply arrives in showSuccess as code 22, which hides the loading dialog and fills the
     * header; a failure goes to showError, which also hides it.
     */
    private void initUserInfo() {
        UtilsDialog.showDialog(this);
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserId", OtherUserId);
        httpMap.put("SeeType", SeeType);
        presenter.getHomeRecommendList("UsersAPI/GetUser", httpMap, 22);
    }

    /**
     * Follow and unfollow share the FollowUser endpoint and differ only in FollowType, 0 here and
     * 1 in cancelFollow, and in request code, 17 here and 18 there.
     */
    private void follow(String id) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", id);
        httpMap.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", httpMap, 17);
    }

    private void cancelFollow(String id) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", id);
        httpMap.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", httpMap, 18);
    }

    /**
     * Requests one page of the user's collections as request code 20; showSuccess hands the raw
     * reply to the visible page fragment with typeCol.
     */
    public void initCollectionData(int index) {
        HttpMap map = new HttpMap();
        map.put("pindex", index);
        map.put("CreaterID", OtherUserId);
        presenter.getHomeRecommendList("HomePageAPI/GetMyCollectionList", map, 20);
    }

    /**
     * Dispatches on the request code sent with each call. Codes 17, 18, 20, 21 and 22 finish
     * inside the switch, as does any unknown code.
     */
    @Override
    public void showSuccess(Object data, int requestCode) {
        super.showSuccess(data, requestCode);
        // A fresh event object on every call; only the follow and unfollow branches fill and post
        // it.
        IssueChangeBean bean = new IssueChangeBean();
        switch (requestCode) {
            case 47:
                break;
            case 17:
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.VISIBLE);
                bean.setFollow(true);
                bean.setCreaterId(OtherUserId);
                // This activity is itself subscribed through changeIssueData, so it receives its
                // own event along with any other subscriber; the second post goes to the app's own
                // bus.
                EventBus.getDefault().post(bean);
                com.syvovan.HaiJiang.core.bus.core.EventBus.getDefault().post(new FollowFragment(), 3);

                return;
            case 18:
                followTv.setVisibility(View.VISIBLE);
                cancelFollowRl.setVisibility(View.GONE);
                bean.setFollow(false);
                bean.setCreaterId(OtherUserId);
                EventBus.getDefault().post(bean);
                com.syvovan.HaiJiang.core.bus.core.EventBus.getDefault().post(new FollowFragment(), 3);

                return;
            // Replies for codes 21 and 20 go unparsed to whichever page is visible when the reply
            // lands, not necessarily the page that asked.
            case 21: //我的发布
                getCurrentFragment(data.toString(), typeIssue);
                return;
            case 20://我的收藏请求
                getCurrentFragment(data.toString(), typeCol);
                return;

            case 22:
                UtilsDialog.hintDialog();
                // A reply that fails to parse or has no data leaves every header view unchanged.
                userInfoBean = GsonUtil.GsonToBean(data.toString(), GetUserBean.class);
                if (userInfoBean != null && userInfoBean.getData() != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getData().getHeadImg())) {
                        ImageConfig imageConfig = new ImageConfig();
                        imageConfig.context = this;
                        imageConfig.isCircle = true;
                        imageConfig.defaultResId = R.drawable.nodata_img;
                        imageConfig.imageUrl = userInfoBean.getData().getHeadImg();
                        imageConfig.imageView = headIv;
                        ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig);
                    }

                    if (!TextUtils.isEmpty(userInfoBean.getData().getNickName())) {
                        nameTv.setText(userInfoBean.getData().getNickName());
                        titleTv.setText(userInfoBean.getData().getNickName());
                    } else {
                        nameTv.setText("匿名");
                        titleTv.setText("匿名");
                    }

                    // Follow buttons are only set for another user's page; on the own page
                    // followTv keeps serving as the edit button.
                    int uid = SPUtils.get(this, "userID", 0);
                    if (!OtherUserId.equals(uid + "")) {
                        if (userInfoBean.getData().getIsFollow() == 0) {
                            followTv.setVisibility(View.VISIBLE);
                            cancelFollowRl.setVisibility(View.GONE);
                        } else {
                            followTv.setVisibility(View.GONE);
                            cancelFollowRl.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!TextUtils.isEmpty(userInfoBean.getData().getSignature())) {
                        infoTv.setText(userInfoBean.getData().getSignature());
                    } else {
                        infoTv.setText("这个人很懒哦，什么都没有留下...");
                    }
                    // Sex 0 gets sex_0 and any other value gets sex_1.
                    if (userInfoBean.getData().getSex() == 0) {
                        sexIv.setImageResource(R.drawable.sex_0);
                    } else {
                        sexIv.setImageResource(R.drawable.sex_1);
                    }
                    // Levels 1 to 20 each map to their own drawable; any other value leaves
                    // levelIv with its previous image.
                    switch (userInfoBean.getData().getLevel()) {
                        case 1:
                            levelIv.setImageResource(R.drawable.lv1);
                            break;
                        case 2:
                            levelIv.setImageResource(R.drawable.lv2);
                            break;
                        case 3:
                            levelIv.setImageResource(R.drawable.lv3);
                            break;
                        case 4:
                            levelIv.setImageResource(R.drawable.lv4);
                            break;
                        case 5:
                            levelIv.setImageResource(R.drawable.lv5);
                            break;
                        case 6:
                            levelIv.setImageResource(R.drawable.lv6);
                            break;
                        case 7:
                            levelIv.setImageResource(R.drawable.lv7);
                            break;
                        case 8:
                            levelIv.setImageResource(R.drawable.lv8);
                            break;
                        case 9:
                            levelIv.setImageResource(R.drawable.lv9);
                            break;
                        case 10:
                            levelIv.setImageResource(R.drawable.lv10);
                            break;
                        case 11:
                            levelIv.setImageResource(R.drawable.lv11);
                            break;
                        case 12:
                            levelIv.setImageResource(R.drawable.lv12);
                            break;
                        case 13:
                            levelIv.setImageResource(R.drawable.lv13);
                            break;
                        case 14:
                            levelIv.setImageResource(R.drawable.lv14);
                            break;
                        case 15:
                            levelIv.setImageResource(R.drawable.lv15);
                            break;
                        case 16:
                            levelIv.setImageResource(R.drawable.lv16);
                            break;
                        case 17:
                            levelIv.setImageResource(R.drawable.lv17);
                            break;
                        case 18:
                            levelIv.setImageResource(R.drawable.lv18);
                            break;
                        case 19:
                            levelIv.setImageResource(R.drawable.lv19);
                            break;
                        case 20:
                            levelIv.setImageResource(R.drawable.lv20);
                            break;
                    }

                    // An empty background URL falls back to the bundled default image, which is
                    // also the loader's placeholder.
                    if (!TextUtils.isEmpty(userInfoBean.getData().getBackgroundImg())) {
                        ImageLoderPresenter.getInstance().loadImage(this, bgIv, userInfoBean.getData().getBackgroundImg(), R.drawable.img_deafult_bg);
                    } else {
                        bgIv.setImageResource(R.drawable.img_deafult_bg);
                    }
                    userIdTv.setText("嗨号：" + userInfoBean.getData().getID());
                }
                return;
            default:
                return;
        }

        // Only code 47 leaves the switch with break. Every other branch returns, so only its
        // response is parsed as ShareBean here.
        UtilsDialog.hintDialog();
        // A reply that fails to parse or has no data sends no message, so no share dialog appears.
        shareBean = GsonUtil.GsonToBean(data.toString(), ShareBean.class);
        if (shareBean != null && shareBean.getData() != null) {
            // Only an image string containing "http" is downloaded, and on a new Thread so the
            // network call stays off the main thread; otherwise a bundled placeholder bitmap is
            // sent to the handler at once.
            if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                new Thread() {
                    @Override
                    public void run() {
                        // A null result reaches mHandler as a null obj, which shows the failure
                        // toast instead of the dialog.
                        Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 0;
                        mHandler.sendMessage(message);

                    }
                }.start();
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                Message message = new Message();
                message.obj = bitmap;
                message.what = 0;
                mHandler.sendMessage(message);
            }

        }
    }

    /**
     * Always hides the loading dialog; the base error display only runs when typeCol or typeIssue
     * equals 1, so with both at 0 failures pass without a message.
     */
    @Override
    public void showError(int code, String value, int requestCode) {
        UtilsDialog.hintDialog();
        if (typeCol == 1 || typeIssue == 1) {
            super.showError(code, value, requestCode);
        }
    }


    /**
     * Finds the fragment for the visible page by rebuilding the tag "android:switcher:<pager
     * id>:<item id>", the format FragmentPagerAdapter uses when adding pages; for example pager id
     * 42 and item id 1 give "android:switcher:42:1". If no fragment carries that tag yet, the
     * response is dropped.
     */
    public void getCurrentFragment(String response, int type) {
        int pos = viewpager.getCurrentItem();

        switch (pos) {
            case 0:
                String tag0 = "android:switcher:" + viewpager.getId() + ":" + mAdapter.getItemId(pos);
                IssueUserFragment fragment0 = (IssueUserFragment) getSupportFragmentManager().findFragmentByTag(tag0);
                if (fragment0 != null) {
                    // based on the current position you can then cast the page to the correct
                    // class and call the method:
                    Log.i("数据", "-----------");
                    fragment0.setData(type, response);
                }else {
                    Log.i("数据", "============");
                }
                break;
            case 1:
                String tag1 = "android:switcher:" + viewpager.getId() + ":" + mAdapter.getItemId(pos);
                CollectedUserFragment fragment1 = (CollectedUserFragment) getSupportFragmentManager().findFragmentByTag(tag1);
                if (fragment1 != null)
                    fragment1.setData(type, response);
                break;
        }
    }

    /**
     * Forwards Tencent SDK results: codes 11101 and 10102 go to a login listener and 10104 to a
     * share listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLogin().loginListener);
        }

        if(requestCode == 10104){
            Tencent.onActivityResultData(requestCode,resultCode,data,new TencentShare(UserInfoActivity.this).qZoneShareListener);
        }

    }

    /**
     * Three bands of scrollY. At 0 or above the top the title bar is hidden and the back and more
     * buttons show. Within the fade range the bar's alpha grows with scrollY; with imageHeight
     * 600, scrollY 150 gives scale 150 / 300 = 0.5 and alpha 127. Past imageHeight / 2 (integer
     * division, so 601 also gives 300) the bar is fully opaque.
     */
    @Override
    public void onScroll(int scrollY, int ry) {
        if (scrollY <= 0) {
            rlInfoTitle.setVisibility(View.INVISIBLE);
            backIv.setVisibility(View.VISIBLE);
            morRl.setVisibility(View.VISIBLE);
            rlInfoTitle.setBackgroundColor(Color.argb((int) 0, 227, 29, 26));

        } else if (scrollY > 0 && scrollY <= (imageHeight / 2 - titHeight)) {
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            // imageHeight / 2 is 0 before bgIv is measured, but the listener is only attached
            // after measurement, so this division does not see a 0 divisor.
            float scale = (float) scrollY / (imageHeight / 2);
            float alpha = 255 * scale;
            rlInfoTitle.setBackgroundColor(Color.argb((int) alpha, 255, 152, 180));
        } else {
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            rlInfoTitle.setBackgroundColor(Color.argb((int) 255, 255, 152, 180));
        }
    }

    /**
     * Runs on the main thread for any IssueChangeBean posted on the default bus, including those
     * from this activity's own follow replies, and keeps the follow and unfollow buttons in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(IssueChangeBean bean) {
        if (bean.isFollow()) {
            followTv.setVisibility(View.GONE);
            cancelFollowRl.setVisibility(View.VISIBLE);
        } else {
            followTv.setVisibility(View.VISIBLE);
            cancelFollowRl.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs with the register call in init so the bus stops delivering events to this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册eventbus
        EventBus.getDefault().unregister(this);
    }

}
