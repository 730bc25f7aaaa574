/*
 * Shows the user's own posts in a load-more list. The list is first filled with up to five rows
 * cached in the local database under the flag "我的动态", then from the server through request 36, and
 * a non-empty first-page reply replaces that cache. Each server reply reaches showSuccess or
 * showError and is routed by the request ID it was sent with: 36 list, 38 delete, 9 detail, 31
 * report, 15 and 16 praise, 45 share content. An item click stores the row in clickbean and its
 * index in posCurClick, and the later delete, edit, praise and share replies read those fields.
 * Praise and share changes are posted on EventBus as IssueChangeBean, and changeIssueData applies
 * such events back onto matching rows.
 */
package com.syvovan.HaiJiang.forum.user.view.fragment;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseTwoFragment;
import com.syvovan.HaiJiang.core.bus.Accept;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.db.TuiJianDaoUtils;
import com.syvovan.HaiJiang.forum.home.model.TuijianBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueDetailBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.IssueDynamicsActivity;
import com.syvovan.HaiJiang.forum.user.adapter.MydynamicAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.MyDynamicBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.dialog.HomeMoreDialog;
import com.syvovan.HaiJiang.view.dialog.JuBaoDialog;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;
import com.syvovan.HaiJiang.view.dialog.entry.JuBaoBean;
import com.syvovan.HaiJiang.view.xidingtwo.ScrollableHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的动态
 */
@SuppressLint("ValidFragment")
public class MydynamicFragment extends BaseTwoFragment implements ScrollableHelper.ScrollableContainer,OnLoadMoreListener {
    /**
     * Every presenter reply lands in showSuccess or showError; homePresenter sends the share,
     * detail, report and praise calls by URL path through getHomeRecommendList.
     */
    @Prestener
    private HomePresenter homePresenter;
    /**
     * Sends the list request (36) and the delete request (38).
     */
    @Prestener
    UserPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Made visible in place of the list when the first page comes back with no rows.
     */
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    /**
     * Only load-more is used on this layout; initRefresh switches pull-to-refresh off.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Sent as pindex. onLoadMore raises it before each load-more request, and showError lowers it
     * again when that request fails, so the next attempt asks for the same page. Example: page 2
     * fails, it drops back to 1, and the next load-more asks for 2 again.
     */
    private int pageIndex=1;
    /**
     * 0 means a first load or a reload after 发布成功, and 1 means load-more. showSuccess passes it to
     * setData, which uses it to choose between addData and addAllData.
     */
    private int type=0;

    /**
     * Built once in init and reused; mHandler fills it with the share text and bitmap before
     * showing it.
     */
    private ShareDialog shareDialog;
    private MydynamicAdapter adapter;
    /**
     * Backing list given to the adapter. init pre-fills it from the database cache before
     * initRecycler creates the adapter.
     */
    private List<MyDynamicBean.DataBean.DatalistBean> listDyn;
    /**
     * Captured in onAttach; used for dialogs, toasts, the database helper and the share dialog,
     * including from the background cache thread.
     */
    private Context context;
    private int posCurClick = -1;//点击某条记录的位置

    /**
     * Receives the share bitmap from the worker thread started for reply 45, so the dialog and the
     * adapter are touched on the looper of the thread that created the fragment rather than on the
     * download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 is the only message code sent, both from the download thread and from the
            // local-image branch of reply 45.
            if (msg.what == 0) {
                if (msg.obj != null) {
                    // Besides the bitmap, shareBean supplies the text and link, and clickbean
                    // supplies the post ID and creator; both were set by the click and the share
                    // reply that led here.
                    if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                        shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(),
                                shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj,
                                1,clickbean.getID(),clickbean.getCreater());
                        shareDialog.showDialog();
                        // The hot value shown on the row is raised by 3 as soon as the dialog
                        // opens, and the same value goes out in the posted event. Example: 10
                        // becomes 13.
                        int hotValue = clickbean.getHotValue();
                        clickbean.setHotValue(hotValue + 3);
                        adapter.notifyItemChanged(posCurClick);
                        sendEventBus(clickbean);
                    }
                } else {
                    ToastUtils.showShortToast(context, "分享信息获取失败");
                }
                // Runs whether or not a bitmap arrived, closing the loading dialog that getShare
                // opened.
                UtilsDialog.hintDialog();
            }
        }
    };
    /**
     * Last parsed GetShareContent reply; mHandler reads it after the bitmap arrives.
     */
    private ShareBean shareBean;
    /**
     * Row of the most recent item click. The delete, edit, report and share paths all read it
     * after their asynchronous replies return.
     */
    private MyDynamicBean.DataBean.DatalistBean clickbean;
    private HomeMoreDialog moreDialog;
    /**
     * Last parsed list reply; setData overwrites it on each response to request 36.
     */
    private MyDynamicBean bean;

