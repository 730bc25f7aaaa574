/*
 * Shows the home "discover" feed as a pull-to-refresh list of posts under a row of categories, and
 * keeps each post's like, follow, comment-count and hot-value state in step with other screens
 * through EventBus. On init it shows the categories and first-category posts cached in the local
 * database, then autoRefresh starts the network chain: the category list (result code 4) leads to
 * the post list (result code 11). Both results are written back to the cache on worker threads.
 * Item clicks send like, follow, report and share requests whose result codes are handled in
 * showSuccess. Each change is broadcast with sendEventBus and applied to matching rows in
 * changeIssueData.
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
import com.syvovan.HaiJiang.forum.home.adapter.HomeFindAdapter;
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
 * 首页发现布局
 */
public class HomeFindFragment extends BaseFragment implements OnRefreshLoadMoreListener, HomeFindAdapter.OnClassClickListener {

    /**
     * Stays -1 until a category ID is known from the cache, the server or classClicked;
     * getFindList sends it as ClassID and it is the key for cached post pages.
     */
    private int DynClassID = -1; // 板块ID,要绑定分类，这里需要从分类列表获取第一个
    /**
     * Set from the second argument of classClicked.
     */
    private int ClassPos = 0;  //指定分类位置
    /**
     * Page number sent to the server. It starts at 1, is reset to 1 on refresh or category switch,
     * rises by one on load-more, and showError moves it back one when a load-more of the list
     * fails.
     */
    private int pindex = 1;
    private int type = 0; // 刷新类型  0表示下拉刷新    1表示上拉加载
    /**
     * Adapter position of the last clicked item; -1 means none, and the like and follow result
     * cases check for it before touching a row.
     */
    private int posCurClick = -1;
    /**
     * Passed to the adapter through setRefresh. onRefresh sets it to true only while categories
     * are still being fetched, and classClicked sets it to false.
     */
    private boolean isRefresh = true; // 是否将类别列表刷新
    /**
     * Stays true until a non-empty category list comes back; while true, each pull-to-refresh asks
     * for categories again instead of only reloading posts.
     */
    private boolean isFirstRefresh = true;// 是否需要先获取分类
    /**
     * Set in onAttach and used for dialogs, database helpers and toasts; changeIssueData casts it
     * to Activity.
     */
    private Context context;
    private ShareBean shareBean;
    /**
     * Category rows rebuilt from the database cache in init and handed to the adapter before any
     * network result arrives.
     */
    private List<PublicStyleBean.DataBean> pubList;
    /**
     * Posts restored from the cache; the same list object is given to the adapter constructor and
     * is refilled in classClicked when offline.
     */
    private List<Work.DataBean.DatalistBean> datalistBeans;
    //动态list集合
    private HomeFindAdapter homeDataAdapter;
    private HomeMoreDialog moreDialog; // 更多dialog
    private ShareDialog shareDialog; //分享dialog
    /**
     * Item behind the last child click. The report dialog callbacks and the share Handler read it
     * later, so a newer click before they run changes which post they use.
     */
    private Work.DataBean.DatalistBean bean;

    @BindView(R.id.rv_data)
    BaseRecyclerView rvData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;

    /**
     * Both presenters receive the request path, parameters and a result code; the code comes back
     * as resultCode in showSuccess and showError.
     */
    @Prestener
    private HomePresenter homePresenter;
    @Prestener
    private IssueDynamicsPresenter presenter;// 获取分类列表

