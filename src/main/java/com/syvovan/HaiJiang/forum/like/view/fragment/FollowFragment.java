/*
 * Shows a paged list of dynamics from followed users, with pull-to-refresh, load-more, a locally
 * cached copy of the first page, and like, report and share actions on each row. In init, cached
 * rows are read from the database into the adapter, then autoRefresh fires onRefresh, which leads
 * through initHomeData to the presenter; the response returns to showSuccess, where the request
 * code picks the branch. Row clicks store the clicked row in bean and its position in posCurClick,
 * then send a request. The response updates that row and broadcasts an IssueChangeBean. Incoming
 * IssueChangeBean events from other screens, or an @Accept(3) call, reload page 1.
 */
package com.syvovan.HaiJiang.forum.like.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.bus.Accept;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.db.FollowDaoUtils;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.like.adapter.FollowAdapter;
import com.syvovan.HaiJiang.forum.like.model.FilesUrlDaoBean;
import com.syvovan.HaiJiang.forum.like.model.FollowBean;
import com.syvovan.HaiJiang.forum.like.model.FollowDaoBean;
import com.syvovan.HaiJiang.forum.like.presenter.FollowPresenter;
import com.syvovan.HaiJiang.forum.like.view.activity.FollowNoticeActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StatusBarUtil;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注
 */
