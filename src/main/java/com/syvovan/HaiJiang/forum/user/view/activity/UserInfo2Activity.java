/*
 * Shows another user's profile page, or the signed-in user's own page when the passed id matches
 * the stored "userID". On start it reads "OtherUserId" from the intent, builds a two-page pager
 * (posts, then collections), and requests the user record; that response fills the header and
 * triggers the first posts page. Every network call goes through HomePresenter with an integer
 * type code, and showSuccess/showError switch on that code to route results to the header, the
 * follow buttons, a page fragment, or the share flow. Scroll position drives the title bar's fade
 * and a sticky copy of the tab row, using heights measured once after the first layout. Load-more
 * increments a per-tab page index and asks the tab on screen for its next page.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.syvovan.HaiJiang.util.StringUtil;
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
import com.syvovan.HaiJiang.forum.user.view.fragment.CollectedUserFragment;
import com.syvovan.HaiJiang.forum.user.view.fragment.IssueUserFragment;
import com.syvovan.HaiJiang.im.CallBack;
import com.syvovan.HaiJiang.im.ImPresenter;
import com.syvovan.HaiJiang.qqshare.login.TencentLogin;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.HeadZoomScrollView;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.xiding.CustomScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own load-more listener for the SmartRefreshLayout and its own scroll listener for
 * the header scroll view; both callbacks depend on fields set in init and in the first layout
 * pass.
 */
