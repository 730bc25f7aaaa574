/*
 * Shows a paged, pull-to-refresh list of entries from the Social/GetUserATList endpoint; tapping
 * an avatar opens that user's profile and tapping the item body opens the comment screen for its
 * post. The refresh layout drives loading: onRefresh resets to page 1 and onLoadMore moves to the
 * next page, and both send the page number through the presenter with request code 24. showSuccess
 * parses the reply, fills or extends the adapter, ends the matching refresh or load-more
 * animation, and turns load-more off once the list holds the total count. showError steps back a
 * failed load-more page.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.sociality.adapter.AitAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.AitBean;
import com.syvovan.HaiJiang.forum.sociality.presenter.MessagePresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AitFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerview)
    BaseRecyclerView recyclerview;
    /**
     * Requests are sent through this annotated presenter; replies arrive in showSuccess or
     * showError carrying the request code passed in initData.
     */
    @Prestener
    private MessagePresenter presenter;
    private AitAdapter adapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * One-based page number sent as pindex; reset to 1 by refresh and raised by load-more.
     */
    private int pageIndex = 1;
    /**
     * Mode of the request in flight, 0 for refresh and 1 for load-more; showSuccess and showError
     * also take a parameter named type that is the request code, so they read this field as
     * this.type.
     */
    private int type = 0;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;

    @Override
    protected void init(Bundle savedInstanceState) {
        initRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; entries arrive only through showSuccess.
        adapter = new AitAdapter(null, getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                AitBean.DataBean.DatalistBean item = adapter.getItem(position);
                // Child clicks are told apart by view id; a click on any other child view does
                // nothing.
                if (view.getId() == R.id.conversation_icon) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    // The creator id goes to the profile screen as a string extra, but is passed
                    // to the comment screen below as its own value.
                    intent.putExtra("OtherUserId", "" + item.getCreater());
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
        presenter.GetUserATList("Social/GetUserATList", params, 24);
    }

    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // autoRefresh starts the header animation and fires onRefresh, which sends the first page
        // request.
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; showError lowers it again if that request
        // fails.
        pageIndex++;
        type = 1;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and switches the mode back to refresh.
        pageIndex = 1;
        type = 0;
        initData();
    }

    @Override
    public void showSuccess(Object result, int type) {
        super.showSuccess(result, type);
        // Replies carrying any other request code are left to the base class handling above.
        if (type == 24) {
            // The finish calls and the load-more toggle below sit inside this check, so they run
            // only for a non-empty reply.
            if (!TextUtils.isEmpty(result.toString())) {
                AitBean bean = GsonUtil.GsonToBean(result.toString(), AitBean.class);
                // A null bean or missing data shows the empty page on a refresh.
                if (bean != null && bean.getData() != null) {
                    // A reply that has data but no list changes nothing on screen.
                    if (bean.getData().getDatalist() != null) {
                        // On a refresh, a non-empty list is handed to addData and shown, and an
                        // empty one swaps in the no-result layout; on load-more the page goes to
                        // addAllData without touching visibility.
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
                // The animation that is ended matches the mode of the request that produced this
                // reply.
                if (this.type == 0) {
                    refresh.finishRefresh();

                } else {
                    refresh.finishLoadMore();
                }
                // Load-more stays enabled until the adapter holds at least totalcount items; for
                // example, with totalcount 25, once the loaded pages bring the item count to 25 it
                // is turned off. A reply without data turns it back on.
                if (bean != null && bean.getData() != null && adapter != null && adapter.getDatas() != null &&
                        adapter.getItemCount() >= bean.getData().getTotalcount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * The message is toasted for every error, but the refresh layout and page number are changed
     * only for request code 24.
     */
    @Override
    public void showError(int state, String msg, int type) {
        ToastUtils.showShortToast(getContext(), msg);
        if (type == 24) {
            if (this.type == 0) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page that failed.
                pageIndex--;
            }
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's fields to the view the superclass returns, so binding can only
        // happen after the superclass has created that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; the bound view fields stay null until the next onCreateView.
        unbinder.unbind();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ait;
    }
}
