/*
 * Shows a discovery feed: a horizontal strip of classes on top and a vertical list of posts for
 * the selected class below, inside a pull-to-refresh layout. A refresh first requests the class
 * list (request code 4). That response selects the first class, rewrites the cached classes in the
 * local database and then asks for page one of that class's posts (code 11), whose raw JSON is
 * cached per class for offline use. Clicks on a row send like, follow, report and share requests,
 * each tagged with its own code and handled in showSuccess. Row changes go out as IssueChangeBean
 * events, and incoming ones are applied to matching rows.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.NetUtils;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.db.FindClassDaoUtils;
import com.syvovan.HaiJiang.db.FindDaoUtils;
import com.syvovan.HaiJiang.forum.home.adapter.FindStyleImageAdapter;
import com.syvovan.HaiJiang.forum.home.adapter.HomeDataAdapter;
import com.syvovan.HaiJiang.forum.home.model.FindClassBean;
import com.syvovan.HaiJiang.forum.home.model.FindDaoBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.issue.model.entiey.PublicStyleBean;
import com.syvovan.HaiJiang.forum.issue.presenter.IssueDynamicsPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.dialog.HomeMoreDialog;
import com.syvovan.HaiJiang.view.dialog.JuBaoDialog;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.dialog.entry.JuBaoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：发现fragment
 */