public class UserInfo2Activity extends BaseActivity implements OnLoadMoreListener, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_info_title)
    TextView titleTv;
    @BindView(R.id.rl_info_title)
    RelativeLayout rlInfoTitle;
    @BindView(R.id.morRl)
    RelativeLayout morRl;
    @BindView(R.id.head_scroll)
    HeadZoomScrollView headScroll;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.sexIv)
    ImageView sexIv;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.levelIv)
    ImageView levelIv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.top1Ll)
    LinearLayout top1Ll;
    @BindView(R.id.top2Ll)
    LinearLayout top2Ll;
    @BindView(R.id.chatPriLl)
    LinearLayout chatPriLl;
    @BindView(R.id.viewPager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.issueTv)
    TextView issueTv;
    @BindView(R.id.collectTv)
    TextView collectTv;
    @BindView(R.id.issueTopTv)
    TextView issueTopTv;
    @BindView(R.id.collectTopTv)
    TextView collectTopTv;
    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.cancelFollowRl)
    RelativeLayout cancelFollowRl;
    @BindView(R.id.userId)
    TextView userIdTv;
    /**
     * shareBean holds the last parsed share-content response and is read again on the main thread
     * by mHandler once the thumbnail bitmap is ready; the dialog is only shown when shareDialog is
     * non-null.
     */
    private ShareDialog shareDialog;
    private ShareBean shareBean;
    @Prestener
    private HomePresenter presenter;
    private TableAdapter mAdapter;
    private CollectedUserFragment collectedUserFragment;
    private IssueUserFragment issueUserFragment;
    /**
     * These pixel heights stay 0 until the first global layout fills them in initListeners;
     * onScrollChange is only registered after that, so it never reads the zero values.
     */
    private int imageHeight = 0;
    private int titHeight = 0;
    private int xiDingHeight = 0;
    private int top1LlHeight = 0;
    /**
     * Static, so it is shared by every instance and readable from other classes; it holds the
     * sticky tab row height plus the title bar height from whichever instance was laid out last.
     */
    public static int topTotal = 0;
    /**
     * Stays null until the user-info response (type 22) is parsed; the chat and edit actions read
     * it.
     */
    private GetUserBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info2;
    }

    /**
     * Created on the thread that builds the activity, so the share dialog is always set up on the
     * main thread, even when the thumbnail comes from a worker thread in the type 47 branch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null bitmap means the thumbnail download returned nothing, so a failure
                    // toast is shown instead of the dialog.
                    if (msg.obj != null) {
                        if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                            // OtherUserId must parse as an int here, otherwise Integer.parseInt
                            // throws; the same id is passed for both trailing id arguments.
                            shareDialog.setData(shareBean.getData().getTitle(),
                                    shareBean.getData().getContent(), shareBean.getData().getLinkUrl(),
                                    shareBean.getData().getImg(),
                                    (Bitmap) msg.obj, 0, Integer.parseInt(OtherUserId), Integer.parseInt(OtherUserId));
                            shareDialog.showDialog();
                        }

                    } else {
                        ToastUtils.showShortToast(UserInfo2Activity.this, "分享信息获取失败");
                    }
                    // Hides the loading dialog that GetShareContent opened, on both the success
                    // path and the failure path.
                    UtilsDialog.hintDialog();
                    break;

            }
        }

    };

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        // Signed-in user's id, defaulting to 0 when nothing is stored; it is compared as a string
        // against OtherUserId, so "12" matches the stored id 12.
        int id = (int) SPUtils.get(this, "userID", 0);
        // Overwrites the "0" default; the equals calls below need the extra to be present.
        OtherUserId = getIntent().getStringExtra("OtherUserId");
        initListeners();
        initRefresh();
        // The list order sets the page positions used everywhere else: 0 is posts and 1 is
        // collections, matching the cases in setTextChange, onLoadMore and setFragmentData.
        ArrayList<Fragment> fragments = new ArrayList<>();
        issueUserFragment = IssueUserFragment.newInstance(OtherUserId);
        collectedUserFragment = CollectedUserFragment.newInstance(OtherUserId);
        fragments.add(issueUserFragment);
        fragments.add(collectedUserFragment);

        mAdapter = new TableAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments attached, so setFragmentData can
        // find either one by tag even when it is off screen.
        viewpager.setOffscreenPageLimit(2);
        viewpager.resetHeight(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Resizes the pager for the selected page and restyles both tab rows so the selected
            // tab is highlighted.
            @Override
            public void onPageSelected(int position) {
                viewpager.resetHeight(position);
                setTextChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // On the user's own profile the tab labels change, the private-chat entry is hidden and
        // the follow button becomes an edit button; onViewClicked's followTv case relies on the
        // same comparison.
        if (OtherUserId.equals(id + "")) {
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

        // An id of "0" means no usable user was passed, so no request is sent and only a toast is
        // shown.
        if (!OtherUserId.equals("0")) {
            initUserInfo();
        } else {
            ToastUtils.showShortToast(UserInfo2Activity.this, "用户信息获取失败");
        }
    }

    /**
     * Pull-to-refresh is turned off and only load-more stays on; each load-more fetches the next
     * page of the tab currently on screen.
     */
    private void initRefresh() {
        refresh.setOnLoadMoreListener(this);//加载更多
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(false);//禁止刷新
        refresh.setEnableLoadMore(true);


    }

    /**
     * Resets all four tab labels (both the inline row and the sticky row) to the unselected grey
     * style, then highlights the pair for the given position; any position other than 0 or 1
     * leaves them all unselected.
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
        switch (position) {
            case 0:
                issueTv.setTextColor(Color.parseColor("#222222"));
                issueTv.setBackgroundColor(Color.parseColor("#ffffff"));
                issueTopTv.setTextColor(Color.parseColor("#222222"));
                issueTopTv.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                collectTv.setTextColor(Color.parseColor("#222222"));
                collectTv.setBackgroundColor(Color.parseColor("#ffffff"));
                collectTopTv.setTextColor(Color.parseColor("#222222"));
                collectTopTv.setBackgroundColor(Color.parseColor("#ffffff"));
                break;

        }
    }


    /**
     * The measurements need real view sizes, which exist only after layout, so they run in a
     * one-shot global layout callback instead of directly in init.
     */
    private void initListeners() {
        headScroll.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first, so the measurements and the scroll listener
                        // registration happen only once, even though global layout fires again on
                        // later changes.
                        headScroll.getViewTreeObserver().removeGlobalOnLayoutListener(
                                this);
                        imageHeight = bgIv.getHeight();
                        titHeight = rlInfoTitle.getHeight();
                        xiDingHeight = topLl.getHeight();
                        topTotal = xiDingHeight + titHeight;
                        // Scroll offset at which the sticky tab row appears; for example, a top of
                        // 500 px, a top2Ll height of 80 and a title height of 100 give 480, so
                        // topLl is shown once scrollY reaches 480.
                        top1LlHeight = top1Ll.getTop() + top2Ll.getHeight() - titHeight;
                        // Sizes the pager to the space left below the title bar and the sticky
                        // tabs; for example, a 1920 px screen with topTotal 220 and a 0 px
                        // navigation bar gives 1700.
                        viewpager.setHeightTop(StringUtil.screenH(UserInfo2Activity.this)
                                - topTotal - StatusBarUtil.getNavigationBarHeight(UserInfo2Activity.this));
                        // Registered only now, so onScrollChange never runs with unmeasured
                        // heights.
                        headScroll.setOnScrollChangeListener(UserInfo2Activity.this);
                    }
                });

    }


    /**
     * Scrolling switches between two header states: at the top, the floating back and more buttons
     * are shown and the title bar is hidden and transparent; once scrolled, the title bar is shown
     * and those buttons are hidden.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (scrollY <= 0) {   //设置标题的背景颜色
            rlInfoTitle.setVisibility(View.INVISIBLE);
            backIv.setVisibility(View.VISIBLE);
            morRl.setVisibility(View.VISIBLE);

            rlInfoTitle.setBackgroundColor(Color.argb((int) 0, 227, 29, 26));
        } else if (scrollY > 0 && scrollY <= imageHeight / 2 - titHeight) { //滑动距离未超过banner图一半高度减标题高度时，背景颜色透明度渐变.
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            float scale = (float) scrollY / (imageHeight / 2);
            float alpha = (255 * scale);
            rlInfoTitle.setBackgroundColor(Color.argb((int) alpha, 255, 152, 180));
        } else {    //滑动超过后设置不透明颜色
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            rlInfoTitle.setBackgroundColor(Color.argb((int) 255, 255, 152, 180));
        }

        Log.i("滑动距离", scrollY + "---------------------" + top2Ll.getHeight() + "--------" + top1Ll.getTop() + "-----------" + top1LlHeight);
        // Shows the sticky copy of the tab row once the inline tabs would scroll under the title
        // bar, and hides it again when scrolling back above top1LlHeight.
        if (scrollY >= top1LlHeight) {
            topLl.setVisibility(View.VISIBLE);
        } else {
            topLl.setVisibility(View.GONE);
        }
    }

    /**
     * Limits IM login to one automatic retry per attempt; it is reset after a success or after the
     * second failure, so each new click starts fresh.
     */
    private boolean imRetried = false;

    /**
     * Logs into the IM service with the stored user id and signature and, on success, records
     * "isIM" as true and opens the chat; with no stored signature it does nothing.
     */
    private void ConnectIm() {
        String IMSign = (String) SPUtils.get(this, "IMSign", "");
        int id = (int) SPUtils.get(this, "userID", -1);
        // No stored signature means there is nothing to log in with, so the click has no effect.
        if (IMSign.equals("") || IMSign == null) {
            return;
        }
        ImPresenter.getInstance().login(id + "", IMSign, new CallBack() {
            @Override
            public void onSuccess() {
                imRetried = false;
                SPUtils.put(UserInfo2Activity.this, "isIM", true);
                intent();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                SPUtils.put(UserInfo2Activity.this, "isIM", false);
                ToastUtils.showShortToast(UserInfo2Activity.this, "IM连接失败  " + errorMsg);
                // The first failure retries once straight away; a second failure clears the flag
                // and stops, so one click makes at most two login attempts.
                if (!imRetried) {
                    imRetried = true;
                    ConnectIm();
                } else {
                    imRetried = false;
                }
            }
        });
    }


    /**
     * Opens a one-to-one chat with the profile's user, built from userInfoBean, so that bean and
     * its data must already be loaded; FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    private void intent() {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(userInfoBean.getData().getID() + "");
        info.setChatName(userInfoBean.getData().getNickName());
        info.setIconUrl(userInfoBean.getData().getHeadImg());
        info.setShareType(0);
        Intent intent = new Intent(UserInfo2Activity.this, ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handles both copies of each tab label and both back and more buttons with the same code, so
     * the inline tab row and the sticky row act the same way.
     */
    @OnClick({R.id.rl_back1, R.id.chatPriLl, R.id.rl_info_back, R.id.cancelFollowRl, R.id.followTv, R.id.morR2, R.id.morRl, R.id.issueTv, R.id.collectTv, R.id.issueTopTv, R.id.collectTopTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collectTv:
            case R.id.collectTopTv:
                LogToFile.writeToFile(new LogBean("40304"));
                viewpager.setCurrentItem(1);
                break;
            case R.id.issueTv:
            case R.id.issueTopTv:
                LogToFile.writeToFile(new LogBean("40303"));
                viewpager.setCurrentItem(0);
                break;

            case R.id.chatPriLl:
                // Chat works only after the profile has loaded; if "isIM" is already true it opens
                // the chat directly, otherwise it logs in first and opens the chat from the login
                // callback.
                if (userInfoBean != null) {
                    if ((boolean) SPUtils.get(UserInfo2Activity.this, "isIM", false)) {
                        intent();
                    } else {
                        ConnectIm();
                    }
                }
                LogToFile.writeToFile(new LogBean("40302"));
                break;
            case R.id.cancelFollowRl:
                cancelFollow(OtherUserId);
                break;
            case R.id.followTv:
                // On someone else's profile this button follows them; on the user's own profile it
                // opens EditActivity with the loaded bean under the key "Bean" and request code 0.
                int id = (int) SPUtils.get(this, "userID", 0);
                if (!OtherUserId.equals(id + "")) {
                    LogToFile.writeToFile(new LogBean("40301"));
                    follow(OtherUserId);
                } else {
                    Intent intent = new Intent(UserInfo2Activity.this, EditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", userInfoBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.rl_back1:
            case R.id.rl_info_back:
                finish();
                break;
            case R.id.morRl:
            case R.id.morR2:
                GetShareContent();
                break;


        }
    }

    /**
     * Also acts as the "no user" marker checked in init.
     */
    private String OtherUserId = "0";
    private int SeeType = 1;

    /**
     * Shows a loading dialog and requests the profile; the type 22 branch of showSuccess hides the
     * dialog again and fills the header.
     */
    private void initUserInfo() {
        UtilsDialog.showDialog(this);
        HttpMap map = new HttpMap();
        map.put("OtherUserId", OtherUserId);
        map.put("SeeType", SeeType);

        presenter.getHomeRecommendList("UsersAPI/GetUser", map, 22);


    }

    /**
     * FollowType 0 follows the user; the response comes back as type 17. cancelFollow sends the
     * same endpoint with FollowType 1 and type 18.
     */
    private void follow(String OtherUserId) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserId);
        map.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 17);

    }

    /**
     * Page index and load-more flag for the posts tab; the flag starts at 0 for the first load,
     * and onLoadMore sets it to 1, which later makes the response handler call finishLoadMore.
     */
    private int pindexIssue = 1;
    private int typeIssue = 0;

    /**
     * Requests one page of the user's posts; the response comes back as type 21 and goes to page
     * 0. Callers pass the page index, which starts at 1.
     */
    public void initIssueData(int pindex) {
        HttpMap map = new HttpMap();
        map.put("pindex", pindex);
        map.put("CreaterID", OtherUserId);
        presenter.getHomeRecommendList("HomePageAPI/GetMyDynamicList", map, 21);
    }

    private void cancelFollow(String OtherUserId) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserId);
        map.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 18);

    }

    /**
     * Same page index and load-more flag, for the collections tab.
     */
    private int pindexCol = 1;
    private int typeCol = 0;

    /**
     * Requests one page of the user's collections; the response comes back as type 20 and goes to
     * page 1.
     */
    public void initCollectionData(int pindex) {
        HttpMap map = new HttpMap();
        map.put("pindex", pindex);
        map.put("CreaterID", OtherUserId);
        presenter.getHomeRecommendList("HomePageAPI/GetMyCollectionList", map, 20);
    }

    /**
     * Fetches share text and an image for this user; the loading dialog stays up until mHandler
     * shows the share dialog or a failure toast.
     */
    private void GetShareContent() {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("RelationId", OtherUserId);
        map.put("Type", 0);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", map, 47);
    }


    /**
     * Dispatches every successful response by the type code given when the request was made: 17/18
     * follow and unfollow, 21 posts page, 20 collections page, 22 profile, 47 share content.
     */
    @Override
    public void showSuccess(Object dataObject, int type) {
        super.showSuccess(dataObject, type);
        IssueChangeBean bean = new IssueChangeBean();
        switch (type) {
            // Swaps to the unfollow button and announces the change on two event buses: an
            // IssueChangeBean with the user id on the greenrobot bus, and a new FollowFragment
            // with code 3 on the app's own bus.
            case 17:

                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.VISIBLE);
                bean.setFollow(true);
                bean.setCreaterId(OtherUserId);
                EventBus.getDefault().post(bean);
                com.syvovan.HaiJiang.core.bus.core.EventBus.getDefault().post(new FollowFragment(), 3);
                break;
            // Mirror of the follow case, with the follow button shown again and setFollow(false).
            case 18:
                followTv.setVisibility(View.VISIBLE);
                cancelFollowRl.setVisibility(View.GONE);
                bean.setFollow(false);
                bean.setCreaterId(OtherUserId);
                EventBus.getDefault().post(bean);
                com.syvovan.HaiJiang.core.bus.core.EventBus.getDefault().post(new FollowFragment(), 3);
                break;
            // The type flag is passed to the posts fragment unchanged, and finishLoadMore runs
            // only when this response answers a load-more.
            case 21:
                setFragmentData(dataObject.toString(), typeIssue, 0);
                if (typeIssue == 1) {
                    refresh.finishLoadMore();
                }

                break;
            case 20:
                setFragmentData(dataObject.toString(), typeCol, 1);
                if (typeCol == 1) {
                    refresh.finishLoadMore();
                }

                break;
            // initIssueData runs before the body is parsed, so the first posts page is requested
            // even if parsing yields no bean or no data.
            case 22:
                UtilsDialog.hintDialog();
                initIssueData(pindexIssue);
                userInfoBean = GsonUtil.GsonToBean(dataObject.toString(), GetUserBean.class);
                if (userInfoBean != null) {
                    if (userInfoBean.getData() != null) {
                        if (!TextUtils.isEmpty(userInfoBean.getData().getHeadImg())) {
                            ImageConfig config = new ImageConfig();
                            config.context = UserInfo2Activity.this;
                            config.isCircle = true;
                            config.defaultResId = R.drawable.nodata_img;
                            config.imageUrl = userInfoBean.getData().getHeadImg();
                            config.imageView = headIv;
                            ImageLoderPresenter.getInstance().loadImageAnimation(config);
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getNickName())) {
                            nameTv.setText(userInfoBean.getData().getNickName());
                            titleTv.setText(userInfoBean.getData().getNickName());
                        } else {
                            nameTv.setText("匿名");
                            titleTv.setText("匿名");
                        }
                        // Follow and unfollow buttons are only updated for other users;
                        // getIsFollow 0 shows "follow", and any other value shows "unfollow".
                        int id = (int) SPUtils.get(this, "userID", 0);
                        if (!OtherUserId.equals(id + "")) {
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
                        if (userInfoBean.getData().getSex() == 0) {
                            sexIv.setImageResource(R.drawable.sex_0);
                        } else {
                            sexIv.setImageResource(R.drawable.sex_1);
                        }

                        // Levels 1 to 20 each map to their own badge drawable; any other level
                        // leaves levelIv's current image unchanged.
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
                            default:
                                break;
                        }
                        // An empty background URL falls back to the bundled default background,
                        // which the image loader also uses as its placeholder.
                        if (!TextUtils.isEmpty(userInfoBean.getData().getBackgroundImg())) {
                            ImageLoderPresenter.getInstance().loadImage(this, bgIv, userInfoBean.getData().getBackgroundImg(), R.drawable.img_deafult_bg);
                        } else {
                            bgIv.setImageResource(R.drawable.img_deafult_bg);
                        }

                        userIdTv.setText("嗨号：" + userInfoBean.getData().getID());
                    }
                }

                break;
            // Image URLs containing "http" are downloaded on a new thread because the network
            // fetch cannot run on the main thread; otherwise a bundled drawable is decoded here.
            // Both paths post message 0 with the bitmap to mHandler.
            case 47:
                UtilsDialog.hintDialog();
                shareBean = GsonUtil.GsonToBean(dataObject.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap thumb = HttpRequestPresenter.getSingleton().
                                        getBitmap(shareBean.getData().getImg());
                                Message m = new Message();
                                m.obj = thumb;
                                m.what = 0;
                                mHandler.sendMessage(m);

                            }
                        }).start();
                    } else {
                        // Local fallback thumbnail when the share image is missing or is not an
                        // http URL.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message m = new Message();
                        m.obj = thumb;
                        m.what = 0;
                        mHandler.sendMessage(m);

                    }
                }
            default:
                break;
        }
    }

    /**
     * Hides any loading dialog and ends the load-more spinner if either tab has ever loaded more,
     * whichever request failed, then lets the base class handle the error.
     */
    @Override
    public void showError(int error, String msg, int type) {
        UtilsDialog.hintDialog();
        if (typeCol == 1 || typeIssue == 1) {
            refresh.finishLoadMore();
        }
        super.showError(error, msg, type);
    }

    /**
     * Loads the next page only for the tab on screen: position 0 raises pindexIssue and position 1
     * raises pindexCol, so the two tabs page independently.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int position = viewpager.getCurrentItem();
        switch (position) {
            case 0:
                typeIssue = 1;
                pindexIssue++;
                initIssueData(pindexIssue);
                break;
            case 1:
                typeCol = 1;
                pindexCol++;
                initCollectionData(pindexCol);
                break;
        }
    }


    /**
     * Hands data to whichever page is showing, using the same lookup as setFragmentData.
     */
    public void getCurrentFragment(String dataObject, int type) {
        setFragmentData(dataObject, type, viewpager.getCurrentItem());
    }

    /**
     * Looks up the page fragment by the tag "android:switcher:<pager id>:<item id>"; if no
     * fragment is found under that tag, the data is dropped (page 0 only logs this).
     */
    private void setFragmentData(String dataObject, int type, int position) {
        switch (position) {
            case 0:
                IssueUserFragment fragment0 = (IssueUserFragment) getSupportFragmentManager().findFragmentByTag(
                        "android:switcher:" + viewpager.getId() + ":" + mAdapter.getItemId(position));
                if (fragment0 != null) {
                    Log.i("数据", "-----------");
                    fragment0.setData(type, dataObject);
                } else {
                    Log.i("数据", "============");
                }
                break;
            case 1:
                CollectedUserFragment fragment1 = (CollectedUserFragment) getSupportFragmentManager().findFragmentByTag(
                        "android:switcher:" + viewpager.getId() + ":" + mAdapter.getItemId(position));
                if (fragment1 != null) {
                    fragment1.setData(type, dataObject);
                }
                break;
        }
    }


    /**
     * Request codes 11101 and 10102 are passed to the login listener and 10104 to the share
     * listener, through Tencent.onActivityResultData; other codes are left to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11101 || requestCode == 10102) { //登陆回调
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLogin().loginListener);
        }
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentShare(this).qZoneShareListener);
        }
    }


}
