/*
 * Shows one user's published posts in a paged list and lets the viewer comment, share, report,
 * praise and follow from each row. Every row action and page load goes through
 * presenter.getHomeRecommendList with its own request code, and showSuccess switches on that code
 * to patch the matching adapter items. A click stores the clicked row in bean and posCurClick, and
 * the response handlers read those fields, so a click must come before its response. Each local
 * change is posted on EventBus as an IssueChangeBean, and changeIssueData applies such events to
 * the rows here, including events this fragment posted itself. page and type together decide which
 * page is requested and whether setData replaces the list or appends to it.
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
import com.syvovan.HaiJiang.forum.home.adapter.HomeDataAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.model.entity.Work;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.dialog.HomeMoreDialog;
import com.syvovan.HaiJiang.view.dialog.JuBaoDialog;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.dialog.entry.JuBaoBean;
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

@SuppressLint("ValidFragment")
public class IssueUserFragment extends BaseTwoFragment implements ScrollableHelper.ScrollableContainer, OnLoadMoreListener {

    /**
     * Shown in place of the list when the first page comes back with no posts; setData toggles the
     * two views.
     */
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private View view;
    private Context context;
    /**
     * Holds the profile owner's id from the "OtherUserId" argument; while it stays "0", init
     * requests nothing and shows a failure toast instead.
     */
    private String CreaterID = "0";
    private HomeDataAdapter homeDataAdapter;
    /**
     * Adapter position of the last clicked row, or -1 before any click; each response handler that
     * patches a single row checks it against -1 first.
     */
    private int posCurClick = -1;
    private HomeMoreDialog moreDialog;
    /**
     * One-based page number sent as pindex; onLoadMore increments it before requesting, and a
     * failed load-more decrements it again so the next attempt asks for the same page.
     */
    private int page = 1;
    private ShareBean shareBean;
    private ShareDialog shareDialog;
    /**
     * Load mode passed to setData as loadType: init sets 0 for the first page, and onLoadMore sets
     * 1 for load-more.
     */
    private int type = 0;
    /**
     * Row item of the last click, shared by the click listener, the report dialog callback and the
     * share handler.
     */
    private Work.DataBean.DatalistBean bean;
    @Prestener
    private HomePresenter presenter;
    /**
     * Runs on the looper of the thread that creates the fragment, because the no-argument Handler
     * constructor binds to it; it receives the share image that showSuccess case 45 sends either
     * from a worker thread or directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    // A null bitmap skips the share dialog and shows a failure toast instead.
                    if(msg.obj!=null) {
                        if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                            shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(), shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 1, bean.getID(), bean.getCreater());
                            shareDialog.showDialog();
                            // Opening the share dialog adds 3 to the row's hot value locally, so
                            // 10 becomes 13, then redraws that row and broadcasts the new value.
                            bean.setHotValue(bean.getHotValue() + 3);
                            homeDataAdapter.notifyItemChanged(posCurClick);
                            sendEventBus(bean);
                        }
                    }else {
                        ToastUtils.showShortToast(context,"分享信息获取失败");
                    }
                    // Closes the loading dialog opened in getShare on both the success and the
                    // failure path.
                    UtilsDialog.hintDialog();
                    break;
            }
        }
    };
    /**
     * Stores the profile owner's id under "OtherUserId", the key init reads back.
     */
    public static IssueUserFragment newInstance(String OtherUserId){
        IssueUserFragment fragment=new IssueUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("OtherUserId",OtherUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating, dialogs and toasts, and cast to Activity in changeIssueData, so the
        // host must be an Activity.
        this.context=context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if(getArguments()!=null) {
            CreaterID = getArguments().getString("OtherUserId");
        }
        shareDialog=new ShareDialog(context);
        initRec();
        initRefresh();
        type=0;
        if(!"0".equals(CreaterID)) {
            initIssueData();
        }else {
            ToastUtils.showShortToast(context,"获取用户信息失败");
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = View.inflate(context, R.layout.fragment_user_info, null);
        // The guard prevents a second registration when the view is rebuilt, since EventBus throws
        // if the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * 初始化列表-发布
     */
    private void initRec() {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        homeDataAdapter=new HomeDataAdapter(null,context);
        // Stable ids and disabled change animations let notifyItemChanged redraw a row in place,
        // without a cross-fade, each time its praise, follow or hot value changes.
        homeDataAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        homeDataAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // bean and posCurClick are set before the switch so the dialogs and the later
                // response handlers know which row was acted on; a second click before a response
                // arrives moves both fields to the new row.
                bean=homeDataAdapter.getItem(position);
                if (bean != null) {
                    posCurClick=position;
                    switch (view.getId()){
                        // The comment area, the empty-content area and the background image all
                        // open the comment screen with the author id, post id and hot value.
                        case R.id.commentLl:
                        case R.id.noDataRl:
                        case R.id.iv_bg:
                            Intent intent=new Intent(context, CommentActivity.class);
                            intent.putExtra("CreaterID",bean.getCreater());
                            intent.putExtra("DynID",bean.getID());
                            intent.putExtra("hot",bean.getHotValue());
                            startActivity(intent);
                            break;
                        // Starts the share flow; the dialog opens only after showSuccess case 45
                        // and the handler have produced an image.
                        case R.id.shareLl:
                            getShare(bean.getID());
                            break;
                        case R.id.morRl:
                            // The more dialog opens the report dialog. Its callback collects the
                            // ids of the checked reasons as strings, so checked reasons 2 and 5
                            // give ["2", "5"], and passes them with "," to StringUtil.listToString
                            // to form the report type.
                            moreDialog=new HomeMoreDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JuBaoDialog dialog=new JuBaoDialog(context,bean.getNickName());
                                    dialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
                                        @Override
                                        public void onClick(List<JuBaoBean> list, String reason) {
                                            List<String> reportIds=new ArrayList<>();
                                            for (int i=0;i<list.size();i++){
                                                if(list.get(i).isCheck()){
                                                    reportIds.add(list.get(i).getId()+"");
                                                }
                                            }
                                            // The loading dialog opened here is closed in
                                            // showSuccess case 31.
                                            UtilsDialog.showDialog(context);
                                            reportUser(bean.getCreater(), StringUtil.listToString(reportIds,","),bean.getID(),reason);
                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            moreDialog.showDialog();
                            break;
                        case R.id.favLl:
                            // A praise value of 0 means the post is not yet praised, so the tap
                            // sends a praise request (code 15); any other value sends an undo
                            // request (code 16).
                            if(bean.getPraise()==0){
                                setDynamicPraise(bean.getID(),bean.getID(),bean.getCreater());
                            }else {
                                delDynamicPraise(bean.getID(),bean.getID(),bean.getCreater());
                            }
                            break;
                        // Both follow controls act on the row's author, and their responses update
                        // every row by that author.
                        case R.id.cancelFollowRl:
                            cancelFollow(bean.getCreater());
                            break;
                        case R.id.followTv:
                            follow(bean.getCreater());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        recyclerview.setAdapter(homeDataAdapter);
        // Nested scrolling is turned off; the list is handed to ScrollableHelper through
        // getScrollableView.
        recyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the page held in page for the profile owner with request code 21; the response goes
     * to setData with the current type.
     */
    public void initIssueData(){
        HttpMap map=new HttpMap();
        map.put("pindex",page);
        map.put("CreaterID",CreaterID);
        presenter.getHomeRecommendList("HomePageAPI/GetMyDynamicList",map,21);
    }

    /**
     * 举报用户
     */
    private void reportUser(long uid,String reportType,int id,String text){
        HttpMap map=new HttpMap();
        map.put("OtherUserID",uid);
        map.put("Type",reportType);
        map.put("RelationID",id);//动态ID
        map.put("ReportSource",0);
        map.put("InformRemark",text);
        map.put("InformImage","");
        presenter.getHomeRecommendList("UsersAPI/ReportUser",map,31);
    }

    /**
     * 给动态点赞
     */
    private void setDynamicPraise(long dynId,long relationID,int relationCreater) {
        HttpMap map=new HttpMap();
        map.put("DynID",dynId);
        map.put("RelationID",relationID);
        map.put("RelationCreater",relationCreater);
        map.put("Source",0);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise",map,15);
    }

    /**
     * 动态取消点赞
     */
    private void delDynamicPraise(long dynId,long relationID,int relationCreater) {
        HttpMap map=new HttpMap();
        map.put("RelationID",relationID);
        map.put("RelationCreater",relationCreater);
        map.put("Source",0);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise",map,16);
    }

    /**
     * 关注用户
     */
    private void follow(long uid) {
        HttpMap map=new HttpMap();
        map.put("OtherUserID",uid);
        map.put("FollowType",0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser",map,17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long uid) {
        HttpMap map=new HttpMap();
        map.put("OtherUserID",uid);
        map.put("FollowType",1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser",map,18);
    }

    /**
     * 列表数据
     *
     */
    public void setData(int loadType, String result) {
        Work work= GsonUtil.GsonToBean(result, Work.class);
        if((work==null||work.getCode()!=0)&&loadType==1) {
            page--;
            refresh.finishLoadMore();
        }
        if(work!=null) {
            if(work.getCode()==0) {
                if (work.getData() != null && work.getData().getDatalist() != null) {
                    // The first page also turns on follow button visibility before handing the
                    // items to the adapter.
                    if (loadType == 0) {
                        if (work.getData().getDatalist().size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            noResultLl.setVisibility(View.GONE);

                            homeDataAdapter.setFollowVis(true);
                            homeDataAdapter.addData(work.getData().getDatalist());
                            homeDataAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page hides the list and shows the no-result layout.
                            recyclerview.setVisibility(View.GONE);
                            noResultLl.setVisibility(View.VISIBLE);
                        }
                    } else {//加载更多
                        homeDataAdapter.addAllData(work.getData().getDatalist());
                        homeDataAdapter.notifyDataSetChanged();
                    }
                }

                if (loadType == 1) {
                    // Closes the footer after a successful load-more.
                    refresh.finishLoadMore();
                }

                // Load-more is disabled once the adapter holds at least totalcount items, so 25
                // loaded of 25 turns it off while 20 of 25 leaves it on.
                if (work != null && work.getData() != null && homeDataAdapter != null && homeDataAdapter.getDatas() != null && homeDataAdapter.getDatas().size() >= work.getData().getTotalcount()) {
                    refresh.setEnableLoadMore(false);
                } else {
                    refresh.setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * Shows a loading dialog and requests share content with request code 45; the dialog stays up
     * until the handler or the failure branch of case 45 closes it.
     */
    private void getShare(int relationID){
        UtilsDialog.showDialog(context);
        HttpMap map=new HttpMap();
        map.put("RelationId",relationID);
        map.put("Type",1);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent",map,45);
    }

    @Override
    public void showSuccess(final Object result, int requestCode) {
        switch (requestCode){
            case 15://发布-点赞
                // The data field of the response is the updated praise count, copied into the row
                // together with the praised flag.
                PraiseBean praiseBean=GsonUtil.GsonToBean(result.toString(),PraiseBean.class);
                if(praiseBean!=null){
                    // Skips the update if no row was clicked or that position holds no item.
                    if(posCurClick!=-1&&homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                        homeDataAdapter.getItem(posCurClick).setPraise(1);
                        homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean.getData());
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(homeDataAdapter.getItem(posCurClick));
                    }
                }
                break;
            case 16://发布-取消点赞
                PraiseBean praiseBean1=GsonUtil.GsonToBean(result.toString(),PraiseBean.class);
                if(praiseBean1!=null){
                    if(posCurClick!=-1&&homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                        homeDataAdapter.getItem(posCurClick).setPraise(0);
                        homeDataAdapter.getItem(posCurClick).setPraiseCount(praiseBean1.getData());
                        homeDataAdapter.notifyItemChanged(posCurClick);
                        sendEventBus(homeDataAdapter.getItem(posCurClick));
                    }
                }
                break;
            case 17://发布-关注
                if(posCurClick!=-1&&homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    homeDataAdapter.setFollowVis(true);
                    // Every row by the same author gets the follow flag and its own event, so
                    // author 7 on rows 0 and 3 updates both rows and posts two events.
                    for (int i = 0; i < homeDataAdapter.getDatas().size(); i++) {
                        if (homeDataAdapter.getItem(i).getCreater() == homeDataAdapter.getItem(posCurClick).getCreater()) {
                            homeDataAdapter.getItem(i).setFollow(1);
                            homeDataAdapter.notifyItemChanged(i);
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 18://发布-取消关注
                if(posCurClick!=-1&&homeDataAdapter != null && homeDataAdapter.getItem(posCurClick) != null) {
                    // Mirrors case 17 but clears the follow flag on every row by that author.
                    for (int i=0;i<homeDataAdapter.getDatas().size();i++){
                        if(homeDataAdapter.getItem(i).getCreater()==homeDataAdapter.getItem(posCurClick).getCreater()){
                            homeDataAdapter.getItem(i).setFollow(0);
                            homeDataAdapter.notifyItemChanged(i);
                            sendEventBus(homeDataAdapter.getItem(i));
                        }
                    }
                }
                break;
            case 21: //发布-我的动态
                // type tells setData whether this page replaces the list or extends it.
                setData(type,result.toString());
                break;
            case 31: //发布-举报
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(context,"举报成功");
                break;
            case 45://获取分享链接
                shareBean= GsonUtil.GsonToBean(result.toString(),ShareBean.class);
                if(shareBean!=null&&shareBean.getData()!=null) {
                    // The image is fetched on a new thread, off the main thread, only when its URL
                    // is non-empty and contains "http"; otherwise a bundled placeholder is decoded
                    // and sent straight to the handler, and both paths end in handler case 0.
                    if(shareBean!=null&&shareBean.getData()!=null&& !StringUtil.isEmptyNull(shareBean.getData().getImg())&& shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message msg = new Message();
                                msg.obj = bitmap;
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }else{
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.nodata_img);
                        Message msg = new Message();
                        msg.obj = bitmap;
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                    }
                }else {
                    // Without share data the handler is never reached, so the loading dialog is
                    // closed here.
                    ToastUtils.showShortToast(context,"分享信息获取失败");
                    UtilsDialog.hintDialog();
                }
                break;
                }
    }

    @Override
    public void showError(int errorCode, String msg, int requestCode) {
        super.showError(errorCode, msg, requestCode);
        ToastUtils.showShortToast(context,msg);
        if(requestCode==21&&type==1) {
            page--;
            refresh.finishLoadMore();
        }
    }

    /**
     * Receives IssueChangeBean events from sendEventBus, including the ones this fragment posts
     * itself, so a post or author changed on another screen shows the same praise, comment, hot
     * and follow values here. The model is patched on the UI thread. Only a row whose view
     * holder is currently on screen is redrawn, on the UI thread; off-screen rows pick up the new
     * values when they are next bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeIssueData(final IssueChangeBean bean){
        if(bean!=null){
            Log.i("推荐","============="+bean.getDynId());
            // The anonymous Runnable runs at once on the calling thread, which ThreadMode.MAIN
            // makes the main thread.
            new Runnable() {
                @Override
                public void run() {
                    if(bean!=null&&homeDataAdapter!=null&&homeDataAdapter.getDatas()!=null&&homeDataAdapter.getDatas().size()>0){
                        // A dynId of 0 skips the post match, so only the follow loop below runs.
                        if(bean.getDynId() != 0) {
                            for (int i = 0; i < homeDataAdapter.getItemCount(); i++) {
                                // The break after the update stops the search at the first row
                                // whose id matches.
                                if (bean.getDynId() == homeDataAdapter.getItem(i).getID()) {
                                    if (bean.isPraise()) {
                                        homeDataAdapter.getItem(i).setPraise(1);
                                    } else {
                                        homeDataAdapter.getItem(i).setPraise(0);
                                    }
                                    // Counts and hot value are copied only when not negative, so a
                                    // negative field leaves the row's current value in place.
                                    if (bean.getPraiseCount() >= 0) {
                                        homeDataAdapter.getItem(i).setPraiseCount(bean.getPraiseCount());
                                    }
                                    if (bean.getCommentCount() >= 0) {
                                        homeDataAdapter.getItem(i).setCommentCount(bean.getCommentCount());
                                    }
                                    if (bean.getHotValue() >= 0) {
                                        homeDataAdapter.getItem(i).setHotValue(bean.getHotValue());
                                    }
                                    final int finalI = i;
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewHolder holder = (ViewHolder) recyclerview.findViewHolderForAdapterPosition(finalI);
                                            if (holder != null) {
                                                TextView commentTv = (TextView) holder.findViewById(R.id.commentTv);
                                                TextView favTv = (TextView) holder.findViewById(R.id.favTv);
                                                ImageView favIv = (ImageView) holder.findViewById(R.id.favIv);
                                                TextView hotTv = (TextView) holder.findViewById(R.id.hotTv);
                                                Work.DataBean.DatalistBean item = homeDataAdapter.getItem(finalI);
                                                // The texts are read back from the patched item,
                                                // while the heart icon follows the event's praise
                                                // flag.
                                                hotTv.setText("" + item.getHotValue());
                                                commentTv.setText("" + item.getCommentCount());
                                                favTv.setText("" + item.getPraiseCount());
                                                if (bean.isPraise()) {
                                                    favIv.setImageResource(R.drawable.like);
                                                } else {
                                                    favIv.setImageResource(R.drawable.no_like);
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }

                        // Runs for every event, including after a post match, and updates each row
                        // whose author matches, not just the first.
                        for (int j = 0; j < homeDataAdapter.getItemCount(); j++) {
                            // The author id is compared as text because sendEventBus turns the
                            // numeric creator into a string, so 42 becomes "42".
                            if ((""+homeDataAdapter.getItem(j).getCreater()).equals(bean.getCreaterId())) {
                                homeDataAdapter.setFollowVis(true);
                                if (bean.isFollow()) {
                                    homeDataAdapter.getItem(j).setFollow(1);
                                } else {
                                    homeDataAdapter.getItem(j).setFollow(0);
                                }
                                final int finalJ = j;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewHolder holder = (ViewHolder) recyclerview.findViewHolderForAdapterPosition(finalJ);
                                        if (holder != null) {
                                            RelativeLayout cancelFollowRl = (RelativeLayout) holder.findViewById(R.id.cancelFollowRl);
                                            TextView followTv = (TextView) holder.findViewById(R.id.followTv);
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
     * Turns the row's state into an event: 0 maps to false for follow and praise, and any other
     * value, such as 2, maps to true. Because this fragment is registered, it also receives its
     * own event.
     */
    private void sendEventBus(Work.DataBean.DatalistBean datalistBean){
        IssueChangeBean issueChangeBean=new IssueChangeBean();
        if(datalistBean.getFollow()==0){
            issueChangeBean.setFollow(false);
        }else {
            issueChangeBean.setFollow(true);
        }
        if(datalistBean.getPraise()==0){
            issueChangeBean.setPraise(false);
        }else {
            issueChangeBean.setPraise(true);
        }
        issueChangeBean.setCreaterId(datalistBean.getCreater()+"");
        issueChangeBean.setPraiseCount(datalistBean.getPraiseCount());
        issueChangeBean.setCommentCount(datalistBean.getCommentCount());
        issueChangeBean.setDynId(datalistBean.getID());
        issueChangeBean.setHotValue(datalistBean.getHotValue());
        EventBus.getDefault().post(issueChangeBean);
    }

    @Override
    public View getScrollableView() {
        return recyclerview;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        type=1;
        page++;
        initIssueData();
    }

    /**
     * Only the footer is used: pull-to-refresh is off, and load-more starts enabled until setData
     * finds every item loaded.
     */
    private void initRefresh() {
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(context));
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(true);
    }
}