public class FindFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Horizontal class strip. Clicking an item switches DynClassID and reloads the post list, from
     * the network when online and from the database cache when offline.
     */
    @BindView(R.id.styleRec)
    BaseRecyclerView styleRec;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_data)
    BaseRecyclerView rvData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The three no-result views make up the empty state. Each place that shows or hides rvData
     * also shows or hides noResultLl and flips the scroll view's fillViewport, so exactly one of
     * the two is visible.
     */
    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    /**
     * Context saved in onAttach. Dialogs, database helpers, intents and SPUtils all use it, and
     * changeIssueData casts it to Activity.
     */
    private Context context;
    /**
     * Post list handed to HomeDataAdapter at construction. The offline class click and the cache
     * branch of onRefresh also fill it with rows parsed from the cache.
     */
    private List<Work.DataBean.DatalistBean> datalistBeans;
    private HomeDataAdapter homeDataAdapter;
    private FindStyleImageAdapter findStyleImageAdapter;
    /**
     * Class items shown by findStyleImageAdapter, seeded in init from the classes cached in the
     * database.
     */
    private List<PublicStyleBean.DataBean> pubList;
    /**
     * Selected class ID, sent as ClassID in getFindList and used as the key for the cached post
     * JSON. It stays -1 until a cached or fetched class list has at least one entry.
     */
    private int DynClassID = -1;
    /**
     * One-based page number for getFindList. A refresh resets it to 1, onLoadMore increments it,
     * and a failed load-more decrements it in showError.
     */
    private int pindex = 1;
    private int type = 0; //用于区分下拉刷新和上啦加载
    private ShareDialog shareDialog;
    private HomeMoreDialog moreDialog;
    private ShareBean shareBean;
    /**
     * Adapter position of the last clicked row, or -1 before any click. The like, follow and share
     * responses use it to find the row they should update.
     */
    private int posCurClick = -1;
    /**
     * Row that was clicked last. The report dialog, the share handler and the follow and like
     * request builders read it after the click handler returns.
     */
    private Work.DataBean.DatalistBean bean;
    @Prestener
    private HomePresenter homePresenter;
    @Prestener
    private IssueDynamicsPresenter presenter;
    /**
     * Runs the second half of sharing on the thread whose looper the no-argument Handler bound to
     * when the fragment was built. Message what 0 carries the share image Bitmap in obj, or null
     * when the download gave nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (msg.obj != null) {
                        // The dialog needs shareBean from the code 45 response and bean from the
                        // click. If either is missing, the dialog is skipped, but the loading
                        // dialog below is still hidden.
                        if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                            shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 1, bean.getID(), bean.getCreater());
                            shareDialog.showDialog();
                            // Each successful share raises the local hot value by 3, for example
                            // 10 to 13. The row is redrawn and the new value is broadcast so other
                            // screens show the same number.
                            bean.setHotValue(bean.getHotValue() + 3);
                            homeDataAdapter.notifyItemChanged(posCurClick);
                            sendEventBus(bean);
                        }
                    } else {
                        ToastUtils.showShortToast(context, "分享信息获取失败");
                    }
                    // Hides the loading dialog that getShare opened, on both the success and the
                    // failure path.
                    UtilsDialog.hintDialog();
                }
            }
        }
    };

    /**
     * Guards the cache branch in onRefresh. That branch runs only while the flag is false and sets
     * it to true. init sets it to true before the first automatic refresh.
     */
    private boolean isRefresh = false;

    /**
     * Keeps the host context for later use, because the fragment builds dialogs and database
     * helpers before any view lookup needs it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Creates the fragment with no arguments bundle. All of its state comes from the database and
     * from network responses.
     */
    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();
        return fragment;
    }


    /**
     * Pairs with the registration in init. Without it, events could still reach changeIssueData
     * after the views and adapters are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the fragment in this order: register for events, create the lists, load cached
     * classes into pubList, build both adapters in initRec, then start the first refresh in
     * initRefresh. The adapters must exist before the refresh, because its responses write into
     * them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The isRegistered check stops a second registration when init runs again for the same
        // instance, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        datalistBeans = new ArrayList<>();
        pubList = new ArrayList<>();
        shareDialog = new ShareDialog(context);
        FindClassDaoUtils findClassDaoUtils = new FindClassDaoUtils(context);
        // 先刷新数据，如果有数据添加到集合中加载
        isRefresh = true;


        // Cached classes fill the strip before any network reply arrives. The first cached class
        // becomes the selected one, so offline lookups have a class ID to use.
        List<FindClassBean> findClassBeanList = findClassDaoUtils.queryAllFindClass();
        if (findClassBeanList != null && findClassBeanList.size() > 0) {
            for (int i = 0; i < findClassBeanList.size(); i++) {
                if (i == 0) {
                    DynClassID = findClassBeanList.get(i).getClassID();
                }
                PublicStyleBean.DataBean dataBean = new PublicStyleBean.DataBean();
                dataBean.setBackgroundImage(findClassBeanList.get(i).getBackgroundImage());
                dataBean.setClassName(findClassBeanList.get(i).getClassName());
                dataBean.setID(findClassBeanList.get(i).getClassID());
                dataBean.setSort(findClassBeanList.get(i).getSort());
                pubList.add(dataBean);
            }
        }
        // initRec must run before initRefresh. autoRefresh leads to responses that call into
        // findStyleImageAdapter and homeDataAdapter.
        initRec();
        initRefresh();
    }

    /**
     * 初始化轻量刷新框架
     */
    private void initRefresh() {
        // This fragment is the listener for both gestures: onRefresh reloads classes and page one,
        // and onLoadMore fetches the next page.
        refresh.setOnRefreshLoadMoreListener(this);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        refresh.setRefreshHeader(classicsHeader);
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // Starts a refresh at once, so onRefresh and the class list request run without the user
        // pulling down.
        refresh.autoRefresh();
    }

    /**
     * 初始化返回风格，分类recyclerview
     */
    private void initRec() {
        // Builds the class strip and its click handler, then the post list adapter with a child
        // click handler that sends each row control to its request or screen.
        styleRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        findStyleImageAdapter = new FindStyleImageAdapter(pubList, context);
        // Stable IDs, together with change animations turned off on the next line, let
        // notifyItemChanged redraw a row in place without DefaultItemAnimator's cross-fade.
        findStyleImageAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) styleRec.getItemAnimator()).setSupportsChangeAnimations(false);
        styleRec.setAdapter(findStyleImageAdapter);
        styleRec.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View view) {
                LogToFile.writeToFile(new LogBean("40801"));
                // Reads the clicked class's ID from the adapter item. Both the online request and
                // the offline cache lookup below depend on it.
                DynClassID = ((PublicStyleBean.DataBean) findStyleImageAdapter.getItem(position)).getID();
                // Online, this starts a fresh first page (type 0, pindex 1) for the new class.
                // Offline, it shows the JSON cached for that class instead.
                if (NetUtils.getInstance().isOnline(context)) {
                    type = 0;
                    pindex = 1;
                    getFindList();
                } else {
                    FindDaoUtils findDaoUtils = new FindDaoUtils(context);
                    datalistBeans.clear();
                    // The cache is keyed by class ID as a string, the same form that showSuccess
                    // code 11 writes.
                    List<FindDaoBean> fList = findDaoUtils.queryAllFindByClassId(DynClassID + "");
                    // The online save deletes earlier entries for the class before inserting, so a
                    // valid cache has exactly one row per class. Any other count is treated as no
                    // data.
                    if (fList != null && fList.size() == 1) {
                        datalistBeans.addAll(getData(fList.get(0)));
                        if (datalistBeans != null && datalistBeans.size() > 0) {
                            // When rows exist, the list is shown and fillViewport is turned off so
                            // the content keeps its own height. The empty branches turn it on so
                            // the no-result layout fills the screen.
                            nestedScrollView.setFillViewport(false);
                            noResultLl.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            homeDataAdapter.addData(datalistBeans);
                            homeDataAdapter.notifyDataSetChanged();
                        } else {
                            nestedScrollView.setFillViewport(true);
                            noResultLl.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                    } else {
                        nestedScrollView.setFillViewport(true);
                        noResultLl.setVisibility(View.VISIBLE);
                        rvData.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The adapter starts on the shared datalistBeans list. Later responses change its contents
        // through addData and addAllData.
        homeDataAdapter = new HomeDataAdapter(datalistBeans, context);
        homeDataAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) rvData.getItemAnimator()).setSupportsChangeAnimations(false);
        rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Every row control goes through this one listener. It records the clicked row and
        // position first, so the request it starts can find the row again when the response comes
        // back.
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // A null item, for example when the position no longer has data, ends the click
                // with posCurClick left unchanged.
                bean = (Work.DataBean.DatalistBean) homeDataAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                posCurClick = position;
                switch (view.getId()) {
                    // The more dialog offers reporting. The report dialog returns the reason items
                    // and a remark, and only the checked items' IDs are sent.
                    case R.id.morRl: // 更多
                        moreDialog = new HomeMoreDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JuBaoDialog juBaoDialog = new JuBaoDialog(context, bean.getNickName());
                                juBaoDialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                    @Override
                                    public void onClick(List<JuBaoBean> list, String remark) {
                                        // Collects the IDs of the checked reasons as strings. For
                                        // example, checked reasons 2 and 5 give ["2", "5"], which
                                        // are joined with "," for the Type field.
                                        List<String> stringList = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).isCheck()) {
                                                stringList.add(list.get(i).getId() + "");
                                            }
                                        }
                                        // Shows a loading dialog until the code 31 reply, or
                                        // showError, hides it.
                                        UtilsDialog.showDialog(context);
                                        reportUser(bean.getCreater(), StringUtil.listToString(stringList, ","), bean.getID(), remark);
                                    }
                                });

                                juBaoDialog.show();
                            }
                        });
                        moreDialog.showDialog();
                        break;
                    // Comment and image clicks both open the detail screen, passing the creator,
                    // the post ID and the current hot value as extras.
                    case R.id.commentLl: // 评论
                    case R.id.iv_bg: // 跳到详情
                        LogToFile.writeToFile(new LogBean("41101"));
                        Intent intent = new Intent(context, CommentActivity.class);
                        intent.putExtra("CreaterID", bean.getCreater());
                        intent.putExtra("DynID", bean.getID());
                        intent.putExtra("hot", bean.getHotValue());
                        startActivityForResult(intent, 0);
                        //跳到评论界面
                        break;
                    case R.id.favLl:  // 喜欢
                        // A praise flag of 0 means not liked yet, so the click sends a like (code
                        // 15). Any other value sends a removal (code 16). The post ID is passed as
                        // both DynID and RelationID.
                        if (bean.getPraise() == 0) {
                            setDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                        } else {
                            delDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                        }
                        break;
                    case R.id.shareLl: // 分享
                        // Share is two steps: this request (code 45) fetches the share text and
                        // image URL, and mHandler opens the dialog once the image is ready.
                        getShare(bean.getID());
                        break;
                    case R.id.followTv: //关注
                        follow(bean.getCreater());

                        break;
                    case R.id.cancelFollowRl: // 取消关注
                        cancelFollow(bean.getCreater());
                        break;
                    case R.id.iv_head:
                        LogToFile.writeToFile(new LogBean("40901"));
                        //跳到用户主页
                        Intent intent1 = new Intent(context, UserInfoActivity.class);
                        intent1.putExtra("OtherUserId", bean.getCreater() + "");
                        startActivity(intent1);
                        break;
                }
            }
        });
        rvData.setAdapter(homeDataAdapter);
        rvData.getLayoutManager().setAutoMeasureEnabled(false);
    }


    /**
     * 获取风格分类
     */
    private void getPubStyle() {
        // Requests the class list with an empty parameter map. The reply arrives in showSuccess as
        // request code 4.
        HttpMap httpMap = new HttpMap();
        presenter.getTags("HomePageAPI/GetClassList", httpMap, 4);
    }

    /**
     * 获取发现列表
     */
    private void getFindList() {
        // Requests one page of posts for the selected class. The reply arrives as code 11, and the
        // field type decides whether it replaces or extends the list.
        HttpMap httpMap = new HttpMap();
        httpMap.put("pindex", pindex);
        httpMap.put("ClassID", DynClassID);
        homePresenter.getHomeRecommendList("HomePageAPI/GetFindList", httpMap, 11);
    }

    /**
     * 喜欢
     *
     * @param DynID
     * @param RelationID
     * @param RelationCreater
     */
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // Sends a like for a post. The reply (code 15) carries the new like count, which is
        // written back to the row at posCurClick.
        HttpMap httpMap = new HttpMap();
        httpMap.put("DynID", DynID);
        httpMap.put("RelationID", RelationID);
        httpMap.put("RelationCreater", RelationCreater);
        httpMap.put("Source", 0);
        homePresenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", httpMap, 15);
    }

    /**
     * 取消喜欢
     *
     * @param DynID
     * @param RelationID
     * @param RelationCreater
     */
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // Sends a like removal. Unlike setDynamicPraise, no DynID is put in the map. The reply is
        // code 16.
        HttpMap httpMap = new HttpMap();
        httpMap.put("RelationID", RelationID);
        httpMap.put("RelationCreater", RelationCreater);
        httpMap.put("Source", 0);
        homePresenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", httpMap, 16);
    }

    /**
     * 关注
     */
    private void follow(long OtherUserID) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserID);
        map.put("FollowType", 0);    // 0 为关注  1 为取消关注
        homePresenter.getHomeRecommendList("UsersAPI/FollowUser", map, 17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long OtherUserID) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserID);
        map.put("FollowType", 1);   // 0 为关注  1 为取消关注
        homePresenter.getHomeRecommendList("UsersAPI/FollowUser", map, 18);
    }

    /**
     * 举报
     */
    private void reportUser(long OtherUserID, String Type, int relationId, String InformRemark) {
        // Builds a report request. Type holds the comma-joined reason IDs and InformImage is sent
        // empty. The reply is code 31.
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserID); // 被举报人id
        map.put("Type", Type); // 举报类型id
        map.put("RelationID", relationId); // 关联id
        map.put("ReportSource", 1);
        map.put("InformRemark", InformRemark); // 举报信息
        map.put("InformImage", "");
        homePresenter.getHomeRecommendList("UsersAPI/ReportUser", map, 31);
    }

    /**
     * 获取分享信息
     */
    private void getShare(int RelationId) {
        // Opens a loading dialog that stays up until mHandler or showError hides it.
        UtilsDialog.showDialog(context);
        HttpMap map = new HttpMap();
        map.put("RelationId", RelationId);
        map.put("Type", 1);
        homePresenter.getHomeRecommendList("UsersAPI/GetShareContent", map, 45);
    }

    @Override
    public void showSuccess(Object object, int requestType) {
        super.showSuccess(object, requestType);

        switch (requestType) {
            case 4: // 获取首页头部风格分类
                // The refresh spinner stops here because the class list is the first request of a
                // refresh. The follow-up list request ends the spinner again in case 11.
                refresh.finishRefresh();
                PublicStyleBean publicStyleBean = GsonUtil.GsonToBean(object.toString(), PublicStyleBean.class);
                if (publicStyleBean != null && publicStyleBean.getData() != null) {
                    findStyleImageAdapter.addData(publicStyleBean.getData());
                    findStyleImageAdapter.notifyDataSetChanged();
                    if (publicStyleBean.getData().size() > 0) {
                        LogToFile.writeToFile(new LogBean("40801"));
                        // Each class list reply selects its first class, so a pull-to-refresh
                        // always returns to the first class.
                        DynClassID = publicStyleBean.getData().get(0).getID();
                    }
                    // Replaces the cached classes on a background thread: it deletes every stored
                    // row and then inserts the new list, so the cache holds only the latest reply.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 保证首页获取的分类是最新数据放到数据库中
                            // 先删除所有数据，然后从新提交最新分类到数据中
                            FindClassDaoUtils findClassDaoUtils = new FindClassDaoUtils(context);
                            List<FindClassBean> findClassBeanList = findClassDaoUtils.queryAllFindClass();
                            if (findClassBeanList != null && findClassBeanList.size() > 0) {
                                findClassDaoUtils.deleteAll(findClassBeanList);
                            }
                            List<FindClassBean> beanList = new ArrayList<>();
                            for (int i = 0; i < publicStyleBean.getData().size(); i++) {
                                FindClassBean findClassBean = new FindClassBean();
                                findClassBean.setBackgroundImage(publicStyleBean.getData().get(i).getBackgroundImage());
                                findClassBean.setClassName(publicStyleBean.getData().get(i).getClassName());
                                findClassBean.setClassID(publicStyleBean.getData().get(i).getID());
                                findClassBean.setSort(publicStyleBean.getData().get(i).getSort());
                                findClassBean.setUserId(SPUtils.get(context, "userID", 0) + ""); // 记录下用户id  在获取缓存数据时进行区分 得到的是那个用户
                                beanList.add(findClassBean);
                            }
                            findClassDaoUtils.insertFindClass(beanList);
                        }
                    }).start();
                    // Chains the post list request for the class chosen above. It still uses
                    // whatever type and pindex onRefresh set.
                    getFindList();
                }
                break;
            case 11: // 获取动态列表
                // type 0 means this reply answers a refresh or a class switch, so the refresh
                // spinner stops. Otherwise it answers a load-more, so the footer stops.
                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                Work work = GsonUtil.GsonToBean(object.toString(), Work.class);
                if (work != null && work.getData() != null) {
                    if (work.getData().getDatalist() != null) {
                        // On a first page, a non-empty list replaces the rows, and an empty one
                        // shows the no-result layout. On a later page, rows are appended with
                        // addAllData.
                        if (type == 0) {
                            if (work.getData().getDatalist().size() > 0) {
                                nestedScrollView.setFillViewport(false);
                                noResultLl.setVisibility(View.GONE);
                                rvData.setVisibility(View.VISIBLE);
                                homeDataAdapter.addData(work.getData().getDatalist());
                                homeDataAdapter.notifyDataSetChanged();
                                // Caches the raw reply JSON for the selected class, tagged with
                                // the saved user ID. Older entries for the class are deleted
                                // first, so the offline readers find exactly one.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FindDaoUtils findDaoUtils = new FindDaoUtils(context);
                                        int userId = SPUtils.get(context, "userID", 0);
                                        FindDaoBean findDaoBean = new FindDaoBean();
                                        findDaoBean.setInfo(object.toString());
                                        findDaoBean.setClassId(DynClassID + "");
                                        findDaoBean.setUserId(userId + "");
                                        List<FindDaoBean> fList = findDaoUtils.queryAllFindByClassId(DynClassID + "");
                                        if (fList != null && fList.size() > 0) {
                                            findDaoUtils.deleteAll(fList);
                                        }
                                        findDaoUtils.insertFind(findDaoBean);
                                    }
                                }).start();
                            } else {
                                // A first page with zero items shows the empty state rather than
                                // an empty list.
                                nestedScrollView.setFillViewport(true);
                                noResultLl.setVisibility(View.VISIBLE);
                                rvData.setVisibility(View.GONE);
                            }
                        } else {
                            // Pages after the first are appended to the rows already shown.
                            homeDataAdapter.addAllData(work.getData().getDatalist());
                            homeDataAdapter.notifyDataSetChanged();
                        }
                    } else {
                        nestedScrollView.setFillViewport(true);
                        noResultLl.setVisibility(View.VISIBLE);
                        rvData.setVisibility(View.GONE);
                    }

                    // Load-more stays enabled while the adapter holds fewer rows than totalcount.
                    // For example, with a total of 25, 20 loaded rows keep it on, and after a page
                    // of 5 more, 25 >= 25 turns it off.
                    if (work != null && work.getData() != null && homeDataAdapter != null && homeDataAdapter.getDatas() != null && homeDataAdapter.getDatas().size() >= work.getData().getTotalcount()) {
                        refresh.setEnableLoadMore(false);
                    } else {
                        refresh.setEnableLoadMore(true);
                    }
                }
                break;
            case 15: //喜欢
                PraiseBean praiseBean = GsonUtil.GsonToBean(object.toString(), PraiseBean.class);
                // The reply's data is the new like count. The row at posCurClick is marked liked,
                // redrawn and broadcast.
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(1);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            case 16: // 取消喜欢
                praiseBean = GsonUtil.GsonToBean(object.toString(), PraiseBean.class);
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(0);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            case 17: //关注
                // One creator can have several rows, so every row whose creator matches the
                // clicked row's creator is marked followed, redrawn and broadcast. For example,
                // creator 42 at positions 1 and 4 updates both rows.
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.setFollowVis(true);
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getItem(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getItem(i).setFollow(1);
                            homeDataAdapter.notifyItemChanged(i);
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 18: // 取消关注
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getItem(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getItem(i).setFollow(0);
                            homeDataAdapter.notifyItemChanged(i);
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 31: // 举报
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            case 45: // 获取分享信息
                // The share reply is kept in a field, because mHandler reads it later on another
                // turn of the message loop.
                shareBean = GsonUtil.GsonToBean(object.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    // An image URL containing "http" is downloaded on a background thread.
                    // Otherwise a bundled drawable is decoded at once. Both paths post what 0 with
                    // the bitmap to mHandler.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message = new Message();
                                message.obj = bitmap;
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }


                }
                break;
        }
    }

    @Override
    public void showError(int code, String msg, int type) {
        UtilsDialog.hintDialog();
        // Stops whichever spinner the current mode started, and always hides the loading dialog.
        if (this.type == 0) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
            // Only a failed page load rolls the page back. For example, pindex 2 becomes 3 in
            // onLoadMore, the request fails, and it returns to 2 so the next load-more asks for
            // page 3 again.
            if (type == 11) {
                pindex--;
            }
        }
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it. type 1 makes the code 11 reply append rows
        // and stop the footer instead of the header.
        pindex++;
        type = 1;
        getFindList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // While isRefresh is false and classes are known, rows cached for the selected class are
        // shown before the network reply arrives. Setting the flag makes this happen at most once.
        if (!isRefresh) {
            isRefresh = true;
            if (pubList != null && pubList.size() > 0) {
                // 说明这个数据不是第一次加载了是从新刷新的数据
                // 这个数据的意思是每次通过下拉刷新加载数据做的处理
                // 这个地方是去查询数据库中的数据
                FindDaoUtils findDaoUtils = new FindDaoUtils(context);
                List<FindDaoBean> fList = findDaoUtils.queryAllFindByClassId(DynClassID + "");
                if (fList != null && fList.size() == 1) {
                    datalistBeans.addAll(getData(fList.get(0)));
                    if (datalistBeans != null && datalistBeans.size() > 0) {
                        homeDataAdapter.addData(datalistBeans);
                        homeDataAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Every refresh restarts at page one in refresh mode. It reloads the class list first, and
        // that reply chains into the post list.
        pindex = 1;
        type = 0;
        getPubStyle();
    }

    /**
     * 刷新数据
     *
     * @param datalistBean
     */
    private void sendEventBus(Work.DataBean.DatalistBean datalistBean) {
        // Copies a row's state into an IssueChangeBean event. An int flag of 0 becomes false and
        // any other value becomes true.
        IssueChangeBean issueChangeBean = new IssueChangeBean();
        if (datalistBean.getFollow() == 0) {
            issueChangeBean.setFollow(false);
        } else {
            issueChangeBean.setFollow(true);
        }
        if (datalistBean.getPraise() == 0) {
            issueChangeBean.setPraise(false);
        } else {
            issueChangeBean.setPraise(true);
        }
        issueChangeBean.setCreaterId(datalistBean.getCreater() + "");
        issueChangeBean.setPraiseCount(datalistBean.getPraiseCount());
        issueChangeBean.setCommentCount(datalistBean.getCommentCount());
        issueChangeBean.setDynId(datalistBean.getID());
        issueChangeBean.setHotValue(datalistBean.getHotValue());
        // This fragment is also registered for IssueChangeBean, so its own post comes back to
        // changeIssueData along with the other subscribers.
        EventBus.getDefault().post(issueChangeBean);
    }

    /**
     * 其他页面动态数据发生改变刷新数据,如果其他页面的数据找不到当前页面对应的数据，则不做操作
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(final IssueChangeBean bean) {
        // Delivered on the main thread, where the adapter scan also runs.
        // View changes are posted back with runOnUiThread and only touch holders that are
        // currently laid out.
        if (bean != null) {
            Log.i("发现", "=============" + bean.getDynId());
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The inner checks run again inside the runnable, because it executes after
                    // the outer method returns and the adapter may have changed by then.
                    if (bean != null && homeDataAdapter != null && homeDataAdapter.datas != null) {
                        // A post ID of 0 skips the post-level update, and only the follow state by
                        // creator below is applied.
                        if (bean.getDynId() != 0) {
                            for (int i = 0; i < homeDataAdapter.getItemCount(); i++) {
                                // Only the first row with a matching post ID is updated, because
                                // of the break below.
                                if (bean.getDynId() == homeDataAdapter.getItem(i).getID()) {
                                    if (bean.isPraise()) {
                                        homeDataAdapter.getItem(i).setPraise(1);
                                    } else {
                                        homeDataAdapter.getItem(i).setPraise(0);
                                    }
                                    // Negative counts or hot values leave the row's field as it
                                    // is. The praise flag is always overwritten.
                                    if (bean.getPraiseCount() >= 0) {
                                        homeDataAdapter.getItem(i).setPraiseCount(bean.getPraiseCount());
                                    }
                                    if (bean.getCommentCount() >= 0) {
                                        homeDataAdapter.getItem(i).setCommentCount(bean.getCommentCount());
                                    }
                                    if (bean.getHotValue() >= 0) {
                                        homeDataAdapter.getItem(i).setHotValue(bean.getHotValue());
                                    }
                                    // The loop index is copied into a final local so the anonymous
                                    // runnable can capture it.
                                    final int finalI = i;
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // findViewHolderForAdapterPosition returns null for a
                                            // row with no laid-out holder. In that case only the
                                            // model changes and no view is touched.
                                            ViewHolder viewHolder = (ViewHolder) rvData.findViewHolderForAdapterPosition(finalI);
                                            if (viewHolder != null) {
                                                TextView commentTv = (TextView) viewHolder.findViewById(R.id.commentTv);
                                                TextView favTv = (TextView) viewHolder.findViewById(R.id.favTv);
                                                ImageView favIv = (ImageView) viewHolder.findViewById(R.id.favIv);
                                                TextView hotTv = (TextView) viewHolder.findViewById(R.id.hotTv);
                                                hotTv.setText(bean.getHotValue() + "");
                                                commentTv.setText(bean.getCommentCount() + "");
                                                favTv.setText(bean.getPraiseCount() + "");
                                                if (bean.isPraise()) {
                                                    favIv.setImageResource(R.drawable.like);
                                                } else {
                                                    favIv.setImageResource(R.drawable.no_like);
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }

                        // Follow state is per creator, so every row is checked, not just the
                        // first. Creator IDs are compared as strings, because the event stores
                        // CreaterId as text.
                        for (int j = 0; j < homeDataAdapter.getItemCount(); j++) {
                            if ((homeDataAdapter.getItem(j).getCreater() + "").equals(bean.getCreaterId())) {
                                // Turns the adapter's follow controls on and sets each matching
                                // row's flag. Then, if the row has a laid-out holder, it switches
                                // between followTv and cancelFollowRl to match.
                                homeDataAdapter.setFollowVis(true);
                                if (bean.isFollow()) {
                                    homeDataAdapter.getItem(j).setFollow(1);
                                } else {
                                    homeDataAdapter.getItem(j).setFollow(0);
                                }
                                final int finalJ = j;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewHolder viewHolder = (ViewHolder) rvData.findViewHolderForAdapterPosition(finalJ);
                                        if (viewHolder != null) {

                                            RelativeLayout cancelFollowRelativeLayout = (RelativeLayout) viewHolder.findViewById(R.id.cancelFollowRl);
                                            TextView followTv = (TextView) viewHolder.findViewById(R.id.followTv);
                                            if (bean.isFollow()) {
                                                followTv.setVisibility(View.GONE);
                                                cancelFollowRelativeLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                followTv.setVisibility(View.VISIBLE);
                                                cancelFollowRelativeLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * 将数据库中的数据转化
     *
     * @param findDaoBean
     * @return
     */
    private List<Work.DataBean.DatalistBean> getData(FindDaoBean findDaoBean) {
        // Parses cached reply JSON back into Work and returns its post list. It gives null when
        // parsing fails or the reply has no data object.
        Work work = GsonUtil.GsonToBean(findDaoBean.getInfo(), Work.class);
        if (work != null && work.getData() != null) {
            return work.getData().getDatalist();
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound by the @BindView fields above.
        return R.layout.fragment_find;
    }
}