public class FollowFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Views bound by ButterKnife from fragment_like; noResultLl is the empty-state block, shown
     * only while recyclerview is hidden and the other way round.
     */
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @BindView(R.id.recyclerview)
    BaseRecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Every network call here goes through this presenter's getHomeRecommendList, and the numeric
     * request code passed with it decides which branch of showSuccess or showError handles the
     * reply.
     */
    @Prestener()
    private FollowPresenter presenter;
    private FollowAdapter homeDataAdapter;
    /**
     * Filled from the local cache in init before being handed to the adapter in initRec;
     * showSuccess later checks its size to decide whether an empty refresh should show the
     * empty-state view.
     */
    private List<FollowBean.DataBean.DatalistBean> followList;
    /**
     * Adapter position of the last clicked row, or -1 before any click; showSuccess checks for -1
     * before touching a row, so a response that arrives with no click recorded changes nothing.
     */
    private int posCurClick = -1;
    /**
     * Page requested by initHomeData: onRefresh resets it to 1, onLoadMore increments it before
     * asking, and showError decrements it after a failed load-more, so a failure on page 3 returns
     * it to 2 and the next load-more asks for 3 again.
     */
    private int pageIndex = 1;
    private HomeMoreDialog moreDialog;
    /**
     * Also decides which spinner (refresh header or load-more footer) showSuccess and showError
     * close, and whether a list response is treated as a first page or appended.
     */
    private int type = 0;   // 0 刷新  1 加载更多
    /**
     * Row of the last child click; the report dialog callbacks and mHandler read it later, so it
     * must still be the row that started the share or report when the reply arrives.
     */
    private FollowBean.DataBean.DatalistBean bean;
    private Context context;
    /**
     * Written by the share branch of showSuccess and read by mHandler, which builds the share
     * dialog from it.
     */
    private ShareBean shareBean;

    /**
     * Keeps the host context for init, the click handlers and the background threads, all of which
     * use this field rather than asking for the activity again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like;
    }

    @Override
    public int getRegisterTag() {
        return 3;
    }

    /**
     * Pairs with the registration in init; without it, EventBus would keep delivering
     * IssueChangeBean to a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // EventBus throws if an already registered subscriber registers again, and init can run
        // again for the same instance after onDestroyView, so the check keeps a second init from
        // crashing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setStatusBar((Activity) context, false, true);
        followList = new ArrayList<>();
        FollowDaoUtils followDaoUtils = new FollowDaoUtils(context);
        // Reads cached rows tagged "关注", the same flag the refresh thread in showSuccess writes,
        // so the list shows the last loaded first page before the network reply arrives.
        List<FollowDaoBean> followDaoBeans = followDaoUtils.queryAllFollow("关注");
        if (followDaoBeans != null && followDaoBeans.size() > 0) {
            for (int i = 0; i < followDaoBeans.size(); i++) {
                FollowBean.DataBean.DatalistBean ldb = new FollowBean.DataBean.DatalistBean();
                ldb.setAtNickName(followDaoBeans.get(i).getAtNickName());
                ldb.setCommentCount(followDaoBeans.get(i).getCommentCount());
                ldb.setCreater(followDaoBeans.get(i).getCreater());
                ldb.setCTime(followDaoBeans.get(i).getCTime());
                ldb.setDynContent(followDaoBeans.get(i).getDynContent());
                ldb.setDynTitle(followDaoBeans.get(i).getDynTitle());
                ldb.setEmpirical(followDaoBeans.get(i).getEmpirical());
                ldb.setFollow(followDaoBeans.get(i).getFollow());
                ldb.setHeadImg(followDaoBeans.get(i).getHeadImg());
                ldb.setHotValue(followDaoBeans.get(i).getHotValue());
                ldb.setID(followDaoBeans.get(i).getID());
                ldb.setImgsCount(followDaoBeans.get(i).getImgsCount());
                ldb.setNickName(followDaoBeans.get(i).getNickName());
                ldb.setPraise(followDaoBeans.get(i).getPraise());
                ldb.setPraiseCount(followDaoBeans.get(i).getPraiseCount());
                ldb.setRnum(followDaoBeans.get(i).getRnum());
                ldb.setStatus(followDaoBeans.get(i).getStatus());
                List<FollowBean.DataBean.DatalistBean.FilesUrlBean> fileUrlList = new ArrayList<>();
                // Images are stored separately and looked up per dynamic by its ID as a string
                // under the same flag; each cached row gets a list, empty when nothing matches.
                List<FilesUrlDaoBean> filesUrlDaoBeans = followDaoUtils.queryAllFileUrlByClassId("关注", "" + followDaoBeans.get(i).getID());
                if (filesUrlDaoBeans != null && filesUrlDaoBeans.size() > 0) {
                    for (int j = 0; j < filesUrlDaoBeans.size(); j++) {
                        FollowBean.DataBean.DatalistBean.FilesUrlBean fileUrl = new FollowBean.DataBean.DatalistBean.FilesUrlBean();
                        fileUrl.setDynID(filesUrlDaoBeans.get(j).getDynID());
                        fileUrl.setImgHeight(filesUrlDaoBeans.get(j).getImgHeight());
                        fileUrl.setImgUrl(filesUrlDaoBeans.get(j).getImgUrl());
                        fileUrl.setImgWidth(filesUrlDaoBeans.get(j).getImgWidth());
                        fileUrl.setPid(filesUrlDaoBeans.get(j).getPid());
                        fileUrlList.add(fileUrl);
                    }
                }
                ldb.setFilesUrl(fileUrlList);
                followList.add(ldb);
            }
        }
        // Order matters: followList must be filled before initRec hands it to the adapter, and
        // initRefresh comes last because autoRefresh starts the first request, whose reply needs
        // the adapter.
        initRec();
        initRefresh();
        // Created once here; mHandler only shows it when it is non-null, so a share reply before
        // init would show nothing.
        shareDialog = new ShareDialog(context);
    }

    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // autoRefresh shows the header animation and calls onRefresh, which loads page 1 from the
        // server.
        refresh.autoRefresh();
    }

    private void initRec() {
        homeDataAdapter = new FollowAdapter(followList, context);
        // Stable IDs together with disabled change animations keep the row from flashing when a
        // like or follow reply calls notifyItemChanged on it.
        homeDataAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int pos, View view) {
                // Every child click overwrites the shared bean and posCurClick, so a later reply
                // always applies to the most recently clicked row.
                bean = (FollowBean.DataBean.DatalistBean) homeDataAdapter.getItem(pos);
                if (bean != null) {
                    posCurClick = pos;
                    switch (view.getId()) {
                        case R.id.favLl:
                            // A praise value of 0 means not yet liked, so the click sends a like;
                            // any other value sends an unlike, and the dynamic's ID is passed both
                            // as DynID and RelationID.
                            if (bean.getPraise() == 0) {
                                setDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            } else {
                                delDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            }
                            break;
                        case R.id.iv_head:
                            Intent intent2 = new Intent(context, UserInfoActivity.class);
                            intent2.putExtra("OtherUserId", "" + bean.getCreater());
                            startActivity(intent2);
                            break;
                        case R.id.itemRl:
                            Intent intent = new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID", bean.getCreater());
                            intent.putExtra("DynID", bean.getID());
                            intent.putExtra("hot", bean.getHotValue());
                            startActivityForResult(intent, 0);
                            break;
                        case R.id.morRl:
                            // The more dialog opens a report dialog; its callback joins the IDs of
                            // the checked reasons with commas, so checked IDs 2 and 5 become
                            // "2,5", and sends them with the free text str.
                            moreDialog = new HomeMoreDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JuBaoDialog dialog = new JuBaoDialog(context,
                                            bean.getNickName());
                                    dialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> list, String str) {
                                            List<String> idList = new ArrayList<>();
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).isCheck()) {
                                                    idList.add("" + list.get(i).getId());
                                                }
                                            }
                                            // Loading dialog stays up until the report reply
                                            // closes it in showSuccess or the failure path in
                                            // showError does.
                                            UtilsDialog.showDialog(context);
                                            reportUser(bean.getCreater(), StringUtil.listToString(idList, ","), bean.getID(), str);
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        case R.id.shareLl:
                            // getShare opens its own loading dialog; the share dialog appears
                            // later from mHandler.
                            getShare(bean.getID());
                            break;
                    }
                }
            }
        });
        recyclerview.setAdapter(homeDataAdapter);
    }

    /**
     * Always one request for the current pageIndex; request code 32 routes the reply to the list
     * branch of showSuccess and to the page rollback in showError.
     */
    private void initHomeData() {
        HttpMap m = new HttpMap();
        m.put("pindex", pageIndex);
        presenter.getHomeRecommendList("HomePageAPI/GetMyFollowDynamicList", m, 32);
    }

    /**
     * 点赞
     */
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // Like request for the dynamic; its reply, code 15, carries the new praise count.
        HttpMap m = new HttpMap();
        m.put("DynID", DynID);
        m.put("RelationID", RelationID);
        m.put("RelationCreater", RelationCreater);
        m.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", m, 15);
    }

    /**
     * 取消点赞
     */
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // Unlike request, identified by RelationID and RelationCreater; its reply, code 16,
        // carries the new praise count.
        HttpMap m = new HttpMap();
        m.put("RelationID", RelationID);
        m.put("RelationCreater", RelationCreater);
        m.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", m, 16);
    }

    /**
     * 关注
     */
    private void follow(long otherUserId) {
        // FollowType 0 follows and 1 unfollows on the same endpoint; request codes 17 and 18 tell
        // the replies apart.
        HttpMap m = new HttpMap();
        m.put("OtherUserID", otherUserId);
        m.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", m, 17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long otherUserId) {
        HttpMap m = new HttpMap();
        m.put("OtherUserID", otherUserId);
        m.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", m, 18);
    }

    /**
     * 举报
     */
    private void reportUser(long otherUserId, String Type, int RelationID, String InformRemark) {
        // Type carries the comma-joined reason IDs built in the report dialog callback; the reply,
        // code 31, closes the loading dialog and shows a toast.
        HttpMap m = new HttpMap();
        m.put("OtherUserID", otherUserId);
        m.put("Type", Type);
        m.put("RelationID", RelationID);
        m.put("ReportSource", 0);
        m.put("InformRemark", InformRemark);
        m.put("InformImage", "");
        presenter.getHomeRecommendList("UsersAPI/ReportUser", m, 31);
    }

    /**
     * 分享
     */
    private void getShare(int RelationId) {
        // Shows the loading dialog before the request; it is closed in mHandler, in the no-data
        // path of the share branch, or in showError.
        UtilsDialog.showDialog(context);
        HttpMap m = new HttpMap();
        m.put("RelationId", RelationId);
        m.put("Type", 1);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", m, 45);
    }

    /**
     * Dispatches on the request code given to getHomeRecommendList; the row branches act on
     * homeDataAdapter.getItem(posCurClick) and then call sendEventBus, so other screens showing
     * the same dynamic receive the new state.
     */
    @Override
    public void showSuccess(Object result, int requestCode) {
        switch (requestCode) {
            case 15:
                //点赞成功
                PraiseBean praiseBean = GsonUtil.GsonToBean(result.toString(), PraiseBean.class);
                // Like succeeded: the row is marked as praised, its count is replaced with the
                // server's number instead of adding 1 locally, and only that position is redrawn.
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null &&
                        homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(1);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            case 16:
                //取消点赞成功
                praiseBean = GsonUtil.GsonToBean(result.toString(), PraiseBean.class);
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null &&
                        homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(0);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            case 17:
                //关注成功
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    // A creator can own several rows, so every row whose creator matches the
                    // clicked one is marked followed; if rows 0, 2 and 5 share a creator, all
                    // three are updated, redrawn and broadcast.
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
            case 18:
                //取消关注成功
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    // Mirrors the follow branch: every row by the clicked row's creator is set to
                    // not followed.
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getItem(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getItem(i).setFollow(0);
                            homeDataAdapter.notifyItemChanged(i);
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 31:
                //举报成功
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            case 32:
                //我的关注成功
                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                FollowBean followBean = GsonUtil.GsonToBean(result.toString(), FollowBean.class);
                // Code 0 is treated as success; any other code leaves the list and the load-more
                // setting as they were.
                if (followBean != null && followBean.getCode() == 0) {
                    if (followBean.getData() != null && followBean.getData().getDatalist() != null) {
                        if (type == 0) {
                            // A non-empty first page is shown in the list; the refresh path uses
                            // addData and the load-more path below uses addAllData, and how the
                            // two differ is defined in FollowAdapter.
                            if (followBean.getData().getDatalist().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                noResultLl.setVisibility(View.GONE);
                                homeDataAdapter.setFollowVis(false);
                                homeDataAdapter.addData(followBean.getData().getDatalist());
                                homeDataAdapter.notifyDataSetChanged();
                                // Database work runs off the main thread: it deletes every cached
                                // "关注" dynamic and image, then inserts this page, so the cache
                                // always holds only the latest first page and never holds
                                // load-more pages.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FollowDaoUtils followDaoUtils = new FollowDaoUtils(context);
                                        List<FollowDaoBean> followDaoBeans = followDaoUtils.queryAllFollow("关注");
                                        if (followDaoBeans != null && followDaoBeans.size() > 0) {
                                            followDaoUtils.deleteAllFollow(followDaoBeans);
                                        }
                                        List<FilesUrlDaoBean> filesUrlDaoBeans = followDaoUtils.queryAllFileUrlByClassId("关注");
                                        if (filesUrlDaoBeans != null && filesUrlDaoBeans.size() > 0) {
                                            followDaoUtils.deleteAllFileUrl(filesUrlDaoBeans);
                                        }
                                        List<FollowDaoBean> fbList = new ArrayList<>();
                                        for (int i = 0; i < followBean.getData().getDatalist().size(); i++) {
                                            FollowDaoBean fdb = new FollowDaoBean();
                                            fdb.setAtNickName(followBean.getData().getDatalist().get(i).getAtNickName());
                                            fdb.setCommentCount(followBean.getData().getDatalist().get(i).getCommentCount());
                                            fdb.setCreater(followBean.getData().getDatalist().get(i).getCreater());
                                            fdb.setCTime(followBean.getData().getDatalist().get(i).getCTime());
                                            fdb.setDynContent(followBean.getData().getDatalist().get(i).getDynContent());
                                            fdb.setDynTitle(followBean.getData().getDatalist().get(i).getDynTitle());
                                            fdb.setEmpirical(followBean.getData().getDatalist().get(i).getEmpirical());
                                            fdb.setFollow(followBean.getData().getDatalist().get(i).getFollow());
                                            fdb.setHeadImg(followBean.getData().getDatalist().get(i).getHeadImg());
                                            fdb.setHotValue(followBean.getData().getDatalist().get(i).getHotValue());
                                            fdb.setID(followBean.getData().getDatalist().get(i).getID());
                                            fdb.setImgsCount(followBean.getData().getDatalist().get(i).getImgsCount());
                                            fdb.setNickName(followBean.getData().getDatalist().get(i).getNickName());
                                            fdb.setPraise(followBean.getData().getDatalist().get(i).getPraise());
                                            fdb.setPraiseCount(followBean.getData().getDatalist().get(i).getPraiseCount());
                                            fdb.setRnum(followBean.getData().getDatalist().get(i).getRnum());
                                            fdb.setStatus(followBean.getData().getDatalist().get(i).getStatus());
                                            fdb.setFlag("关注");
                                            // Each cached row is tagged with the user ID from
                                            // SharedPreferences, which defaults to 0 when no ID is
                                            // stored.
                                            fdb.setUserId("" + SPUtils.get(context, "userID", 0));
                                            fbList.add(fdb);
                                        }
                                        followDaoUtils.insertMoreFollow(fbList);
                                        List<FilesUrlDaoBean> fdBeanList = new ArrayList<>();
                                        for (int i = 0; i < followBean.getData().getDatalist().size(); i++) {
                                            // Images of all dynamics go into one flat list; each
                                            // keeps its DynID, which is how init attaches them
                                            // back to the right row.
                                            for (int j = 0; j < followBean.getData().getDatalist().get(i).getFilesUrl().size(); j++) {
                                                FilesUrlDaoBean fdb = new FilesUrlDaoBean();
                                                fdb.setDynID(followBean.getData().getDatalist().get(i).getFilesUrl().get(j).getDynID());
                                                fdb.setFlag("关注");
                                                fdb.setImgHeight(followBean.getData().getDatalist().get(i).getFilesUrl().get(j).getImgHeight());
                                                fdb.setImgUrl(followBean.getData().getDatalist().get(i).getFilesUrl().get(j).getImgUrl());
                                                fdb.setImgWidth(followBean.getData().getDatalist().get(i).getFilesUrl().get(j).getImgWidth());
                                                fdb.setPid(followBean.getData().getDatalist().get(i).getFilesUrl().get(j).getPid());
                                                fdb.setUserId("" + SPUtils.get(context, "userID", 0));
                                                fdBeanList.add(fdb);
                                            }
                                        }
                                        followDaoUtils.insertMoreFileUrl(fdBeanList);
                                    }
                                }).start();
                            } else {
                                // An empty first page shows the empty state only when followList
                                // has no rows; otherwise the rows already shown stay visible.
                                if (followList.size() == 0) {
                                    recyclerview.setVisibility(View.GONE);
                                    noResultLl.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            homeDataAdapter.addAllData(followBean.getData().getDatalist());
                            homeDataAdapter.notifyDataSetChanged();
                        }
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        noResultLl.setVisibility(View.VISIBLE);
                    }
                    // Load-more is turned off once the adapter holds at least totalcount items;
                    // with totalcount 25 and pages of 10, it stays on after 10 and 20 and turns
                    // off after 30.
                    if (followBean != null && followBean.getData() != null && homeDataAdapter != null && homeDataAdapter.getDatas() != null &&
                            homeDataAdapter.getDatas().size() >= followBean.getData().getTotalcount()) {
                        refresh.setEnableLoadMore(false);
                    } else {
                        refresh.setEnableLoadMore(true);
                    }
                }
                break;
            case 45:
                shareBean = GsonUtil.GsonToBean(result.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    // Images whose URL contains "http" are downloaded on a worker thread;
                    // otherwise the bundled nodata_img drawable is used. Both paths post what 0 to
                    // mHandler, which shows the dialog on the handler's thread.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg())
                            && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // A null bitmap reaches the handler as a null obj and ends in the
                                // failure toast.
                                Bitmap one = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message = new Message();
                                message.obj = one;
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        Bitmap one = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message message = new Message();
                        message.obj = one;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                } else {
                    // Without share data, only the loading dialog is closed, with no message.
                    UtilsDialog.hintDialog();
                }
                break;
        }
    }

    /**
     * Any failed request closes the loading dialog and shows the server message; list requests
     * also stop their spinner, and a failed load-more rolls pageIndex back so the same page is
     * asked for again.
     */
    @Override
    public void showError(int errorLode, String errorMsg, int requestCode) {
        UtilsDialog.hintDialog();
        ToastUtil.toastShortMessage(errorMsg);
        if (requestCode == 32) {
            if (type == 0) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
                pageIndex--;
            }
        }
    }

    @OnClick(R.id.rightRl)
    public void onViewClicked() {
        startActivity(new Intent(context, FollowNoticeActivity.class));
    }

    /**
     * type is set to 1 so the reply is appended and the footer, not the header, is closed.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        type = 1;
        initHomeData();
    }

    /**
     * Resetting to page 1 with type 0 makes the reply take the first-page path, which also
     * rewrites the local cache.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        type = 0;
        initHomeData();
    }

    /** True while sendEventBus posts, so this fragment's own change does not reload its list. */
    private boolean posting = false;

    /**
     * Any IssueChangeBean posted by another screen reloads page 1 from scratch instead of patching
     * one row; the posting guard skips the reload for this fragment's own posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(IssueChangeBean bean) {
        if (bean != null && !posting) {
            pageIndex = 1;
            type = 0;
            initHomeData();
        }
    }

    @Accept(3)
    public void initFollowData(FollowFragment aThis) {
        if (aThis != null) {
            pageIndex = 1;
            type = 0;
            initHomeData();
        }
    }

    /**
     * Turns the row's integer flags into booleans: any non-zero follow or praise counts as true,
     * so follow 1 and praise 0 become true and false, then adds the counts and IDs other screens
     * need to match and update the same dynamic.
     */
    private void sendEventBus(FollowBean.DataBean.DatalistBean mdb) {
        IssueChangeBean bean = new IssueChangeBean();
        if (mdb.getFollow() == 0) {
            bean.setFollow(false);
        } else {
            bean.setFollow(true);
        }
        if (mdb.getPraise() == 0) {
            bean.setPraise(false);
        } else {
            bean.setPraise(true);
        }
        bean.setCreaterId("" + mdb.getCreater());
        bean.setPraiseCount(mdb.getPraiseCount());
        bean.setCommentCount(mdb.getCommentCount());
        bean.setDynId(mdb.getID());
        bean.setHotValue(mdb.getHotValue());
        // This fragment is itself subscribed to IssueChangeBean. It posts from the main thread, so
        // its own changeIssueData runs inside post and skips the reload; the row is already updated.
        posting = true;
        EventBus.getDefault().post(bean);
        posting = false;
    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates the fragment; the
     * share download thread posts here so the dialog and the row update run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // 更新UI
                if (msg.obj != null) {
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        // Title, text, link and image come from shareBean, while the dynamic ID
                        // and creator come from bean, the row clicked when the share started.
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(),
                                shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj,
                                1, bean.getID(), bean.getCreater());
                        shareDialog.showDialog();
                        // Opening the share dialog adds 3 to the row's hot value locally, so a
                        // value of 10 becomes 13, then redraws the row at posCurClick and
                        // broadcasts the change.
                        bean.setHotValue(bean.getHotValue() + 3);
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(bean);
                    }
                } else {
                    ToastUtils.showShortToast(context, "分享信息获取失败");
                }
                UtilsDialog.hintDialog();
            }

        }
    };
    /**
     * Created in init; mHandler reads it, so it stays null until init has run.
     */
    private ShareDialog shareDialog;
    private boolean isRefresh = false;
}