    public static MydynamicFragment newInstance() {
        return new MydynamicFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    /**
     * Pairs with the register in init. The isRegistered check there keeps a rebuilt view from
     * registering twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listDyn=new ArrayList<>();
        shareDialog=new ShareDialog(context);
        TuiJianDaoUtils daoUtils=new TuiJianDaoUtils(context);
        // Offline preview taken from rows that setData cached. Example: with 8 cached rows only
        // the first 5 are shown; with 3 rows all 3 are shown.
        List<TuijianBean> tuijianBeens = daoUtils.queryAllTuiJian("我的动态");
        if(null!=tuijianBeens&&tuijianBeens.size()>0){
            int count=tuijianBeens.size()>5?5:tuijianBeens.size();
            for (int i=0;i<count;i++){
                listDyn.add(getData(tuijianBeens.get(i),"我的动态"));
            }
        }
        // listDyn must be filled before initRecycler passes it to the adapter, and the adapter
        // must exist before the reply to initNet reaches setData.
        initRecycler();
        initRefresh();
        initNet();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return View.inflate(context, R.layout.fragment_mydynamic,null);

    }

    @Override
    public int getRegisterTag() {
        // Returns 2, the same number used in the @Accept(2) annotation on notifyItem.
        return 2;
    }


    private void initRecycler(){
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MydynamicAdapter(listDyn,getContext());
        // Turning change animations off lets the notifyItemChanged calls after a praise or share
        // redraw the row in place without the default cross-fade.
        adapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View childView) {
                // The clicked row and its index stay in fields after this handler returns. A
                // second click before a reply arrives retargets that reply to the newer row.
                clickbean = adapter.getItem(position);
                if (null != clickbean) {
                    posCurClick = position;
                    Intent intent;
                    switch (childView.getId()){
                        case R.id.deleteTv://删除
                            // Only the OK button deletes; any other click on the dialog does
                            // nothing here.
                            ShowInfoDialog showInfoDialog = new ShowInfoDialog(context, "删除提示", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.OkTv) {
                                        DelMyDynamic(clickbean);
                                    }
                                }
                            });
                            showInfoDialog.setDes( "您确认删除此条动态？");
                            showInfoDialog.show();
                            break;

                        case R.id.commentLl:
                        case R.id.noDataRl:
                        case R.id.iv_bg:
                            // The comment bar, the empty-state area and the background image all
                            // open the same comment screen, carrying the creator, the post ID and
                            // the current hot value.
                            intent = new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID",clickbean.getCreater());
                            intent.putExtra("DynID",clickbean.getID());
                            intent.putExtra("hot",clickbean.getHotValue());
                            startActivity(intent);
                            break;
                        case R.id.morRl://更多
                            // Any click delivered by HomeMoreDialog opens the report dialog for
                            // the clicked post's author.
                            moreDialog = new HomeMoreDialog(getContext(), new View.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    JuBaoDialog dialog = new JuBaoDialog(context,clickbean.getNickName());
                                    dialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> listtres,String content) {
                                            // Only ticked reasons are sent. Example: reasons with
                                            // IDs 2, 3 and 5, where 2 and 5 are ticked, give the
                                            // strings "2" and "5", which are then joined with a
                                            // comma.
                                            List<String> strings = new ArrayList<>();
                                            for (int i=0;i<listtres.size();i++){
                                                if(listtres.get(i).isCheck()){
                                                    strings.add(listtres.get(i).getId()+"");
                                                }
                                            }
                                            // Closed again by reply 31 or by showError.
                                            UtilsDialog.showDialog(context);
                                            reportUser(clickbean.getCreater(), StringUtil.listToString(strings, ","),
                                                    clickbean.getID(), content);
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        case R.id.bianjiTv://编辑
                            // Editing first fetches the post detail (request 9); the edit screen
                            // opens only when that reply arrives.
                            getIssueDetail();
                            break;
                        case R.id.shareLl://分享
                            getShare(clickbean.getID());
                            break;
                        case R.id.favLl://点赞
                            // A praise value of 0 means the post is not yet praised, so the click
                            // sends a praise; any other value removes it.
                            if(clickbean.getPraise()==0){
                                // The post ID is passed both as the post and as the praised
                                // relation, since the praise here targets the post itself.
                                setDynamicPraise(clickbean.getID(),clickbean.getID(),clickbean.getCreater());
                            }else{
                                delDynamicPraise(clickbean.getID(),clickbean.getID(),clickbean.getCreater());
                            }
                            break;
                        case R.id.iv_head://头像
                            intent = new Intent(context, UserInfoActivity.class);
                            // The user ID is sent as a string extra.
                            intent.putExtra("OtherUserId",""+clickbean.getCreater());
                            startActivity(intent);
                            break;
                    }

                }
            }
        });
        recyclerview.setAdapter(adapter);
        // getScrollableView hands this view to ScrollableHelper.
        recyclerview.setNestedScrollingEnabled(false);
    }

    private void initNet(){
        HashMap<String,Object> params=new HashMap<>();
        params.put("pindex",pageIndex);
        // If no userID is stored, -1 is sent as the creator.
        params.put("CreaterID",SPUtils.get(getContext(),"userID",-1));
        presenter.GetMyDynamicList(params,36);
    }

    /**
     * Only the ID goes to the server. The row itself is removed in showSuccess at posCurClick,
     * which is still the clicked row when the reply arrives.
     */
    private void DelMyDynamic(MyDynamicBean.DataBean.DatalistBean datalistBean){
        HashMap<String,Object> params=new HashMap<>();
        params.put("DynID",datalistBean.getID());
        presenter.DelMyDynamic(params,38);
    }

    /**
     * The parameter type hides the field of the same name. showSuccess always passes the field, so
     * both hold the same value.
     */
    public void setData(int type,String data){
        bean=GsonUtil.GsonToBean(data,MyDynamicBean.class);
        // If parsing fails or the data or list is null, the list is left as it is, but the
        // load-more footer below is still finished and re-enabled.
        if(null!=bean&&null!=bean.getData()&&null!=bean.getData().getDatalist()){
            if (type==0) {//第一次进来加载
                if (bean.getData().getDatalist().size() > 0) {
                    noResultLl.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    adapter.addData(bean.getData().getDatalist());
                    adapter.notifyDataSetChanged();
                    // The database write runs off the main thread. It reads a copy of the datalist
                    // taken before the thread starts.
                    final List<MyDynamicBean.DataBean.DatalistBean> cacheList = new ArrayList<>(bean.getData().getDatalist());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TuiJianDaoUtils daoUtils=new TuiJianDaoUtils(context);
                            List<TuijianBean> tuijianBeens = new ArrayList<>();
                            for (int i=0;i<cacheList.size();i++){
                                tuijianBeens.add(setData(cacheList.get(i),"我的动态"));

                            }
                            // The old cache rows are deleted only when there are new rows to
                            // insert, so an empty page never wipes the cache. The setData call
                            // above resolves to the private converter overload, not to this
                            // method.
                            if (tuijianBeens.size()>0){
                                daoUtils.deleteAll(daoUtils.queryAllTuiJian("我的动态"));
                                daoUtils.insertMoreTuiJian(tuijianBeens);
                            }
                        }
                    }).start();

                } else {
                    noResultLl.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }else{
                // Load-more pages go through addAllData instead of addData.
                adapter.addAllData(bean.getData().getDatalist());
                adapter.notifyDataSetChanged();
            }
        }


