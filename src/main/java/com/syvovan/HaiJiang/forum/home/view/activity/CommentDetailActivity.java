/*
 * Shows one comment of a post with its paginated reply list, and lets the user like the comment,
 * follow its author, reply (optionally tagging friends) and delete replies. Every server call goes
 * through presenter.getHomeRecommendList with its own request code, and the outcome comes back to
 * showSuccess or showError, which switch on that code to update the header, the adapter and the
 * shared state fields. init reads the comment's ids from the launching intent and loads page one;
 * onLoadMore asks for the next page, and the pindex and type fields tell the response handler
 * whether it is filling the first page or appending. The tag list aitFriendBeanList is filled from
 * a tapped reply or the friend picker, trimmed by delete callbacks from the reply box, and read
 * when a reply is sent. On leaving, the like, follow and count state plus a preview of up to two
 * replies is handed back to the caller as the activity result.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.InputMethodUtils;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.home.adapter.CommentDetailAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueCommentBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueCommentDetailBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.model.entity.ReplayCommentBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.issue.view.activity.ImageActivity;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;
import com.syvovan.HaiJiang.forum.sociality.view.activity.AitFriendActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.view.commentbottomview.CommentBottomView;
import com.syvovan.HaiJiang.view.commentbottomview.ContentEditText;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the load-more listener of the refresh layout, as the listener of the bottom comment bar
 * (send, tag friends, and collection, photo and share hooks that do nothing here) and as the
 * listener for tags removed from the reply box.
 */
