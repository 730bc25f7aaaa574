/*
 * Shows the paged list of followed users with pull-to-refresh and load-more, and lets the user
 * switch dynamic notifications on or off for each user. Refresh and load-more set pindex and type,
 * then send a list request with code 33. A tap on a row's switch records the row and the target
 * value, then sends code 34. showSuccess and showError dispatch on these codes: list replies fill
 * the adapter and decide whether more pages remain, and toggle replies patch the tapped row and
 * post an event. The fields pindex, type, posCurClick, Notice and noticePending carry state from
 * each request to its reply.
 */
package com.syvovan.HaiJiang.forum.like.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.forum.like.adapter.FollowUserAdapter;
import com.syvovan.HaiJiang.forum.like.model.MyFollowUserBean;
import com.syvovan.HaiJiang.forum.like.presenter.FollowPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/*******************************************************************************
 ** 关注通知
 */


public class FollowNoticeFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Page number sent as pindex. It is reset to 1 on refresh, raised by one on load-more, and
     * lowered again when a load-more fails.
     */
    private int pindex = 1;
    /**
     * Set to 0 by refresh and 1 by load-more. The list reply uses it to choose which animation to
     * finish and how to merge rows.
     */
    private int type = 0;

    @Prestener
    private FollowPresenter presenter;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;

    private FollowUserAdapter followUserAdapter;

    /**
     * Adapter position of the row whose switch was last tapped, or -1 before the first toggle.
     */
    private int posCurClick = -1;

    private Context context;

    /**
     * Value requested by the last toggle, 1 for on and 0 for off. It is written into the row only
     * after the server confirms.
     */
    private int Notice = 1;

    /**
     * True while a toggle request is waiting for its reply; further toggles are ignored until then.
     */
    private boolean noticePending = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for headers, footers, the adapter, intents and toasts. onAttach runs
        // before the fragment's view is created.
        this.context = context;
    }

    public static FollowNoticeFragment newInstance() {

        return new FollowNoticeFragment();
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_notice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRefresh();
        initRec();
    }

    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        refresh.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(context);
        refresh.setRefreshFooter(mClassicsFooter);
        // autoRefresh fires onRefresh, which loads page 1, so there is no separate first request.
        refresh.autoRefresh();
    }


    private void initRec() {
        followUserAdapter = new FollowUserAdapter(null, context);
        followUserAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        followUserAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                MyFollowUserBean.DataBean.DatalistBean item = followUserAdapter.getItem(position);
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.headIv:
                            LogToFile.writeToFile(new LogBean("40901"));
                            Intent intent = new Intent(context, UserInfoActivity.class);
                            intent.putExtra("OtherUserId", item.getOtherUserID() + "");
                            startActivity(intent);
                            break;
                        case R.id.onOffIv:
                            // A tap made while an earlier toggle is still unanswered is ignored,
                            // so posCurClick and Notice describe the single request in flight.
                            if (noticePending) {
                                break;
                            }
                            posCurClick = position;
                            noticePending = true;
                            // The request asks for the opposite state: a row with notice 0 asks
                            // for 1, and any other value asks for 0.
                            if (item.getNotice() == 0) {
                                Notice = 1;
                                setDynamicNotice(item.getOtherUserID(), 1);
                            } else {
                                Notice = 0;
                                setDynamicNotice(item.getOtherUserID(), 0);
                            }
                            break;
                    }
                }

            }
        });
        recyclerview.setAdapter(followUserAdapter);

    }


    private void initData() {
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("pindex", pindex);
        // Request code 33 is how showSuccess and showError recognise a list reply.
        presenter.getHomeRecommendList("HomePageAPI/GetUserFollowList", mHttpMap, 33);
    }


    private void setDynamicNotice(int otherId, int notice) {
        HttpMap mHttpMap = new HttpMap();
        mHttpMap.put("OtherUserID", otherId);
        mHttpMap.put("Notice", notice);
        // This goes through the same presenter call as the list and is told apart only by code 34.
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicNotice", mHttpMap, 34);
    }


    @Override
    public void showSuccess(Object data, int code) {

        switch (code) {
            case 33:
                // The header or footer animation that matches the request type is stopped before
                // the body is parsed.
                if (type == 0) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                MyFollowUserBean mMyFollowUserBean = GsonUtil.GsonToBean(data.toString(), MyFollowUserBean.class);
                if (mMyFollowUserBean != null && mMyFollowUserBean.getData() != null) {
                    // A refresh with rows hides the empty view and shows the list, and a refresh
                    // with none does the opposite. A load-more appends rows through addAllData and
                    // leaves both views as they are.
                    if (type == 0) {
                        if (mMyFollowUserBean.getData().getDatalist().size() > 0) {
                            noResultLl.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            followUserAdapter.addData(mMyFollowUserBean.getData().getDatalist());
                            followUserAdapter.notifyDataSetChanged();
                        } else {
                            noResultLl.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        followUserAdapter.addAllData(mMyFollowUserBean.getData().getDatalist());
                        followUserAdapter.notifyDataSetChanged();
                    }

                } else {
                    noResultLl.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                // Load-more stays on while the adapter holds fewer rows than totalcount. For
                // example, 20 rows against a total of 45 keeps it on, and 45 against 45 turns it
                // off. An unparsable reply fails this check, so load-more is enabled.
                if (followUserAdapter != null && followUserAdapter.getDatas() != null && mMyFollowUserBean != null && mMyFollowUserBean.getData() != null && followUserAdapter.getDatas().size() >= mMyFollowUserBean.getData().getTotalcount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
                break;
            case 34:
                noticePending = false;
                // Only the row recorded at tap time is updated, using the Notice value that was
                // sent and only once the server has accepted it.
                if (followUserAdapter != null && posCurClick != -1 && followUserAdapter.getDatas() != null) {
                    //0 通知关,1是通知开
                    followUserAdapter.getItem(posCurClick).setNotice(Notice);
                    followUserAdapter.notifyItemChanged(posCurClick);
                    EventBus.getDefault().post(new FollowFragment(),3);


                }
                break;

        }


    }

    @Override
    public void showError(int code, String message, int reqCode) {
        // Every failed request shows the message and stops the header animation.
        ToastUtils.showShortToast(context, message);
        refresh.finishRefresh();
        // A failed toggle only releases the lock and leaves the row as it was. A failed load-more
        // stops the footer and steps pindex back, so the next load-more asks for the same page
        // again.
        if (reqCode == 34) {
            noticePending = false;
        } else if (reqCode == 33 && type == 1) {
            refresh.finishLoadMore();
            pindex--;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 with type 0 marks the reply as a fresh first page.
        pindex = 1;
        type = 0;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pindex rises before the request is sent, so showError must undo it if the request fails.
        pindex++;
        type = 1;
        initData();
    }


}
