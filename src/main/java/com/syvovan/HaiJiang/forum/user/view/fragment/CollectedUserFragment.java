/*
 * Shows a paged list of the dynamics one user has collected, and lets the viewer follow, like,
 * share, report or open each item. Each action sends a request through the presenter with a
 * numeric flag, and showSuccess routes the response by that flag. Clicks record the item and its
 * position in bean and posCurClick, and the response handlers read them back. Like and follow
 * changes are posted on EventBus as IssueChangeBean, and changeIssueData applies such events from
 * any sender to matching rows, including this fragment's own posts while it is registered. Paging
 * runs through page and type: onLoadMore moves to the next page, and showError rolls it back when
 * that load fails.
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
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.user.adapter.ColllectionAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.CollectionBean;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 他的收藏
 */
@SuppressLint("ValidFragment")
public class CollectedUserFragment extends BaseTwoFragment implements ScrollableHelper.ScrollableContainer, OnLoadMoreListener {

    /**
     * Set in onAttach and used for dialogs, toasts and the adapter; changeIssueData casts it to
     * Activity, so the host must be an Activity.
     */
    private Context context;
    //适配器
    private ColllectionAdapter homeDataAdapter;
    /**
     * The item last clicked. The report dialog callback and mHandler read it after their requests
     * return, so a later click replaces it.
     */
    private CollectionBean.DataBean.DatalistBean bean;
    @Prestener
    private HomePresenter presenter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private HomeMoreDialog moreDialog;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;

    /**
     * The user whose collections are listed, read from the "OtherUserId" argument in init; "0"
     * stops the first request and shows an error toast.
     */
    private String CreaterID = "0";

    private CustomScrollViewPager viewPager;
    /**
     * Adapter position of the last clicked item, -1 until a click. Each follow, like and share
     * response checks it before touching the list.
     */
    private int posCurClick = -1;
    /**
     * 0 while the first page loads and 1 after onLoadMore; setData receives it as postType to pick
     * how rows are added.
     */
    private int type = 0;
    /**
     * Page index sent as "pindex"; it starts at 1, goes up once per load-more and goes down again
     * when that load fails.
     */
    private int page = 1;

    /**
     * Stores the user id under "OtherUserId" in the arguments bundle, where init reads it back.
     */
    public static CollectedUserFragment newInstance(String UserId) {
        CollectedUserFragment fragment = new CollectedUserFragment();
        Bundle args = new Bundle();
        args.putString("OtherUserId", UserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the user id first, because initCollectionData sends it; the list and footer are
        // set up before the request so its response has an adapter and a refresh layout to fill.
        CreaterID = getArguments().getString("OtherUserId");
        initRec();
        initRefresh();
        shareDialog = new ShareDialog(context);
        type = 0;
        if (!"0".equals(CreaterID)) {
            initCollectionData();
        } else {
            ToastUtils.showShortToast(context, "获取用户信息失败");
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Registers for EventBus only when not already registered, because registering twice would
        // throw; onDestroyView unregisters.
        View view = View.inflate(context, R.layout.fragment_user_info, null);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, 1);
        }
        return view;
    }