    /**
     * The stored context is needed in init, which runs before network callbacks and builds dialogs
     * and database helpers from it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static HomeFindFragment newInstance() {
        return new HomeFindFragment();
    }

    /**
     * Pairs with the guarded register in init, so each view creation registers at most once and a
     * destroyed view gets no more events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The isRegistered check keeps a second register call on view recreation from reaching
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        datalistBeans = new ArrayList<>();
        pubList = new ArrayList<>();
        shareDialog = new ShareDialog(context);

            // Rebuilds the category bar from the cache so it shows before the network answers; the
            // first cached category becomes the current one, e.g. cached IDs 7, 3, 9 make
            // DynClassID 7.
            List<FindClassBean> listClass = new FindClassDaoUtils(context).queryAllFindClass();
            if (listClass != null) {
                if (listClass.size() > 0) {
                    for (int i = 0; i < listClass.size(); i++) {
                        if (i == 0) {
                            //获取当前分类
                            DynClassID = listClass.get(i).getClassID();
                        }
                        PublicStyleBean.DataBean bean = new PublicStyleBean.DataBean();
                        bean.setBackgroundImage(listClass.get(i).getBackgroundImage());
                        bean.setClassName(listClass.get(i).getClassName());
                        bean.setID(listClass.get(i).getClassID());
                        bean.setSort(listClass.get(i).getSort());
                        pubList.add(bean);
                    }
                }
            }
                //只要拥有分类数据，那么就去缓存找动态数据
                if (pubList != null && pubList.size() > 0) {
                     // Cached posts are looked up only for the first category. They are used only
                     // when exactly one record exists, which the cache write in case 11 keeps by
                     // deleting old records before inserting.
                     List<FindDaoBean> listDaoBeans =
                            new FindDaoUtils(context).queryAllFindByClassId(DynClassID + "");
                    if (listDaoBeans != null && listDaoBeans.size() == 1) {
                        datalistBeans.addAll(getData(listDaoBeans.get(0)));
                    }
                } else {
                    //只有在分类数据获取不到的时候，而且网络处于未连接状态的时候，才来显示无网络页面
                    if (!NetUtils.getInstance().isOnline(context)) {
                        // Reached only with no cached categories and no connection; case 4 hides
                        // this view again once categories arrive.
                        noResultLl.setVisibility(View.VISIBLE);
                        rvData.setVisibility(View.GONE);
                    }
                }
        // The adapter must exist before initRefresh, because autoRefresh leads to callbacks that
        // call into homeDataAdapter.
        initRec();
        initRefresh();
    }

    //下拉框布局初始化
    private void initRefresh() {
        // This fragment gets onRefresh and onLoadMore from the layout.
        refresh.setOnRefreshLoadMoreListener(this);
        ClassicsHeader header = new ClassicsHeader(context);
        refresh.setRefreshHeader(header);
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // Triggers onRefresh straight away, which starts the category and post requests.
        refresh.autoRefresh();
    }

    //适配器初始化
    private void initRec() {
        // The adapter gets both the post list and the category list; the code treats post adapter
        // positions as the list index plus one.
        homeDataAdapter = new HomeFindAdapter(datalistBeans, context, this);
        homeDataAdapter.setBeanList(pubList);
        homeDataAdapter.setRefresh(isRefresh);
        // Stable IDs together with the disabled change animation below let notifyItemChanged
        // rebind a row in place without a cross-fade; the cast assumes the RecyclerView keeps its
        // DefaultItemAnimator.
        homeDataAdapter.setHasStableIds(true);
        ((DefaultItemAnimator)rvData.getItemAnimator()).setSupportsChangeAnimations(false);
        rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // One listener serves every clickable child of a post row; the view ID picks the action.
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {

            @Override
            public void onItemChildClick(int position, View view) {
                // Saves the item and its position first, because the network results and dialogs
                // handled later read bean and posCurClick, not the position passed here.
                bean = (Work.DataBean.DatalistBean) homeDataAdapter.getItem(position);
                if (bean != null){
                    posCurClick = position;
                    switch (view.getId()){
                        case R.id.commentLl://评论
                        case R.id.iv_bg:
                        case R.id.noDataRl: {
                            // Comment area, background image and empty-area clicks all open the
                            // post detail with creator ID, post ID and hot value, after writing a
                            // log event.
                            LogBean logBean = new LogBean("41101");
                            LogToFile.writeToFile(logBean); //埋入事件 - 打开动态详情
                            Intent intent = new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID", bean.getCreater());
                            intent.putExtra("DynID", bean.getID());
                            intent.putExtra("hot", bean.getHotValue());
                            // Request code 0 starts the detail screen for a result; changes made
                            // there come back through changeIssueData.
                            startActivityForResult(intent, 0);
                            break;
                        }
                        case R.id.shareLl:{
                            //分享
                            getShare(bean.getID());
                            break;
                        }
                        case R.id.iv_head: { //头部头像跳转个人主页

                            LogBean logBean = new LogBean("40901");
                            LogToFile.writeToFile(logBean); //埋入事件 - 切换到个人主页【查看他人】
                            Intent intent = new Intent(context, UserInfoActivity.class);
                            intent.putExtra("OtherUserId", bean.getCreater() + "");
                            startActivity(intent);
                            break;
                        }
                        //收藏夹 -- 赞
                        case R.id.favLl:
                            // The current praise flag picks the request, so one button toggles.
                            // The post ID is passed as both the post ID and the relation ID.
                            if (bean.getPraise() ==  0) { // 未赞则点赞，否则取消赞
                                setDynamicPraise(bean.getID(), bean.getID(),
                                        bean.getCreater());
                            } else {
                                delDynamicPraise(bean.getID(), bean.getID(),
                                        bean.getCreater());
                            }
                            break;
                        //关注
                        case R.id.followTv:
                            follow(bean.getCreater());
                            break;
                        //取消关注
                        case R.id.cancelFollowRl:
                            cancelFollow(bean.getCreater());
                            break;
                          //更多
                        case R.id.morRl:
                            //更多里可以举报
                            moreDialog = new HomeMoreDialog(context, new View.OnClickListener() {

                                // Runs when the more dialog's report entry is tapped and opens the
                                // report dialog for the post's author.
                                @Override
                                public void onClick(View v) {
                                    // 举报类别
                                    final JuBaoDialog juBaoDialog = new JuBaoDialog(
                                            context, bean.getNickName());
                                    juBaoDialog
                                            .setOnClickListener(new JuBaoDialog.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        List<JuBaoBean> juBaoBeans, String reason) {
                                                    // Collects the IDs of the ticked reasons and joins
                                                    // them with commas, e.g. ticked IDs 2 and 5 give
                                                    // "2,5".
                                                    List<String> listContent = new ArrayList<>();
                                                    for (int i = 0; i < juBaoBeans.size(); i++) {
                                                        if (juBaoBeans.get(i).isCheck()) {
                                                            listContent.add(juBaoBeans.get(i).getId() + "");
                                                        }
                                                    }
                                                    // The loading dialog shown here is hidden by case 31
                                                    // on success or by showError on failure.
                                                    UtilsDialog.showDialog(context);
                                                    reportUser(bean.getCreater(),
                                                            StringUtil.listToString(listContent, ","), bean.getID(), reason);
                                                }
                                            });
                                    juBaoDialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        rvData.setAdapter(homeDataAdapter); // 适配器
    }

    //获取分类
    private void getPubStyle() {
        HttpMap httpMap = new HttpMap();
        // Result code 4 is handled by case 4 in showSuccess, which then requests posts.
        presenter.getTags("HomePageAPI/GetClassList", httpMap, 4);
    }

    ///获取发现数据
    private void getFindList(){
        // Callers set pindex and type before this call, because case 11 and showError read them
        // when the answer comes back.
        HttpMap httpMap = new HttpMap();
        httpMap.put("pindex", pindex);
        httpMap.put("ClassID", DynClassID);
        // Result code 11 is handled by case 11, which uses type to choose between replacing and
        // appending rows.
        homePresenter.getHomeRecommendList("HomePageAPI/GetFindList", httpMap, 11);
    }

    //赞
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("DynID", DynID);
        httpMap.put("RelationID", RelationID);
        httpMap.put("RelationCreater", RelationCreater);
        httpMap.put("Source", 0);
        // Source is fixed at 0; case 15 reads the new praise count from the response.
        homePresenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", httpMap, 15);
    }

    //取消赞
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // Unlike the praise request, no DynID is sent; the relation ID and creator identify the
        // praise to remove, and case 16 applies the result.
        HttpMap httpMap = new HttpMap();
        httpMap.put("RelationID", RelationID);
        httpMap.put("RelationCreater", RelationCreater);
        httpMap.put("Source", 0);
        homePresenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", httpMap, 16);
    }

    //关注
    private void follow(long id) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", id);
        // FollowType 0 follows and 1 unfollows on the same endpoint; result codes 17 and 18 keep
        // the two answers apart.
        httpMap.put("FollowType", 0);
        homePresenter.getHomeRecommendList("UsersAPI/FollowUser", httpMap, 17);
    }

    //取消关注
    private void cancelFollow(long id) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", id);
        httpMap.put("FollowType", 1);
        homePresenter.getHomeRecommendList("UsersAPI/FollowUser", httpMap, 18);
    }

    //举报
    private void reportUser(long OtherUserID, String Type, int RelationID, String InformRemark) {
        // OtherUserID is the post author, Type the comma-joined reason IDs and RelationID the
        // post; the image field is sent empty.
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", OtherUserID);
        httpMap.put("Type", Type);
        httpMap.put("RelationID", RelationID);
        httpMap.put("ReportSource", 1);
        httpMap.put("InformRemark", InformRemark);
        httpMap.put("InformImage", "");
        homePresenter.getHomeRecommendList("UsersAPI/ReportUser", httpMap, 31);
    }

    //获取分享信息
    private void getShare(int DynId) {
        // The loading dialog stays up until mHandler handles the share bitmap, or until showError
        // hides it.
        UtilsDialog.showDialog(context);
        HttpMap httpMap = new HttpMap();
        httpMap.put("RelationId", DynId);
        httpMap.put("Type", 1);
        homePresenter.getHomeRecommendList("UsersAPI/GetShareContent", httpMap, 45);
    }

    /**
     * Switches on the result code given with each request; every branch parses object.toString()
     * as JSON into the matching bean.
     */
    @Override
    public void showSuccess(Object object, int resultCode) {
        super.showSuccess(object, resultCode);
        switch (resultCode) {
            case 4: {//获取分类
                // A non-empty list marks categories as loaded, makes the first server category
                // current and requests its posts; an empty list shows the no-result view; an
                // unparseable reply only stops the refresh spinner.
                PublicStyleBean pub = GsonUtil.GsonToBean(object.toString(), PublicStyleBean.class);
                if (pub != null && pub.getData() != null) {
                    if (pub.getData().size() > 0) {
                        isFirstRefresh = false;//刷新分类一次后，直接刷新动态，代表分类成功过，网络可能没问题
                        // The server list replaces the cached categories shown since init.
                        homeDataAdapter.setBeanList(pub.getData());
                        noResultLl.setVisibility(View.GONE);
                        rvData.setVisibility(View.VISIBLE);
                        LogBean logBean = new LogBean("40801");
                        //埋入事件 - 切换到——全部-发现
                        LogToFile.writeToFile(logBean);
                        // The first server category becomes current even if a cached category was
                        // current before.
                        DynClassID = pub.getData().get(0).getID();

                        // Replaces all cached categories on a worker thread: old rows are deleted,
                        // then one row per server category is inserted, tagged with the stored
                        // user ID, 0 if none is stored.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FindClassDaoUtils utils = new FindClassDaoUtils(context);
                                List<FindClassBean> list = utils.queryAllFindClass();
                                if (list != null && list.size() > 0) {
                                    utils.deleteAll(list);
                                }
                                List<FindClassBean> listClass = new ArrayList<>();
                                for (int k = 0; k < pub.getData().size(); k++) {
                                    FindClassBean bean = new FindClassBean();
                                    bean.setBackgroundImage(
                                            pub.getData().get(k).getBackgroundImage());
                                    bean.setClassName(pub.getData().get(k)
                                            .getClassName());
                                    bean.setClassID(pub.getData().get(k).getID());
                                    bean.setSort(pub.getData().get(k).getSort());
                                    bean.setUserId((int) SPUtils.get(context, "userID",
                                            0) + "");
                                    listClass.add(bean);
                                }
                                utils.insertFindClass(listClass);
                            }
                        }).start();

                        // The post request starts while the cache write may still be running; the
                        // two do not depend on each other.
                        getFindList();
                    } else {
                        //有网络，没分类数据就是没有数据
                        refresh.finishRefresh();
                        // Here the category request worked but returned nothing, so the no-result
                        // view means no data rather than no network.
                        noResultLl.setVisibility(View.VISIBLE);
                        rvData.setVisibility(View.GONE);
                    }
                } else {
                    // Without this the refresh header would keep spinning when the category reply
                    // cannot be parsed.
                    refresh.finishRefresh();
                }
                break;
            }

            case 11: {//获取发现数据
                // Rows change only when the reply parses with a non-null data list; the spinner is
                // stopped below in every case.
                Work work = GsonUtil.GsonToBean(object.toString(), Work.class);
                if (work != null && work.getData() != null && work.getData().getDatalist() != null) {
                    // type 0 (refresh or category switch) sends the page to addData; type 1
                    // (load-more) sends it to addAllData.
                    if (type == 0) {// 下拉刷新
                        //将数据添加到适配器
                        homeDataAdapter.addData(work.getData().getDatalist());
                        // The adapter gets the current isRefresh value, which is false after a
                        // category click.
                        homeDataAdapter.setRefresh(isRefresh);
                        homeDataAdapter.notifyDataSetChanged();
                        // 缓存当前分类的发现数据
                        if (work.getData().getDatalist().size() > 0) {
                            // The category ID is copied before the thread starts, so a category
                            // switch during the write cannot save this page under the wrong key.
                            final int classId = DynClassID;
                            // Only non-empty first pages are cached, as the raw JSON reply. The
                            // previous records for the category are deleted first, so init and
                            // classClicked find exactly one record.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FindDaoUtils utils = new FindDaoUtils(context);
                                    int userId = (int) SPUtils.get(context,
                                            "userID", 0);
                                    FindDaoBean bean = new FindDaoBean();
                                    bean.setInfo(object.toString());
                                    bean.setClassId(classId + "");
                                    bean.setUserId(userId +"");
                                    //用户切换板块 切换到 发现--后 ， 单个板块数据缓存
                                    List<FindDaoBean> list = utils
                                            .queryAllFindByClassId(classId + "");
                                    if (list != null && list.size() > 0) {
                                        utils.deleteAll(list);
                                    }
                                    utils.insertFind(bean);
                                }
                            }).start();
                        }
                    }else{ //上拉加载
                        // Load-more pages are not cached; only the first page of a category is
                        // kept.
                        homeDataAdapter.addAllData(work.getData().getDatalist());
                        homeDataAdapter.notifyDataSetChanged();
                    }

                    //判断上拉加载 是否还加载
                    if (work != null && work.getData() != null && homeDataAdapter != null
                            && homeDataAdapter.getDatas() != null
                            && homeDataAdapter.getDatas().size() >= work.getData()
                            .getTotalcount()) {
                        // Load-more is turned off once the adapter holds at least totalcount
                        // posts, e.g. 25 loaded of a total of 25 turns it off, 20 of 25 keeps it
                        // on.
                        refresh.setEnableLoadMore(false);
                    } else {
                        refresh.setEnableLoadMore(true);
                    }
                }
                // type still holds the kind of request that produced this reply, so the matching
                // spinner is closed.
                if (type == 0) {//请求完数据，关闭请求加载
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                break;
            }


            //赞
            case 15: {
                // The reply's data is the new praise count; the row at posCurClick is set to
                // praised with that count and redrawn.
                PraiseBean praiseBean = GsonUtil.GsonToBean(object.toString(), PraiseBean.class);
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(1);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    // This fragment is registered too, so its own post also reaches
                    // changeIssueData, which applies the same values again.
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            }
            //取消赞
            case 16: {
                // Same as case 15 but clears the praise flag; the count again comes from the
                // server reply.
                PraiseBean praiseBean = GsonUtil.GsonToBean(object.toString(), PraiseBean.class);
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(0);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            }
            //关注
            case 17: {
                // A follow applies to a user, not a post, so every loaded post by the same creator
                // is marked followed.
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {

                    homeDataAdapter.setFollowVis(true);
                    //如果关注则改变该集合 所有用户的 关注状态
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        // getDatas is indexed from 0, so list index i is redrawn at adapter
                        // position i + 1; e.g. three posts by the same creator produce three
                        // redraws and three events.
                        if (homeDataAdapter.getDatas().get(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getDatas().get(i).setFollow(1);
                            homeDataAdapter.notifyItemChanged(i + 1);
                            sendEventBus(homeDataAdapter.getDatas().get(i));
                        }
                    }
                }

                break;
            }
            //取消关注
            case 18: {

                // Mirror of case 17: every loaded post by that creator is marked not followed,
                // redrawn and broadcast.
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    //如果取消关注则改变该集合 所有用户的 关注状态
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {

                        if (homeDataAdapter.getDatas().get(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getDatas().get(i).setFollow(0);
                            homeDataAdapter.notifyItemChanged(i + 1);
                            sendEventBus(homeDataAdapter.getDatas().get(i));
                        }
                    }
                }
                break;
            }
            //举报
            case 31: {
                // Hides the loading dialog opened when the report reasons were submitted.
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            }
            case 45:
                // The share data is kept in a field because mHandler reads it after the bitmap is
                // ready.
                shareBean = GsonUtil.GsonToBean(object.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    // An image value containing "http" is downloaded on a worker thread; anything
                    // else falls back to a bundled drawable. Both paths reach mHandler as a what-0
                    // message with the bitmap in obj.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The download runs off the main thread and the Handler brings the
                                // bitmap back to the thread that built it.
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
            default:
                break;
        }
    }

    /**
     * Built in a field initializer with no Looper argument, so it uses the looper of the thread
     * that constructs the fragment; it completes the share flow started by getShare.
     */
    @SuppressWarnings("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //取出消息，更新UI界面
            if (msg.what == 0) {
                // A null bitmap ends in the failure toast; either way the loading dialog is hidden
                // below.
                if (msg.obj != null) {
                    // The share dialog gets title, text, link, image address, bitmap, type 1 and
                    // the post and creator IDs of the clicked item.
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        shareDialog.setData(shareBean.getData().getTitle(),
                                shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj,
                                1, bean.getID(), bean.getCreater());
                        shareDialog.showDialog();
                        // A share adds 3 to the post's hot value on the client, e.g. 10 becomes
                        // 13; the row is redrawn and the new value broadcast.
                        bean.setHotValue(bean.getHotValue() + 3);
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        //实时反馈业务属性
                        sendEventBus(bean);
                    }
                } else {
                    ToastUtils.showShortToast(context, "分享信息获取失败");
                }
                //关闭加载框
                UtilsDialog.hintDialog();
            }
        }
    };

    /**
     * Used for every failed request: hides any loading dialog, closes the spinner that matches
     * type and shows the server message.
     */
    @Override
    public void showError(int code, String msg, int resultCode) {
        UtilsDialog.hintDialog();
        if (type == 0) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
            // Only a failed post-list load-more moves the page back, so the next load-more asks
            // for the same page again, e.g. pindex 3 fails, falls to 2 and the next onLoadMore
            // asks for 3.
            if (resultCode == 11) {
                pindex--;
            }
        }
        ToastUtils.showShortToast(getContext(), msg);
    }

    /**
     * Called by the adapter when a category is picked. Online it reloads page 1 of that category;
     * offline it shows that category's cached page instead.
     */
    @Override
    public void classClicked(int position, int tagPos) {
        LogBean logBean = new LogBean("40801");
        LogToFile.writeToFile(logBean); //埋入事件 - 切换到——全部-发现
        // Later adapter refreshes get false here; only onRefresh while categories are still
        // unloaded sets it back to true.
        isRefresh = false;//只刷新一次
        ClassPos = tagPos;
        // The first argument is stored as the category ID that getFindList sends and the cache is
        // keyed by.
        DynClassID = position;

        //切换分类的时候，只处理网络是否可用化，和之前的逻辑就差不多了
        if (NetUtils.getInstance().isOnline(context)) {
            // type 0 makes case 11 treat the reply as a new first page and cache it.
            type = 0;
            pindex = 1;
            getFindList();
        } else {
            //无网络判断，无数据
            datalistBeans.clear();
            // Offline, the shared list is cleared and refilled from the single cached record for
            // this category, if there is one.
            List<FindDaoBean> listDaoBeans =
                    new FindDaoUtils(context).queryAllFindByClassId(DynClassID + "");
            if (listDaoBeans != null && listDaoBeans.size() == 1) {
                datalistBeans.addAll(getData(listDaoBeans.get(0)));
            }

            // Even an empty list is passed to the adapter, so a category with no cache shows no
            // posts rather than the previous category's posts.
            if (datalistBeans != null) {
                homeDataAdapter.addData(datalistBeans);
                homeDataAdapter.setRefresh(isRefresh);
                homeDataAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The page number rises before the request; showError lowers it again if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Together with type 1 this makes case 11 append the reply and close the load-more
        // spinner.
        pindex++;
        type = 1;
        getFindList();
    }

    /**
     * Called by pull-to-refresh and by autoRefresh in initRefresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again at page 1 and sets type 0, so case 11 caches the reply.
        pindex = 1;
        type = 0;
        // Until categories have loaded once, refresh starts with the category request and case 4
        // chains the post request; after that it reloads posts only.
        if (isFirstRefresh) {
            isRefresh = true;
            getPubStyle();
        } else {
            getFindList();
        }
    }

    /*
    * 发送订阅
    * @param b
    */
    private void sendEventBus(Work.DataBean.DatalistBean b) {
        //修改的所有对象的数据
        IssueChangeBean changeBean = new IssueChangeBean();
        //关注 0 未关注 1 已关注
        if (b.getFollow() == 0) {
            // The int flags of the item become booleans: 0 is false and any other value is true,
            // for both follow and praise.
            changeBean.setFollow(false);
        } else {
            changeBean.setFollow(true);
        }
        //点赞 0未赞 1 已赞
        if (b.getPraise() == 0) {
            changeBean.setPraise(false);
        } else {
            changeBean.setPraise(true);
        }
        // The creator ID is sent as a string because changeIssueData matches creators by string
        // comparison.
        changeBean.setCreaterId(b.getCreater() + "");//动态创建者id
        changeBean.setPraiseCount(b.getPraiseCount());//点赞数量
        changeBean.setCommentCount(b.getCommentCount());//评论数量
        changeBean.setDynId(b.getID());//动态id
        changeBean.setHotValue(b.getHotValue());
        // Every registered subscriber of this type receives the event, this fragment included.
        EventBus.getDefault().post(changeBean);
    }


    /**
     * Turns a cached JSON record back into posts; it returns null when the JSON does not parse or
     * has no data.
     */
    private List<Work.DataBean.DatalistBean> getData(FindDaoBean bean) {
        Work work = GsonUtil.GsonToBean(bean.getInfo(), Work.class);
        if (work != null && work.getData() != null) {
            return work.getData().getDatalist();
        }
        return null;
    }

    /**
     * 接受订阅
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(final IssueChangeBean eventBean) {

        // Applies a post or follow change made elsewhere to the loaded posts, updating both the
        // model and any row on screen.
        if (eventBean != null) {
            Log.i("发现","============="+eventBean.getDynId());
            // The model is updated on the main thread and each view change goes through
            // runOnUiThread; the cast requires the context from onAttach to be an Activity.
            new Runnable() {
                // The Runnable is run directly, so all this work happens in this call on the main
                // thread.
                @Override
                public void run() {
                    final IssueChangeBean bean = eventBean;
                    // The adapter may not exist yet if an event arrives before initRec.
                    if (bean != null && homeDataAdapter != null && homeDataAdapter.datas != null) {
                        // A post ID of 0 skips the per-post update, so only the follow state below
                        // is applied.
                        if (bean.getDynId() != 0) { //非个人改变的数据
                            // 适配器位置从1开始，只更新第一条匹配的动态
                            for (int i = 1; i <= homeDataAdapter.getDatas().size(); i++) {
                                // Positions from 1 to the list size are checked and only the first
                                // post with the same ID is changed.
                                if (bean.getDynId() == homeDataAdapter.getItem(i).getID()) {
                                    //赞
                                    if (bean.isPraise()) {
                                        homeDataAdapter.getItem(i).setPraise(1);
                                    } else {
                                        homeDataAdapter.getItem(i).setPraise(0);
                                    }
                                    //赞数
                                    if (bean.getPraiseCount() >= 0) {
                                        // Negative counts leave the stored values as they are;
                                        // zero or more replace them.
                                        homeDataAdapter.getItem(i).setPraiseCount(bean.getPraiseCount());
                                    }
                                    //评论数
                                    if (bean.getCommentCount() >= 0) {
                                        homeDataAdapter.getItem(i).setCommentCount(bean.getCommentCount());
                                    }
                                    if (bean.getHotValue() >= 0) {
                                        homeDataAdapter.getItem(i).setHotValue(bean.getHotValue());
                                    }
                                    // The position is copied into a final local so the inner
                                    // Runnable can use it.
                                    final int finalI = i;
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only a row that is on screen has a holder; for other
                                            // rows only the model changes. The texts and like icon
                                            // are written straight into the views instead of
                                            // calling notifyItemChanged.
                                            ViewHolder viewHolder = (ViewHolder) rvData.findViewHolderForAdapterPosition(finalI);
                                            if (viewHolder !=null){
                                                TextView commentTv = viewHolder.findViewById(R.id.commentTv);
                                                TextView favTv = viewHolder.findViewById(R.id.favTv);
                                                ImageView favIv = viewHolder.findViewById(R.id.favIv);
                                                TextView hotTv = viewHolder.findViewById(R.id.hotTv);
                                                hotTv.setText(bean.getHotValue()+"");
                                                commentTv.setText(bean.getCommentCount() + ""); //评论
                                                favTv.setText(bean.getPraiseCount() + ""); //点赞
                                                if (bean.isPraise()){
                                                    favIv.setImageResource(R.drawable.like);
                                                }else {
                                                    favIv.setImageResource(R.drawable.no_like);
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                        //同一创建者的关注状态
                        for (int j = 1; j <= homeDataAdapter.getDatas().size(); j++) {
                            // Every loaded post whose creator matches the event's creator string
                            // gets the new follow state, not only the first match.
                            if ((homeDataAdapter.getItem(j).getCreater() + "").equals(bean.getCreaterId())) {
                                // Called on every match, like case 17 does before updating follow
                                // flags.
                                homeDataAdapter.setFollowVis(true);
                                //关注
                                if (bean.isFollow()) {
                                    homeDataAdapter.getItem(j).setFollow(1);
                                } else {
                                    homeDataAdapter.getItem(j).setFollow(0);
                                }
                                final int finalJ = j;
                                ((Activity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shows either the follow button or the unfollow area on a
                                        // visible row, depending on the event's follow flag.
                                        ViewHolder viewHolder = (ViewHolder) rvData.findViewHolderForAdapterPosition(finalJ);
                                        if (viewHolder !=null){
                                            RelativeLayout cancelFollowRl = viewHolder.findViewById(R.id.cancelFollowRl);
                                            TextView followTv = viewHolder.findViewById(R.id.followTv);
                                            if (bean.isFollow()) {
                                                followTv.setVisibility(View.GONE);
                                                cancelFollowRl.setVisibility(View.VISIBLE);
                                            } else {
                                                followTv.setVisibility(View.VISIBLE);
                                                cancelFollowRl.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }.run();
        }
    }

}
