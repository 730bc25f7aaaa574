/*
 * Shows the signed-in user's own profile: a header with avatar, background, name, signature, sex
 * and level icons, ID and an experience bubble, above a two-page ViewPager of dynamic posts and
 * collections. init wires the pager, the zooming scroll header and the tab styling, then fills the
 * header from a locally cached user row read on a background thread. onResume asks the presenter
 * for fresh user data, and showSuccess dispatches every response by request code: 23 redraws the
 * header and replaces the cached row, 21 and 20 hand page results to the child fragments, and 47
 * builds share content. The share bitmap is posted to mHandler, which opens the share dialog.
 * onLoadMore advances per-tab page indexes and sets the typeIssue/typeCol flags that both the
 * child fragments and showError read.
 */
package com.syvovan.HaiJiang.forum.user.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import com.syvovan.HaiJiang.util.StringUtil;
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
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.xidingtwo.ScrollableHelper;
import com.syvovan.HaiJiang.view.xidingtwo.SlideTopView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineInfoFragment extends BaseFragment implements SlideTopView.OnScrollListener,OnLoadMoreListener {

    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.rl_back1)
    RelativeLayout rlBack1;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.morRl)
    RelativeLayout morRl;
    @BindView(R.id.headIv)
    CircleImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.levelIv)
    ImageView levelIv;
    @BindView(R.id.userId)
    TextView id;
    @BindView(R.id.grade)
    RelativeLayout grade;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.leve_tv)
    TextView leveTv;
    @BindView(R.id.bianjiTv)
    TextView bianjiTv;
    @BindView(R.id.cancelFollowRl)
    RelativeLayout cancelFollowRl;
    @BindView(R.id.head_scroll)
    SlideTopView headScroll;
    @BindView(R.id.rl_info_title)
    RelativeLayout rlInfoTitle;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.issueTv)
    TextView issueTv;
    @BindView(R.id.collectTv)
    TextView collectTv;
    @BindView(R.id.bubbleView)
    BubbleProgressView bubbleView;
    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.top2Ll)
    LinearLayout top2Ll;
    @BindView(R.id.rl_info_back)
    RelativeLayout rlInfoBack;
    @BindView(R.id.iv_info_back)
    ImageView ivInfoBack;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.issueTopTv)
    TextView issueTopTv;
    @BindView(R.id.collectTopTv)
    TextView collectTopTv;

    /**
     * Measured height of bgIv in pixels; stays 0 until the post in initListeners runs, and
     * onScroll uses half of it as the fade band.
     */
    private int imageHeight = 0;
    /**
     * Only ever read, in onScroll, so it keeps its initial 0 and the fade band ends exactly at
     * imageHeight / 2.
     */
    private int titHeight = 0;
    /**
     * Starts as an empty GetUserBean in init so the cache loader can tell, through getData() ==
     * null, that no network result has filled it yet.
     */
    private GetUserBean getUserBean;
    private Context context;
    /**
     * Read from SPUtils key "userID" on every resume; 0 means no stored user, and the value is
     * sent as RelationId and CreaterID in later requests.
     */
    private int userId = 0;
    private ShareBean shareBean;
    private ShareDialog shareDialog;
    /**
     * Makes the blocking loading dialog appear only on the first resume; later resumes refresh the
     * user silently.
     */
    private boolean isFirst=true;

    /**
     * The no-argument Handler runs handleMessage on the looper of the thread that constructed the
     * fragment, which lets the share bitmap fetched on a worker thread reach the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A null bitmap means the image could not be fetched, so a short toast
                    // replaces the dialog.
                    if (msg.obj != null) {
                        // shareBean is checked again here because a later share response may have
                        // replaced it between the fetch and this message.
                        if (shareDialog != null && shareBean!=null && shareBean.getData() != null) {
                            shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent()
                                    , shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 0,userId,userId);
                            shareDialog.showDialog();
                        }
                    } else {
                        ToastUtils.showShortToast(context, "分享信息获取失败");
                    }
                    // Runs on both branches so the loading dialog opened by GetShareContent is
                    // always dismissed once the message arrives.
                    UtilsDialog.hintDialog();
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for init, onResume, the handler toast and the database helpers; init casts it to
        // Activity, so the host must be an Activity.
        this.context = context;
    }

    /**
     * Every request goes through this presenter with a numeric request code, and showSuccess
     * switches on that code: 23 user, 21 dynamic page, 20 collection page, 47 share content.
     */
    @Prestener
    private UserPresenter presenter;
    private TableAdapter mAdapter;
    /**
     * Page order defines the pager index: 0 is MydynamicFragment and 1 is MyCollectionFragment,
     * matching the tab clicks and deliverPageResult.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MydynamicFragment mydynamicFragment;
    private MyCollectionFragment myCollectionFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast to Activity relies on the context stored in onAttach.
        StatusBarUtil.setStatusBar(((Activity) context), false, true);
        shareDialog = new ShareDialog(context);
        initRefresh();
        initRefresh();
        initListeners();
        getUserBean=new GetUserBean();
        // Posted so the title bar has been laid out; before layout getHeight() returns 0 and
        // SlideTopView would get a zero title height.
        headScroll.post(new Runnable() {
            @Override
            public void run() {
                headScroll.setmTitleViewHeight(rlInfoTitle.getHeight());
            }
        });
        // Must run before the adapter is created, since the adapter is built from fragmentList.
        getFragmentList();
        // Example: a 1920 px screen with a 120 px navigation bar gives a minimum pager height of
        // 1800 px, so the pager can fill the screen once the header scrolls away.
        viewpager.setMinimumHeight(StringUtil.screenH(((Activity) context)) - StatusBarUtil.getNavigationBarHeight(context));
        mAdapter = new TableAdapter(getChildFragmentManager(),fragmentList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles both copies of the tab labels, then points the header's scroll helper
                // at the newly visible page; each page fragment must implement ScrollableContainer
                // or this cast throws.
                setTextChange(position);
                headScroll.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Show the locally cached user info until the network request returns
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database is queried on this worker thread, off the main thread.
                List<UserDaoBean> byteList = new UserDaoUtils(context).queryUserInfo();
                // Only a single cached row is used; zero or several rows leave the header empty
                // until the network reply.
                if(byteList!=null && byteList.size()==1){
                    final GetUserBean.DataBean dataBean=new GetUserBean.DataBean();
                    dataBean.setAge(byteList.get(0).getAge());
                    dataBean.setBackgroundImg(byteList.get(0).getBackgroundImg());
                    dataBean.setBirthday(byteList.get(0).getBirthday());
                    dataBean.setCity(byteList.get(0).getCity());
                    dataBean.setConcernsNum(byteList.get(0).getConcernsNum());
                    dataBean.setCounty(byteList.get(0).getCounty());
                    dataBean.setEmpirical(byteList.get(0).getEmpirical());
                    dataBean.setFansNum(byteList.get(0).getFansNum());
                    dataBean.setHeadImg(byteList.get(0).getHeadImg());
                    dataBean.setID(byteList.get(0).getID());
                    dataBean.setIsFollow(byteList.get(0).getIsFollow());
                    dataBean.setLevel(byteList.get(0).getLevel());
                    dataBean.setLevelDown(byteList.get(0).getLevelDown());
                    dataBean.setLevelName(byteList.get(0).getLevelName());
                    dataBean.setLevelUp(byteList.get(0).getLevelUp());
                    dataBean.setMobile(byteList.get(0).getMobile());
                    dataBean.setMobilePhone(byteList.get(0).getMobilePhone());
                    dataBean.setNickName(byteList.get(0).getNickName());
                    dataBean.setNO(byteList.get(0).getNO());
                    dataBean.setOnLineState(byteList.get(0).getOnLineState());
                    dataBean.setProvince(byteList.get(0).getProvince());
                    dataBean.setQQ(byteList.get(0).getQQ());
                    dataBean.setSex(byteList.get(0).getSex());
                    dataBean.setSignature(byteList.get(0).getSignature());
                    dataBean.setTotalOnLineTime(byteList.get(0).getTotalOnLineTime());
                    dataBean.setWeChat(byteList.get(0).getWeChat());
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null-data check stops the cached copy from overwriting a network
                            // result that arrived first, because showSuccess sets getUserBean's
                            // data before this runnable can run.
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
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a user change made in another screen is picked up before the
        // request.
        userId=(int) SPUtils.get(context,"userID",0);
        if(userId!=0){
            if(isFirst){
                UtilsDialog.showDialog(context);
                isFirst=false;
            }
            HttpMap map=new HttpMap();
            map.put("OtherUserId",0);
            map.put("SeeType",0);
            // The reply arrives in showSuccess under code 23, where the header is redrawn and the
            // loading dialog hidden.
            presenter.GetUser("UsersAPI/GetUser",map,23);
        }else {
            // With no stored user no request is sent, so the header keeps whatever the cache
            // loader showed.
            ToastUtils.showShortToast(context,"用户信息获取失败");
        }

    }

    /**
     * 设置监听
     */
    private void initListeners() {
        // Waits for layout so imageHeight holds the real height; the scroll listener is registered
        // only after that, so onScroll never sees the initial 0 through this registration.
        bgIv.post(new Runnable() {
            @Override
            public void run() {
                imageHeight = bgIv.getHeight();
                headScroll.setOnScrollListener(MineInfoFragment.this);
                headScroll.setZoomView(bgIv);
            }
        });
    }

    /**
     * 初始化fragment列表
     */
    protected void getFragmentList() {


        mydynamicFragment = MydynamicFragment.newInstance();
        fragmentList.add(mydynamicFragment);

        myCollectionFragment = MyCollectionFragment.newInstance();
        fragmentList.add(myCollectionFragment);

        // onPageSelected does not fire for the initial page, so the scroll helper is pointed at
        // page 0 here.
        headScroll.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer)  fragmentList.get(0));
    }

    @Override
    public void onScroll(int currentY, int maxY) {
        if (currentY <= 0) {
            rlInfoTitle.setVisibility(View.INVISIBLE);
            backIv.setVisibility(View.VISIBLE);
            morRl.setVisibility(View.VISIBLE);
            // Alpha 0 makes the title bar fully transparent while the header's own back and more
            // buttons are showing.
            rlInfoTitle.setBackgroundColor(Color.argb((int) 0, 227, 29, 26));
        } else if (currentY > 0 && currentY <= imageHeight / 2 - titHeight) {
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            // imageHeight / 2 is integer division. Example: imageHeight 600 and currentY 150 give
            // scale 150 / 300 = 0.5, alpha 127.5, cast to 127.
            float scale = (float) currentY / (imageHeight / 2);
            float alpha = 255 * scale;
            rlInfoTitle.setBackgroundColor(Color.argb((int) alpha, 255, 152, 180));
        } else {
            rlInfoTitle.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.INVISIBLE);
            morRl.setVisibility(View.INVISIBLE);
            // Beyond the band the bar takes the solid pink color resource, since the computed
            // alpha would be at or near full.
            rlInfoTitle.setBackgroundColor(getResources().getColor(R.color.pink));
        }
    }

    @Nullable
    @OnClick({2131296708, 2131296464, 2131296707, 2131296463, 2131296385, 2131297177, 2131297179, 2131296376,
            2131296611, 2131296827, 2131296826})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.morRl:
            case R.id.morR2:
                // Both share buttons lead to the same request; the dialog opens later from
                // mHandler.
                GetShareContent();
                break;
            case R.id.rl_info_back:
            case R.id.back_iv:
                 startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.bianjiTv:
                Intent intent = new Intent(getContext(), EditActivity.class);
                Bundle bundle=new Bundle();
                // Passes the whole current bean, which may still have null data if neither the
                // cache nor the network has filled it.
                bundle.putSerializable("Bean", getUserBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.issueTv:
            case R.id.issueTopTv:
                viewpager.setCurrentItem(0);
                break;
            case R.id.collectTv:
            case R.id.collectTopTv:
                // Tab clicks only move the pager; restyling and the scroll-container switch happen
                // in onPageSelected.
                viewpager.setCurrentItem(1);
                break;
            case R.id.grade:
                // The grade screen needs the avatar URL, so nothing happens until user data is
                // loaded.
                if (getUserBean == null || getUserBean.getData() == null) {
                    break;
                }
                Intent intent1 = new Intent(getContext(), GradeActivity.class);
                intent1.putExtra("headImg",getUserBean.getData().getHeadImg());
                // The experience values are doubles concatenated to strings, so 35 travels as
                // "35.0".
                intent1.putExtra("eperienceNow",eperienceNow+"");
                intent1.putExtra("eperienceAfter",eperienceAfter+"");
                startActivity(intent1);
                break;
        }

    }

    /**
     * pindex is the page number; the reply comes back with code 21 and is routed to page 0.
     */
    public void initIssueData(int pindex) {
        HttpMap httpMap=new HttpMap();
        httpMap.put("pindex",pindex);
        httpMap.put("CreaterID",userId);
        presenter.GetUser("HomePageAPI/GetMyDynamicList",httpMap,21);
    }

    public void initCollectionData(int pindex) {

        HttpMap httpMap1=new HttpMap();
        httpMap1.put("pindex",pindex);
        httpMap1.put("CreaterID",userId);
        // The reply comes back with code 20 and is routed to page 1.
        presenter.GetUser("HomePageAPI/GetMyCollectionList",httpMap1,20);
    }

    /**
     * 获取分享内容
     */
    private void GetShareContent() {
        // The dialog shown here is hidden in showSuccess under code 47, again by mHandler, or by
        // showError.
        UtilsDialog.showDialog(getContext());
        HashMap<String,Object> map=new HashMap<>();
        map.put("RelationId",userId);
        map.put("Type",0);
        presenter.GetShareContent(map,47);
    }

    @Override
    public void showSuccess(Object result, int requestCode) {
        switch (requestCode) {
            case 23:
                // A failed parse leaves getUserBean null, which skips the header update and the
                // cache write but still hides the dialog below.
                getUserBean = GsonUtil.GsonToBean(result.toString(), GetUserBean.class);
                if (getUserBean != null && getUserBean.getData() != null) {
                    setData();
                    // Replaces the cached row: the single existing row is deleted and a fresh copy
                    // of every field is inserted, which the cache loader in init reads on the next
                    // start.
                    UserDaoUtils userDaoUtils=new UserDaoUtils(context);
                    List<UserDaoBean> byteList = userDaoUtils.queryUserInfo();
                    // Only a lone row is deleted; when several rows exist none are removed before
                    // the insert.
                    if(byteList!=null && byteList.size()==1){
                        userDaoUtils.delete(byteList.get(0));
                    }

                    List<UserDaoBean> list=new ArrayList<>();
                    UserDaoBean dataBean=new UserDaoBean();
                    dataBean.setAge(getUserBean.getData().getAge());
                    dataBean.setBackgroundImg(getUserBean.getData().getBackgroundImg());
                    dataBean.setBirthday(getUserBean.getData().getBirthday());
                    dataBean.setCity(getUserBean.getData().getCity());
                    dataBean.setConcernsNum(getUserBean.getData().getConcernsNum());
                    dataBean.setCounty(getUserBean.getData().getCounty());
                    dataBean.setEmpirical(getUserBean.getData().getEmpirical());
                    dataBean.setFansNum(getUserBean.getData().getFansNum());
                    dataBean.setHeadImg(getUserBean.getData().getHeadImg());
                    dataBean.setID(getUserBean.getData().getID());
                    dataBean.setIsFollow(getUserBean.getData().getIsFollow());
                    dataBean.setLevel(getUserBean.getData().getLevel());
                    dataBean.setLevelDown(getUserBean.getData().getLevelDown());
                    dataBean.setLevelName(getUserBean.getData().getLevelName());
                    dataBean.setLevelUp(getUserBean.getData().getLevelUp());
                    dataBean.setMobile(getUserBean.getData().getMobile());
                    dataBean.setMobilePhone(getUserBean.getData().getMobilePhone());
                    dataBean.setNickName(getUserBean.getData().getNickName());
                    dataBean.setNO(getUserBean.getData().getNO());
                    dataBean.setOnLineState(getUserBean.getData().getOnLineState());
                    dataBean.setProvince(getUserBean.getData().getProvince());
                    dataBean.setQQ(getUserBean.getData().getQQ());
                    dataBean.setSex(getUserBean.getData().getSex());
                    dataBean.setSignature(getUserBean.getData().getSignature());
                    dataBean.setTotalOnLineTime(getUserBean.getData().getTotalOnLineTime());
                    dataBean.setWeChat(getUserBean.getData().getWeChat());
                    list.add(dataBean);
                    userDaoUtils.insertUserInfo(dataBean);
                }
                UtilsDialog.hintDialog();
                break;
            case 21://动态
                // typeIssue is 0 for the first page and 1 after any load-more, and is passed on so
                // the child fragment can tell a first load from an appended page.
                deliverPageResult(result.toString(),typeIssue,0);
                if(typeIssue==1){
                    return;
                }
                break;
            case 20://收藏
                deliverPageResult(result.toString(),typeCol,1);
                if(typeCol==1){
                    return;
                }
                break;
            case 47://分享

                UtilsDialog.hintDialog();
                shareBean = GsonUtil.GsonToBean(result.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    // A remote image is fetched only when the URL is non-empty and contains
                    // "http"; any other value falls back to a bundled drawable.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        // The network fetch runs on a worker thread and hands the bitmap, possibly
                        // null, to mHandler with what = 0.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message msg = new Message();
                                msg.obj = bitmap;
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    } else {
                        // The bundled image is decoded on the current thread and goes through the
                        // same handler path, so the dialog opens the same way in both cases.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message msg = new Message();
                        msg.obj = bitmap;
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                    }
                }
                // If the response has no data, no message is posted and no share dialog opens.
                break;
        }
    }

    /**
     * Each flag becomes 1 at the first load-more on its tab and nothing here resets it.
     */
    private int typeIssue=0;
    private int typeCol=0;
    @Override
    public void showError(int code, String msg, int requestCode) {
        // Every error dismisses the loading dialog, whichever request failed.
        UtilsDialog.hintDialog();
        // The base error handling runs only once a load-more has happened on either tab; before
        // that, errors are dismissed without it.
        if(typeCol==1 || typeIssue==1){
            super.showError(code, msg, requestCode);
        }
    }

    /**
     * Routes a result to whichever page is visible, using the pager's current index as the target.
     */
    public void getCurrentFragment(String result,int type){
        deliverPageResult(result,type,viewpager.getCurrentItem());
    }

    /**
     * item selects the page: 0 is cast to MydynamicFragment, 1 to MyCollectionFragment; any other
     * index does nothing.
     */
    private void deliverPageResult(String result,int type,int item){
        switch (item) {

            case 0:
                // Builds a tag in the "android:switcher:<pagerId>:<itemId>" form
                // FragmentPagerAdapter gives its pages; if no child fragment carries that tag, for
                // example a page not created yet, the result is dropped.
                MydynamicFragment fragment1 = (MydynamicFragment) getChildFragmentManager().findFragmentByTag("android:switcher:"
                        + viewpager.getId() + ":" + mAdapter.getItemId(item));
                if (fragment1 != null) {
                    fragment1.setData(type,result);
                }
                break;

            case 1:
                MyCollectionFragment collectionFragment = (MyCollectionFragment) getChildFragmentManager().findFragmentByTag("android:switcher:"
                        + viewpager.getId() + ":" + mAdapter.getItemId(item));
                if (collectionFragment != null) {
                    collectionFragment.setData(type,result);
                }
                break;
        }
    }
    /**
     * Both tabs start at page 1, so the first load-more requests page 2; the index advances on
     * every call whether or not the request succeeds.
     */
    private int pindexIssue=1;
    private int pindexCol=1;
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The visible page decides which list grows; indexes other than 0 and 1 are ignored.
        int currentItem = viewpager.getCurrentItem();
        switch (currentItem) {
            case 0:
                typeIssue=1;
                pindexIssue=pindexIssue+1;
                initIssueData(pindexIssue);
                break;
            case 1:
                typeCol=1;
                pindexCol=pindexCol+1;
                initCollectionData(pindexCol);
                break;
        }
    }
    /**
     * Callers must ensure getUserBean.getData() is non-null; both callers check it first.
     */
    private void setData() {
        // The avatar is loaded as a circle with nodata_img as placeholder; an empty URL sets the
        // placeholder directly.
        if(!TextUtils.isEmpty(getUserBean.getData().getHeadImg())){
            ImageConfig imageConfig=new ImageConfig();
            imageConfig.context=getContext();
            imageConfig.isCircle=true;
            imageConfig.defaultResId=R.drawable.nodata_img;
            imageConfig.imageUrl=getUserBean.getData().getHeadImg();
            imageConfig.imageView=headIv;
            ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig);
        }else {
            headIv.setImageResource(R.drawable.nodata_img);
        }
        // An empty background URL falls back to img_deafult_bg, which the loader also uses as its
        // placeholder.
        if(!TextUtils.isEmpty(getUserBean.getData().getBackgroundImg())){
            ImageLoderPresenter.getInstance().loadImage(getContext(),bgIv,getUserBean.getData().getBackgroundImg(),R.drawable.img_deafult_bg);
        }else {
            bgIv.setImageResource(R.drawable.img_deafult_bg);
        }
        // Empty nickname and signature get fixed fallback texts.
        if(!TextUtils.isEmpty(getUserBean.getData().getNickName())){
            nameTv.setText(getUserBean.getData().getNickName());
        }else {
            nameTv.setText("匿名");
        }
        if(!TextUtils.isEmpty(getUserBean.getData().getSignature())){
            infoTv.setText(getUserBean.getData().getSignature());
        }else {
            infoTv.setText("这个人很懒哦，什么都没有留下...");
        }
        // Only sex values 0 and 1 have icons; any other value leaves the previous icon in place.
        if(getUserBean.getData().getSex()==0){
            sex.setImageResource(R.drawable.sex_0);
        }else if(getUserBean.getData().getSex()==1){
            sex.setImageResource(R.drawable.sex_1);
        }
        // Levels 1 to 20 map to lv1 to lv20; any other level leaves the badge unchanged.
        switch (getUserBean.getData().getLevel()){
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
        id.setText("嗨号："+getUserBean.getData().getID());
        // The experience bubble and the values later sent to the grade screen are refreshed from
        // the same data.
        setPro(getUserBean.getData());
    }

    /**
     * Set by setPro and read by the grade click.
     */
    private double eperienceNow,eperienceAfter;
    public void setPro(GetUserBean.DataBean bean){
        if(bean!=null){
            eperienceAfter = bean.getLevelDown();
            eperienceNow = bean.getEmpirical();
            // The bubble works in percent, so its maximum is fixed at 100.
            bubbleView.setMaxCount(100);
            leveTv.setText(bean.getEmpirical()+"/"+bean.getLevelDown());
            if(eperienceAfter>0){
                // Example: 35 experience of a 200 level threshold gives 0.175 * 100 = 17.5,
                // truncated to 17.
                int currentCount=(int) ( ((float) (eperienceNow / eperienceAfter)*100));
                bubbleView.setCurrentCount(currentCount);
            }else {
                bubbleView.setCurrentCount(0);
            }
        }
    }
    /**
     * Resets all four tab labels to grey, plain style, then highlights the selected index in both
     * the inline and the top copies so the two rows stay in step.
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
        // Index 0 highlights the dynamic tabs and 1 the collection tabs, each with its own
        // background drawable; other indexes leave every tab plain.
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

    private void initRefresh() {
    }
}
