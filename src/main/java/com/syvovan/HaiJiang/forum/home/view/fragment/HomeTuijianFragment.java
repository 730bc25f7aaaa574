/*
 * Shows the home recommendation feed: a RecyclerView of posts with a banner header, filled first
 * from the local database cache and then from the server through HomePresenter. Pull-to-refresh
 * resets to page 1 and requests both the banner and the list, and load-more asks for the next
 * page. Each request carries a numeric request code that showSuccess and showError switch on to
 * parse the reply. Taps on an item's child views open the comment or profile screens, or send
 * praise, follow, report and share requests; their replies patch the tapped item and are
 * re-broadcast on EventBus as IssueChangeBean. The fragment also subscribes to those events, so
 * changes made here or on other screens update matching rows in place, and fresh first pages and
 * banners are written back to the cache for the next start.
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
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.db.BannerDaoUtils;
import com.syvovan.HaiJiang.db.TuiJianDaoUtils;
import com.syvovan.HaiJiang.forum.home.adapter.HomeTuijianAdapter;
import com.syvovan.HaiJiang.forum.home.model.TuijianBean;
import com.syvovan.HaiJiang.forum.home.model.entity.BannerBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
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
 *
 * 主页 -- 推荐  fragment
 */

public class HomeTuijianFragment extends BaseFragment implements  OnRefreshLoadMoreListener {

    @BindView(R.id.rv_data)
    BaseRecyclerView rv_data; //首页视频相关RecyclerView
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;     //刷新控件
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    private HomeTuijianAdapter homeDataAdapter;    //数据recyclerView的适配器
    /**
     * Backing list handed to the adapter; init fills it from the cache, and each successful
     * refresh reply replaces it with the server's first page.
     */
    private List<Work.DataBean.DatalistBean> datalistBeans;   //推荐列表
    /**
     * Page number sent as pindex: reset to 1 on refresh, raised by load-more, and lowered again
     * when a load-more request fails, so that a failed page is asked for again.
     */
    private int pageIndex = 1; //第几页数据
    @Prestener
    private HomePresenter presenter;
    /**
     * Set just before each list request and read when its reply arrives, to choose between
     * replacing and appending data and between finishing the refresh header or the load-more
     * footer.
     */
    private int type = 0; //0刷新 1加载更多
    /**
     * Held from onAttach; used for dialogs and database helpers, and cast to Activity for
     * runOnUiThread in changeIssueData.
     */
    private Context context;
    /**
     * Banner entries given to the adapter; when this list is non-empty, the code in this class
     * treats a post's adapter position as its data index plus one.
     */
    private List<BannerBean.DataBean> beanList; //banner列表
    private ShareDialog shareDialog;
    private HomeMoreDialog moreDialog;
    private ShareBean shareBean; //分享bean
    /**
     * Item of the last tapped child view; the report, share and handler code all read this shared
     * field rather than a local copy.
     */
    private Work.DataBean.DatalistBean bean; //点击的item的bean
    /**
     * Adapter position of the last tapped item, used directly by the praise, follow and share
     * replies; -1 means nothing has been tapped yet.
     */
    private int posCurClick = -1; //点击的item的位置

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static HomeTuijianFragment newInstance() {

        HomeTuijianFragment fragment = new HomeTuijianFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in init, so the subscription lives only as long as the view
        // whose RecyclerView changeIssueData touches.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The check stops a second init on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        datalistBeans = new ArrayList<>();
        beanList = new ArrayList<>();
        shareDialog = new ShareDialog(context);

        // Cached rows stored under the flag 推荐 are shown at once, before any network reply, after
        // getData converts them back to list beans.
        List<TuijianBean> tuijianBeans = new TuiJianDaoUtils(context).queryAllTuiJian("推荐");
        if (tuijianBeans != null && tuijianBeans.size() > 0) {
            for (int i = 0; i < tuijianBeans.size(); i++) {
                datalistBeans.add(getData(tuijianBeans.get(i), "推荐"));
            }
        }
        // Cached banners are copied into the network bean type, field by field, so the adapter
        // receives one type from either source.
        List<com.syvovan.HaiJiang.forum.home.model.BannerBean> bannerBeans = new BannerDaoUtils(context).queryAllBanner();
        if (bannerBeans != null && bannerBeans.size() > 0) {
            for (int i = 0; i < bannerBeans.size(); i++) {
                BannerBean.DataBean bean = new BannerBean.DataBean();
                bean.setBackgroundImage(bannerBeans.get(i).getBackgroundImage());
                bean.setSort(bannerBeans.get(i).getSort());
                bean.setTitle(bannerBeans.get(i).getTitle());
                bean.setUrl(bannerBeans.get(i).getUrl());
                beanList.add(bean);
            }
        }
        // The adapter must exist before initRefresh runs, because autoRefresh starts requests
        // whose replies write into homeDataAdapter.
        initRec(true);
        initRefresh();
    }


