/*
 * Searches for users by a text passed in the fragment's arguments and shows paged results with
 * pull-to-refresh and load-more, plus follow, unfollow and open-profile actions on each row. Every
 * request goes through presenter.getHomeRecommendList with a request code (12 search, 17 follow,
 * 18 unfollow), and the response comes back through showSuccess or showError keyed by that code.
 * pageIndex, type and posCurClick are shared between the request methods and those callbacks, so
 * each must be set before its request is sent. init reads the arguments, builds the list and then
 * starts the first refresh.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.home.adapter.UserSearchAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.SearchUserBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UserSearchFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.rv_data)
    BaseRecyclerView rvData;
    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Search text read from the "content" argument in init and sent with every search request.
     */
    private String Content = "";
    private int pageIndex = 1;
    /**
     * 0 while the pending search is a refresh and 1 while it is a load-more; the callbacks use it
     * to choose how results are merged and which indicator to stop.
     */
    private int type = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Prestener
    private HomePresenter presenter;
    private UserSearchAdapter userSearchAdapter;
    private Context context;
    /**
     * Row index of the last clicked child view, -1 until the first click; follow responses update
     * whatever row this holds when they arrive.
     */
    private int posCurClick = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, otherwise getArguments() is null
        // and this line throws.
        Content = getArguments().getString("content");
        initRefresh();
        // The adapter starts with no data; rows arrive only through showSuccess.
        userSearchAdapter = new UserSearchAdapter(null, context);
        // Stable ids together with turning off change animations on the next line let
        // notifyItemChanged redraw a row after a follow toggle without the crossfade; the cast
        // assumes the view still has a DefaultItemAnimator.
        userSearchAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) rvData.getItemAnimator()).setSupportsChangeAnimations(false);
        rvData.setLayoutManager(new LinearLayoutManager(context));
        userSearchAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // A null item means no row data at that position, and the click is ignored.
                SearchUserBean.DataBean.ListBean item = userSearchAdapter.getItem(position);
                if (item != null) {
                    // Stored before the request goes out so the 17 and 18 branches of showSuccess
                    // know which row to update.
                    posCurClick = position;
                    switch (view.getId()) {
                        case R.id.followTv:            //关注
                            follow(item.getID());
                            break;
                        case R.id.cancelFollowRl:           //取消关注
                            cancelFollow(item.getID());
                            break;
                        case R.id.headIv:            //查看头像
                            Intent intent = new Intent(context, UserInfoActivity.class);
                            // The user id is passed as a string extra.
                            intent.putExtra("OtherUserId", item.getID() + "");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        rvData.setAdapter(userSearchAdapter);
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        // 加载监听
        refresh.setOnRefreshLoadMoreListener(this);
        // 设置拉升样式
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // Starts a refresh, which calls onRefresh and loads page 1 with the Content already read
        // in init.
        refresh.autoRefresh();
    }

    /**
     * 获取用户列表
     */
    private void getUserList() {
        HttpMap map = new HttpMap();
        map.put("Content", Content);
        map.put("PageIndex", pageIndex);
        map.put("Type", 2); //搜索类型:2-用户
        // Request code 12 routes the response to the search branch of showSuccess and showError.
        presenter.getHomeRecommendList("SearchAPI/Search", map, 12);
    }

    /**
     * 关注 FollowType 关注类型(0:关注;1:取消)
     */
    private void follow(long id) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", id);
        map.put("FollowType", 0);
        // Code 17 makes showSuccess mark the clicked row as followed.
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long id) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", id);
        map.put("FollowType", 1);
        // Code 18 makes showSuccess mark the clicked row as not followed.
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 18);
    }

    @Override
    public void showSuccess(Object entity, int requestCode) {
        switch (requestCode) {
            case 12:
                // The response is parsed from entity.toString() as JSON; a failed parse leaves
                // null and falls to the no-result branch.
                SearchUserBean searchUserBean = GsonUtil.GsonToBean(entity.toString(), SearchUserBean.class);
                if (searchUserBean != null && searchUserBean.getData() != null && searchUserBean.getData().getList() != null) {
                    // On a refresh, a non-empty list is handed to addData and an empty one shows
                    // the no-result panel instead of the list.
                    if (type == 0) {
                        if (searchUserBean.getData().getList().size() > 0) {
                            noResultLl.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            userSearchAdapter.addData(searchUserBean.getData().getList());
                            userSearchAdapter.notifyDataSetChanged();
                        } else {
                            noResultLl.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                    } else {
                        // On a load-more the page goes to addAllData even when it is empty, so the
                        // list stays visible.
                        userSearchAdapter.addAllData(searchUserBean.getData().getList());
                        userSearchAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Missing data or list shows the no-result panel, on a load-more as well as on
                    // a refresh.
                    noResultLl.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.GONE);
                }

                // Stops only the indicator that matches the request type, otherwise the other one
                // would keep spinning.
                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                // Load-more is turned off once the adapter holds at least the server's DataCount
                // rows, e.g. DataCount 25 with 25 rows held; without paging info it stays on.
                if (searchUserBean != null && searchUserBean.getData() != null && searchUserBean.getData().getPaging() != null
                        && userSearchAdapter != null && userSearchAdapter.getDatas() != null && userSearchAdapter.getDatas().size() >= searchUserBean.getData().getPaging().getDataCount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
                break;
            case 17://关注
                // Skips the update when no row has been clicked yet.
                if (posCurClick != -1 && userSearchAdapter != null) {
                    SearchUserBean.DataBean.ListBean item = userSearchAdapter.getItem(posCurClick);
                    if (item != null) {
                        // 1 marks the user as followed, and only that row is redrawn.
                        userSearchAdapter.getItem(posCurClick).setIsFollow(1);  //已关注
                        userSearchAdapter.notifyItemChanged(posCurClick);
                    }
                }
                break;
            case 18://取消关注
                if (posCurClick != -1 && userSearchAdapter != null) {
                    SearchUserBean.DataBean.ListBean item = userSearchAdapter.getItem(posCurClick);
                    if (item != null) {
                        // 0 marks the user as not followed, and only that row is redrawn.
                        userSearchAdapter.getItem(posCurClick).setIsFollow(0);  //未关注
                        userSearchAdapter.notifyItemChanged(posCurClick);
                    }
                }
                break;
        }
    }

    @Override
    public void showError(int errorCode, String msg, int requestCode) {
        super.showError(errorCode, msg, requestCode);
        ToastUtils.showShortToast(context, msg);
        switch (requestCode) {
            // Only search failures touch the refresh state; failed follow or unfollow requests get
            // the toast alone and leave the row unchanged.
            case 12:
                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    pageIndex--;
                    refresh.finishLoadMore();
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request and is stepped back on failure, so the
        // next load-more asks for the same page again.
        pageIndex++;
        // Set before the request so the callbacks treat the answer as an extra page.
        type = 1;
        getUserList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page.
        pageIndex = 1;
        type = 0;
        getUserList();
    }
}