public class CommentDetailActivity extends BaseActivity implements OnLoadMoreListener, CommentBottomView.OnBottomViewListener, ContentEditText.OnDelIdListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;
    @BindView(R.id.bottomView)
    CommentBottomView bottomView;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.commentCountTv)
    TextView commentCountTv;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.likeIv)
    ImageView likeIv;
    @BindView(R.id.likeTv)
    TextView likeTv;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.comImgIv)
    ImageView comImgIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.cancelFollowRl)
    RelativeLayout cancelFollowRl;
    @BindView(R.id.hostTv)
    TextView hostTv;
    @BindView(R.id.likeLl)
    LinearLayout likeLl;
    @BindView(R.id.levelIv)
    ImageView levelIv;

    /**
     * All network requests go through this presenter; each result arrives in showSuccess or
     * showError together with the request code that was passed to it.
     */
    @Prestener
    private HomePresenter presenter;
    private CommentDetailAdapter commentDetailAdapter;
    private ShowInfoDialog showInfoDialog;
    /**
     * Preview of the first one or two replies (nickname, author, text), rebuilt after a first-page
     * load, a send and a delete, and returned to the caller on exit.
     */
    private List<IssueCommentBean.DataBean.CommentListBean.ChildesBean> childesBeanList;
    /**
     * Friends currently tagged in the reply box; their ids and their Gson form are sent with the
     * next reply.
     */
    private List<AitFriendBean> aitFriendBeanList;

    /**
     * Adapter position of the last reply whose child view was tapped, -1 until then; the delete
     * response removes the row at this position.
     */
    private int posCurClick = -1;
    /**
     * Page number for the reply list, starting at 1; raised before each load-more request and
     * lowered again if that request fails.
     */
    private int pindex = 1;
    /**
     * 0，首次加载， 1，加载更多
     */
    private int type = 0;
    /**
     * Read from the intent extra hostId; handed to the adapter and sent as DynCreater when a reply
     * is deleted.
     */
    private int hostId = 0;
    /**
     * 当前动态ID
     */
    private int hostDynID = 0;
    /**
     * 被评论用户ID(作者)
     */
    private int CreaterID = 0;
    /**
     * 当前动态ID
     */
    private int DynID = 0;
    /**
     * Sent with the reply-list request; it must be non-zero, together with CreaterID, DynID and
     * ComID, for init to load anything.
     */
    private int TargetID = 0;
    /**
     * 所评主评论ID
     */
    private int ComID = 0;
    /**
     * Image attached to the comment, set from a reply-list response and opened full screen when
     * comImgIv is tapped.
     */
    private String imgUrl = "";
    /**
     * 是否点赞
     */
    private boolean isPraise = false;
    /**
     * 是否关注
     */
    private boolean isFollow = false;

    /**
     * 总回复数
     */
    private int commentCount = 0;
    /**
     * Like count of the comment, taken from the reply-list response and then from each like or
     * unlike response; returned to the caller.
     */
    private int praiseCount = 0;
    /**
     * Built in sendComment from aitFriendBeanList: the tagged friends serialized by Gson, or empty
     * when none are tagged.
     */
    private String AtNickName = "";
    /**
     * Ids of the tagged friends joined by StringUtil.listToString in sendComment.
     */
    private String ATUserIds = "";


    /**
     * Dispatches the header clicks. Both back controls return the same extras as onBackPressed, so
     * the caller can update its copy of this comment without reloading. The like toggle picks add
     * or remove from isPraise, which changes only when the server answers.
     */
    @OnClick({R.id.backIv, R.id.backRl, R.id.cancelFollowRl, R.id.comImgIv,
            R.id.followTv, R.id.headIv, R.id.likeLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backRl:
            case R.id.backIv:
                Intent intent = new Intent();
                intent.putExtra("childesBeanList", (Serializable) childesBeanList);
                intent.putExtra("isFollow", isFollow);
                intent.putExtra("isPraise", isPraise);
                intent.putExtra("praiseCount", praiseCount);
                intent.putExtra("createId", CreaterID);
                intent.putExtra("commentCount", commentCount);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cancelFollowRl:
                cancelFollow(CreaterID);
                break;
            case R.id.followTv:
                follow(CreaterID);
                break;
            case R.id.likeLl:
                if (isPraise) {
                    delDynamicPraise(DynID, ComID, CreaterID);
                } else {
                    setDynamicPraise(DynID, ComID, CreaterID);
                }
                break;
            case R.id.comImgIv:
                List<String> imgUrls = new ArrayList<>();
                // The image viewer takes a list of URLs, so the single comment image is wrapped in
                // a one-element list.
                imgUrls.add(imgUrl);
                Intent intentImg = new Intent(CommentDetailActivity.this, ImageActivity.class);
                intentImg.putExtra("urls", (ArrayList<String>) imgUrls);
                startActivity(intentImg);
                break;
            case R.id.headIv:
                Intent intentUser = new Intent(CommentDetailActivity.this, UserInfoActivity.class);
                // The user page receives the id as a string, hence the concatenation with an empty
                // string.
                intentUser.putExtra("OtherUserId", CreaterID + "");
                startActivity(intentUser);
                break;
        }
    }

    /**
     * Requests a like on the comment: RelationID is the comment id and RelationCreater its author.
     * Source is fixed at 1, and request code 24 routes the new like count back to showSuccess.
     */
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        HttpMap map = new HttpMap();
        map.put("DynID", DynID);
        map.put("RelationID", RelationID);
        map.put("RelationCreater", RelationCreater);
        map.put("Source", 1);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", map, 24);
    }

    /**
     * Removes the like; unlike the add call it sends no DynID. Request code 25 routes the
     * remaining count to showSuccess.
     */
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater) {
        HttpMap map = new HttpMap();
        map.put("RelationID", RelationID);
        map.put("RelationCreater", RelationCreater);
        map.put("Source", 1);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", map, 25);
    }

    /**
     * Follows the comment author with FollowType 0 and request code 17; cancelFollow uses the same
     * endpoint with FollowType 1 and code 18, and only that code decides which button is shown
     * afterwards.
     */
    private void follow(long OtherUserID) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserID);
        map.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 17);
    }

    private void cancelFollow(long OtherUserID) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", OtherUserID);
        map.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 18);
    }

    /**
     * 获取回复列表
     */
    private void getCommentDetailList() {
        // Sends the current pindex, so onLoadMore must raise pindex before calling this. Request
        // code 26 delivers the page to showSuccess.
        HttpMap map = new HttpMap();
        map.put("CreaterID", CreaterID);
        map.put("TargetID", TargetID);
        map.put("DynID", DynID);
        map.put("ComID", ComID);
        map.put("pindex", pindex);
        presenter.getHomeRecommendList("HomePageAPI/GetReplyRecordList", map, 26);
    }

    /**
     * Posts a reply to the comment ComID. The tag strings come from sendComment; the response
     * (code 27) carries the created reply and the new total count.
     */
    private void sendIssueComment(long ComID, int ComCreater, int DynID, String ComContent, String AtNickName, String ATUserIds) {
        HttpMap map = new HttpMap();
        map.put("ComID", ComID);
        map.put("ComCreater", ComCreater);
        map.put("DynID", DynID);
        map.put("ComContent", ComContent);
        map.put("AtNickName", AtNickName);
        map.put("ATUserIds", ATUserIds);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicReply", map, 27);
    }


    /**
     * Deletes one reply. The post id and post owner are taken from hostDynID and hostId rather
     * than DynID and CreaterID. Request code 30 routes the remaining reply count to showSuccess,
     * which removes the row at posCurClick.
     */
    private void delReplayComment(int ReplyID, int ReplyCreater) {
        HttpMap map = new HttpMap();
        map.put("ReplyID", ReplyID);
        map.put("ReplyCreater", ReplyCreater);
        map.put("DynID", hostDynID);
        map.put("DynCreater", hostId);
        presenter.getHomeRecommendList("HomePageAPI/DelCommReplyRecord", map, 30);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }


    /**
     * Order matters: the lists are created and the intent ids read before initRec, because initRec
     * hands hostId and CreaterID to the adapter. The bottom view listener is attached before the
     * first request is made.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);//获取content根布局
        // The listener keeps the bottom comment bar above the soft keyboard by padding the content
        // view; see getGlobalLayoutListener.
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
        // 监听View树变化  布局改变
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        childesBeanList = new ArrayList<>();
        aitFriendBeanList = new ArrayList<>();
        // Lets the reply box report deleted tags through delUserId, keeping aitFriendBeanList in
        // step with the text.
        bottomView.getReplyEdt().setOnDelIdListener(this);
        // Each missing extra falls back to 0.
        hostId = getIntent().getIntExtra("hostId", 0);
        hostDynID = getIntent().getIntExtra("hostDynID", 0);
        CreaterID = getIntent().getIntExtra("CreaterID", 0);
        DynID = getIntent().getIntExtra("DynID", 0);
        TargetID = getIntent().getIntExtra("TargetID", 0);
        ComID = getIntent().getIntExtra("ComID", 0);
        initRefresh();
        initRec();
        if (bottomView != null) {
            // Picture and collect/share controls are hidden; the matching callbacks startPhoto,
            // setCollection and shareIssue do nothing here.
            bottomView.setPicRlHid();
            bottomView.setColAndShareHid();
            bottomView.setOnBottomViewListener(this);
        }
        // All four ids must be non-zero, 0 being the default for a missing extra; otherwise a
        // toast is shown, no request is made and the list stays empty.
        if (CreaterID != 0 && DynID != 0 && TargetID != 0 && ComID != 0) {
            getCommentDetailList();
        } else {
            ToastUtils.showShortToast(CommentDetailActivity.this, "获取用户信息失败");
        }
    }

    /**
     * 判断是否为开启了 force_fsg_nav_bar 设置的小米手机
     */
    @SuppressLint("NewApi")
    public static boolean isXiaoMi(Context context) {
        // True only when Build.MANUFACTURER equals the given string exactly (case-sensitive) and
        // the global setting force_fsg_nav_bar is non-zero; a missing setting reads as 0, giving
        // false.
        boolean hasNavigationBar = (Build.MANUFACTURER.equals("Xiaomi") &&
                (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0));
        return hasNavigationBar;
    }

    /**
     * 获取虚拟导航键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Computes the navigation bar height as the full display height from getRealMetrics,
        // called by reflection, minus the height getHeight reports. For example, 2340 real pixels
        // and 2210 reported give 130. If the reflective call throws, the stack trace is printed
        // and 0 is returned, so callers add nothing.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, metrics);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        int heightPixels = metrics.heightPixels;
        int heightH = display.getHeight();
        return heightPixels - heightH;
    }

    /**
     * 布局变化时 回调
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener
    (final View decorView, final View contentView) {
        // Builds the listener that pads the content view by the part of the screen lying below the
        // visible window frame, which is the area the soft keyboard covers.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int heightPixels = metrics.heightPixels;//屏幕高度
                //小米手机开启该设置时补上导航栏高度
                if (CommentDetailActivity.isXiaoMi(CommentDetailActivity.this)) {
                    // When isXiaoMi holds, the navigation bar height is added to the screen height
                    // before it is compared with the visible frame.
                    heightPixels = heightPixels + CommentDetailActivity.getNavigationBarHeight(CommentDetailActivity.this);
                }
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // i is how far the visible frame stops short of the screen bottom. Example: screen
                // 1920 and visible bottom 1100 give i = 820, so the content is padded by 820 and
                // the bottom bar sits on top of the keyboard; with the keyboard closed the bottom
                // is 1920 and i is 0.
                int i = heightPixels - rect.bottom;
                if (i != 0) {
                    // Padding is changed only when it differs, because setPadding starts another
                    // layout pass and this listener fires again; the check stops that repetition
                    // and runs the bottom view calls once per keyboard change.
                    if (contentView.getPaddingBottom() != i) {
                        contentView.setPadding(0, 0, 0, i);
                        if (bottomView != null) {
                            // With the keyboard up, the extra bar row is shown and the emoji panel
                            // hidden.
                            bottomView.setMoreLlVis();
                            bottomView.setEmjoyRlHid();
                            bottomView.setColAndShareHid();
                        }
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        // Keyboard closed: the padding returns to 0 and the extra row is hidden.
                        contentView.setPadding(0, 0, 0, 0);
                        if (bottomView != null) {
                            bottomView.setMoreLlHid();
                            bottomView.setColAndShareHid();
                        }
                    }
                }
            }
        };
    }


    private void initRefresh() {
        // Pull-to-refresh is off, and load-more stays off until the first reply-list response
        // decides whether more pages exist.
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(CommentDetailActivity.this));
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.autoRefresh();
    }

    private void initRec() {
        // The adapter starts with null data and receives hostId and CreaterID, so init must read
        // them from the intent before this runs.
        commentDetailAdapter = new CommentDetailAdapter(null, this);
        commentDetailAdapter.setHostId(hostId);
        commentDetailAdapter.setCreaterId(CreaterID);
        commentDetailAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        commentDetailAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // Null items are ignored; otherwise the position is stored in posCurClick for the
                // delete response before the tapped view is handled.
                IssueCommentDetailBean.DataBean.CommentReplyListBean bean = commentDetailAdapter.getItem(position);
                if (bean != null) {
                    posCurClick = position;
                    switch (view.getId()) {
                        case R.id.delRl:
                            // Only the OkTv button of the confirmation dialog sends the delete;
                            // any other click in it does nothing here.
                            showInfoDialog = new ShowInfoDialog(CommentDetailActivity.this, "删除提示", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.OkTv:
                                            delReplayComment(bean.getID(), bean.getCreater());
                                            break;
                                    }
                                }
                            });
                            showInfoDialog.setDes("您确认删除此条回复？");
                            showInfoDialog.show();
                            break;
                        case R.id.headIv:
                            Intent intent = new Intent(CommentDetailActivity.this, UserInfoActivity.class);
                            intent.putExtra("OtherUserId", bean.getCreater() + "");
                            startActivity(intent);
                            break;
                        case R.id.itemLl:
                            // A reply whose author is the signed-in user (id from SPUtils, default
                            // 0) cannot be answered; tapping it does nothing.
                            int userID = (int) SPUtils.get(CommentDetailActivity.this, "userID", 0);
                            if (bean.getCreater() != userID) {
                                InputMethodUtils.openInputMethod(CommentDetailActivity.this, titleTv);
                                if (bottomView != null) {
                                    // Answering a tapped reply starts fresh: the text is cleared
                                    // and the tag list reset to that reply's author, so earlier
                                    // tags are dropped.
                                    aitFriendBeanList.clear();
                                    AitFriendBean aitFriendBean = new AitFriendBean();
                                    aitFriendBean.setId(bean.getCreater() + "");
                                    aitFriendBean.setName(bean.getNickName());
                                    aitFriendBeanList.add(aitFriendBean);
                                    bottomView.getReplyEdt().setText("");
                                    bottomView.setAtFriend(bean.getNickName(), bean.getCreater() + "");
                                    bottomView.setEdtRequst();
                                }
                            }
                            break;
                    }
                }
            }
        });
        recyclerview.setAdapter(commentDetailAdapter);
    }


    /**
     * Rebuilds the two-reply preview from the adapter rows. With exactly one row it copies that
     * row; otherwise it copies rows 0 and 1, so that branch needs at least two rows. It runs after
     * a reply is inserted and after a delete leaves a positive count.
     */
    private void setChildesBeanList() {
        childesBeanList.clear();
        if (commentDetailAdapter.getDatas().size() == 1) {
            IssueCommentBean.DataBean.CommentListBean.ChildesBean childesBean = new IssueCommentBean.DataBean.CommentListBean.ChildesBean();
            childesBean.setNickName(commentDetailAdapter.getItem(0).getNickName());
            childesBean.setCreater(commentDetailAdapter.getItem(0).getCreater());
            childesBean.setComContent(commentDetailAdapter.getItem(0).getComContent());
            childesBeanList.add(childesBean);
        } else {
            for (int i = 0; i < 2; i++) {
                IssueCommentBean.DataBean.CommentListBean.ChildesBean childesBean = new IssueCommentBean.DataBean.CommentListBean.ChildesBean();
                childesBean.setNickName(commentDetailAdapter.getItem(i).getNickName());
                childesBean.setCreater(commentDetailAdapter.getItem(i).getCreater());
                childesBean.setComContent(commentDetailAdapter.getItem(i).getComContent());
                childesBeanList.add(childesBean);
            }
        }
    }


    @Override
    public void showSuccess(Object data, int requestCode) {
        super.showSuccess(data, requestCode);
        UtilsDialog.hintDialog();
        switch (requestCode) {
            case 26:
                // The header is refilled on every page response that includes the comment,
                // load-more pages included.
                IssueCommentDetailBean bean = GsonUtil.GsonToBean(data.toString(), IssueCommentDetailBean.class);
                if (bean != null && bean.getData() != null && bean.getData() != null) {
                    if (bean.getData().getComment() != null) {
                        if (!TextUtils.isEmpty(bean.getData().getComment().getNickName())) {
                            nameTv.setText(bean.getData().getComment().getNickName() + "");
                        } else {
                            nameTv.setText("匿名");
                        }
                        // CTime arrives as a numeric string and is parsed to long before being
                        // formatted with the pattern yyyy/MM/dd HH:mm.
                        timeTv.setText(TimeUtils.fromatDate(Long.parseLong(bean.getData().getComment().getCTime()), "yyyy/MM/dd HH:mm"));
                        if (!TextUtils.isEmpty(bean.getData().getComment().getComContent())) {
                            infoTv.setText(bean.getData().getComment().getComContent());
                        }
                        // TotalCount feeds both the title and commentCount, which is returned to
                        // the caller.
                        titleTv.setText(bean.getData().getTotalCount() + " 条回复");
                        commentCount = bean.getData().getTotalCount();

                        // Levels 1 to 20 map to their badge drawables; any other value leaves the
                        // badge unchanged.
                        switch (bean.getData().getComment().getLevel()) {
                            case 1:
                                levelIv.setImageResource(R.drawable.lv1);
                                break;
                            case 2:
                                levelIv.setImageResource(R.drawable.lv2);
                                break;
                            case 3:
                                levelIv.setImageResource(R.drawable.lv3);
                                break;
                            case 4:
                                levelIv.setImageResource(R.drawable.lv4);
                                break;
                            case 5:
                                levelIv.setImageResource(R.drawable.lv5);
                                break;
                            case 6:
                                levelIv.setImageResource(R.drawable.lv6);
                                break;
                            case 7:
                                levelIv.setImageResource(R.drawable.lv7);
                                break;
                            case 8:
                                levelIv.setImageResource(R.drawable.lv8);
                                break;
                            case 9:
                                levelIv.setImageResource(R.drawable.lv9);
                                break;
                            case 10:
                                levelIv.setImageResource(R.drawable.lv10);
                                break;
                            case 11:
                                levelIv.setImageResource(R.drawable.lv11);
                                break;
                            case 12:
                                levelIv.setImageResource(R.drawable.lv12);
                                break;
                            case 13:
                                levelIv.setImageResource(R.drawable.lv13);
                                break;
                            case 14:
                                levelIv.setImageResource(R.drawable.lv14);
                                break;
                            case 15:
                                levelIv.setImageResource(R.drawable.lv15);
                                break;
                            case 16:
                                levelIv.setImageResource(R.drawable.lv16);
                                break;
                            case 17:
                                levelIv.setImageResource(R.drawable.lv17);
                                break;
                            case 18:
                                levelIv.setImageResource(R.drawable.lv18);
                                break;
                            case 19:
                                levelIv.setImageResource(R.drawable.lv19);
                                break;
                            case 20:
                                levelIv.setImageResource(R.drawable.lv20);
                                break;
                        }

                        // The avatar loads as a circle with nodata_img as its placeholder; an
                        // empty URL shows the placeholder directly.
                        if (!TextUtils.isEmpty(bean.getData().getComment().getHeadImg())) {
                            ImageConfig config = new ImageConfig();
                            config.defaultResId = R.drawable.nodata_img;
                            config.context = this;
                            config.isCircle = true;
                            config.isGaussian = false;
                            config.imageUrl = bean.getData().getComment().getHeadImg();
                            config.imageView = headIv;
                            ImageLoderPresenter.getInstance().loadImageAnimation(config);
                        } else {
                            headIv.setImageResource(R.drawable.nodata_img);
                        }


                        praiseCount = bean.getData().getComment().getPraiseCount();
                        // Counts of 10000 and up are divided by 10000 and shown with two decimals
                        // and a W suffix, so 12345 becomes 1.23W; smaller counts are shown as they
                        // are.
                        if (bean.getData().getComment().getPraiseCount() >= 10000) {
                            double d = bean.getData().getComment().getPraiseCount() / 10000.0;
                            likeTv.setText(String.format("%.2f", d) + "W");
                        } else {
                            likeTv.setText(bean.getData().getComment().getPraiseCount() + "");
                        }

                        // A Praise value of 0 means not liked; any other value means liked.
                        if (bean.getData().getComment().getPraise() == 0) {
                            isPraise = false;
                            likeIv.setImageResource(R.drawable.no_like);
                            likeTv.setTextColor(Color.parseColor("#b5b5b5"));
                        } else {
                            isPraise = true;
                            likeIv.setImageResource(R.drawable.like);
                            likeTv.setTextColor(Color.parseColor("#ff98b4"));
                        }

                        int hostID = (int) SPUtils.get(this, "userID", 0);
                        // Both follow controls are hidden on one's own comment; otherwise a Follow
                        // value of 0 shows the follow button and any other value the cancel
                        // control.
                        if (hostID == CreaterID) {
                            followTv.setVisibility(View.GONE);
                            cancelFollowRl.setVisibility(View.GONE);
                        } else {
                            if (bean.getData().getComment().getFollow() == 0) {
                                isFollow = false;
                                followTv.setVisibility(View.VISIBLE);
                                cancelFollowRl.setVisibility(View.GONE);
                            } else {
                                isFollow = true;
                                followTv.setVisibility(View.GONE);
                                cancelFollowRl.setVisibility(View.VISIBLE);
                            }
                        }

                        // The thumbnail's corner size is 20 scaled by UIUtils; with no image the
                        // thumbnail is hidden and imgUrl keeps its earlier value.
                        if (!TextUtils.isEmpty(bean.getData().getComment().getImgUrl())) {
                            imgUrl = bean.getData().getComment().getImgUrl();
                            comImgIv.setVisibility(View.VISIBLE);
                            ImageLoderPresenter.getInstance().loadRound(CommentDetailActivity.this, comImgIv,
                                    bean.getData().getComment().getImgUrl(),
                                    (int) UIUtils.getInstance(CommentDetailActivity.this).getScaleValue(20), R.drawable.img_default_yuan);
                        } else {
                            comImgIv.setVisibility(View.GONE);
                        }
                    }
                    if (bean.getData().getCommentReplyList() != null) {
                        // On the first page the preview list is rebuilt from the first one or two
                        // replies and the list is shown, while an empty page shows the empty-state
                        // view instead. Later pages go to addAllData and leave the preview alone.
                        if (type == 0) {
                            if (bean.getData().getCommentReplyList().size() > 0) {
                                childesBeanList.clear();
                                if (bean.getData().getCommentReplyList().size() == 1) {
                                    IssueCommentBean.DataBean.CommentListBean.ChildesBean childesBean = new IssueCommentBean.DataBean.CommentListBean.ChildesBean();
                                    childesBean.setNickName(bean.getData().getCommentReplyList().get(0).getNickName());
                                    childesBean.setCreater(bean.getData().getCommentReplyList().get(0).getCreater());
                                    childesBean.setComContent(bean.getData().getCommentReplyList().get(0).getComContent());
                                    childesBeanList.add(childesBean);
                                } else {
                                    for (int i = 0; i < 2; i++) {
                                        IssueCommentBean.DataBean.CommentListBean.ChildesBean childesBean = new IssueCommentBean.DataBean.CommentListBean.ChildesBean();
                                        childesBean.setNickName(bean.getData().getCommentReplyList().get(i).getNickName());
                                        childesBean.setCreater(bean.getData().getCommentReplyList().get(i).getCreater());
                                        childesBean.setComContent(bean.getData().getCommentReplyList().get(i).getComContent());
                                        childesBeanList.add(childesBean);
                                    }
                                }

                                recyclerview.setVisibility(View.VISIBLE);
                                noResultLl.setVisibility(View.GONE);
                                commentDetailAdapter.addData(bean.getData().getCommentReplyList());
                                commentDetailAdapter.notifyDataSetChanged();
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                noResultLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            commentDetailAdapter.addAllData(bean.getData().getCommentReplyList());
                            commentDetailAdapter.notifyDataSetChanged();
                        }
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        noResultLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerview.setVisibility(View.GONE);
                    noResultLl.setVisibility(View.VISIBLE);
                }
                // The load-more footer is stopped only for load-more responses; the first load
                // never started it.
                if (type == 1) {
                    refresh.finishLoadMore();
                }
                // Load-more is enabled only when RepliesCount is non-zero and the adapter holds
                // fewer rows than TotalCount. Example: TotalCount 25 with 10 rows enables it; once
                // 25 rows are held it is disabled. A missing body disables it too.
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getRepliesCount() == 0) {
                        refresh.setEnableLoadMore(false);
                    } else {
                        if (commentDetailAdapter != null && commentDetailAdapter.getDatas() != null && commentDetailAdapter.getDatas().size() >= bean.getData().getTotalCount()) {
                            refresh.setEnableLoadMore(false);
                        } else {
                            refresh.setEnableLoadMore(true);
                        }
                    }
                } else {
                    refresh.setEnableLoadMore(false);
                }
                break;
            case 17:
                // Follow responses are not parsed; reaching success is enough to set isFollow and
                // swap the buttons.
                isFollow = true;
                cancelFollowRl.setVisibility(View.VISIBLE);
                followTv.setVisibility(View.GONE);
                break;
            case 18:
                isFollow = false;
                cancelFollowRl.setVisibility(View.GONE);
                followTv.setVisibility(View.VISIBLE);
                break;
            case 24:
                // The like response's data is the new like count, shown as a plain number without
                // the W formatting and stored in praiseCount.
                PraiseBean praiseBean = GsonUtil.GsonToBean(data.toString(), PraiseBean.class);
                if (praiseBean != null) {
                    isPraise = true;
                    likeIv.setImageResource(R.drawable.like);
                    likeTv.setTextColor(getResources().getColor(R.color.pink));
                    likeTv.setText(praiseBean.getData() + "");
                    praiseCount = praiseBean.getData();
                }
                break;
            case 25:
                PraiseBean praiseBean1 = GsonUtil.GsonToBean(data.toString(), PraiseBean.class);
                if (praiseBean1 != null) {
                    isPraise = false;
                    likeIv.setImageResource(R.drawable.no_like);
                    likeTv.setTextColor(getResources().getColor(R.color.c_b5b5b5));
                    likeTv.setText(praiseBean1.getData() + "");
                    praiseCount = praiseBean1.getData();
                }
                break;
            case 27:
                // The tag list is cleared once the reply is accepted, so the next reply starts
                // without tags; the reply row is added only when the response carries the new
                // record.
                UtilsDialog.hintDialog();
                aitFriendBeanList.clear();
                ReplayCommentBean replayCommentBean = GsonUtil.GsonToBean(data.toString(), ReplayCommentBean.class);
                if (replayCommentBean != null && replayCommentBean.getData() != null && replayCommentBean.getData().getNewData() != null) {
                    // The returned record is copied field by field into the item type the adapter
                    // holds.
                    IssueCommentDetailBean.DataBean.CommentReplyListBean commentReplyListBean = new IssueCommentDetailBean.DataBean.CommentReplyListBean();
                    commentReplyListBean.setAtNickName(replayCommentBean.getData().getNewData().getAtNickName());
                    commentReplyListBean.setComContent(replayCommentBean.getData().getNewData().getComContent());
                    commentReplyListBean.setCreater(replayCommentBean.getData().getNewData().getCreater());
                    commentReplyListBean.setCTime(replayCommentBean.getData().getNewData().getCTime());
                    commentReplyListBean.setDynamicID(replayCommentBean.getData().getNewData().getDynamicID());
                    commentReplyListBean.setHeadImg(replayCommentBean.getData().getNewData().getHeadImg());
                    commentReplyListBean.setID(replayCommentBean.getData().getNewData().getID());
                    commentReplyListBean.setLevel(replayCommentBean.getData().getNewData().getLevel());
                    commentReplyListBean.setNickName(replayCommentBean.getData().getNewData().getNickName());
                    commentReplyListBean.setPraiseCount(replayCommentBean.getData().getNewData().getPraiseCount());
                    commentReplyListBean.setRepliesCount(replayCommentBean.getData().getNewData().getRepliesCount());
                    commentReplyListBean.setRnum(replayCommentBean.getData().getNewData().getRnum());
                    commentReplyListBean.setTargetID(replayCommentBean.getData().getNewData().getTargetID());

                    recyclerview.setVisibility(View.VISIBLE);
                    noResultLl.setVisibility(View.GONE);
                    if (commentDetailAdapter != null && commentDetailAdapter.getDatas() != null) {
                        // The new reply goes to the top; the range change after the insert rebinds
                        // every row so their positions stay current.
                        commentDetailAdapter.getDatas().add(0, commentReplyListBean);
                        commentDetailAdapter.notifyItemInserted(0);
                        commentDetailAdapter.notifyItemRangeChanged(0, commentDetailAdapter.getDatas().size());
                    } else {
                        // When the adapter has no list yet, a one-element list is handed to
                        // addData instead.
                        List<IssueCommentDetailBean.DataBean.CommentReplyListBean> list = new ArrayList<>();
                        list.add(commentReplyListBean);
                        commentDetailAdapter.addData(list);
                        commentDetailAdapter.notifyDataSetChanged();
                    }
                    titleTv.setText(replayCommentBean.getData().getTotalCount() + " 条回复");
                    commentCount = replayCommentBean.getData().getTotalCount();
                    if (bottomView != null) {
                        bottomView.setSuccessMoreHid(false);
                    }
                    ToastUtils.showShortToast(CommentDetailActivity.this, "评论成功");
                    childesBeanList.clear();
                    // The preview is rebuilt from the adapter, whose first row is now the new
                    // reply.
                    setChildesBeanList();
                }
                break;
            case 30:
                // The delete response is read as a PraiseBean; its data is the number of replies
                // left.
                PraiseBean praiseBean2 = GsonUtil.GsonToBean(data.toString(), PraiseBean.class);
                if (praiseBean2 != null) {
                    ToastUtils.showShortToast(CommentDetailActivity.this, "删除成功");
                    // The row at posCurClick, stored when its delete control was tapped, is
                    // removed if the adapter still has an item there.
                    if (posCurClick != -1 && commentDetailAdapter != null && commentDetailAdapter.getItem(posCurClick) != null) {
                        commentDetailAdapter.getDatas().remove(posCurClick);
                        commentDetailAdapter.notifyDataSetChanged();
                    }
                    // Zero or fewer remaining replies shows the empty state and a zero count;
                    // otherwise the title and commentCount take the remaining count and the
                    // preview is rebuilt.
                    if (praiseBean2.getData() <= 0) {
                        recyclerview.setVisibility(View.GONE);
                        noResultLl.setVisibility(View.VISIBLE);
                        titleTv.setText("0 条回复");
                        commentCount = 0;
                    } else {
                        recyclerview.setVisibility(View.VISIBLE);
                        noResultLl.setVisibility(View.GONE);
                        titleTv.setText(praiseBean2.getData() + " 条回复");
                        commentCount = praiseBean2.getData();
                        setChildesBeanList();
                    }
                }
                break;
        }
    }

    @Override
    public void showError(int code, String msg, int requestCode) {
        super.showError(code, msg, requestCode);
        // Closes the loading dialog for every failed request.
        UtilsDialog.hintDialog();
        // Of the failures, only the reply list needs handling here: its load-more page is stepped
        // back and the footer stopped.
        if (requestCode == 26) {
            if (type == 1) {
                // Example: a failed request for page 3 sets pindex back to 2, so the next
                // load-more asks for page 3 again.
                pindex = pindex - 1;
                refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request because getCommentDetailList reads pindex; type 1
        // makes the response append rows and stop the footer.
        pindex = pindex + 1;
        type = 1;
        getCommentDetailList();
    }

    @Override
    public void delCollection() {

    }

    @Override
    public void sendComment(String comment, String source) {
        // 发送评论
        List<String> list = new ArrayList<>();
        // ATUserIds and AtNickName are rebuilt from the tagged friends on every send.
        for (int i = 0; i < aitFriendBeanList.size(); i++) {
            list.add(aitFriendBeanList.get(i).getId());
        }
        ATUserIds = StringUtil.listToString(list);
        if (aitFriendBeanList.size() > 0) {
            // AtNickName carries the whole tag list (ids and names) as produced by GsonUtil, or is
            // empty when no one is tagged.
            AtNickName = GsonUtil.GsonString(aitFriendBeanList);
        } else {
            AtNickName = "";
        }
        Log.i("AtNickName", AtNickName + "----" + StringUtil.listToString(list));
        UtilsDialog.showDialog(CommentDetailActivity.this);
        sendIssueComment(ComID, CreaterID, DynID, comment, AtNickName, ATUserIds);
    }

    @Override
    public void setCollection() {

    }

    @Override
    public void startPhoto() {

    }

    @Override
    public void atFriend() {
        // Opens the friend picker with request code 1000; the picked friends come back in
        // onActivityResult.
        startActivityForResult(new Intent(CommentDetailActivity.this, AitFriendActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked friends from the extra ait are appended to the existing tags rather than
        // replacing them, each is inserted as a tag in the reply box, and the keyboard is reopened
        // for further typing.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            InputMethodUtils.openInputMethod(CommentDetailActivity.this, titleTv);
            List<AitFriendBean> list = (List<AitFriendBean>) data.getSerializableExtra("ait");
            aitFriendBeanList.addAll(list);
            if (bottomView != null) {
                for (int i = 0; i < list.size(); i++) {
                    bottomView.setAtFriend(list.get(i).getName(), list.get(i).getId());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isFollow", isFollow);
        intent.putExtra("isPraise", isPraise);
        intent.putExtra("praiseCount", praiseCount);
        intent.putExtra("createId", CreaterID);
        intent.putExtra("childesBeanList", (Serializable) childesBeanList);
        intent.putExtra("commentCount", commentCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void delUserId(String userIds, int position) {
        for (int i = 0; i < aitFriendBeanList.size(); i++) {
            if (aitFriendBeanList.get(i).getId().equals(userIds)) {
                Log.i("删除@用户id", userIds + "------------------" + aitFriendBeanList.get(i).getId() + "------------" + aitFriendBeanList.get(i).getName());
                aitFriendBeanList.remove(i);
                break;
            }
        }
    }

    @Override
    public void shareIssue() {

    }
}
