/*
 * Shows the signed-in user's own profile: a header with avatar, background, name, signature, sex
 * and level icons, ID and an experience bar, above a two-page pager of the user's posts (page 0)
 * and collections (page 1). init fills the header from the single locally stored user row on a
 * background thread. onResume then requests the live profile. Every reply comes back through
 * showSuccess, which switches on the request code: 23 redraws the header and replaces the stored
 * row, 20 and 21 pass page JSON to the child pages, and 47 prepares a share image that mHandler
 * turns into the share dialog. Scrolling fades in a title bar and shows a sticky copy of the tabs,
 * and load-more fetches the next page for whichever tab is visible.
 */
package com.syvovan.HaiJiang.forum.user.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.db.UserDaoUtils;
import com.syvovan.HaiJiang.forum.home.adapter.TableAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.forum.user.model.entity.UserDaoBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.EditActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.GradeActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.SetUpActivity;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.BubbleProgressView;
import com.syvovan.HaiJiang.view.CircleImageView;
import com.syvovan.HaiJiang.view.HeadZoomScrollView;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own scroll listener for the title fade and sticky tabs, and as the load-more
 * listener of the refresh layout. Both callbacks depend on the height fields that are measured
 * once after the first layout.
 */
public class UserFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, OnLoadMoreListener {
    @BindView(R.id.head_scroll)
    HeadZoomScrollView headScroll;
    @BindView(R.id.rl_info_title)
    RelativeLayout rlInfoTitle;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.top1Ll)
    LinearLayout top1Ll;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.morRl)
    RelativeLayout morRl;
    @BindView(R.id.top2Ll)
    LinearLayout top2Ll;
    @BindView(R.id.headIv)
    CircleImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.bianjiTv)
    TextView bianjiTv;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.collectTv)
    TextView collectTv;
    @BindView(R.id.issueTv)
    TextView issueTv;
    /**
     * Copies of collectTv and issueTv inside topLl. Each copy shares a click case and the
     * highlight in setTextChange with its original, so both rows always show the same selection.
     */
    @BindView(R.id.collectTopTv)
    TextView collectTopTv;
    @BindView(R.id.issueTopTv)
    TextView issueTopTv;
    /**
     * Sticky tab row; onScrollChange shows it only while scrollY is at least top1LlHeight.
     */
    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.rl_back1)
    RelativeLayout rlBack1;
    @BindView(R.id.cancelFollowRl)
    RelativeLayout cancelFollowRl;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.iv_info_back)
    ImageView ivInfoBack;
    @BindView(R.id.rl_info_back)
    RelativeLayout rlInfoBack;
    @BindView(R.id.levelIv)
    ImageView levelIv;
    @BindView(R.id.sex)
    ImageView sex;
    /**
     * Shows the account ID with a fixed prefix; unrelated to the int field userId.
     */
    @BindView(R.id.userId)
    TextView id;
    /**
     * Host context saved in onAttach; init and other code cast it to Activity, so the host must be
     * an Activity.
     */
    private Context context;
    /**
     * Every network call in this class goes through this presenter, and the request codes passed
     * to it (20, 21, 23, 47) are the ones showSuccess switches on.
     */
    @Prestener
    private UserPresenter presenter;
    @BindView(R.id.grade)
    RelativeLayout grade;
    @BindView(R.id.bubbleView)
    BubbleProgressView bubbleView;
    @BindView(R.id.leve_tv)
    TextView leveTv;
    /**
     * Created empty in init, so the background database read can tell whether the network profile
     * has already arrived (data is still null). Code 23 replaces it with the parsed reply, which
     * may be null.
     */
    private GetUserBean getUserBean;

    private MydynamicFragment mydynamicFragment; // 我的动态界面
    private MyCollectionFragment myCollectionFragment; // 我的收藏界面

    private ShareDialog shareDialog; // 分享的dialog
    /**
     * Last parsed share reply; mHandler reads it when the bitmap arrives, so it must stay set
     * until then.
     */
    private ShareBean shareBean;
    /**
     * These four heights are zero until onGlobalLayout measures them once; onScrollChange compares
     * scrollY against them.
     */
    private int imageHeight = 0;
    private int titHeight = 0;
    private int xiDingHeight = 0;
    private int top1LlHeight = 0;
    /**
     * Re-read from SPUtils on every resume; 0 is treated as not logged in and skips the profile
     * request.
     */
    private int userId = 0;
    /**
     * Copied from the profile in setPro; the grade button passes them on as text.
     */
    private double eperienceBefore, eperienceNow, eperienceAfter;
    private boolean isFirst = true;
    /**
     * Sum of the sticky-row and title heights, written after layout. Being static, it holds the
     * value from the most recently laid-out instance and is readable from other classes.
     */
    public static int topTotal = 0;

    /**
     * Used both as the pager's adapter and to build page tags in getCurrentFragment.
     */
    private TableAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        // Stores the host; everything later that needs a Context or Activity uses this field.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs with the bound views available, since it uses them directly.
        StatusBarUtil.setStatusBar((Activity) context, false, true);

        // One dialog is created here and reused for every share.
        shareDialog = new ShareDialog(context);

        // Registers the layout listener now; the measurements themselves happen after the first
        // layout pass.
        initListeners();
        initRefresh();

        tvInfoTitle.setText("WO的资料");
        getUserBean = new GetUserBean();

        // Page order sets the indexes used everywhere: 0 is the dynamic list, 1 the collection.
        // setTextChange, onViewClicked, onLoadMore and getCurrentFragment all depend on it.
        List<Fragment> fragmentList = new ArrayList<>();
        mydynamicFragment = MydynamicFragment.newInstance();
        fragmentList.add(mydynamicFragment);

        myCollectionFragment = MyCollectionFragment.newInstance();
        fragmentList.add(myCollectionFragment);

        // Pages are children of this fragment's child manager, which is where getCurrentFragment
        // later finds them by tag.
        mAdapter = new TableAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                setTextChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // 设置界面信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Database read runs off the main thread; views are touched only after posting
                // back with runOnUiThread.
                List<UserDaoBean> list = new UserDaoUtils(context).queryUserInfo();

                // Only a single stored row is used. With zero or several rows, the header stays
                // empty until the network reply.
                if (list != null && list.size() == 1) {
                    // Field-by-field copy from the stored row; the code 23 branch copies the same
                    // fields the other way, so the two lists must stay in step.
                    final GetUserBean.DataBean dataBean = new GetUserBean.DataBean();

                    dataBean.setAge(list.get(0).getAge());
                    dataBean.setBackgroundImg(list.get(0).getBackgroundImg());
                    dataBean.setBirthday(list.get(0).getBirthday());
                    dataBean.setCity(list.get(0).getCity());
                    dataBean.setConcernsNum(list.get(0).getConcernsNum());
                    dataBean.setCounty(list.get(0).getCounty());
                    dataBean.setEmpirical(list.get(0).getEmpirical());
                    dataBean.setFansNum(list.get(0).getFansNum());
                    dataBean.setHeadImg(list.get(0).getHeadImg());
                    dataBean.setID(list.get(0).getID());
                    dataBean.setIsFollow(list.get(0).getIsFollow());
                    dataBean.setLevel(list.get(0).getLevel());
                    dataBean.setLevelDown(list.get(0).getLevelDown());
                    dataBean.setLevelName(list.get(0).getLevelName());
                    dataBean.setLevelUp(list.get(0).getLevelUp());
                    dataBean.setMobile(list.get(0).getMobile());
                    dataBean.setMobilePhone(list.get(0).getMobilePhone());
                    dataBean.setNickName(list.get(0).getNickName());
                    dataBean.setNO(list.get(0).getNO());
                    dataBean.setOnLineState(list.get(0).getOnLineState());
                    dataBean.setProvince(list.get(0).getProvince());
                    dataBean.setQQ(list.get(0).getQQ());
                    dataBean.setSex(list.get(0).getSex());
                    dataBean.setSignature(list.get(0).getSignature());
                    dataBean.setTotalOnLineTime(list.get(0).getTotalOnLineTime());
                    dataBean.setWeChat(list.get(0).getWeChat());

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the code 23 reply has already set data, this older local copy is
                            // dropped instead of overwriting fresher values.
                            if (getUserBean != null && getUserBean.getData() == null) {
                                getUserBean.setData(dataBean);
                                setData();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the profile is fetched again each time the fragment comes back
        // to the front.
        super.onResume();

        // A missing key yields the default 0, the not-logged-in case.
        userId = SPUtils.get(context, "userID", 0);

        if (userId != 0) { // 登录后才触发的请求
            if (isFirst) {
                isFirst = false;
            }

            HttpMap httpMap = new HttpMap();
            httpMap.put("OtherUserId", 0);
            httpMap.put("SeeType", 0);
            // Request code 23 sends the reply to the profile branch of showSuccess, which also
            // hides the progress dialog.
            presenter.GetUser("UsersAPI/GetUser", httpMap, 23);
        } else {
            // With no user ID no request is sent, and the header keeps whatever the local copy
            // showed.
            ToastUtils.showShortToast(context, "用户信息获取失败");
        }
    }


    /**
     * 初始化刷新组件
     * 设置刷新,加载更多
     * 设置底部菜单样式
     */
    private void initRefresh() {
        // Pull-to-refresh is turned off and only load-more stays active; the load-more callback is
        // this class's onLoadMore.
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(context));
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
    }

    private void initListeners() {
        /** 获取页面控件初始高度 */
        headScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the heights are taken once. Later layout changes, such as the
                // background image loading, do not update them.
                headScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                /** 获取页面控件高度 */
                imageHeight = bgIv.getHeight();
                titHeight = rlInfoTitle.getHeight();

                xiDingHeight = topLl.getHeight();
                topTotal = xiDingHeight + titHeight;
                // Scroll offset at which the header tabs pass under the title bar. Example: top1Ll
                // top 600, top2Ll height 100, title height 150 gives 550, so topLl appears once
                // scrollY reaches 550.
                top1LlHeight = top1Ll.getTop() + top2Ll.getHeight() - titHeight;
                // The scroll listener is attached only after measuring, so onScrollChange never
                // runs with unmeasured zero heights.
                headScroll.setOnScrollChangeListener(UserFragment.this);
            }
        });
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // At the top the title bar is hidden and fully transparent, and the back and more buttons
        // over the image are shown.
        if (scrollY <= 0) {
            rlInfoTitle.setVisibility(View.INVISIBLE);
            backIv.setVisibility(View.VISIBLE);
            morRl.setVisibility(View.VISIBLE);
            rlInfoTitle.setBackgroundColor(Color.argb((int) 0, 227, 29, 26));
        } else if (scrollY > 0 && scrollY <= imageHeight / 2 - titHeight) {
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);

            float scale = (float) scrollY / (imageHeight / 2);
            float alpha = (255 * scale);
            rlInfoTitle.setBackgroundColor(Color.argb((int) alpha, 255, 152, 180));
        } else {
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            // Past the fade band the title bar uses the solid pink colour resource.
            rlInfoTitle.setBackgroundColor(getResources().getColor(R.color.pink));
        }

        Log.i("滑动距离", scrollY + "---------------------" + top2Ll.getHeight() + "--------" + top1Ll.getTop() + "-----------" + top1LlHeight);

        // The sticky-tab check is independent of the title bands; it compares only against
        // top1LlHeight.
        if (scrollY >= top1LlHeight) {
            topLl.setVisibility(View.VISIBLE);

        } else {
            topLl.setVisibility(View.GONE);
        }
    }

    @Nullable
    @OnClick({R.id.collectTopTv, R.id.issueTopTv, R.id.grade, R.id.rl_info_back, 2131297179, R.id.back_iv, R.id.issueTv, R.id.collectTv, R.id.bianjiTv, R.id.morR2, R.id.morRl})
    public void onViewClicked(View view) {
        // Each header tab shares a case with its sticky copy, and both more buttons share the
        // share case, so either control of a pair does the same thing.
        switch (view.getId()) {
            case R.id.back_iv:          // 设置页面
            case R.id.rl_info_back:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.bianjiTv:         // 编辑资料
                Intent intent = new Intent(getContext(), EditActivity.class);
                Bundle bundle = new Bundle();
                // Sends the whole bean, whose data may still be null if neither the database nor
                // the network has filled it yet.
                bundle.putSerializable("Bean", getUserBean);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.grade:
                // Waits for profile data, since the head image is read from it.
                if (getUserBean == null || getUserBean.getData() == null) {
                    break;
                }
                Intent intent1 = new Intent(getContext(), GradeActivity.class);
                intent1.putExtra("headImg", getUserBean.getData().getHeadImg());
                // Converted with + "", so the receiver gets the double's text form, for example
                // "120.0".
                intent1.putExtra("eperienceBefore", eperienceBefore + "");
                intent1.putExtra("eperienceNow", eperienceNow + "");
                intent1.putExtra("eperienceAfter", eperienceAfter + "");
                Log.e("进度条", eperienceBefore + "     " + eperienceNow + "     " + eperienceAfter);
                startActivity(intent1);
                break;
            case R.id.collectTopTv:
            case R.id.collectTv:
                // Page 1 is collections; the pager's onPageSelected then updates the highlight.
                viewpager.setCurrentItem(1);
                break;
            case R.id.issueTopTv:
            case R.id.issueTv:
                viewpager.setCurrentItem(0);
                break;
            case R.id.morR2:        // 分享
            case R.id.morRl:
                // Share content is fetched from the server again on every tap.
                GetShareContent();
                break;
        }
    }

    /**
     * 获取分享的内容
     */
    private void GetShareContent() {
        // The progress dialog is hidden again in the code 47 branch, in showError, or in mHandler.
        UtilsDialog.showDialog(getContext());

        HashMap<String, Object> httpMap = new HashMap<>();
        httpMap.put("RelationId", userId);
        httpMap.put("Type", 0);
        // Unlike the other requests, this one uses a plain HashMap and its own presenter method;
        // the reply arrives with code 47.
        presenter.GetShareContent(httpMap, 47);
    }


    private void setTextChange(int position) {
        // Resets all four tab views to grey first, then highlights the pair for position. Any
        // position other than 0 or 1 leaves all four grey.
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


    // 获取我发布的数据
    public void initIssueData(int pIndex) {
        // Requests page pIndex of the user's posts with code 21; onLoadMore calls it with the
        // advanced pindexIssue.
        HttpMap httpMap = new HttpMap();
        httpMap.put("pindex", pIndex);
        httpMap.put("CreaterID", userId);
        presenter.GetUser("HomePageAPI/GetMyDynamicList", httpMap, 21);
    }

    // 获取我的收藏数据
    public void initCollectionData(int pIndex) {
        // Same as initIssueData but for collections, using code 20.
        HttpMap httpMap = new HttpMap();
        httpMap.put("pindex", pIndex);
        httpMap.put("CreaterID", userId);
        presenter.GetUser("HomePageAPI/GetMyCollectionList", httpMap, 20);
    }

    @Override
    public void showSuccess(Object data, int requestCode) {
        switch (requestCode) {
            case 47:
                UtilsDialog.hintDialog();

                // A null parse or missing data skips the share entirely; the progress dialog is
                // already hidden above.
                shareBean = GsonUtil.GsonToBean(data.toString(), ShareBean.class);

                if (shareBean != null && shareBean.getData() != null) {
                    // Only image addresses containing "http" are downloaded; empty or other values
                    // fall back to a bundled drawable.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        // 在子线程中下载分享图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The download runs on a worker thread. mHandler, built with no
                                // Looper argument, runs on the thread that created the fragment,
                                // where the dialog can be shown. A null bitmap reaches the
                                // handler's failure toast.
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());

                                // 更新UI
                                Message message = new Message();
                                message.obj = bitmap;
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }).start();

                    } else {        // 图片地址为空，分享出去的时候，给予系统默认图片
                        // 给定系统默认的图片
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);

                        // 更新UI
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }

                break;
            case 20:    // 收藏
                // Collections go to page 1 explicitly rather than the current page, so a reply
                // that arrives after a swipe still reaches its list. The footer is finished only
                // when typeCol marks a load-more.
                getCurrentFragment(data.toString(), typeCol, 1);
                if (typeCol == 1) {
                    refresh.finishLoadMore();
                }
                break;
            case 21:    // 发布
                // Posts go to page 0 for the same reason, and typeIssue decides whether the footer
                // is finished.
                getCurrentFragment(data.toString(), typeIssue, 0);
                if (typeIssue == 1) {
                    refresh.finishLoadMore();
                }
                break;
            case 23:
                UtilsDialog.hintDialog();


                // A null parse leaves getUserBean null; the grade click and init's callback check
                // for null before reading it.
                getUserBean = GsonUtil.GsonToBean(data.toString(), GetUserBean.class);

                if (getUserBean != null && getUserBean.getData() != null) {
                    // 设置界面
                    setData();

                    // 保存用户信息到本地
                    UserDaoUtils userDao = new UserDaoUtils(context);
                    // 查看本地数据是否存在
                    List<UserDaoBean> list = userDao.queryUserInfo();
                    // Keeps at most one stored row: an existing single row is deleted before the
                    // insert. With several rows, none is deleted.
                    if (list != null && list.size() == 1) {
                        userDao.delete(list.get(0));
                    }

                    List<UserDaoBean> userBean = new ArrayList<>();
                    UserDaoBean userDaoBean = new UserDaoBean();

                    // Mirror of the copy in init, in the opposite direction.
                    userDaoBean.setAge(getUserBean.getData().getAge());
                    userDaoBean.setBackgroundImg(getUserBean.getData().getBackgroundImg());
                    userDaoBean.setBirthday(getUserBean.getData().getBirthday());
                    userDaoBean.setCity(getUserBean.getData().getCity());
                    userDaoBean.setConcernsNum(getUserBean.getData().getConcernsNum());
                    userDaoBean.setCounty(getUserBean.getData().getCounty());
                    userDaoBean.setEmpirical(getUserBean.getData().getEmpirical());
                    userDaoBean.setFansNum(getUserBean.getData().getFansNum());
                    userDaoBean.setHeadImg(getUserBean.getData().getHeadImg());
                    userDaoBean.setID(getUserBean.getData().getID());
                    userDaoBean.setIsFollow(getUserBean.getData().getIsFollow());
                    userDaoBean.setLevel(getUserBean.getData().getLevel());
                    userDaoBean.setLevelDown(getUserBean.getData().getLevelDown());
                    userDaoBean.setLevelName(getUserBean.getData().getLevelName());
                    userDaoBean.setLevelUp(getUserBean.getData().getLevelUp());
                    userDaoBean.setMobile(getUserBean.getData().getMobile());
                    userDaoBean.setMobilePhone(getUserBean.getData().getMobilePhone());
                    userDaoBean.setNickName(getUserBean.getData().getNickName());
                    userDaoBean.setNO(getUserBean.getData().getNO());
                    userDaoBean.setOnLineState(getUserBean.getData().getOnLineState());
                    userDaoBean.setProvince(getUserBean.getData().getProvince());
                    userDaoBean.setQQ(getUserBean.getData().getQQ());
                    userDaoBean.setSex(getUserBean.getData().getSex());
                    userDaoBean.setSignature(getUserBean.getData().getSignature());
                    userDaoBean.setTotalOnLineTime(getUserBean.getData().getTotalOnLineTime());
                    userDaoBean.setWeChat(getUserBean.getData().getWeChat());
                    userBean.add(userDaoBean);
                    userDao.insertUserInfo(userDaoBean);
                }
                break;
        }
    }

    @Override
    public void showError(int code, String msg, int requestCode) {
        // Hides the progress dialog whatever the request was. Finishes the footer when either page
        // is marked as loading more, then passes the error on to the base class.
        UtilsDialog.hintDialog();

        if (typeCol == 1 || typeIssue == 1) {
            refresh.finishLoadMore();
        }
        super.showError(code, msg, requestCode);
    }

    /**
     * 用于获取显示的界面
     *
     * @param data
     */
    public void getCurrentFragment(String data, int type) {
        // Sends the data to whichever page is currently showing.
        getCurrentFragment(data, type, viewpager.getCurrentItem());
    }

    private void getCurrentFragment(String data, int type, int position) {
        // The page is looked up by the "android:switcher:<pager id>:<item id>" tag, which relies
        // on TableAdapter tagging its pages the way FragmentPagerAdapter does. The data goes to
        // the page given by position.
        switch (position) {
            case 0:
                MydynamicFragment fragmentIssue = (MydynamicFragment) getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + viewpager.getId() + ":" + mAdapter.getItemId(position));
                // A page the adapter has not created yet has no tag entry, and the data is dropped
                // without error.
                if (fragmentIssue != null) {
                    fragmentIssue.setData(type, data);
                }
                break;
            case 1:
                MyCollectionFragment fragmentCol = (MyCollectionFragment) getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + viewpager.getId() + ":" + mAdapter.getItemId(position));
                if (fragmentCol != null) {
                    fragmentCol.setData(type, data);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the visible page's counter advances. Counters start at 1 and increment before the
        // request, so the first load-more asks for page 2.
        switch (viewpager.getCurrentItem()) {
            case 0:         // 发布
                typeIssue = 1;
                pindexIssue++;
                initIssueData(pindexIssue);
                break;
            case 1:         // 收藏
                typeCol = 1;
                pindexCol++;
                initCollectionData(pindexCol);
                break;
        }
    }


    /**
     * Requires getUserBean and its data to be non-null. It is called from init's UI callback and
     * from the code 23 branch.
     */
    private void setData() {

        // An empty avatar address shows the placeholder directly instead of starting a load.
        if (!TextUtils.isEmpty(getUserBean.getData().getHeadImg())) {
            ImageConfig config = new ImageConfig();

            config.context = getContext();
            config.isCircle = true;
            config.defaultResId = R.drawable.nodata_img;
            config.imageUrl = getUserBean.getData().getHeadImg();
            config.imageView = headIv;
            ImageLoderPresenter.getInstance().loadImageAnimation(config);
        } else {
            headIv.setImageResource(R.drawable.nodata_img);
        }

        if (!TextUtils.isEmpty(getUserBean.getData().getBackgroundImg())) {
            ImageLoderPresenter.getInstance().loadImage(getContext(), bgIv, getUserBean.getData().getBackgroundImg(), R.drawable.img_deafult_bg);
        } else {
            bgIv.setImageResource(R.drawable.img_deafult_bg);
        }

        if (!TextUtils.isEmpty(getUserBean.getData().getNickName())) {
            nameTv.setText(getUserBean.getData().getNickName());
        } else {
            nameTv.setText("匿名");
        }

        if (!TextUtils.isEmpty(getUserBean.getData().getSignature())) {
            infoTv.setText(getUserBean.getData().getSignature());
        } else {
            infoTv.setText("这个人很懒哦，什么都没有留下...");
        }

        // Sex values other than 0 or 1 leave the current image unchanged.
        if (getUserBean.getData().getSex() == 0) {
            sex.setImageResource(R.drawable.sex_0);

        } else if (getUserBean.getData().getSex() == 1) {
            sex.setImageResource(R.drawable.sex_1);
        }

        // Only levels 1 to 20 have icons; any other level leaves the previous icon.
        switch (getUserBean.getData().getLevel()) {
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

        id.setText("嗨号：" + getUserBean.getData().getID());

        // Also stores the experience values that the grade click later sends on.
        setPro(getUserBean.getData());        // 设置进度条
    }

    /**
     * 设置进度条
     *
     * @param data
     */
    public void setPro(GetUserBean.DataBean data) {
        // A null argument changes nothing, including the stored experience fields.
        if (data != null) {

            eperienceBefore = data.getLevelDown();
            eperienceNow = data.getEmpirical();
            eperienceAfter = data.getLevelUp();

            // The maximum is 100 because the count set below is a percentage.
            bubbleView.setMaxCount(100);                // 进度条最大值
            // The label shows raw experience over the next threshold, not the percentage.
            leveTv.setText(data.getEmpirical() + "/" + data.getLevelUp());

            // The bar is updated only with non-negative values and a positive next threshold.
            if (eperienceBefore >= 0 && eperienceNow >= 0 && eperienceAfter > 0) {
                // after is progress inside the current level; before is that level's full span.
                double after = eperienceNow - eperienceBefore;
                double before = eperienceAfter - eperienceBefore;

                // 计算百分比
                int count = (int) ((float) after / (float) before * 100);
                bubbleView.setCurrentCount(count);
            }
        }
    }

    /**
     * 分享图片准备好后显示分享弹窗
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:             // 分享出去的图片
                    // A null bitmap means the download failed, and a toast is shown instead of the
                    // dialog.
                    if (msg.obj != null) {
                        if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                            // The dialog gets the share title, text, link, image address and the
                            // ready bitmap.
                            shareDialog.setData(shareBean.getData().getTitle(),
                                    shareBean.getData().getContent(),
                                    shareBean.getData().getLinkUrl(),
                                    shareBean.getData().getImg(),
                                    (Bitmap) msg.obj,
                                    0,
                                    userId,
                                    userId);
                            shareDialog.showDialog();
                        }
                    } else {
                        ToastUtils.showShortToast(context, "分享信息获取失败");
                    }

                    // Hidden on both branches, so the progress dialog closes whether or not
                    // sharing succeeds.
                    UtilsDialog.hintDialog();
                    break;
            }
        }
    };

    /**
     * Page counter for posts; starts at 1 and advances only in onLoadMore.
     */
    private int pindexIssue = 1;            // 页码
    /**
     * Set to 1 by onLoadMore. It is passed to the posts page with each reply and decides whether
     * the footer is finished.
     */
    private int typeIssue = 0;              // 发布
    /**
     * Page counter for collections, handled the same way as pindexIssue.
     */
    private int pindexCol = 1;              // 页码
    /**
     * Load-more flag for collections, handled the same way as typeIssue.
     */
    private int typeCol = 0;                 // 收藏

}
