/*
 * Shows a paged list of posts that match a search text passed in the fragment arguments, and lets
 * the user comment on, praise, follow, share and report each post from its row. Each network call
 * goes through the presenter's getHomeRecommendList with a numeric request code, and showSuccess
 * and showError branch on that code to update the adapter. Pull-to-refresh and load-more set
 * pageIndex and type, which decide how the search reply is applied and which loading indicator is
 * closed. Row changes are posted as IssueChangeBean events, and changeIssueData applies such
 * events, including this fragment's own, back onto matching rows.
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
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.home.adapter.IssueSearchAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.model.entity.SearchIssueBean;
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

public class InfoSearchFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_data)
    BaseRecyclerView rvData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page of search results to request next. onRefresh resets it to 1, onLoadMore adds 1, and
     * showError takes the 1 back when a load-more fails, so the next load-more asks for the same
     * page again.
     */
    private int pageIndex = 1;
    private IssueSearchAdapter homeDataAdapter;
    /**
     * 0 when the latest search was a refresh and 1 when it was a load-more; showSuccess and
     * showError read it to choose the adapter call and whether to finish the refresh or the
     * load-more.
     */
    private int type = 0;
    private HomeMoreDialog moreDialog;
    /**
     * Row item from the most recent click. The report dialog and the share handler read it when
     * they finish, so they act on whichever row was clicked last.
     */
    private SearchIssueBean.DataBean.ListBean bean;
    private ShareDialog shareDialog;
    /**
     * Stays -1 until the first row click; the replies to the praise and follow requests do nothing
     * while it is -1.
     */
    private int posCurClick = -1;//当前点击的位置
    private Context context;
    private ShareBean shareBean;//分享信息
    private String Content;//搜索内容
    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @Prestener
    private HomePresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building dialogs and intents, and cast to Activity in changeIssueData, so the
        // host must be an Activity.
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init, so a recreated view registers again without a
        // duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with an arguments Bundle; its "content" string becomes the
        // search text sent with every page request.
        Content = getArguments().getString("content");
        shareDialog = new ShareDialog(context);
        // initRefresh ends with autoRefresh, which starts the first page load through onRefresh.
        initRefresh();
        homeDataAdapter = new IssueSearchAdapter(null, context);
        // Together with turning off change animations on the next line, rows updated through
        // notifyItemChanged after a praise or follow are redrawn in place without a cross-fade.
        homeDataAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) rvData.getItemAnimator()).setSupportsChangeAnimations(false);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // The clicked row and its position are saved in fields because the replies to the
                // requests started below arrive later and must know which row to update.
                bean = homeDataAdapter.getItem(position);
                if (bean != null) {
                    posCurClick = position;
                    Intent intent;
                    switch (view.getId()) {
                        // All three views open the comment screen, passing the post's creator,
                        // post ID and current hot value.
                        case R.id.commentLl:
                        case R.id.iv_bg:
                        case R.id.noDataRl:
                            //评论
                            intent = new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID", bean.getCreater());
                            intent.putExtra("DynID", bean.getID());
                            intent.putExtra("hot", bean.getHotValue());
                            startActivity(intent);
                            break;
                        case R.id.favLl:
                            //点赞
                            if (bean.getPraise() == 0) {
                                setDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            } else {
                                delDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            }
                            break;
                        case R.id.iv_head:
                            //头像
                            intent = new Intent(context, UserInfoActivity.class);
                            // The creator ID is passed as a string extra.
                            intent.putExtra("OtherUserId", bean.getCreater() + "");
                            startActivity(intent);
                            break;
                        case R.id.shareLl:
                            //分享
                            getShare(bean.getID());
                            break;
                        case R.id.followTv:
                            //关注
                            follow(bean.getCreater());
                            break;
                        case R.id.cancelFollowRl:
                            //取消关注
                            cancelFollow(bean.getCreater());
                            break;
                        case R.id.morRl:
                            //更多
                            moreDialog = new HomeMoreDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //显示举报弹框
                                    JuBaoDialog juBaoDialog = new JuBaoDialog(context, bean.getInfo().getNickName());
                                    juBaoDialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> beanList, String inputStr) {
                                            // Collects the IDs of the checked reasons as strings;
                                            // for example, with reasons 2 and 5 checked the
                                            // request receives "2,5".
                                            List reportList = new ArrayList();
                                            for (int i = 0; i < beanList.size(); i++) {
                                                if (beanList.get(i).isCheck()) {
                                                    reportList.add(beanList.get(i).getId() + "");
                                                }
                                            }
                                            //请求举报接口
                                            UtilsDialog.showDialog(context);
                                            reportUser(bean.getCreater(), StringUtil.listToString(reportList, ","), bean.getID(), inputStr);
                                        }
                                    });
                                    juBaoDialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                    }
                }
            }
        });
        rvData.setAdapter(homeDataAdapter);
    }

    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // Starts the first load as soon as the layout is set up, with the refresh header showing.
        refresh.autoRefresh();
    }

    /**
     * 获取列表
     */
    private void getIssueList() {
        // Search request for page pageIndex with a fixed Type of 1; the reply comes back with code
        // 14.
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("Content", Content);
        mHttpMap.put("PageIndex", pageIndex);
        mHttpMap.put("Type", 1);
        presenter.getHomeRecommendList("SearchAPI/Search", mHttpMap, 14);
    }

    /**
     * 点赞接口
     */
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // The click handler passes the post's own ID for both DynID and RelationID; the reply
        // comes back with code 15.
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("DynID", DynID);
        mHttpMap.put("RelationID", RelationID);
        mHttpMap.put("RelationCreater", RelationCreater);
        mHttpMap.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", mHttpMap, 15);
    }

    /**
     * 取消点赞接口
     */
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        // The map carries only RelationID, RelationCreater and Source; the reply comes back with
        // code 16.
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("RelationID", RelationID);
        mHttpMap.put("RelationCreater", RelationCreater);
        mHttpMap.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", mHttpMap, 16);
    }

    /**
     * 关注
     */
    private void follow(long OtherUserID) {
        // Follow and unfollow use the same endpoint, told apart by FollowType 0 or 1, and come
        // back as codes 17 and 18.
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("OtherUserID", OtherUserID);
        mHttpMap.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", mHttpMap, 17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long OtherUserID) {
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("OtherUserID", OtherUserID);
        mHttpMap.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", mHttpMap, 18);
    }

    /**
     * 举报用户接口
     */
    private void reportUser(long OtherUserID, String Type, int RelationID, String InformRemark) {
        // Type holds the comma-joined reason IDs and InformImage is sent empty; the reply comes
        // back with code 31.
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("OtherUserID", OtherUserID);
        mHttpMap.put("Type", Type);
        mHttpMap.put("RelationID", RelationID);
        mHttpMap.put("ReportSource", 0);
        mHttpMap.put("InformRemark", InformRemark);
        mHttpMap.put("InformImage", "");
        presenter.getHomeRecommendList("UsersAPI/ReportUser", mHttpMap, 31);
    }

    /**
     * 获取项目分享信息接口调用
     */
    private void getShare(int RelationId) {
        // The loading dialog shown here is closed by mHandler once the share image is ready, by
        // showSuccess when the reply has no data, or by showError.
        UtilsDialog.showDialog(context);
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("RelationId", RelationId);
        mHttpMap.put("Type", 1);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", mHttpMap, 45);
    }

    @Override
    public void showSuccess(Object dataList, int requestcode) {
        // Each case matches the request code passed by one of the request methods above.
        switch (requestcode) {
            case 14:
                //搜索结果列表
                SearchIssueBean bean = GsonUtil.GsonToBean(dataList.toString(), SearchIssueBean.class);
                if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                    // On a refresh, a non-empty list is shown through addData and an empty list
                    // shows the no-result view. On a load-more, the page goes through addAllData
                    // even when it is empty.
                    if (type == 0) {
                        if (bean.getData().getList().size() > 0) {
                            rvData.setVisibility(View.VISIBLE);
                            noResultLl.setVisibility(View.GONE);
                            homeDataAdapter.setFollowVis(true);
                            homeDataAdapter.addData(bean.getData().getList());
                            homeDataAdapter.notifyDataSetChanged();
                        } else {
                            rvData.setVisibility(View.GONE);
                            noResultLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        homeDataAdapter.addAllData(bean.getData().getList());
                        homeDataAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A reply without data or a list shows the no-result view, whether it came
                    // from a refresh or a load-more.
                    rvData.setVisibility(View.GONE);
                    noResultLl.setVisibility(View.VISIBLE);
                }

                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }

                // Load-more is turned off once the adapter holds at least the server's DataCount
                // rows. For example, with a DataCount of 25, holding 20 rows keeps it on and
                // holding 25 turns it off. A reply without paging data leaves it on.
                if (bean != null && bean.getData() != null && bean.getData().getPaging() != null
                        && homeDataAdapter != null && homeDataAdapter.getDatas() != null
                        && homeDataAdapter.getDatas().size() >= bean.getData().getPaging().getDataCount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
                break;
            case 15:
                //点赞
                PraiseBean praiseBean = GsonUtil.GsonToBean(dataList.toString(), PraiseBean.class);
                // The praise reply's data is the new praise count, which replaces the row's count.
                if (praiseBean != null && posCurClick != -1) {
                    if (homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                        homeDataAdapter.getItem(posCurClick).setPraise(1);
                        homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        // Broadcast after the local change so other screens mirror it;
                        // changeIssueData here receives the same event and writes the same values
                        // again.
                        sendEventBus(homeDataAdapter.getItem(posCurClick));
                    }
                }
                break;
            case 16:
                //取消点赞
                PraiseBean praiseBean2 = GsonUtil.GsonToBean(dataList.toString(), PraiseBean.class);
                if (praiseBean2 != null && posCurClick != -1) {
                    if (homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                        homeDataAdapter.getItem(posCurClick).setPraise(0);
                        homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean2.getData());
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(homeDataAdapter.getItem(posCurClick));
                    }
                }
                break;
            case 17:
                //关注
                if (posCurClick != -1) {
                    if (homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                        //数据变化
                        homeDataAdapter.setFollowVis(true);
                        for (int j = 0; j < homeDataAdapter.getDatas().size(); j++) {
                            if (homeDataAdapter.getItem(j).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                                homeDataAdapter.getItem(j).setFollow(1);
                                homeDataAdapter.notifyItemChanged(j);
                                sendEventBus(homeDataAdapter.getItem(j));
                            }
                        }
                    }
                }
                break;
            case 18:
                //取消关注
                if (posCurClick != -1) {
                    if (homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                        // Same sweep as the follow reply, setting every row by the clicked post's
                        // creator back to not followed.
                        for (int j = 0; j < homeDataAdapter.getDatas().size(); j++) {
                            if (homeDataAdapter.getItem(j).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                                homeDataAdapter.getItem(j).setFollow(0);
                                homeDataAdapter.notifyItemChanged(j);
                                sendEventBus(homeDataAdapter.getItem(j));
                            }
                        }
                    }
                }
                break;
            case 31:
                //举报
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            case 45:
                //获取分享
                shareBean = GsonUtil.GsonToBean(dataList.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    // Only an image value containing "http" is downloaded; otherwise the bundled
                    // nodata_img is used. Both paths hand the bitmap to mHandler with what 0, so
                    // the share dialog is always shown from the handler.
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg())
                            && shareBean.getData().getImg().contains("http")) {
                        //如果有图片，获取图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The download runs on a separate thread. A null result reaches
                                // the handler and is reported as a failure.
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message = new Message();
                                message.obj = bitmap;
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        //默认图片
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);//获得图片
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                } else {
                    // Without share data no message is sent, so only the loading dialog is closed
                    // here.
                    UtilsDialog.hintDialog();
                }
                break;
        }

    }

    //创建handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A non-null bitmap opens the share dialog with the reply's texts and the clicked
            // row's ID and creator; a null one shows a failure toast. The loading dialog closes in
            // both cases.
            if (msg.what == 0) {
                if (msg.obj != null) {
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        //显示分享框
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(),
                                shareBean.getData().getLinkUrl(), shareBean.getData().getImg(),
                                (Bitmap) msg.obj, 1, bean.getID(), bean.getCreater());
                        shareDialog.showDialog();
                        // After the share dialog opens, the clicked row's hot value goes up by 3
                        // locally, the row is redrawn and the change is broadcast. For example, a
                        // hot value of 10 becomes 13.
                        bean.setHotValue(bean.getHotValue() + 3);//分享热度加3
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(bean);//发送刷新动态的通知
                    }
                } else {
                    ToastUtils.showShortToast(context, "分享信息获取失败");
                }
                UtilsDialog.hintDialog();
            }
        }
    };

    @Override
    public void showError(int flag, String msg, int requestcode) {
        UtilsDialog.hintDialog();
        super.showError(flag, msg, requestcode);
        ToastUtils.showShortToast(context, msg);
        // A failed search still has to stop the spinner. For a load-more the page number is also
        // rolled back; for example, a failed page 3 leaves pageIndex at 2, so the next load-more
        // asks for 3 again.
        if (requestcode == 14) {
            if (type == 0) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
                pageIndex = pageIndex - 1;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        type = 1;
        // Marks the request as a load-more so the reply is appended and finishLoadMore is called.
        pageIndex = pageIndex + 1;
        getIssueList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        type = 0;
        // A refresh always starts again from the first page.
        pageIndex = 1;
        getIssueList();
    }

    /**
     * EventBus刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(IssueChangeBean bean) {
        // Events come from this fragment's sendEventBus or from any other poster. Praise, count
        // and hot fields are matched by post ID and only the first matching row is changed; follow
        // state is matched by creator and every matching row is changed.
        if (bean != null) {
            Log.i("内容", "=============" + bean.getDynId());
            // The matching and field updates run on the UI thread. Only rows that are on screen
            // are then redrawn, through runOnUiThread, by writing straight into their views. Rows
            // off screen show the new values when they are next bound.
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bean != null && homeDataAdapter != null && homeDataAdapter.datas != null) {
                        // A post ID of 0 skips the post match, but the creator match below still
                        // runs.
                        if (bean.getDynId() != 0) {
                            for (int i = 0; i < homeDataAdapter.getItemCount(); i++) {
                                if (bean.getDynId() == homeDataAdapter.getItem(i).getID()) {
                                    if (bean.isPraise()) {
                                        homeDataAdapter.getItem(i).setPraise(1);
                                    } else {
                                        homeDataAdapter.getItem(i).setPraise(0);
                                    }
                                    // Negative counts leave the row's value as it is, while 0 is
                                    // written. For example, an event with a comment count of -1
                                    // and a praise count of 0 changes only the praise count.
                                    if (bean.getPraiseCount() >= 0) {
                                        homeDataAdapter.getItem(i).setPraiseCount(bean.getPraiseCount());
                                    }
                                    if (bean.getCommentCount() >= 0) {
                                        homeDataAdapter.getItem(i).setCommentCount(bean.getCommentCount());
                                    }
                                    if (bean.getHotValue() >= 0) {
                                        homeDataAdapter.getItem(i).setHotValue(bean.getHotValue());
                                    }
                                    final int position = i;
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Visible views get their text from the row fields
                                            // just written, and the praise icon follows the
                                            // event's flag.
                                            ViewHolder viewHolder = (ViewHolder) rvData.findViewHolderForAdapterPosition(position);
                                            if (viewHolder != null) {
                                                TextView tv_comment = viewHolder.findViewById(R.id.commentTv);
                                                TextView tv_praise = viewHolder.findViewById(R.id.favTv);
                                                ImageView iv_praise = viewHolder.findViewById(R.id.favIv);
                                                TextView tv_hot = viewHolder.findViewById(R.id.hotTv);
                                                tv_hot.setText(homeDataAdapter.getItem(position).getHotValue() + "");
                                                tv_comment.setText(homeDataAdapter.getItem(position).getCommentCount() + "");
                                                tv_praise.setText(homeDataAdapter.getItem(position).getPraiseCount() + "");
                                                if (bean.isPraise()) {
                                                    iv_praise.setImageResource(R.drawable.like);
                                                } else {
                                                    iv_praise.setImageResource(R.drawable.no_like);
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < homeDataAdapter.getItemCount(); i++) {
                            // The event holds the creator ID as a string, so the row's numeric
                            // creator is turned into a string first; creator 42 matches "42".
                            if ((homeDataAdapter.getItem(i).getCreater() + "").equals(bean.getCreaterId())) {
                                homeDataAdapter.setFollowVis(true);
                                if (bean.isFollow()) {
                                    homeDataAdapter.getItem(i).setFollow(1);
                                } else {
                                    homeDataAdapter.getItem(i).setFollow(0);
                                }
                                final int position = i;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewHolder viewHolder = (ViewHolder) rvData.findViewHolderForAdapterPosition(position);
                                        if (viewHolder != null) {
                                            // The follow button and the cancel-follow area are
                                            // always shown one at a time, chosen by the event's
                                            // follow flag.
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
            });
        }
    }

    /**
     * 发送EventBus
     */
    private void sendEventBus(SearchIssueBean.DataBean.ListBean dataBean) {
        // Any non-zero follow or praise value on the row becomes true in the event. The creator ID
        // is sent as a string, and the counts, hot value and post ID are copied as they are.
        IssueChangeBean bean = new IssueChangeBean();
        if (dataBean.getFollow() == 0) {
            bean.setFollow(false);
        } else {
            bean.setFollow(true);
        }
        if (dataBean.getPraise() == 0) {
            bean.setPraise(false);
        } else {
            bean.setPraise(true);
        }
        bean.setCreaterId(dataBean.getCreater() + "");
        bean.setPraiseCount(dataBean.getPraiseCount());
        bean.setCommentCount(dataBean.getCommentCount());
        bean.setDynId(dataBean.getID());
        bean.setHotValue(dataBean.getHotValue());
        EventBus.getDefault().post(bean);
    }
}
