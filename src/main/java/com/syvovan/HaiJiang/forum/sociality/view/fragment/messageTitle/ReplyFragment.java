/*
 * Shows a paged list of reply notices in a pull-to-refresh list. Tapping the avatar opens the
 * sender's profile, and tapping the row body opens the comment screen for the related item. init
 * attaches an empty adapter and starts an automatic refresh. onRefresh and onLoadMore set
 * pageIndex and type, then initData requests that page under request code 25. showSuccess and
 * showError use type to handle the page and close the matching indicator; pageIndex and type are
 * shared state, set before every request.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.sociality.adapter.ReplyAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.ReplyBean;
import com.syvovan.HaiJiang.forum.sociality.presenter.MessagePresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 消息回复
 */
public class ReplyFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    /**
     * These view fields are assigned by ReplyFragment_ViewBinding and are null before binding.
     */
    @BindView(R.id.recyclerview)
    BaseRecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    /**
     * Not assigned in this class; it must be present before initRefresh triggers the first
     * request.
     */
    @Prestener
    private MessagePresenter presenter;
    /**
     * One-based page sent as "pindex". It is 1 after a refresh, goes up on load-more, and goes
     * back down when a load-more fails.
     */
    private int pageIndex = 1;
    private ReplyAdapter adapter;
    /**
     * 0 marks a refresh in flight and 1 a load-more, so showSuccess and showError can choose the
     * right handling.
     */
    private int type = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReplyAdapter(null, getContext());
        recyclerview.setAdapter(adapter);
        // Called after setAdapter, because the refresh it starts puts its rows into this adapter.
        initRefresh();

        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View viewClicked) {
                // The cast assumes every adapter item is a reply row.
                ReplyBean.DataBean.DatalistBean item = (ReplyBean.DataBean.DatalistBean) adapter.getItem(position);
                if (viewClicked.getId() == R.id.conversation_icon) {
                    // Every row's avatar opens the profile of the sender, whose value is
                    // concatenated into a String extra.
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("OtherUserId", "" + item.getSender());
                    startActivity(intent);
                } else if (viewClicked.getId() == R.id.item_left) {
                    // The row body opens CommentActivity with the row's Creater and DynID values
                    // and the fixed flag "other".
                    Intent intent = new Intent(getContext(), CommentActivity.class);
                    intent.putExtra("CreaterID", item.getCreater());
                    intent.putExtra("DynID", item.getDynID());
                    intent.putExtra("flag", "other");
                    // Only row type 1 gives a type extra of 1. Any other row type, such as 0 or 2,
                    // gives 0.
                    if (item.getType() == 1) {
                        intent.putExtra("type", 1);
                    } else {
                        intent.putExtra("type", 0);
                    }
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Code 25 tags this request so the shared callbacks can recognise its response.
     */
    private void initData() {
        HttpMap httpMap = new HttpMap();
        httpMap.put("pindex", pageIndex);
        presenter.GetCommentNoticeList("Social/GetCommentNoticeList", httpMap, 25);
    }


    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Triggers onRefresh, which loads page 1 with no user action.
        refresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and a failed load-more steps it back.
        pageIndex++;
        type = 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets paging to the first page.
        pageIndex = 1;
        type = 0;
        initData();
    }

    @Override
    public void showSuccess(Object result, int code) {
        super.showSuccess(result, code);
        // Answers tagged with other codes are left to the superclass call above.
        if (code == 25) {
            // An empty body bypasses parsing, the view updates and closing the indicator.
            if (!TextUtils.isEmpty(result.toString())) {
                ReplyBean replyBean = GsonUtil.GsonToBean(result.toString(), ReplyBean.class);
                if (replyBean != null && replyBean.getData() != null) {
                    if (replyBean.getData().getDatalist() != null) {
                        // On a refresh the list goes to addData, and the list or the empty view is
                        // shown depending on its size. On a load-more the rows go to addAllData
                        // and visibility stays as it is.
                        if (type == 0) {
                            if (replyBean.getData().getDatalist().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                noResultLl.setVisibility(View.GONE);
                                adapter.addData(replyBean.getData().getDatalist());
                                adapter.notifyDataSetChanged();
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                noResultLl.setVisibility(View.VISIBLE);
                            }

                        } else {
                            adapter.addAllData(replyBean.getData().getDatalist());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (type == 0) {
                    // A refresh response with no data object shows the empty view.
                    recyclerview.setVisibility(View.GONE);
                    noResultLl.setVisibility(View.VISIBLE);
                }
                // Closes the header or footer indicator, depending on which request type records.
                if (type == 0) {
                    refresh.finishRefresh();

                } else {
                    refresh.finishLoadMore();
                }
                // Load-more is switched off once the adapter's row count reaches totalcount. For
                // example, 30 rows against a totalcount of 30 disables it, while 10 against 30
                // keeps it on. A missing response or data object keeps it on.
                if (replyBean != null && replyBean.getData() != null && adapter != null && adapter.getDatas() != null && adapter.getItemCount() >= replyBean.getData().getTotalcount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }

            }
        }
    }

    @Override
    public void showError(int status, String msg, int code) {
        // The toast appears for every failing request code.
        ToastUtils.showShortToast(getContext(), msg);
        if (code == 25) {
            if (type == 0) {
                refresh.finishRefresh();
            } else {
                // Reverts the increment from onLoadMore, so the page that failed is requested
                // again next time.
                pageIndex--;
                refresh.finishLoadMore();
            }
        }
    }
}
