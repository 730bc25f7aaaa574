/*
 * Shows the signed-in user's collected posts in a paged list and keeps each row's praise, follow,
 * comment and hot counts in step with the rest of the app. init first fills the adapter from rows
 * cached by FollowDaoUtils under the "我的收藏" flag, then asks UserPresenter for page pageIndex.
 * Every network reply returns through showSuccess or showError, keyed by request code: 37 list, 45
 * share, 17 and 18 follow, 15 and 16 praise, 31 report. A non-empty first page replaces the cached
 * rows on a worker thread. Row actions go through HomePresenter and, on success, broadcast an
 * IssueChangeBean through EventBus, while changeMyColBean and changeIssueData apply changes posted
 * from other screens.
 */
package com.syvovan.HaiJiang.forum.user.view.fragment;

import android.annotation.SuppressLint;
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
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseTwoFragment;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.db.FollowDaoUtils;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.MyColBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.like.model.FilesUrlDaoBean;
import com.syvovan.HaiJiang.forum.like.model.FollowDaoBean;
import com.syvovan.HaiJiang.forum.user.adapter.ColllectionAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.CollectionBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.dialog.HomeMoreDialog;
import com.syvovan.HaiJiang.view.dialog.JuBaoDialog;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.dialog.entry.JuBaoBean;
import com.syvovan.HaiJiang.view.xiding.CustomScrollViewPager;
import com.syvovan.HaiJiang.view.xidingtwo.ScrollableHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being a list screen, the fragment hands its RecyclerView to ScrollableHelper through
 * getScrollableView and receives footer pull-ups from SmartRefreshLayout as its
 * OnLoadMoreListener.
 */
@SuppressLint("ValidFragment")
public class MyCollectionFragment extends BaseTwoFragment implements ScrollableHelper.ScrollableContainer, OnLoadMoreListener {
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private ColllectionAdapter adapter;
    /**
     * One-based page number sent as "pindex". onLoadMore raises it, a failed load-more lowers it
     * again, and a collect event resets it to 1.
     */
    private int pageIndex = 1;
    private CollectionBean collectionBean;
    private Context mContext;
    /**
     * Selects how setData treats a list reply. 0 means a first page that is added through addData
     * and cached; 1 means a later page that is appended through addAllData.
     */
    private int type = 0;
    /**
     * Row under the last tap, set before any switch branch runs. The report dialog callback and
     * getShare read it later, so a newer tap changes which row they use.
     */
    private CollectionBean.DataBean.DatalistBean bean;
    /**
     * Adapter position of the last tapped row, or -1 before any tap. The follow and praise replies
     * update whichever row this holds when the reply arrives, not the row tapped when the request
     * was sent.
     */
    private int posCurClick = -1;
    /**
     * Snapshot of the row and position at the moment the share request is sent. mHandler uses
     * these copies, so a tap on another row while the image downloads does not move the hot-value
     * bump.
     */
    private CollectionBean.DataBean.DatalistBean shareItem;
    private int sharePos = -1;

    @Prestener
    UserPresenter presenter;
    @Prestener
    private HomePresenter homePresenter;

    private ShareDialog shareDialog;
    private ShareBean shareBean;
    private HomeMoreDialog moreDialog;

    private CustomScrollViewPager viewPager;
    private int height = 0;

    /**
     * Rows rebuilt from the local cache in init. This list is the adapter's initial data, so
     * cached posts show before the network page arrives.
     */
    private List<CollectionBean.DataBean.DatalistBean> followList;

    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除Eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The isRegistered check is needed because init runs each time a view is built. A second
        // register call on the default EventBus throws for an object that is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        shareDialog = new ShareDialog(mContext);

