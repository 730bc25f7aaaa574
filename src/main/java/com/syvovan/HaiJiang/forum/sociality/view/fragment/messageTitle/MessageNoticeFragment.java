/*
 * Shows a paged list of system notices in a pull-to-refresh list, and opens a user profile or a
 * web page when certain parts of a notice row are tapped. init attaches an empty adapter and
 * starts an automatic refresh, which leads to onRefresh. onRefresh and onLoadMore set pageIndex
 * and type, then initData asks the presenter for that page under request code 27. The presenter
 * answers through showSuccess or showError, which read type to tell a first page from a following
 * page and to close the matching indicator. All of these callbacks share pageIndex and type, so
 * both must be set before each request.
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
import com.syvovan.HaiJiang.forum.sociality.adapter.NoticeAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.Notice409Bean;
import com.syvovan.HaiJiang.forum.sociality.model.Notice411Bean;
import com.syvovan.HaiJiang.forum.sociality.model.NoticeBean;
import com.syvovan.HaiJiang.forum.sociality.presenter.MessagePresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.LoginWebViewActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 消息通知
 */
public class MessageNoticeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Filled in by MessageNoticeFragment_ViewBinding, so these view fields are null until binding
     * has run.
     */
    @BindView(R.id.recyclerview)
    BaseRecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    /**
     * Not assigned in this class; initData and the callbacks need it set before the first request.
     */
    @Prestener
    private MessagePresenter presenter;
    /**
     * One-based page number sent as "pindex". Refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private NoticeAdapter adapter;
    /**
     * Set to 0 for a refresh and 1 for a load-more, so the shared callbacks can tell which kind of
     * request they are answering.
     */
    private int type = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; rows arrive only through showSuccess.
        adapter = new NoticeAdapter(null, getContext());
        recyclerview.setAdapter(adapter);

        // Runs after the adapter is attached, because its autoRefresh starts the first load, and
        // that load's rows go into this adapter.
        initRefresh();
        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View viewClicked) {
                // The cast relies on the adapter holding only notice rows.
                NoticeBean.DataBean.DatalistBean item = (NoticeBean.DataBean.DatalistBean) adapter.getItem(position);
                if (viewClicked.getId() == R.id.conversation_icon) {
                    // Only type-401 notices react to an avatar tap. Their event field is a JSON
                    // string, parsed into Notice409Bean to get the user id.
                    if (item.getType() == 401) {
                        Notice409Bean notice409Bean = GsonUtil.GsonToBean(item.getEvent(), Notice409Bean.class);
                        // If the parse gives null, the tap does nothing.
                        if (notice409Bean != null) {
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            // The id is concatenated into a String extra, so id 52 reaches
                            // UserInfoActivity as "52".
                            intent.putExtra("OtherUserId", "" + notice409Bean.getUserId());
                            startActivity(intent);
                        }
                    }
                } else if (viewClicked.getId() == R.id.item_left) {
                    // Only type-411 notices react to a tap on the row body. Their event JSON
                    // supplies the url passed to LoginWebViewActivity.
                    if (item.getType() == 411) {
                        Notice411Bean notice409Bean = GsonUtil.GsonToBean(item.getEvent(), Notice411Bean.class);
                        if (notice409Bean != null) {
                            Intent intent = new Intent(getContext(), LoginWebViewActivity.class);
                            intent.putExtra("url", notice409Bean.getUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    /**
     * Requests the page in pageIndex. Code 27 tags the request, so showSuccess and showError can
     * pick out its answer.
     */
    private void initData() {
        HttpMap httpMap = new HttpMap();
        httpMap.put("pindex", pageIndex);
        presenter.GetSysNoticeList("Social/GetSysNoticeList", httpMap, 27);
    }

    private void initRefresh() {
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Starts the first refresh, which reaches onRefresh and so loads page 1.
        refresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notice;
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
        // A refresh always restarts from page 1.
        pageIndex = 1;
        type = 0;
        initData();
    }

    @Override
    public void showSuccess(Object result, int code) {
        super.showSuccess(result, code);
        // Answers to other request codes pass through here untouched.
        if (code == 27) {
            // An empty body skips the parsing, the view updates and the indicator calls below.
            if (!TextUtils.isEmpty(result.toString())) {
                NoticeBean noticeBean = GsonUtil.GsonToBean(result.toString(), NoticeBean.class);
                if (noticeBean != null && noticeBean.getData() != null) {
                    if (noticeBean.getData().getDatalist() != null) {
                        // A first page goes to addData and shows either the list or, if empty, the
                        // empty view. A following page goes to addAllData and leaves visibility
                        // unchanged.
                        if (type == 0) {
                            if (noticeBean.getData().getDatalist().size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                noResultLl.setVisibility(View.GONE);
                                adapter.addData(noticeBean.getData().getDatalist());
                                adapter.notifyDataSetChanged();
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                noResultLl.setVisibility(View.VISIBLE);
                            }

                        } else {
                            adapter.addAllData(noticeBean.getData().getDatalist());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (type == 0) {
                    // A refresh response with no data object shows the empty view.
                    recyclerview.setVisibility(View.GONE);
                    noResultLl.setVisibility(View.VISIBLE);
                }

                // The indicator closed here matches the request kind recorded in type.
                if (type == 0) {
                    refresh.finishRefresh();

                } else {
                    refresh.finishLoadMore();
                }
                // Load-more stays enabled until the adapter holds at least totalcount rows. With
                // totalcount 25, 20 rows keeps it on and 25 rows turns it off. A null response or
                // null data also leaves it on.
                if (noticeBean != null && noticeBean.getData() != null && adapter != null && adapter.getDatas() != null && adapter.getItemCount() >= noticeBean.getData().getTotalcount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public void showError(int status, String msg, int code) {
        // The message is shown for failures of every request code, not just code 27.
        ToastUtils.showShortToast(getContext(), msg);
        if (code == 27) {
            if (type == 0) {
                refresh.finishRefresh();

            } else {
                // Undoes the increment from onLoadMore, so a retry asks for the same page. For
                // example, if page 3 fails, pageIndex goes back to 2 and the next load-more sends
                // 3 again.
                pageIndex--;
                refresh.finishLoadMore();
            }
        }
    }

}