    /**
     * 设置刷新空间
     */
    private void initRefresh() {
        //刷新
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // A zero delay starts the refresh at once; this calls onRefresh, which loads the banner
        // and page 1.
        refresh.autoRefresh(0);

    }

    /**
     * 初始化 RecyclerView
     *
     * @param hasStableIds:性能优化
     */
    private void initRec(final boolean hasStableIds) {
        homeDataAdapter = new HomeTuijianAdapter(datalistBeans, context);
        homeDataAdapter.setBeanList(beanList);
        homeDataAdapter.setHasStableIds(hasStableIds);
        ((DefaultItemAnimator) rv_data.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_data.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // The tapped post is kept in the shared bean field; a null item is ignored, so
                // only taps that map to a post are handled.
                bean = homeDataAdapter.getItem(position);
                if (bean != null) {
                    posCurClick = position;
                    switch (view.getId()) {
                        // Tapping the image, the empty-data area or the comment button opens the
                        // comment screen, passing the creator, the post ID and the hot value.
                        case R.id.noDataRl:
                        case R.id.iv_bg:
                        case R.id.commentLl:
                            //日志打印
                            LogToFile.writeToFile(new LogBean("40401"));
                            Intent intent = new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID", bean.getCreater());  //主题创建者ID
                            intent.putExtra("DynID", bean.getID());
                            intent.putExtra("hot", bean.getHotValue());
                            startActivityForResult(intent, 0);
                            break;
                        // A praise flag of 0 means not yet praised, so the tap toggles: it sends a
                        // praise request, otherwise a removal, with replies in showSuccess codes
                        // 15 and 16.
                        case R.id.favLl:
                            //进行点赞操作
                            if (bean.getPraise() == 0) {
                                setDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            } else {
                                delDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            }
                            break;
                        // Follow and unfollow replies come back as codes 17 and 18, which update
                        // every post by the same creator.
                        case R.id.followTv:
                            //关注动态
                            follow(bean.getCreater());
                            break;
                        case R.id.cancelFollowRl:
                            cancelFollow(bean.getCreater());
                            break;
                        case R.id.iv_head:
                            //日志打印
                            LogToFile.writeToFile(new LogBean("40201"));
                            // The creator ID is passed to the profile screen as a string extra.
                            Intent intent1 = new Intent(context, UserInfoActivity.class);
                            intent1.putExtra("OtherUserId", bean.getCreater() + "");
                            startActivity(intent1);
                            break;
                        case R.id.morRl:
                            // Opens the more menu; its click listener opens the report dialog for
                            // the post held in bean at the moment of that click.
                            moreDialog = new HomeMoreDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JuBaoDialog juBaoDialog = new JuBaoDialog(context, bean.getNickName());
                                    juBaoDialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> list, String remark) {
                                            // Only the checked reasons are kept; for example,
                                            // checked reasons with IDs 2 and 5 give the list
                                            // "2","5", which is joined with "," into the Type
                                            // value.
                                            List<String> ids = new ArrayList<>();
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).isCheck()) {
                                                    ids.add(list.get(i).getId() + "");
                                                }
                                            }
                                            // The loading dialog shown here stays up until
                                            // showSuccess code 31 or showError hides it.
                                            UtilsDialog.showDialog(context);
                                            reportUser(bean.getCreater(), StringUtil.listToString(ids, ","), bean.getID(), remark);

                                        }
                                    });
                                    juBaoDialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        case R.id.shareLl:
                            // Share content is fetched first; the dialog appears only after
                            // mHandler receives a bitmap.
                            getShare(bean.getID());
                            break;
                        default:
                            break;
                    }
                }

            }

        });


        // The adapter is attached only after the click listener is set, so the first bound rows
        // already respond to taps.
        rv_data.setAdapter(homeDataAdapter);

    }

    /**
     * 获取好视频列表
     */
    private void initHomeData() {
        HttpMap map = new HttpMap();
        map.put("pindex", pageIndex);
        // The reply arrives in showSuccess or showError with code 3.
        presenter.getHomeRecommendList("HomePageAPI/GetRecommendList", map, 3);
    }

    /**
     * 获取banner
     */
    private void initBanner() {
        HttpMap map = new HttpMap();
        // No parameters are needed; reply code 10 also ends the refresh header.
        presenter.getHomeRecommendList("HomePageAPI/GetBannerList", map, 10);

    }

    /**
     * 点赞
     */
    private void setDynamicPraise(long DynID, long RelationID, int Creater) {

        // Both DynID and RelationID receive the post ID from the click handler, with a fixed
        // Source value; reply code 15.
        HttpMap map = new HttpMap();
        map.put("DynID", DynID);
        map.put("RelationID", RelationID);
        map.put("RelationCreater", Creater);
        map.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", map, 15);
    }

    /**
     * 取消点赞
     */
    private void delDynamicPraise(long DynID, long RelationID, int Creater) {

        // Unlike the praise request, no DynID is sent; reply code 16.
        HttpMap map = new HttpMap();
        map.put("RelationID", RelationID);
        map.put("RelationCreater", Creater);
        map.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", map, 16);
    }

    /**
     * 关注
     */
    private void follow(long userID) {
        // FollowType is the only request field that differs from cancelFollow; the two replies are
        // told apart by codes 17 and 18.
        HttpMap map = new HttpMap();
        map.put("OtherUserID", userID);
        map.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long userID) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", userID);
        map.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 18);
    }

    /**
     * 举报
     */
    private void reportUser(long OtherUserID, String Type, int RelationID, String InformRemark) {

        // InformImage is always sent empty, since this screen attaches no image; reply code 31.
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserID);
        map.put("Type", Type);
        map.put("RelationID", RelationID);
        map.put("ReportSource", 0);
        map.put("InformRemark", InformRemark);
        map.put("InformImage", "");
        presenter.getHomeRecommendList("UsersAPI/ReportUser", map, 31);
    }
    /**
     * 获取分享内容
     */
    private void getShare(int relationId) {
        // The loading dialog stays up until mHandler finishes the share, or until showError or an
        // empty reply hides it; Type 1 is fixed, and the reply code is 45.
        UtilsDialog.showDialog(context);
        HttpMap map = new HttpMap();
        map.put("RelationId", relationId);
        map.put("Type", 1);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", map, 45);
    }
    /**
     * 更新点赞，评论的值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(final IssueChangeBean bean) {
        // Receives IssueChangeBean from any poster, including this fragment's own sendEventBus
        // calls, and patches the matching rows' model and, if a row is on screen, its views.
        if(bean!=null){
            Log.i("推荐","============="+bean.getHotValue());
            // The item scan runs on the calling UI thread, the same thread that changes the list.
            // View changes go through runOnUiThread, which runs them at once on the UI thread.
            new Runnable() {
                @Override
                public void run() {
                    if (bean != null && homeDataAdapter != null && homeDataAdapter.datas != null) {
                        //更新item的点赞，评论的值
                        if (bean.getDynId() != 0) {
                            for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                                // Maps a data index to an adapter position: with banners present,
                                // the position is index plus one, so data index 0 becomes position
                                // 1 before getItem is called.
                                int position = -1;
                                if (homeDataAdapter.getBeanList().size() == 0) {
                                    position = i;
                                }else{
                                    position = i+1;
                                }
                                // Only the first matching post is updated, because the loop breaks
                                // after it.
                                if (bean.getDynId() == homeDataAdapter.getItem(position).getID()) {//DynID相等，则跟新item
                                    if (bean.isPraise()) {
                                        homeDataAdapter.getItem(position).setPraise(1);
                                    } else {
                                        homeDataAdapter.getItem(position).setPraise(0);
                                    }
                                    // Negative counts are treated as not supplied and leave the
                                    // stored model value unchanged, although the on-screen text
                                    // below is still set from the event.
                                    if (bean.getPraiseCount() >= 0) {
                                        homeDataAdapter.getItem(position).setPraiseCount(bean.getPraiseCount());
                                    }
                                    if (bean.getCommentCount() >= 0) {
                                        homeDataAdapter.getItem(position).setCommentCount(bean.getCommentCount());
                                    }
                                    if (bean.getHotValue() >= 0) {
                                        homeDataAdapter.getItem(position).setHotValue(bean.getHotValue());
                                    }
                                    final int finalPosition = position;
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Returns null for rows that are not currently laid
                                            // out; those rows are skipped here, and only their
                                            // model was changed.
                                            ViewHolder holder = (ViewHolder) rv_data.findViewHolderForAdapterPosition(finalPosition);
                                            if(holder!=null){
                                                TextView tv_comment = (TextView) holder.findViewById(R.id.commentTv);
                                                TextView tv_fav_count = (TextView) holder.findViewById(R.id.favTv);
                                                ImageView iv_fav = (ImageView) holder.findViewById(R.id.favIv);

                                                tv_comment.setText(bean.getCommentCount()+"");
                                                tv_fav_count.setText(bean.getPraiseCount()+"");
                                                TextView tv_hot_count = (TextView) holder.findViewById(R.id.hotTv);
                                                tv_hot_count.setText(bean.getHotValue()+"");

                                                if (bean.isPraise()) {
                                                    iv_fav.setImageResource(R.drawable.like);
                                                } else {
                                                    iv_fav.setImageResource(R.drawable.no_like);
                                                }

                                            }
                                        }
                                    });

                                    break;
                                }
                            }
                        }

                        //更新关注与未关注的item的显示与隐藏
                        for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                            int position = -1;
                            if (homeDataAdapter.getBeanList().size() == 0) {
                                position = i;
                            }else{
                                position = i+1;
                            }
                            // Compared as strings because IssueChangeBean carries the creator as
                            // text, set with creator plus "" in sendEventBus.
                            if (("" + homeDataAdapter.getItem(position).getCreater()).equals(bean.getCreaterId())) {
                                // Follow controls are switched on by any follow change; a
                                // successful refresh reply turns them off again.
                                homeDataAdapter.setFollowVis(true);
                                if (bean.isFollow()) {
                                    homeDataAdapter.getItem(position).setFollow(1);
                                } else {
                                    homeDataAdapter.getItem(position).setFollow(0);
                                }
                                final int finalPosition = position;
                                ((Activity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewHolder holder = (ViewHolder) rv_data.findViewHolderForAdapterPosition(finalPosition);
                                        if(holder!=null){
                                            RelativeLayout rl_cancel = (RelativeLayout) holder.findViewById(R.id.cancelFollowRl);
                                            TextView tv_follow = (TextView) holder.findViewById(R.id.followTv);
                                            if (bean.isFollow()) {
                                                tv_follow.setVisibility(View.GONE);
                                                rl_cancel.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_follow.setVisibility(View.VISIBLE);
                                                rl_cancel.setVisibility(View.GONE);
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

    /*
    *返回数据成功回掉的方法
    * int requestCode不同的请求需要用最小的唯一值表示
     */
    @Override
    public void showSuccess(Object result, int requestCode) {
        // Each request method uses its own code, so this switch is the single place where replies
        // are parsed.
        switch (requestCode) {
            case 3:
                // List reply: a body code of 0 means success; any other code leaves the list as it
                // was, but the header or footer is still finished below.
                Work homeData = GsonUtil.GsonToBean(result.toString(), Work.class);

                if (homeData != null && homeData.getCode() == 0) {
                    if (homeData.getData() != null && homeData.getData().getDatalist() != null) {
                        // A refresh replaces the data and resets follow visibility, while
                        // load-more appends the page through addAllData.
                        if (type == 0) {
                            datalistBeans.clear();
                            datalistBeans.addAll(homeData.getData().getDatalist());
                            homeDataAdapter.setFollowVis(false);
                            homeDataAdapter.addData(datalistBeans);
                            homeDataAdapter.notifyDataSetChanged();

                            if (homeData.getData().getDatalist().size() > 0) {
                                // Caching runs on a background thread so the database writes stay
                                // off the UI thread; old 推荐 rows are deleted only when there are
                                // new rows to insert, so an empty reply keeps the previous cache.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TuiJianDaoUtils tuiJianDaoUtils = new TuiJianDaoUtils(context);
                                        List<TuijianBean> tuijianBeans = new ArrayList<>();
                                        for (int k = 0; k < homeData.getData().getDatalist().size(); k++) {
                                            tuijianBeans.add(setData(homeData.getData().getDatalist().get(k), "推荐"));
                                        }
                                        if(tuijianBeans.size()>0){
                                            tuiJianDaoUtils.deleteAll(tuiJianDaoUtils.queryAllTuiJian("推荐"));
                                            tuiJianDaoUtils.insertMoreTuiJian(tuijianBeans);
                                        }
                                    }
                                }).start();

                            }
                        } else {
                            homeDataAdapter.addAllData(homeData.getData().getDatalist());
                            homeDataAdapter.notifyDataSetChanged();
                        }
                    }
                    //设置是否可以加载更多
                    if (homeData != null && homeData.getData() != null && homeDataAdapter != null && homeDataAdapter.getDatas() != null && homeDataAdapter.getDatas().size() >= homeData.getData().getTotalcount()) {
                        refresh.setEnableLoadMore(false);
                    } else {
                        refresh.setEnableLoadMore(true);
                    }

                }
                // Whichever animation started the request is the one that is finished, based on
                // type.
                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }

                break;
            case 10:

                BannerBean bannerBean = GsonUtil.GsonToBean(result.toString(), BannerBean.class);
                if (bannerBean != null && bannerBean.getData() != null) {
                    beanList.clear();
                    beanList.addAll(bannerBean.getData());
                    // With exactly two banners, the second is appended again to give three
                    // entries, such as A, B, B; the cache loop below reads the server list, so the
                    // duplicate is never stored.
                    if (beanList.size() == 2) {
                        beanList.add(bannerBean.getData().get(1));
                    }


                    homeDataAdapter.setBeanList(beanList);
                    BannerDaoUtils bannerDaoUtils = new BannerDaoUtils(context);
                    List<com.syvovan.HaiJiang.forum.home.model.BannerBean> bannerBeans = new ArrayList<>();
                    for (int i = 0; i < bannerBean.getData().size(); i++) {
                        com.syvovan.HaiJiang.forum.home.model.BannerBean bean = new com.syvovan.HaiJiang.forum.home.model.BannerBean();
                        bean.setBackgroundImage(bannerBean.getData().get(i).getBackgroundImage());
                        bean.setSort(bannerBean.getData().get(i).getSort());
                        bean.setTitle(bannerBean.getData().get(i).getTitle());
                        bean.setUrl(bannerBean.getData().get(i).getUrl());
                        // Each cached banner is tagged with the stored userID, or 0 if none is
                        // saved.
                        bean.setUserId(SPUtils.get(context,"userID",0)+"");
                        bannerBeans.add(bean);
                    }
                    // The banner cache is replaced as a whole: every stored row is deleted before
                    // the new set is inserted.
                    bannerDaoUtils.deleteAll(bannerDaoUtils.queryAllBanner());
                    bannerDaoUtils.insertMoreBanner(bannerBeans);
                } else {
                    // A missing banner body clears the banners, which also drops the one-position
                    // offset that the rest of this class applies.
                    beanList.clear();
                    homeDataAdapter.setBeanList(beanList);
                }
                // The banner reply closes the refresh header on every path, and the list reply
                // does the same.
                refresh.finishRefresh();
                break;
            case 15:

                //点赞成功
                PraiseBean praiseBean = GsonUtil.GsonToBean(result.toString(), PraiseBean.class);
                // The reply's data is the new praise total, written into the tapped item before
                // the row is redrawn and the change broadcast; posCurClick is already an adapter
                // position, so no banner offset is added.
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(1);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }

                break;
            case 16:

                //取消点赞成功
                PraiseBean bean1 = GsonUtil.GsonToBean(result.toString(), PraiseBean.class);
                // Mirrors code 15: it clears the praise flag and stores the total returned by the
                // server.
                if (bean1 != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(0);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(bean1.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }

                break;
            case 17:
                //关注成功
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    //开启关闭item视频的关注
                    homeDataAdapter.setFollowVis(true);
                    //更新所有相同item的值
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        // Every post whose creator matches the tapped post's creator is marked
                        // followed; its data index becomes an adapter position by adding one when
                        // banners exist, so index 3 becomes 4.
                        if (homeDataAdapter.getDatas().get(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getDatas().get(i).setFollow(1);
                            if (homeDataAdapter.getBeanList().size() == 0) {
                                homeDataAdapter.notifyItemChanged(i);
                            }else{
                                homeDataAdapter.notifyItemChanged(i + 1);
                            }
                            // Each changed item is broadcast; because this fragment also
                            // subscribes, changeIssueData receives the same change too.
                            sendEventBus(homeDataAdapter.getDatas().get(i));
                        }
                    }

                }
                break;
            case 18:
                //取消关注成功
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    // Mirrors code 17, but clears the follow flag and leaves follow visibility
                    // unchanged.
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getDatas().get(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getDatas().get(i).setFollow(0);
                            if (homeDataAdapter.getBeanList().size() == 0) {
                                homeDataAdapter.notifyItemChanged(i);
                            }else{
                                homeDataAdapter.notifyItemChanged(i + 1);
                            }
                            sendEventBus(homeDataAdapter.getItem(posCurClick));
                        }
                    }

                }
                break;
            case 31:
                //举报成功
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            case 45:
                //获取分享内容
                shareBean = GsonUtil.GsonToBean(result.toString(), ShareBean.class);
                if (shareBean != null&&shareBean.getData()!=null) {
                    // An image URL that is non-empty and contains http is downloaded on a worker
                    // thread; otherwise the bundled placeholder drawable is used, and both paths
                    // post what 0 to mHandler.
                    if(shareBean!=null&&shareBean.getData()!=null&&!StringUtil.isEmptyNull(shareBean.getData().getImg())&&shareBean.getData().getImg().contains("http")){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message= new Message();
                                message.obj = bitmap;
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    }else{
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message message= new Message();
                        message.obj = bitmap;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }

                } else {
                    // With no share data, only the loading dialog is closed, and nothing is shown.
                    UtilsDialog.hintDialog();
                }
                break;
            default:

                break;
        }
    }
    /**
     * 分享图片
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A null bitmap means the download produced nothing, so the user gets a toast
                // instead of the dialog.
                if(msg.obj!=null){
                    if (shareDialog != null  && shareBean != null  && shareBean.getData() != null ) {
                        // The dialog receives the title, content, link, image URL, bitmap, a fixed
                        // type of 1, and the tapped post's ID and creator.
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 1,bean.getID(),bean.getCreater());
                        shareDialog.showDialog();
                        // A share raises the hot value locally by 3, so 10 becomes 13; the row is
                        // then redrawn and the change broadcast so that subscribers match.
                        bean.setHotValue(bean.getHotValue()+3);
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(bean);
                    }
                }else{
                    ToastUtils.showShortToast(context, "分享信息获取失败");
                }
                // Hidden on both outcomes, which closes the dialog opened in getShare.
                UtilsDialog.hintDialog();
            }
        }
    };


    /*
*返回数据失败回掉的方法
* int requestCode不同的请求需要用最小的唯一值表示
 */
    @Override
    public void showError(int errorCode, String msg, int requestCode) {
        // Every failure hides any loading dialog and shows the message as a toast; only the list
        // and banner codes also need to stop a refresh or load-more animation.
        UtilsDialog.hintDialog();
        ToastUtils.showShortToast(getContext(), msg);
        switch (requestCode) {
            case 3:
                if(type==0){
                    refresh.finishRefresh();
                }else{
                    refresh.finishLoadMore();
                    // A failed load-more takes back the increment from onLoadMore: if page 3
                    // fails, pageIndex returns to 2, and the next load-more asks for 3 again.
                    pageIndex--;
                }
                break;
            case 10:
                if(type==0){
                    refresh.finishRefresh();
                }else{
                    refresh.finishLoadMore();
                }
                break;

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so initHomeData sends the next page.
        pageIndex++;
        type = 1;
        initHomeData();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and asks for the banner and the list together; both replies
        // finish the header.
        pageIndex = 1;
        type = 0;
        initBanner();
        initHomeData();
    }


    /**
     * 更新事件分发
     */
    private void sendEventBus(Work.DataBean.DatalistBean bean) {
        // Builds a snapshot of the item's follow and praise state, counts, hot value and IDs; any
        // non-zero follow or praise flag maps to true.
        IssueChangeBean issueChangeBean = new IssueChangeBean();
        if (bean.getFollow() == 0) {
            issueChangeBean.setFollow(false);
        } else {
            issueChangeBean.setFollow(true);
        }
        if (bean.getPraise() == 0) {
            issueChangeBean.setPraise(false);
        } else {
            issueChangeBean.setPraise(true);
        }
        issueChangeBean.setCreaterId(bean.getCreater()+"");
        issueChangeBean.setPraiseCount(bean.getPraiseCount());
        issueChangeBean.setCommentCount(bean.getCommentCount());
        issueChangeBean.setDynId(bean.getID());
        issueChangeBean.setHotValue(bean.getHotValue());
        EventBus.getDefault().post(issueChangeBean);
    }
    /**
     * Converts a list item into a cache row under the given flag, tagged with the stored userID (0
     * if none is saved) and ClassId "0".
     */
    private TuijianBean setData(Work.DataBean.DatalistBean bean,String flag) {
        TuijianBean bean1 = new TuijianBean();
        bean1.setCommentCount(bean.getCommentCount());
        bean1.setCreater(bean.getCreater());
        bean1.setCTime(bean.getCTime());
        bean1.setDynContent(bean.getDynContent());
        bean1.setDynTitle(bean.getDynTitle());
        bean1.setEmpirical(bean.getEmpirical());
        bean1.setUserId(SPUtils.get(context,"userID",0)+"");
        bean1.setFlag(flag);
        bean1.setClassId("0");
        bean1.setFollow(bean.getFollow());
        bean1.setHeadImg(bean.getHeadImg());
        bean1.setHotValue(bean.getHotValue());
        bean1.setID(bean.getID());
        bean1.setImgHeight(bean.getImgHeight());
        bean1.setImgsCount(bean.getImgsCount());
        bean1.setImgUrl(bean.getImgUrl());
        bean1.setImgWidth(bean.getImgWidth());
        bean1.setNickName(bean.getNickName());
        bean1.setPraise(bean.getPraise());
        bean1.setPraiseCount(bean.getPraiseCount());
        bean1.setRnum(bean.getRnum());
        bean1.setClassId("0");
        return bean1;

    }
    /**
     * Reverse of setData, used to read the cache; ClassId is not copied back, and userID is read
     * again from preferences rather than from the row.
     */
    private Work.DataBean.DatalistBean getData(TuijianBean bean,String flag) {
        Work.DataBean.DatalistBean bean1 = new Work.DataBean.DatalistBean();
        bean1.setCommentCount(bean.getCommentCount());
        bean1.setCreater(bean.getCreater());
        bean1.setCTime(bean.getCTime());
        bean1.setDynContent(bean.getDynContent());
        bean1.setDynTitle(bean.getDynTitle());
        bean1.setEmpirical(bean.getEmpirical());
        bean1.setUserId(SPUtils.get(context,"userID",0)+"");
        bean1.setFlag(flag);
        bean1.setFollow(bean.getFollow());
        bean1.setHeadImg(bean.getHeadImg());
        bean1.setHotValue(bean.getHotValue());
        bean1.setID(bean.getID());
        bean1.setImgHeight(bean.getImgHeight());
        bean1.setImgsCount(bean.getImgsCount());
        bean1.setImgUrl(bean.getImgUrl());
        bean1.setImgWidth(bean.getImgWidth());
        bean1.setNickName(bean.getNickName());
        bean1.setPraise(bean.getPraise());
        bean1.setPraiseCount(bean.getPraiseCount());
        bean1.setRnum(bean.getRnum());
        return bean1;

    }
}