    private void initRec() {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        homeDataAdapter = new ColllectionAdapter(null, context);
        // Stable ids plus turning off change animations let notifyItemChanged redraw one row in
        // place without a cross-fade; the cast assumes the RecyclerView still has its default item
        // animator.
        homeDataAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // Keeps the clicked item and position so the matching response case in showSuccess
                // can update this row after the request returns.
                bean = homeDataAdapter.getItem(position);
                if (bean != null) {
                    posCurClick = position;
                    switch (view.getId()) {
                        case R.id.cancelFollowRl:
                            //取消关注
                            cancelFollow(bean.getCreater());
                            break;
                        case R.id.followTv:
                            follow(bean.getCreater());
                            break;
                        // A praise value of 0 means not yet liked, so the click sends a like; any
                        // other value sends an unlike. The item id is passed as both the dynamic
                        // id and the relation id.
                        case R.id.favLl:
                            //设置点赞数
                            if (bean.getPraise() == 0)
                                setDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            else
                                delDynamicPraise(bean.getID(), bean.getID(), bean.getCreater());
                            break;
                        case R.id.shareLl:
                            getShare(bean.getID());
                            break;
                        case R.id.morRl:
                            // The more dialog opens the report dialog, and the report dialog's
                            // callback sends the report for the creator of the clicked item.
                            moreDialog = new HomeMoreDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final JuBaoDialog juBaoDialog = new JuBaoDialog(context, bean.getNickName());
                                    juBaoDialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> list, String remarks) {
                                            // Collects the ids of the checked reasons; for
                                            // example, if reasons with ids 2 and 5 are checked,
                                            // the list joins to "2,5" as the report type.
                                            List<String> juBaoList = new ArrayList<>();
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).isCheck()) {
                                                    juBaoList.add(list.get(i).getId() + "");
                                                }
                                            }
                                            //举报用户
                                            UtilsDialog.showDialog(context);
                                            // The loading dialog shown just before this call stays
                                            // up until showSuccess closes it in case 31.
                                            reportUser(bean.getCreater(), StringUtil.listToString(juBaoList, ","),
                                                    bean.getID(), remarks);
                                        }
                                    });
                                    juBaoDialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        // Opens the comment screen for this dynamic and passes its creator, id and
                        // current hot value as extras.
                        case R.id.itemRl:
                            Intent intent = new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID", bean.getCreater());
                            intent.putExtra("DynID", bean.getID());
                            intent.putExtra("hot", bean.getHotValue());
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        recyclerview.setAdapter(homeDataAdapter);
        // Nested scrolling is turned off; the list is handed to the scroll container through
        // getScrollableView.
        recyclerview.setNestedScrollingEnabled(false);
    }

    public void initCollectionData() {
        // Requests one page of the user's collections; the response comes back to showSuccess
        // under flag 20 and goes to setData together with type.
        HttpMap params = new HttpMap();
        params.put("pindex", page);
        params.put("CreaterID", CreaterID);
        presenter.getHomeRecommendList("HomePageAPI/GetMyCollectionList", params, 20);
    }

    //举报用户
    private void reportUser(long otherUserID, String type, int relationID, String informRemark) {
        // Sends a report with ReportSource 0 and an empty image; the response returns under flag
        // 31.
        HttpMap params = new HttpMap();
        params.put("OtherUserID", otherUserID);
        params.put("Type", type);
        params.put("RelationID", relationID);
        params.put("ReportSource", 0);
        params.put("InformRemark", informRemark);
        params.put("InformImage", "");
        presenter.getHomeRecommendList("UsersAPI/ReportUser", params, 31);
    }

    //设置点赞数
    private void setDynamicPraise(long dynId, long relationId, int relationCreater) {
        // Like request whose response returns under flag 15 with the new like count.
        HttpMap params = new HttpMap();
        params.put("DynID", dynId);
        params.put("RelationID", relationId);
        params.put("RelationCreater", relationCreater);
        params.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", params, 15);
    }

    //删除点赞数
    private void delDynamicPraise(long dynId, long relationId, int relationCreater) {
        // Unlike request under flag 16; unlike the like request, it sends no DynID.
        HttpMap params = new HttpMap();
        params.put("RelationID", relationId);
        params.put("RelationCreater", relationCreater);
        params.put("Source", 0);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", params, 16);
    }

    //关注
    private void follow(long OtherUserID) {
        // FollowType 0 follows the user; the response returns under flag 17.
        HttpMap params = new HttpMap();
        params.put("OtherUserID", OtherUserID);
        params.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", params, 17);
    }

    //取消关注
    private void cancelFollow(long OtherUserID) {
        // Uses the same endpoint as follow but with FollowType 1 and flag 18, which showSuccess
        // treats as unfollow.
        HttpMap params = new HttpMap();
        params.put("OtherUserID", OtherUserID);
        params.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", params, 18);
    }

    /**
     * Parses one page of results and fills the adapter only when code is 0 and the data list is
     * present. Load-more stays on while fewer rows are shown than the server's total count.
     */
    public void setData(int postType, String d) {
        CollectionBean homeRecommendBean = GsonUtil.GsonToBean(d, CollectionBean.class);
        if (homeRecommendBean != null) {
            if (homeRecommendBean.getCode() == 0 && homeRecommendBean.getData() != null
                    && homeRecommendBean.getData().getDatalist() != null) {
                // For the first page, an empty list hides the RecyclerView and shows the no-result
                // layout; otherwise rows go in through addData and follow buttons are made
                // visible.
                if (postType == 0) {
                    //如果list没有数据
                    if (homeRecommendBean.getData().getDatalist().size() > 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        noResultLl.setVisibility(View.GONE);
                        homeDataAdapter.setFollowVis(true);
                        homeDataAdapter.addData(homeRecommendBean.getData().getDatalist());
                        homeDataAdapter.notifyDataSetChanged();
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        noResultLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are added with addAllData and make no visibility change, so an
                    // empty later page leaves the list as it was.
                    homeDataAdapter.addAllData(homeRecommendBean.getData().getDatalist());
                    homeDataAdapter.notifyDataSetChanged();
                }
            }
            // The load-more footer is closed only for load-more responses, and this runs even when
            // the code is not 0.
            if (postType == 1) {
                refresh.finishLoadMore();
            }
            // Example: with 40 rows already shown and a total count of 40, 40 >= 40 turns
            // load-more off; at 20 of 40 it stays on.
            if (homeRecommendBean != null && homeRecommendBean.getData() != null
                    && homeDataAdapter != null && homeDataAdapter.getDatas() != null && homeDataAdapter.getDatas().size() >= homeRecommendBean.getData().getTotalcount()) {
                refresh.setEnableLoadMore(false);
            } else {
                refresh.setEnableLoadMore(true);
            }
        }
    }

    //获取分享内容
    private void getShare(int id) {
        // Shows the loading dialog, which mHandler closes once the share image is ready or has
        // failed; the request returns under flag 45.
        UtilsDialog.showDialog(context);
        HttpMap params = new HttpMap();
        params.put("RelationId", id);
        params.put("Type", 1);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", params, 45);
    }

    private ShareDialog shareDialog;
    private ShareBean shareBean;

    @Override
    public void showSuccess(Object d, int flag) {
        // Each case matches the flag given to the request that produced the response.
        switch (flag) {
            case 20:
                setData(type, d.toString());
                break;
            case 45:
                // Keeps the parsed share data in a field so mHandler can build the share dialog
                // once the image is ready.
                shareBean = GsonUtil.GsonToBean(d.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    if (shareBean != null && shareBean.getData() != null
                            && !StringUtil.isEmptyNull(shareBean.getData().getImg())
                            && shareBean.getData().getImg().contains("http")) {
                        // A remote image is fetched on a new thread, off the main thread, and the
                        // bitmap is sent to mHandler with what 0; a null bitmap reaches the
                        // handler as a failure.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap imgBitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message ipfsMsg = new Message();
                                ipfsMsg.obj = imgBitmap;
                                ipfsMsg.what = 0;
                                mHandler.sendMessage(ipfsMsg);
                            }
                        }).start();
                    } else {
                        // With no remote image, the bundled placeholder drawable is decoded here
                        // and sent to mHandler the same way.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message ipfsMsg = new Message();
                        ipfsMsg.obj = bitmap;
                        ipfsMsg.what = 0;
                        mHandler.sendMessage(ipfsMsg);
                    }
                }
                break;
            case 17:
                // Marks every row by the same creator as followed, not just the clicked one. For
                // example, if the creator appears at positions 0 and 3, both are set to 1, redrawn
                // and posted.
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.setFollowVis(true);
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getItem(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getItem(i).setFollow(1);
                            homeDataAdapter.notifyItemChanged(i);
                            //发送EventBus刷新收藏列表
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 18:
                // Mirror of the follow case: sets follow to 0 on every row whose creator matches
                // the clicked row.
                if (posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getItem(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getItem(i).setFollow(0);
                            homeDataAdapter.notifyItemChanged(i);
                            //发送EventBus刷新收藏列表
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 15:
                // The server's like count replaces the local count, and praise is set to 1 so the
                // next click sends an unlike.
                PraiseBean praiseBean = GsonUtil.GsonToBean(d.toString(), PraiseBean.class);
                if (praiseBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(1);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    //发送EventBus刷新收藏列表
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            case 16:
                // Sets praise back to 0 and takes the server's count, so the next click sends a
                // like.
                PraiseBean collBean = GsonUtil.GsonToBean(d.toString(), PraiseBean.class);
                if (collBean != null && posCurClick != -1 && homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.getItem(posCurClick).setPraise(0);
                    homeDataAdapter.getItem(posCurClick).setPraiseCount(collBean.getData());
                    homeDataAdapter.notifyItemChanged(posCurClick);
                    //发送EventBus刷新收藏列表
                    sendEventBus(homeDataAdapter.getItem(posCurClick));
                }
                break;
            case 31:
                // Closes the loading dialog opened before the report request.
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(int errorType, String errorInfo, int flag) {
        super.showError(errorType, errorInfo, flag);
        // A failed load-more moves page back, so the next try asks for the same page again; for
        // example page 3 returns to 2. The error toast is shown for every flag.
        if (flag == 20 && type == 1) {
            page--;
            refresh.finishLoadMore();
        }
        ToastUtils.showShortToast(context, errorInfo);
    }

    //接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(final IssueChangeBean bean) {
        // Applies like, comment, hot and follow changes from an IssueChangeBean to the rows it
        // matches, first to the row with the same dynamic id and then to every row by the same
        // creator.
        if (bean != null) {
            Log.i("推荐", "=============" + bean.getDynId());
            // Item fields are changed here on the main thread, where the list is also bound and
            // appended. Views are only touched inside runOnUiThread, because RecyclerView and
            // TextView must be used on the main thread.
            new Runnable() {
                @Override
                public void run() {
                    if (bean != null && homeDataAdapter != null && homeDataAdapter.getDatas() != null && homeDataAdapter.getDatas().size() > 0) {
                        //修改赞数 评论数 热度值 赞的状态
                        int dynId = bean.getDynId();
                        // A dynamic id of 0 skips the per-item update and leaves only the follow
                        // update below.
                        if (dynId != 0) {
                            for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                                if (dynId == homeDataAdapter.getItem(i).getID()) {
                                    if (bean.isPraise()) {
                                        homeDataAdapter.getItem(i).setPraise(1);
                                    } else {
                                        homeDataAdapter.getItem(i).setPraise(0);
                                    }
                                    // Counts below zero leave the stored item value as it is,
                                    // while the praise state is always taken from the event.
                                    if (bean.getPraiseCount() >= 0) {
                                        homeDataAdapter.getItem(i).setPraiseCount(bean.getPraiseCount());
                                    }
                                    if (bean.getCommentCount() >= 0) {
                                        homeDataAdapter.getItem(i).setCommentCount(bean.getCommentCount());
                                    }
                                    if (bean.getHotValue() >= 0) {
                                        homeDataAdapter.getItem(i).setHotValue(bean.getHotValue());
                                    }
                                    // Only a row that is currently laid out has a ViewHolder; rows
                                    // off screen show the changed item fields the next time they
                                    // are bound.
                                    final int position = i;
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewHolder viewHolder = (ViewHolder) recyclerview.findViewHolderForAdapterPosition(position);
                                            if (viewHolder != null) {
                                                TextView commentTv = (TextView) viewHolder.findViewById(R.id.commentTv);
                                                TextView favTv = (TextView) viewHolder.findViewById(R.id.favTv);
                                                ImageView favIv = (ImageView) viewHolder.findViewById(R.id.favIv);
                                                TextView hotTv = (TextView) viewHolder.findViewById(R.id.hotTv);

                                                hotTv.setText("" + bean.getHotValue());
                                                commentTv.setText("" + bean.getCommentCount());
                                                favTv.setText("" + bean.getPraiseCount());

                                                if (bean.isPraise()) {
                                                    favIv.setImageResource(R.drawable.like);
                                                } else {
                                                    favIv.setImageResource(R.drawable.no_like);
                                                }
                                            }
                                        }
                                    });
                                    // Stops after the first row with a matching id, so only one
                                    // row gets the counts.
                                    break;
                                }
                            }
                        }

                        //修改关注状态
                        for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                            // The creator id arrives as a string, so the numeric creator is turned
                            // into a string before comparing. Unlike the loop above, every
                            // matching row is updated.
                            if (("" + homeDataAdapter.getItem(i).getCreater()).equals(bean.getCreaterId())) {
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
                                        ViewHolder viewHolder = (ViewHolder) recyclerview.findViewHolderForAdapterPosition(position);
                                        if (viewHolder != null) {
                                            RelativeLayout cancelFollowRl = (RelativeLayout) viewHolder.findViewById(R.id.cancelFollowRl);
                                            TextView followTv = (TextView) viewHolder.findViewById(R.id.followTv);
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

    /**
     * Turns a row into an IssueChangeBean, with follow and praise as booleans (0 is false,
     * anything else true) and the counts copied, and posts it on the default EventBus.
     */
    private void sendEventBus(CollectionBean.DataBean.DatalistBean bean) {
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
        issueChangeBean.setCreaterId(bean.getCreater() + "");
        issueChangeBean.setPraiseCount(bean.getPraiseCount());
        issueChangeBean.setCommentCount(bean.getCommentCount());
        issueChangeBean.setDynId(bean.getID());
        issueChangeBean.setHotValue(bean.getHotValue());
        EventBus.getDefault().post(issueChangeBean);
    }

    @Override
    public View getScrollableView() {
        // Gives the scroll container the list whose scroll position it checks.
        return recyclerview;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sets type before asking for the next page so setData adds to the rows instead of
        // treating the response as a first page.
        type = 1;
        page++;
        initCollectionData();
    }

    private void initRefresh() {
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // Only paging from the footer is used; pull-down refresh is turned off.
        refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        refresh.setEnableLoadMore(true);//是否启用上拉加载功能
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that built the
     * fragment and can touch the share dialog and the adapter from there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (msg.obj != null) {
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        // Fills the share dialog from the stored share data, the loaded bitmap,
                        // and the id and creator of the clicked item.
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(),
                                shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj,
                                1, bean.getID(), bean.getCreater());
                        shareDialog.showDialog();
                        // Adds 3 to the local hot value once the share dialog opens (12 becomes
                        // 15), redraws the clicked row and posts the change.
                        bean.setHotValue(bean.getHotValue() + 3);
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(bean);
                    }
                } else {
                    // A null bitmap, for example from a failed download, shows a failure toast
                    // instead of the dialog; either way the loading dialog is then closed.
                    ToastUtils.showShortToast(context, "分享信息获取失败");
                }
                UtilsDialog.hintDialog();
            }
        }
    };
}