        // finishLoadMore is called only for load-more replies, since only those start the footer
        // animation.
        if(type==1){
            refresh.finishLoadMore();//加载完成
        }
        // Load-more is disabled once the adapter holds at least the server's total count. Example:
        // 20 rows held with totalcount 20 stops further paging, while 10 of 20 keeps it on; with
        // no parsed data it is switched back on.
        if (null!=bean&&null!=bean.getData()&&null != adapter && adapter.getDatas() != null && adapter.getDatas().size()
                >= bean.getData().getTotalcount()) {
            refresh.setEnableLoadMore(false);
        } else {
            refresh.setEnableLoadMore(true);
        }
    }

    /**
     * 获取分享内容
     * Type 1为动态分享，RelationId传动态id
     */
    private void getShare(int id) {
        // Hidden again by mHandler after the image step, or by showError if the request fails.
        UtilsDialog.showDialog(context);
        HttpMap httpMap = new HttpMap();
        httpMap.put("RelationId", id);
        httpMap.put("Type", 1);
        // getHomeRecommendList is used as a generic call here; the path and request ID 45 decide
        // which reply handler runs.
        homePresenter.getHomeRecommendList("UsersAPI/GetShareContent", httpMap, 45);
    }

    /**
     * Filled from the detail reply (9) and passed as extras to the edit screen.
     */
    private String className;
    private String tagName;
    @Override
    public void showSuccess(Object data, int requestID) {
        switch (requestID){
            case 36:
                setData(type,data.toString());
                break;
            case 38://删除我的动态
                List<MyDynamicBean.DataBean.DatalistBean> datas = adapter.getDatas();
                // remove(int) removes by index, so posCurClick must still be the row whose delete
                // was confirmed.
                datas.remove(posCurClick);
                adapter.addData(datas);
                adapter.notifyDataSetChanged();
                ToastUtils.showShortToast(getContext(),"删除成功");
                break;
            case 9://动态详情
                IssueDetailBean bean = GsonUtil.GsonToBean(data.toString(), IssueDetailBean.class);
                if (null != bean && null != bean.getData()) {
                    IssueDetailBean.DataBean dataBean = bean.getData();
                    className=dataBean.getClassName();
                    // The loop keeps overwriting tagName, so the last tag wins. Example: tags A
                    // and B give B. With no tags, the value from an earlier detail reply, or null,
                    // is kept.
                    for (int i=0;i<dataBean.getTags().size();i++){
                        tagName=dataBean.getTags().get(i).getTagName();
                    }
                    Intent intent = new Intent(getContext(), IssueDynamicsActivity.class);
                    Bundle bundle =new Bundle();
                    // The clicked row goes to the edit screen as a Serializable extra.
                    bundle.putSerializable("Bean",clickbean);
                    intent.putExtra("tagName",tagName);
                    intent.putExtra("className",className);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case 31:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context, "举报成功");
                break;
            case 15://点赞
                PraiseBean beanPraise = GsonUtil.GsonToBean(data.toString(), PraiseBean.class);
                if (null != beanPraise) {
                    // getData on the praise reply is used as the new praise count. The guard skips
                    // the update when no row has been clicked.
                    if (posCurClick != -1 && null != adapter && null != adapter.getItem(posCurClick)) {
                        adapter.getItem(posCurClick).setPraise(1);
                        adapter.getItem(posCurClick).setPraiseCount(beanPraise.getData());
                        adapter.notifyItemChanged(posCurClick);
                        sendEventBus(adapter.getItem(posCurClick));
                    }
                }
                break;
            case 16://取消点赞
                PraiseBean beanCancelPraise = GsonUtil.GsonToBean(data.toString(), PraiseBean.class);
                if (null != beanCancelPraise) {
                    if (posCurClick != -1 && null != adapter && null != adapter.getItem(posCurClick)) {
                        adapter.getItem(posCurClick).setPraise(0);
                        adapter.getItem(posCurClick ).setPraiseCount(beanCancelPraise.getData());
                        adapter.notifyItemChanged(posCurClick);
                        sendEventBus(adapter.getItem(posCurClick));
                    }
                }
                break;
            case 45://GetShareContent
                shareBean = GsonUtil.GsonToBean(data.toString(), ShareBean.class);
                if (null != shareBean && null != shareBean.getData()) {
                    // Only image URLs containing "http" are downloaded. Anything else shares the
                    // bundled nodata_img drawable.
                    if(shareBean.getData()!=null && !StringUtil.isEmptyNull(shareBean.getData().getImg())&&shareBean.getData().getImg().contains("http")){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The download runs off the main thread; a null result reaches
                                // mHandler and shows the failure toast.
                                Bitmap shareBitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message=new Message();
                                message.obj=shareBitmap;
                                message.what=0;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    }else{
                        // The bundled image is decoded on the calling thread and goes through the
                        // same handler path, so the dialog code runs in one place.
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.nodata_img);
                        Message message=new Message();
                        message.obj=logo;
                        message.what=0;
                        mHandler.sendMessage(message);
                    }
                }
                break;
        }

    }

    @Override
    public void showError(int errorType, String errorMsg, int requestID) {
        // Runs for every failed request, so the report, share and detail loading dialogs all close
        // on error.
        UtilsDialog.hintDialog();
        super.showError(errorType, errorMsg, requestID);
        switch (requestID) {
            // Case 36 has no break, so a failed list request also shows errorMsg as a toast,
            // whether it was a first load or a load-more.
            case 36:
                if (type == 1) {
                    pageIndex -= 1;
                    refresh.finishLoadMore();
                }
            case 38:
                ToastUtils.showShortToast(getContext(),errorMsg);
                break;
            case 15://设置点赞
            case 16://取消点赞
                ToastUtils.showShortToast(getContext(), errorMsg);
                break;
            default:
                break;
        }
    }

    /**
     * 设置点赞
     */
    private void setDynamicPraise(long dynId, long relationId, int relationCreater) {
        // Source 0 is sent with both praise calls; reply 15 carries the new praise count.
        HttpMap map = new HttpMap();
        map.put("DynID", dynId);
        map.put("RelationID", relationId);
        map.put("RelationCreater", relationCreater);
        map.put("Source", 0);
        homePresenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", map, 15);
    }

    /**
     * HomePageAPI/DelDynamicPraise	取消点赞
     * RelationID：动态ID或评论ID
     * RelationCreater：动态或评论创建者
     * Source:类型
     */
    private void delDynamicPraise(long dynId, long relationId, int relationCreater) {
        // Reply 16 carries the praise count left after the removal.
        HttpMap map = new HttpMap();
        map.put("RelationID", relationId);
        map.put("RelationCreater", relationCreater);
        map.put("Source", 0);
        homePresenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", map, 16);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(IssueChangeBean issueChangeBean) {
        if (null != issueChangeBean && null != adapter && null != adapter.getDatas() && adapter.getDatas().size() > 0) {
            boolean isDynId = false;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A post ID of 0 never matches, so an event without an ID changes no row.
                if (issueChangeBean.getDynId() != 0 && issueChangeBean.getDynId() == adapter.getItem(i).getID()) {
                    isDynId = true;
                } else
                    isDynId = false;

                if (isDynId) {
                    if (issueChangeBean.isPraise())
                        adapter.getItem(i).setPraise(1);
                    else
                        adapter.getItem(i).setPraise(0);

                    // A negative count or hot value leaves that field unchanged; only values of 0
                    // and above are copied.
                    if (issueChangeBean.getPraiseCount() >= 0)
                        adapter.getItem(i).setPraiseCount(issueChangeBean.getPraiseCount());
                    if (issueChangeBean.getCommentCount() >= 0)
                        adapter.getItem(i).setCommentCount(issueChangeBean.getCommentCount());
                    if (issueChangeBean.getHotValue() >= 0)
                        adapter.getItem(i).setHotValue(issueChangeBean.getHotValue());

                    // Stops at the first matching row. The whole list is redrawn below even when
                    // nothing matched.
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Accept(2)
    public void notifyItem(String msg){
        // Only this exact message reloads the list. The reload starts again from the first
        // page.
        if(msg.equals("发布成功")){
            pageIndex = 1;
            type = 0;
            initNet();
        }
    }


    /**
     * 发送事件总线
     */
    private void sendEventBus(MyDynamicBean.DataBean.DatalistBean dataBean) {
        // Copies the row's current praise state, counts, hot value and ID into one IssueChangeBean
        // for subscribers.
        IssueChangeBean changeBean = new IssueChangeBean();
        // Every event built here is marked as followed.
        changeBean.setFollow(true);
        if(dataBean.getPraise()==0){
            changeBean.setPraise(false);
        }else{
            changeBean.setPraise(true);
        }
        changeBean.setCreaterId(dataBean.getCreater() + "");
        changeBean.setPraiseCount(dataBean.getPraiseCount());
        changeBean.setCommentCount(dataBean.getCommentCount());
        changeBean.setDynId(dataBean.getID());
        changeBean.setHotValue(dataBean.getHotValue());
        EventBus.getDefault().post(changeBean);
    }


    /**
     * Needs clickbean to be set. The reply is handled as request 9 in showSuccess.
     */
    private void getIssueDetail() {
        HttpMap map = new HttpMap();
        map.put("CreaterID", clickbean.getCreater());
        map.put("DynID", clickbean.getID());
        homePresenter.getHomeRecommendList("HomePageAPI/GetDynamicDetails", map, 9);
    }

    /**
     * 动态和用户举报
     * OtherUserID：被举报人ID
     * Type：举报标签,多个以逗号分隔
     * RelationID：所属动态的ID
     */
    private void reportUser(long userId, String typeIds, int dynId, String informRemark) {
        HttpMap httpMap = new HttpMap();
        httpMap.put("OtherUserID", userId);
        httpMap.put("Type", typeIds);
        httpMap.put("RelationID", dynId);
        // ReportSource is 0 and no image is sent; the reasons go as one comma-joined string in
        // Type.
        httpMap.put("ReportSource", 0);
        httpMap.put("InformRemark", informRemark);
        httpMap.put("InformImage", "");
        homePresenter.getHomeRecommendList("UsersAPI/ReportUser", httpMap, 31);
    }

    /**
     * Converts a list row into a cache row tagged with flag. getData reverses the conversion for
     * the fields shared by both types.
     */
    private TuijianBean setData(MyDynamicBean.DataBean.DatalistBean datalistBean,String flag){
        TuijianBean tuijianBean = new TuijianBean();
        tuijianBean.setCommentCount(datalistBean.getCommentCount());
        tuijianBean.setCreater(datalistBean.getCreater());
        // The creation time is stored as text and parsed back in getData. Example: 12345 is stored
        // as "12345" and read back as 12345.
        tuijianBean.setCTime(datalistBean.getCTime()+"");
        tuijianBean.setDynContent(datalistBean.getDynContent());
        tuijianBean.setDynTitle(datalistBean.getDynTitle());
        tuijianBean.setEmpirical(datalistBean.getEmpirical());
        // The stored userID, or 0 when none is stored, is kept on the cache row.
        tuijianBean.setUserId(SPUtils.get(context,"userID",0)+"");
        tuijianBean.setFlag(flag);
        tuijianBean.setClassId("0");
        tuijianBean.setHeadImg(datalistBean.getHeadImg());
        tuijianBean.setHotValue(datalistBean.getHotValue());
        tuijianBean.setID(datalistBean.getID());
        tuijianBean.setImgHeight(datalistBean.getImgHeight());
        tuijianBean.setImgsCount(datalistBean.getImgsCount());
        tuijianBean.setImgUrl(datalistBean.getImgUrl());
        tuijianBean.setImgWidth(datalistBean.getImgWidth());
        tuijianBean.setNickName(datalistBean.getNickName());
        tuijianBean.setPraise(datalistBean.getPraise());
        tuijianBean.setPraiseCount(datalistBean.getPraiseCount());
        tuijianBean.setRnum(datalistBean.getRnum());
        tuijianBean.setStatus(datalistBean.getStatus());
        return tuijianBean;
    }

    /**
     * Rebuilds a list row from a cache row; userId and classId are not carried back.
     */
    private MyDynamicBean.DataBean.DatalistBean getData(TuijianBean tuijianBean, String flag){
        MyDynamicBean.DataBean.DatalistBean bean=new MyDynamicBean.DataBean.DatalistBean();
        bean.setCommentCount(tuijianBean.getCommentCount());
        bean.setCreater(tuijianBean.getCreater());
        // Long.parseLong throws NumberFormatException if the cached text is not a whole number.
        bean.setCTime(Long.parseLong(tuijianBean.getCTime()));
        bean.setDynContent(tuijianBean.getDynContent());
        bean.setDynTitle(tuijianBean.getDynTitle());
        bean.setEmpirical(tuijianBean.getEmpirical());
        bean.setHeadImg(tuijianBean.getHeadImg());
        bean.setHotValue(tuijianBean.getHotValue());
        bean.setID(tuijianBean.getID());
        bean.setImgHeight(tuijianBean.getImgHeight());
        bean.setImgsCount(tuijianBean.getImgsCount());
        bean.setImgUrl(tuijianBean.getImgUrl());
        bean.setImgWidth(tuijianBean.getImgWidth());
        bean.setNickName(tuijianBean.getNickName());
        bean.setPraise(tuijianBean.getPraise());
        bean.setPraiseCount(tuijianBean.getPraiseCount());
        bean.setRnum(tuijianBean.getRnum());
        bean.setStatus(tuijianBean.getStatus());
        return bean;
    }

    @Override
    public View getScrollableView() {
        return recyclerview;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the next reply as a load-more page and asks for the following page; showError
        // rolls pageIndex back if the request fails.
        type=1;
        pageIndex+=1;
        initNet();
    }

    private void initRefresh() {
        // This fragment is its own load-more listener; only the classic footer is used, since
        // pull-to-refresh is off.
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(context));
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
    }
}