        followList = new ArrayList<>();
        FollowDaoUtils followDaoUtils = new FollowDaoUtils(mContext);
        // Cached rows are told apart from other cached lists by the flag string that setData
        // writes with setFlag. Only rows carrying this flag come back.
        List<FollowDaoBean> utilsAllList = followDaoUtils.queryAllFollow("我的收藏");
        if (utilsAllList != null && utilsAllList.size() > 0) {
            for (int i = 0; i < utilsAllList.size(); i++) {
                CollectionBean.DataBean.DatalistBean bean = new CollectionBean.DataBean.DatalistBean();
                bean.setAtNickName(utilsAllList.get(i).getAtNickName());
                bean.setCommentCount(utilsAllList.get(i).getCommentCount());
                bean.setCreater(utilsAllList.get(i).getCreater());
                bean.setDynContent(utilsAllList.get(i).getDynContent());
                // setData stores CTime as the decimal text of the long ("" + value), and parsing
                // it here restores the number.
                bean.setCTime(Long.parseLong(utilsAllList.get(i).getCTime()));
                bean.setDynTitle(utilsAllList.get(i).getDynTitle());
                bean.setEmpirical(utilsAllList.get(i).getEmpirical());
                bean.setFollow(utilsAllList.get(i).getFollow());
                bean.setHeadImg(utilsAllList.get(i).getHeadImg());
                bean.setHotValue(utilsAllList.get(i).getHotValue());
                bean.setID(utilsAllList.get(i).getID());
                bean.setImgsCount(utilsAllList.get(i).getImgsCount());
                bean.setNickName(utilsAllList.get(i).getNickName());
                bean.setPraise(utilsAllList.get(i).getPraise());
                bean.setPraiseCount(utilsAllList.get(i).getPraiseCount());
                bean.setRnum(utilsAllList.get(i).getRnum());
                bean.setStatus(utilsAllList.get(i).getStatus());
                List<CollectionBean.DataBean.DatalistBean.FilesUrlBean> list = new ArrayList<>();
                // Image rows are looked up per post by flag and post ID, so each cached post gets
                // back only its own FilesUrl entries. A post with none gets an empty list, never
                // null.
                List<FilesUrlDaoBean> fileAllList = followDaoUtils.queryAllFileUrlByClassId("我的收藏", utilsAllList.get(i).getID() + "");
                if (fileAllList != null && fileAllList.size() > 0) {
                    for (int j = 0; j < fileAllList.size(); j++) {
                        CollectionBean.DataBean.DatalistBean.FilesUrlBean bean1 = new CollectionBean.DataBean.DatalistBean.FilesUrlBean();
                        bean1.setDynID(fileAllList.get(j).getDynID());
                        bean1.setImgHeight(fileAllList.get(j).getImgHeight());
                        bean1.setImgUrl(fileAllList.get(j).getImgUrl());
                        bean1.setImgWidth(fileAllList.get(j).getImgWidth());
                        bean1.setPid(fileAllList.get(j).getPid());
                        list.add(bean1);
                    }
                }
                bean.setFilesUrl(list);
                followList.add(bean);
            }
        }
        // Order matters here. initRecycler needs followList, initRefresh needs the bound refresh
        // layout, and initNet must come last because its reply feeds the adapter that initRecycler
        // creates.
        initRecycler();
        initRefresh();
        initNet();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's root gets default layout params, not those
        // of the container.
        return View.inflate(mContext, R.layout.fragment_my_collection, null);
    }

    private void initRecycler() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ColllectionAdapter(followList, getContext());
        // Stable ids together with disabled change animations (the next line) make
        // notifyItemChanged redraw a row in place, without the cross-fade RecyclerView would
        // otherwise play on every praise or follow update.
        adapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int postion, View view) {
                // The tapped row is stored in the shared fields before the switch, because the
                // follow, praise and share replies find their row through posCurClick instead of a
                // value carried with the request.
                bean = adapter.getItem(postion);
                if (bean != null) {
                    posCurClick = postion;
                    switch (view.getId()) {
                        case R.id.followTv://关注
                            follow(bean.getCreater());
                            break;
                        case R.id.morRl://更多
                            moreDialog = new HomeMoreDialog(getContext(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The report dialog is built inside the more-dialog callback,
                                    // so it picks up the nickname of the row held in bean when the
                                    // menu entry is pressed.
                                    JuBaoDialog juBaoDialog = new JuBaoDialog(mContext, bean.getNickName());

                                    juBaoDialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> reportTypes, String remark) {
                                            List<String> list = new ArrayList<>();
                                            // Only checked report types are kept, each id turned
                                            // into a string. The result of StringUtil.listToString
                                            // with a comma is sent as the report Type.
                                            for (int i = 0; i < reportTypes.size(); i++) {
                                                if (reportTypes.get(i).isCheck()) {
                                                    list.add(reportTypes.get(i).getId() + "");
                                                }
                                            }
                                            // The loading dialog opened here is closed either by
                                            // the code 31 success branch or by showError, which
                                            // hides it for every request code.
                                            UtilsDialog.showDialog(mContext);
                                            reportUser(bean.getCreater(), StringUtil.listToString(list, ","), bean.getID(), remark);

                                        }
                                    });

                                    juBaoDialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        case R.id.cancelFollowRl://取消关注
                            cancelFollow(bean.getCreater());
                            break;
                        case R.id.shareLl://分享
                            getShare(bean.getID());
                            break;
                        case R.id.favLl://点赞
                            // A praise value of 0 means not yet praised and sends a praise; any
                            // other value sends a removal. The post ID doubles as RelationID
                            // because the target is the post itself, not a comment.
                            if (bean.getPraise() == 0) {//点赞
                                setDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            } else {//取消点赞

                                delDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            }
                            break;
                        case R.id.itemRl://点击评论条目
                            Intent commentIntent = new Intent(mContext, CommentActivity.class);
                            // CommentActivity gets the creator, the post ID and the current hot
                            // value as extras. Changes it makes come back through changeIssueData.
                            commentIntent.putExtra("CreaterID", bean.getCreater());
                            commentIntent.putExtra("DynID", bean.getID());
                            commentIntent.putExtra("hot", bean.getHotValue());
                            startActivity(commentIntent);
                            break;
                        case R.id.iv_head:
                            Intent userIntent = new Intent(mContext, UserInfoActivity.class);
                            // The user id is passed as a string extra, while CommentActivity above
                            // receives the creator as a number.
                            userIntent.putExtra("OtherUserId", bean.getCreater() + "");
                            startActivity(userIntent);

                            break;
                    }
                }
            }
        });
        recyclerview.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not fight the outer scroll container
        // that getScrollableView serves.
        recyclerview.setNestedScrollingEnabled(false);
    }

    /*
     *获取网络请求数据
     */
    private void initNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pindex", pageIndex);
        // The current user's id comes from SPUtils, with -1 when none is stored. Together with
        // pindex it forms the request whose reply arrives as code 37.
        map.put("CreaterID", SPUtils.get(getContext(), "userID", -1));

        presenter.GetMyCollectionList(map, 37);
    }

    //////////////////////////////////////////////   更多选项  //////////////////////////////////////////////////////////////

    /**
     * 举报
     *
     * @param OtherUserID
     * @param informItem
     * @param RelationID
     * @param InformRemark
     */
    private void reportUser(long OtherUserID, String informItem, int RelationID, String InformRemark) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", OtherUserID);
        httpMap.put("Type", informItem);
        httpMap.put("RelationID", RelationID);
        httpMap.put("ReportSource", 0);//来源
        httpMap.put("InformRemark", InformRemark);//描述
        httpMap.put("InformImage", "");//图片
        // Reporting uses the generic getHomeRecommendList call with an endpoint path. Request code
        // 31 lets showSuccess tell this reply apart from the others sharing that call.
        homePresenter.getHomeRecommendList("UsersAPI/ReportUser", httpMap, 31);
    }


    //////////////////////////////////////////////   点赞评论  //////////////////////////////////////////////////////////////

    /**
     * 点赞
     *
     * @param DynID         动态ID
     * @param RelationID    赞的对象Id（如果没有评论跟动态ID一致）
     * @param RelationCreater 赞的用户ID
     */
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("DynID", DynID);
        httpMap.put("RelationID", RelationID);
        httpMap.put("RelationCreater", RelationCreater);
        // Source is sent as 0 for praise made from this screen. Code 15 routes the reply, whose
        // data field is the new praise count.
        httpMap.put("Source", 0);
        homePresenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", httpMap, 15);
    }

    /**
     * 取消点赞
     *
     * @param DynID         动态ID
     * @param RelationID    赞的对象Id（如果没有评论跟动态ID一致）
     * @param RelationCreater 赞的用户ID
     */
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("RelationID", RelationID);
        httpMap.put("RelationCreater", RelationCreater);
        httpMap.put("Source", 0);
        // Code 16 routes the reply. As with praising, its data is taken as the updated praise
        // count.
        homePresenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", httpMap, 16);
    }

    //////////////////////////////////////////////   关注  //////////////////////////////////////////////////////////////

    /**
     * 关注动态
     *
     * @param OtherUserID
     */
    private void follow(long OtherUserID) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", OtherUserID);
        // Follow and unfollow share one endpoint, told apart by FollowType 0 or 1 and routed back
        // as codes 17 and 18.
        httpMap.put("FollowType", 0);
        homePresenter.getHomeRecommendList("UsersAPI/FollowUser", httpMap, 17);
    }

    /**
     * 取消关注
     *
     * @param OtherUserID
     */
    private void cancelFollow(long OtherUserID) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", OtherUserID);
        httpMap.put("FollowType", 1);
        // On success, code 18 clears the follow flag on every listed post by this creator, not
        // just the tapped one.
        homePresenter.getHomeRecommendList("UsersAPI/FollowUser", httpMap, 18);
    }


    /*
     *接收网络请求数据，更新UI
     */
    public void setData(int type, String jsonStr) {
        //Json 处理数据

        collectionBean = com.syvovan.HaiJiang.core.utils.GsonUtil.GsonToBean(jsonStr, CollectionBean.class);
        // A reply that fails to parse, or has no data, hides the list and shows the empty view,
        // whatever the page type.
        if (collectionBean != null && collectionBean.getData() != null) {
            // A present data block with a null datalist changes no view but still reaches the
            // load-more checks below.
            if (collectionBean.getData().getDatalist() != null) {
                if (type == 0) {
                    // An empty first page shows the empty view. An empty later page only appends
                    // nothing.
                    if (collectionBean.getData().getDatalist().size() > 0) {
                        noResultLl.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        adapter.addData(collectionBean.getData().getDatalist());
                        adapter.notifyDataSetChanged();

                        // The page is copied to a final local because the thread needs a final
                        // reference, and the collectionBean field may be replaced by a later reply
                        // before the thread reads it.
                        final CollectionBean pageBean = collectionBean;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CollectionBean collectionBean = pageBean;
                                FollowDaoUtils followDaoUtils = new FollowDaoUtils(mContext);
                                // The whole cached set for this flag is deleted before the new
                                // page is inserted, so the cache ends up holding only the latest
                                // first page. A pagination reply (type 1) never touches it.
                                List<FollowDaoBean> utilsAllList = followDaoUtils.queryAllFollow("我的收藏");
                                if (utilsAllList != null && utilsAllList.size() > 0) {
                                    followDaoUtils.deleteAllFollow(utilsAllList);
                                }

                                // This is the overload without a post ID. It fetches every cached
                                // image row under the flag, so all old image rows are removed
                                // along with the posts.
                                List<FilesUrlDaoBean> fileAllList = followDaoUtils.queryAllFileUrlByClassId("我的收藏");
                                if (fileAllList != null && fileAllList.size() > 0) {
                                    followDaoUtils.deleteAllFileUrl(fileAllList);
                                }

                                List<FollowDaoBean> followList = new ArrayList<>();
                                for (int i = 0; i < collectionBean.getData().getDatalist().size(); i++) {
                                    FollowDaoBean bean = new FollowDaoBean();
                                    bean.setAtNickName(collectionBean.getData().getDatalist().get(i).getAtNickName());
                                    bean.setCommentCount(collectionBean.getData().getDatalist().get(i).getCommentCount());
                                    bean.setCreater(collectionBean.getData().getDatalist().get(i).getCreater());
                                    // CTime is stored as text, which init parses back with
                                    // Long.parseLong.
                                    bean.setCTime("" + collectionBean.getData().getDatalist().get(i).getCTime());
                                    bean.setDynContent(collectionBean.getData().getDatalist().get(i).getDynContent());
                                    bean.setDynTitle(collectionBean.getData().getDatalist().get(i).getDynTitle());
                                    bean.setEmpirical(collectionBean.getData().getDatalist().get(i).getEmpirical());
                                    bean.setFollow(collectionBean.getData().getDatalist().get(i).getFollow());
                                    bean.setHeadImg(collectionBean.getData().getDatalist().get(i).getHeadImg());
                                    bean.setHotValue(collectionBean.getData().getDatalist().get(i).getHotValue());
                                    bean.setID(collectionBean.getData().getDatalist().get(i).getID());
                                    bean.setImgsCount(collectionBean.getData().getDatalist().get(i).getImgsCount());
                                    bean.setNickName(collectionBean.getData().getDatalist().get(i).getNickName());
                                    bean.setPraise(collectionBean.getData().getDatalist().get(i).getPraise());
                                    bean.setPraiseCount(collectionBean.getData().getDatalist().get(i).getPraiseCount());
                                    bean.setRnum(collectionBean.getData().getDatalist().get(i).getRnum());
                                    bean.setStatus(collectionBean.getData().getDatalist().get(i).getStatus());
                                    bean.setFlag("我的收藏");
                                    // Each cached row is tagged with the stored user id,
                                    // defaulting to 0 here.
                                    bean.setUserId("" + SPUtils.get(mContext, "userID", 0));
                                    followList.add(bean);
                                }
                                followDaoUtils.insertMoreFollow(followList);


                                List<FilesUrlDaoBean> fileUrlList = new ArrayList<>();
                                for (int i = 0; i < collectionBean.getData().getDatalist().size(); i++) {
                                    // Every post's FilesUrl list is walked, so a post with three
                                    // images adds three rows, each keyed to its post by DynID.
                                    for (int j = 0; j < collectionBean.getData().getDatalist().get(i).getFilesUrl().size(); j++) {
                                        FilesUrlDaoBean bean1 = new FilesUrlDaoBean();
                                        bean1.setDynID(collectionBean.getData().getDatalist().get(i).getFilesUrl().get(j).getDynID());
                                        bean1.setFlag("我的收藏");
                                        bean1.setImgHeight(collectionBean.getData().getDatalist().get(i).getFilesUrl().get(j).getImgHeight());
                                        bean1.setImgUrl(collectionBean.getData().getDatalist().get(i).getFilesUrl().get(j).getImgUrl());
                                        bean1.setImgWidth(collectionBean.getData().getDatalist().get(i).getFilesUrl().get(j).getImgWidth());
                                        bean1.setPid(collectionBean.getData().getDatalist().get(i).getFilesUrl().get(j).getPid());
                                        bean1.setUserId("" + SPUtils.get(mContext, "userID", 0));
                                        fileUrlList.add(bean1);
                                    }
                                }
                                followDaoUtils.insertMoreFileUrl(fileUrlList);
                            }
                        }).start();

                    } else {
                        noResultLl.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addAllData(collectionBean.getData().getDatalist());
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            recyclerview.setVisibility(View.GONE);
            noResultLl.setVisibility(View.VISIBLE);
        }
        // Only a load-more request opened the footer's loading state, so only type 1 closes it
        // here. The error path closes it in showError.
        if (type == 1) {
            refresh.finishLoadMore();
        }
        // Load-more stays on until the adapter holds at least the server's total count. With a
        // total of 25, holding 20 rows leaves it on and holding 25 turns it off. Without a parsed
        // reply it is turned back on.
        if (collectionBean != null && collectionBean.getData() != null && adapter != null && adapter.getDatas() != null &&
                adapter.getDatas().size() >= collectionBean.getData().getTotalcount()) {
            refresh.setEnableLoadMore(false);
        } else {
            refresh.setEnableLoadMore(true);
        }
    }

    //点击分享获取的分享内容
    private void getShare(int RelationId) {
        // The tapped row and its position are copied now, because posCurClick and bean may change
        // before the share content and image arrive.
        shareItem = bean;
        sharePos = posCurClick;
        UtilsDialog.showDialog(mContext);
        HttpMap hp = new HttpMap();
        hp.put("RelationId", RelationId);
        // Type 1 asks for the share content of a post. The reply comes back as code 45.
        hp.put("Type", 1);
        homePresenter.getHomeRecommendList("UsersAPI/GetShareContent", hp, 45);
    }

    /**
     * Built with no Looper argument, so messages run on the thread that creates the fragment. That
     * makes it the way the image-download thread returns to the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A null bitmap, from a failed download or a failed decode, ends in the failure
                // toast instead of the share dialog.
                if (msg.obj != null) {
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 1, shareItem.getID(), shareItem.getCreater());
                        shareDialog.showDialog();

                        // Sharing adds 3 to the row's hot value on the client, so a post at 10
                        // shows 13. The new value is then broadcast so other screens match.
                        shareItem.setHotValue(shareItem.getHotValue() + 3);
                        adapter.notifyItemChanged(sharePos);
                        sendEventBus(shareItem);

                    }
                } else {
                    ToastUtils.showShortToast(mContext, "分享信息获取失败");
                }
                // Runs for every what == 0 message, whatever the outcome, so the loading dialog
                // from getShare always closes here.
                UtilsDialog.hintDialog();
            }
        }
    };


    @Override
    public void showSuccess(Object result, int requestCode) {
        switch (requestCode) {
            case 37:
                // The current type decides whether this reply is treated as a first page or an
                // appended page.
                setData(type, result.toString());
                break;
            case 45:
                shareBean = com.syvovan.HaiJiang.core.utils.GsonUtil.GsonToBean(result.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    // Only an image address containing "http" is downloaded. An empty one, or any
                    // other, falls back to the bundled placeholder drawable so the dialog still
                    // gets a bitmap.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The download runs on the worker thread because it is network
                                // I/O, and the result is handed to mHandler for the UI work.
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message msg = new Message();
                                msg.obj = bitmap;
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message msg = new Message();
                        msg.obj = bitmap;
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    // Content that did not parse closes the loading dialog here, since no message
                    // reaches mHandler in that case.
                    UtilsDialog.hintDialog();
                }
                break;
            case 17:
                if (posCurClick != -1 && adapter != null && adapter.getItem(posCurClick) != null) {
                    // After a follow succeeds, every post by the same creator is marked followed
                    // and broadcast. With three collected posts by one creator, three rows refresh
                    // and three events are posted.
                    adapter.setFollowVis(true);
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        if (adapter.getItem(i).getCreater() == adapter.getItem(posCurClick).getCreater()) {
                            adapter.getItem(i).setFollow(1);
                            adapter.notifyItemChanged(i);
                            sendEventBus(adapter.getItem(i));
                        }
                    }
                }
                break;
            case 18:
                if (posCurClick != -1 && adapter != null && adapter.getItem(posCurClick) != null) {
                    for (int i = 0; i < adapter.getDatas().size(); i++) {
                        if (adapter.getItem(i).getCreater() == adapter.getItem(posCurClick).getCreater()) {
                            adapter.getItem(i).setFollow(0);
                            adapter.notifyItemChanged(i);
                            sendEventBus(adapter.getItem(i));
                        }
                    }

                }
                break;
            case 31:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(mContext, "举报成功");
                break;
            case 15://上报点赞
                // This local is a PraiseBean. For the rest of the switch block it hides the
                // ShareBean field of the same name. Its data is the new praise count.
                PraiseBean shareBean = com.syvovan.HaiJiang.core.utils.GsonUtil.GsonToBean(result.toString(), PraiseBean.class);
                if (shareBean != null) {
                    if (posCurClick != -1 && adapter != null && adapter.getItem(posCurClick) != null) {
                        // Praise state and count change only after the server confirms, and the
                        // count comes from the reply rather than being raised by one on the
                        // client.
                        adapter.getItem(posCurClick).setPraise(1);
                        adapter.getItem(posCurClick).setPraiseCount(shareBean.getData());
                        adapter.notifyItemChanged(posCurClick);
                        sendEventBus(adapter.getItem(posCurClick));
                    }
                }
                break;
            case 16://取消点赞
                PraiseBean praiseBean = com.syvovan.HaiJiang.core.utils.GsonUtil.GsonToBean(result.toString(), PraiseBean.class);
                if (praiseBean != null) {
                    if (posCurClick != -1 && adapter != null && adapter.getItem(posCurClick) != null) {
                        adapter.getItem(posCurClick).setPraise(0);
                        adapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                        adapter.notifyItemChanged(posCurClick);
                        sendEventBus(adapter.getItem(posCurClick));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(int errCode, String errMsg, int requestCode) {
        // The loading dialog is hidden first, for every request code, which covers the report and
        // share requests that have no case below.
        UtilsDialog.hintDialog();
        super.showError(errCode, errMsg, requestCode);
        switch (requestCode) {
            case 37:
                ToastUtils.showShortToast(getContext(), errMsg);
                // A failed load-more rolls the page back. If page 3 fails, pageIndex returns to 2
                // and the next pull asks for 3 again. A failed first page keeps pageIndex as is.
                if (type == 1) {
                    refresh.finishLoadMore();
                    pageIndex--;
                }
                break;
            case 15://点赞
                ToastUtils.showShortToast(getContext(), errMsg);
                break;
            case 16://取消点赞
                ToastUtils.showShortToast(getContext(), errMsg);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMyColBean(MyColBean colBean) {
        if (colBean != null && adapter != null) {
            // A newly collected post is not inserted locally. The list is requested again from the
            // first page.
            if (colBean.isCol()) {
                pageIndex = 1;
                type = 0;
                initNet();
            } else {
                if (adapter.getDatas() != null) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // A match needs both the post ID and the creator. Only the first match is
                        // removed, then the loop stops, so the index shift after remove never
                        // skips a row.
                        if (adapter.getItem(i).getID() == colBean.getDynId() && adapter.getItem(i).getCreater() == colBean.getCreater()) {
                            adapter.getDatas().remove(i);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(IssueChangeBean bean) {
        if (bean != null) {
            // The event is logged under the "我的收藏" tag with its post ID before it is applied.
            Log.i("我的收藏", "=============" + bean.getDynId());
            // Runs on the main thread through runOnUiThread, so item fields and views change in
            // step with other list changes. That cast requires the fragment to be attached to
            // an Activity.
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Events posted by sendEventBus in this fragment also arrive here, because it
                    // is a registered subscriber to IssueChangeBean. They re-apply values the row
                    // already has.
                    if (bean != null) {
                        if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                            //更改数据
                            int dynId = bean.getDynId();
                            // A post ID of 0 skips the praise, comment and hot update, so an event
                            // carrying only follow data touches follow state alone.
                            if (dynId != 0) {
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if (dynId == adapter.getItem(i).getID() ) {
                                        if (bean.isPraise()) {
                                            adapter.getItem(i).setPraise(1);
                                        } else {
                                            adapter.getItem(i).setPraise(0);
                                        }
                                        // Each count is copied only when it is zero or more, so a
                                        // sender can pass a negative value to leave that field
                                        // unchanged.
                                        if (bean.getPraiseCount() >= 0) {
                                            adapter.getItem(i).setPraiseCount(bean.getPraiseCount());
                                        }
                                        if (bean.getCommentCount() >= 0) {
                                            adapter.getItem(i).setCommentCount(bean.getCommentCount());
                                        }
                                        if (bean.getHotValue() >= 0) {
                                            adapter.getItem(i).setHotValue(bean.getHotValue());
                                        }
                                        final int finalI = i;
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only a row currently on screen has a holder. Its
                                                // text and icon are set directly instead of through
                                                // notifyItemChanged, and off-screen rows get no
                                                // direct view change here.
                                                ViewHolder holder = (ViewHolder) recyclerview.findViewHolderForAdapterPosition(finalI);
                                                if (holder != null) {
                                                    TextView tvCommnet = (TextView) holder.findViewById(R.id.commentTv);
                                                    TextView tvPraise = (TextView) holder.findViewById(R.id.favTv);
                                                    ImageView ivPraise = (ImageView) holder.findViewById(R.id.favIv);
                                                    TextView tvHot = (TextView) holder.findViewById(R.id.hotTv);
                                                    tvHot.setText(adapter.getItem(finalI).getHotValue() + "");
                                                    tvCommnet.setText(adapter.getItem(finalI).getCommentCount() + "");
                                                    tvPraise.setText(adapter.getItem(finalI).getPraiseCount() + "");
                                                    if (bean.isPraise()) {
                                                        ivPraise.setImageResource(R.drawable.like);
                                                    } else {
                                                        ivPraise.setImageResource(R.drawable.no_like);
                                                    }
                                                }
                                            }
                                        });
                                        // Only the first row with this post ID is updated, as each
                                        // collected post is expected once in the list.
                                        break;
                                    }
                                }
                            }

                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                // The creator is compared as text, because IssueChangeBean carries
                                // the creator id as a string. Unlike the post loop, this one does
                                // not stop, so every post by that user gets the new follow state.
                                if (("" + adapter.getItem(i).getCreater()).equals(bean.getCreaterId()) ) {
                                    adapter.setFollowVis(true);
                                    if (bean.isFollow()) {
                                        adapter.getItem(i).setFollow(1);
                                    } else {
                                        adapter.getItem(i).setFollow(0);
                                    }
                                    final int finalFollowPosition = i;
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewHolder holder = (ViewHolder) recyclerview.findViewHolderForAdapterPosition(finalFollowPosition);
                                            if (holder != null) {
                                                RelativeLayout tvCannelFollow = (RelativeLayout) holder.findViewById(R.id.cancelFollowRl);
                                                TextView tvFollow = (TextView) holder.findViewById(R.id.followTv);
                                                if (bean.isFollow()) {
                                                    // Following hides the follow button and shows the
                                                    // cancel-follow control, and not following does the
                                                    // reverse. Only the visible holder is changed here.
                                                    tvFollow.setVisibility(View.GONE);
                                                    tvCannelFollow.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvFollow.setVisibility(View.VISIBLE);
                                                    tvCannelFollow.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                }
            });
        }
    }

    private void sendEventBus(CollectionBean.DataBean.DatalistBean posBean) {
        IssueChangeBean changeBean = new IssueChangeBean();
        // The integer flags map to booleans, with 0 as false and any other value as true, matching
        // how the praise tap decides between praising and removing.
        if (posBean.getFollow() == 0) {
            changeBean.setFollow(false);
        } else {
            changeBean.setFollow(true);
        }

        if (posBean.getPraise() == 0) {
            changeBean.setPraise(false);
        } else {
            changeBean.setPraise(true);
        }

        // The creator goes out as a string, which is the form changeIssueData compares against.
        changeBean.setCreaterId(posBean.getCreater() + "");
        changeBean.setPraiseCount(posBean.getPraiseCount());
        changeBean.setCommentCount(posBean.getCommentCount());
        changeBean.setDynId(posBean.getID());
        changeBean.setHotValue(posBean.getHotValue());

        EventBus.getDefault().post(changeBean);
    }

    @Override
    public View getScrollableView() {
        // This is the view ScrollableHelper checks to decide whether the list can scroll further
        // before the outer container takes the gesture.
        return recyclerview;
    }

    private void initRefresh() {
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-to-refresh is off. New first pages come only from init or a collect event, and the
        // footer load-more is the only gesture-driven request.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
    }

    /*
     *上拉加载更多执行该方法
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // type returns to 0 only when changeMyColBean reloads the first page. Until then, every
        // later list response goes through the append branch in setData.
        type = 1;
        // The page is raised before sending. If the request fails, showError lowers it back.
        pageIndex++;
        initNet();
    }

}
