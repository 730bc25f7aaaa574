/*
 * Shows a paged, pull-to-refresh list of entries from the Social/GetPraiseNoticeList endpoint,
 * sent with request code 26; tapping an avatar opens the sender's profile and tapping the item
 * body opens the comment screen for the post. onRefresh resets to page 1 and onLoadMore moves to
 * the next page, and both send the page number as pindex through the presenter. showSuccess parses
 * the reply, fills or extends the adapter, ends the matching animation and turns load-more off
 * once the list reaches the total count. showError steps back a failed load-more page.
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
import com.syvovan.HaiJiang.forum.sociality.adapter.DianZanAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.DianZanBean;
import com.syvovan.HaiJiang.forum.sociality.presenter.MessagePresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DianZanFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    BaseRecyclerView recyclerview;
    @Prestener
    private MessagePresenter presenter;
    private DianZanAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * One-based page number; reset to 1 by refresh, raised by load-more and lowered again when
     * that load-more fails.
     */
    private int pageIndex = 1;
    /**
     * 0 while a refresh is in flight and 1 for load-more; this is not the request-code parameter
     * of showSuccess and showError, which is why those methods read this.type.
     */
    private int type = 0;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DianZanAdapter(null, getContext());
        recyclerview.setAdapter(adapter);
        // The adapter and layout manager are set before initRefresh starts the first load through
        // autoRefresh.
        initRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                DianZanBean.DataBean.DatalistBean item = adapter.getItem(position);
                if (view.getId() == R.id.conversation_icon) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    // The profile opened is the sender's, while the comment screen below receives
                    // the post's creator and post id.
                    intent.putExtra("OtherUserId", "" + item.getSender());
                    startActivity(intent);
                } else if (view.getId() == R.id.item_left) {
                    Intent intent = new Intent(getContext(), CommentActivity.class);
                    intent.putExtra("CreaterID", item.getCreater());
                    intent.putExtra("DynID", item.getDynID());
                    intent.putExtra("flag","other");
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        HttpMap params = new HttpMap();
        params.put("pindex", pageIndex);
        // Code 26 is how showSuccess and showError recognise replies to this request.
        presenter.GetPraiseNoticeList("Social/GetPraiseNoticeList", params, 26);
    }

    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // autoRefresh fires onRefresh, which makes the first page request.
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; showError lowers it again on failure.
        pageIndex++;
        type = 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        type = 0;
        initData();
    }

    @Override
    public void showSuccess(Object result, int type) {
        super.showSuccess(result, type);
        // Only replies with code 26 are handled here; a reply with an empty body ends neither
        // animation.
        if (type == 26) {
            if (!TextUtils.isEmpty(result.toString())) {
                DianZanBean bean = GsonUtil.GsonToBean(result.toString(), DianZanBean.class);
                // A null bean or missing data shows the empty page on a refresh.
                if (bean != null && bean.getData() != null) {
                    // A reply that has data but no list leaves the screen as it was.
                    if (bean.getData().getDatalist() != null) {
                        // On a refresh, a non-empty list is handed to addData and shown, and an
                        // empty list swaps in the no-result layout; on load-more the page goes to
                        // addAllData.
                        if (this.type == 0) {
                            if (bean.getData().getDatalist().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                noResultLl.setVisibility(View.GONE);
                                adapter.addData(bean.getData().getDatalist());
                                adapter.notifyDataSetChanged();
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                noResultLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            adapter.addAllData(bean.getData().getDatalist());
                            adapter.notifyDataSetChanged();
                        }

                    }
                } else if (this.type == 0) {
                    //显示无结果页面
                    recyclerview.setVisibility(View.GONE);
                    noResultLl.setVisibility(View.VISIBLE);
                }
                if (this.type == 0) {
                    refresh.finishRefresh();

                } else {
                    refresh.finishLoadMore();
                }
                // Load-more is disabled once the adapter holds at least totalcount items, for
                // example 30 items against a totalcount of 30; a reply without data turns it back
                // on.
                if (bean != null && bean.getData() != null && adapter != null && adapter.getDatas() != null &&
                        adapter.getItemCount() >= bean.getData().getTotalcount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public void showError(int state, String msg, int type) {
        ToastUtils.showShortToast(getContext(), msg);
        // Every error is toasted, but only code-26 errors end an animation or roll back the page.
        if (type == 26) {
            if (this.type == 0) {
                refresh.finishRefresh();
            } else {
                // Rolling back means the next load-more retries the page that failed instead of
                // skipping it.
                pageIndex--;
                refresh.finishLoadMore();
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dian_zan;
    }
}
