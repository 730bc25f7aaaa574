/*
 * Shows one post, identified by the CreaterID and DynID intent extras, with its author header,
 * images, tags, like and collect counters, and a paged comment list. On start it first draws
 * whatever the local database cache holds (getData). It then asks the server for the detail. That
 * response (code 9) redraws the view, rewrites the cache through setData and requests the first
 * comment page (code 19). Server calls carry an integer request code, and showSuccess and
 * showError switch on it to update shared state such as isPraise, isCollection, isFollow,
 * commentCount, hotValue and posCurClick. Leaving by either back path posts an IssueChangeBean
 * holding the final state.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.core.base.model.ShareBean;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.HttpRequestPresenter;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.InputMethodUtils;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.db.CommenDetailDaoUtils;
import com.syvovan.HaiJiang.forum.home.adapter.CommentImgAdapter;
import com.syvovan.HaiJiang.forum.home.adapter.CommentListAdapter;
import com.syvovan.HaiJiang.forum.home.adapter.CommentTagAdapter;
import com.syvovan.HaiJiang.forum.home.model.CommentDetailBean;
import com.syvovan.HaiJiang.forum.home.model.CommentImageBean;
import com.syvovan.HaiJiang.forum.home.model.CommentTagsBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueChangeBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueCommentBean;
import com.syvovan.HaiJiang.forum.home.model.entity.IssueDetailBean;
import com.syvovan.HaiJiang.forum.home.model.entity.MyColBean;
import com.syvovan.HaiJiang.forum.home.model.entity.PraiseBean;
import com.syvovan.HaiJiang.forum.home.model.entity.ReplayCommentBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.forum.issue.model.entiey.UpImgBean;
import com.syvovan.HaiJiang.forum.issue.view.activity.ImageActivity;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.like.view.fragment.FollowFragment;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;
import com.syvovan.HaiJiang.forum.sociality.model.GetIsBlackUserBean;
import com.syvovan.HaiJiang.forum.sociality.view.activity.AitFriendActivity;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.qqshare.login.TencentLogin;
import com.syvovan.HaiJiang.qqshare.share.TencentShare;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.commentbottomview.CommentBottomView;
import com.syvovan.HaiJiang.view.commentbottomview.ContentEditText;
import com.syvovan.HaiJiang.view.dialog.DynamicShareDialog;
import com.syvovan.HaiJiang.view.dialog.JuBaoDialog;
import com.syvovan.HaiJiang.view.dialog.ShareDialog;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;
import com.syvovan.HaiJiang.view.dialog.entry.JuBaoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 评论
 */

public class CommentActivity extends BaseActivity implements OnLoadMoreListener, CommentBottomView.OnBottomViewListener, ContentEditText.OnDelIdListener, NestedScrollView.OnScrollChangeListener {

    /**
     * Sends post, comment, like, collect, follow, share and report requests. Each call passes a
     * request code that showSuccess and showError later switch on.
     */
    @Prestener
    private HomePresenter presenter;
    /**
     * Used only for the blacklist check (code 46) and for blocking or unblocking the author (code
     * 44).
     */
    @Prestener
    private UserPresenter userPresenter;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.issueTitleTv)
    TextView issueTitleTv;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.imgRec)
    RecyclerView imgRec;
    @BindView(R.id.tagTv)
    TextView tagTv;
    @BindView(R.id.tagRec)
    RecyclerView tagRec;
    @BindView(R.id.commentCountTv)
    TextView commentCountTv;
    @BindView(R.id.commentRec)
    RecyclerView commentRec;
    @BindView(R.id.bottomView)
    CommentBottomView bottomView;

    @BindView(R.id.colIv)
    ImageView colIv;
    @BindView(R.id.colTv)
    TextView colTv;
    @BindView(R.id.likeIv)
    ImageView likeIv;
    @BindView(R.id.likeTv)
    TextView likeTv;

    @BindView(R.id.no_result_imgIv)
    ImageView noResultImgIv;
    @BindView(R.id.no_result_infoTv)
    TextView noResultInfoTv;
    @BindView(R.id.no_result_ll)
    LinearLayout noResultLl;

    /**
     * The small avatar, name and follow views sit in titleLl, the compact header that
     * onScrollChange shows once the big header has scrolled away.
     */
    @BindView(R.id.headSmallIv)
    ImageView headSmallIv;
    @BindView(R.id.nameSmallTv)
    TextView nameSmallTv;
    @BindView(R.id.followSmallTv)
    TextView followSmallTv;

    /**
     * The unfollow buttons (large and small headers) are shown instead of followTv and
     * followSmallTv whenever isFollow is true; each state change toggles all four together.
     */
    @BindView(R.id.cancelFollowRl)
    RelativeLayout cancelFollowRl;
    @BindView(R.id.cancelFollowSmallRl)
    RelativeLayout cancelFollowSmallRl;

    /**
     * Hidden near the top of the scroll range and shown further down, see onScrollChange.
     */
    @BindView(R.id.titleLl)
    LinearLayout titleLl;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Scroll target used when the screen is opened with intent extra type == 1, so the list jumps
     * to the comment section after the first page loads.
     */
    @BindView(R.id.view)
    View view;
    /**
     * Mirror of commentCountTv inside the sticky commentTopLl. Every count update writes both
     * texts so they never disagree.
     */
    @BindView(R.id.commentCount2Tv)
    TextView commentCount2Tv;
    @BindView(R.id.commentTopLl)
    LinearLayout commentTopLl;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @BindView(R.id.backIv)
    ImageView backIv;
    /**
     * Its height is the scroll offset at which the sticky comment header commentTopLl appears.
     */
    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.levelIv)
    ImageView levelIv;

    /**
     * Holds a single post detail object, not a list. It is created in init, filled from the cache
     * by getData and replaced by the server result in the code 9 response.
     */
    private IssueDetailBean.DataBean detailBeanList;
    private CommentImgAdapter commentImgAdapter;
    private CommentTagAdapter commentTagAdapter;
    private CommentListAdapter commentListAdapter;

    /**
     * -1 means the intent extra was missing; init only requests the detail when both ids differ
     * from -1.
     */
    private int CreaterID = -1;
    private int DynID = -1;
    /**
     * 1-based comment page number. onLoadMore raises it and a failed page request lowers it again.
     */
    private int pindex = 1;
    /**
     * 0 while handling the first comment page and 1 once any load-more has run. Code 19 responses
     * only update the header count when it is 0. Nothing shown sets it back.
     */
    private int type = 0;
    private int commentCount = 0;
    /**
     * Like, follow and collect flags are seeded by setDetailInfo and flipped only after a
     * successful server response. The back paths report them through IssueChangeBean.
     */
    private boolean isPraise = false;
    private boolean isFollow = false;
    private boolean isCollection = false;
    /**
     * Starts from the server's hot value and is adjusted locally: +1 per like, -1 per unlike, +2
     * per posted comment, +3 each time the share dialog opens. Example: value 10, like then
     * comment gives 13.
     */
    private int hotValue = 0;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Configures the status bar before any layout work.
        StatusBarUtil.setStatusBar(this, false, true);

        // Watches every layout pass of the window to detect the soft keyboard and pad the content
        // so the bottom comment bar stays above it.
        View rootView = getWindow().getDecorView();
        ViewTreeObserver globalLayoutListeners = rootView.getViewTreeObserver();
        View contentView = findViewById(android.R.id.content);
        globalLayoutListeners.addOnGlobalLayoutListener(getGlobalLayoutListener(rootView, contentView));
        aitFriendBeanList = new ArrayList<>();
        detailBeanList = new IssueDetailBean.DataBean();
        shareDialog = new ShareDialog(this);
        dynamicShareDialog = new DynamicShareDialog(this);

        // Deleting an @mention from the reply box calls delUserId, which keeps aitFriendBeanList
        // in step with the text.
        bottomView.getReplyEdt().setOnDelIdListener(this);

        // Both ids default to -1 when the launching intent lacks them.
        CreaterID = getIntent().getIntExtra("CreaterID", -1);
        DynID = getIntent().getIntExtra("DynID", -1);

        Log.e("详情", "CreateID：" + CreaterID + "     DynID：" + DynID);

        // initRec must run before getData: getData ends in setDetailInfo, which pushes images and
        // tags into the adapters created here.
        initRefresh();
        initRec();
        initListeners();
        getData();
        if (bottomView != null) {
            bottomView.setOnBottomViewListener(this);
        }
        // Without both ids the server detail is never requested, so the screen keeps only the
        // cached content. Comments are requested only after a detail response, so none are loaded
        // either.
        if (CreaterID != -1 && DynID != -1) {
            getIssueDetail();
        } else {
            ToastUtils.showShortToast(this, "获取信息失败");
        }

        // Runs whatever the ids are, so with a missing extra the string sent is "-1". The answer
        // (code 46) stores the isBlack preference that the share menu reads.
        GetIsBlackUser(CreaterID + "");
    }

    private void initListeners() {
        // The scroll listener is attached on the first layout pass and the layout listener removes
        // itself at once, so this runs a single time per activity.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                nestedScrollView.setOnScrollChangeListener(CommentActivity.this);
            }
        });
    }

    private void initRefresh() {
        // Pull-to-refresh is disabled and load-more starts disabled. The code 19 response enables
        // load-more only while fewer comments are held than the server's total.
        refresh.setOnLoadMoreListener(this);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.autoRefresh();
    }

    private void initRec() {
        // Built from the images of the still-empty detail object; real images arrive later through
        // addData in setDetailInfo.
        commentImgAdapter = new CommentImgAdapter(detailBeanList.getImgs(), CommentActivity.this);
        // Stable ids plus no change animation keep rows from cross-fading when notify calls redraw
        // them.
        commentImgAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) imgRec.getItemAnimator()).setSupportsChangeAnimations(false);
        imgRec.setLayoutManager(new LinearLayoutManager(CommentActivity.this));
        commentImgAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // Tapping an image opens the full-screen viewer with every non-empty file URL and
                // the tapped adapter position as the starting index.
                LogToFile.writeToFile(new LogBean("40501"));
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < commentImgAdapter.getItemCount(); i++) {
                    if (commentImgAdapter.getItem(i) != null && !TextUtils.isEmpty(commentImgAdapter.getItem(i).getFileUrl())) {
                        urls.add(commentImgAdapter.getItem(i).getFileUrl());
                    }
                }
                Intent intent = new Intent(CommentActivity.this, ImageActivity.class);
                intent.putExtra("urls", (ArrayList) urls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        imgRec.setAdapter(commentImgAdapter);

        commentTagAdapter = new CommentTagAdapter(detailBeanList.getTags(), this);
        // Tags lay out in wrapping rows. Vertical scrolling is turned off so the list measures to
        // full height inside the NestedScrollView instead of scrolling on its own.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        commentTagAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // A tapped tag opens the search screen with the tag name as the query.
                IssueDetailBean.DataBean.TagsBean bean = commentTagAdapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(CommentActivity.this, SearchInfoActivity.class);
                    intent.putExtra("content", bean.getTagName());
                    startActivity(intent);
                }
            }
        });

        tagRec.setLayoutManager(flexboxLayoutManager);
        tagRec.setAdapter(commentTagAdapter);

        // Starts with no data; rows arrive through the code 19 (page) and code 27 (new comment)
        // responses.
        commentListAdapter = new CommentListAdapter(null, CommentActivity.this);
        commentListAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) commentRec.getItemAnimator()).setSupportsChangeAnimations(false);
        commentRec.setLayoutManager(new LinearLayoutManager(CommentActivity.this));

        commentListAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                IssueCommentBean.DataBean.CommentListBean bean = commentListAdapter.getItem(position);
                if (bean != null) {
                    // Remembered before any action because the later like (24/25), delete (30) and
                    // return-from-detail (request 0) handlers update the row at this position.
                    posCurClick = position;
                    switch (view.getId()) {
                        case R.id.headIv://头像：进个人主页

                            Intent intents = new Intent(CommentActivity.this, UserInfoActivity.class);
                            intents.putExtra("OtherUserId", bean.getCreater() + "");
                            startActivity(intents);

                            break;
                        case R.id.likeLl://点赞

                            // Praise 0 means the current user has not liked this comment. Source 1
                            // marks a comment-level like, which routes the response to code 24 or
                            // 25 instead of the post codes 15 or 16.
                            if (bean.getPraise() == 0) {
                                setDynamicPraise(bean.getDynamicID(), bean.getID(), bean.getCreater(), 1);
                            } else {
                                delDynamicPraise(bean.getDynamicID(), bean.getID(), bean.getCreater(), 1);
                            }

                            break;
                        case R.id.itemLl://跳到评论详情
                            // Opens the comment detail screen for result with request code 0.
                            // onActivityResult case 0 copies back follow, like, reply count and
                            // child replies for this row.
                            Intent intent1 = new Intent(CommentActivity.this, CommentDetailActivity.class);
                            intent1.putExtra("CreaterID", bean.getCreater());
                            intent1.putExtra("TargetID", bean.getTargetID());
                            intent1.putExtra("DynID", bean.getDynamicID());
                            intent1.putExtra("ComID", bean.getID());
                            intent1.putExtra("rNum", bean.getRnum());
                            intent1.putExtra("hostId", CreaterID);
                            intent1.putExtra("hostDynID", DynID);
                            startActivityForResult(intent1, 0);
                            break;
                        case R.id.comImgIv://评论图片
                            // Shows the single image attached to this comment in the viewer.
                            List<String> datas = new ArrayList<>();
                            datas.add(bean.getImgUrl());
                            Intent intent2 = new Intent(CommentActivity.this, ImageActivity.class);
                            intent2.putExtra("urls", (ArrayList) datas);
                            startActivity(intent2);
                            break;
                        case R.id.delRl://删除评论
                            // Deletion happens only when the dialog's OkTv button is pressed; any
                            // other button just closes without a request.
                            showInfoDialog = new ShowInfoDialog(CommentActivity.this, "删除提示", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.OkTv) {
                                        delComment(bean.getID());
                                    }
                                }
                            });
                            showInfoDialog.setDes("您确认删除此条评论？");
                            showInfoDialog.show();
                            break;
                    }
                }
            }
        });
        commentRec.setAdapter(commentListAdapter);

    }

    /**
     * Held as a field so the confirm dialog built inside the row-click handler stays reachable
     * after the handler returns.
     */
    private ShowInfoDialog showInfoDialog;

    /**
     * Handles every header, action-bar and tag tap bound through the annotation.
     */
    @OnClick({R.id.cancelFollowSmallRl, R.id.cancelFollowRl, R.id.backRl, R.id.backIv, R.id.headIv, R.id.followTv, R.id.followSmallTv, R.id.collectionLl, R.id.favLl, R.id.shareLl, R.id.tagTv, R.id.rightIv, R.id.rightRl})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.backRl:
            case R.id.backIv:
                // Reports the final post state to other screens before closing, the same way
                // onBackPressed does.
                IssueChangeBean bean = new IssueChangeBean();
                bean.setFollow(isFollow);
                bean.setPraise(isPraise);
                bean.setHotValue(hotValue);
                // likeTv holds either the placeholder "点赞" (zero likes) or a number written by
                // setDetailInfo or the like responses, so the count is read back from it. Example:
                // "12" gives 12, "点赞" gives 0.
                if("点赞".equals(likeTv.getText().toString())){
                    bean.setPraiseCount(0);
                }else {
                    bean.setPraiseCount(Integer.parseInt(likeTv.getText().toString()));
                }
                bean.setCommentCount(commentCount);
                bean.setDynId(DynID);
                bean.setCreaterId(CreaterID + "");
                EventBus.getDefault().post(bean);
                // Also posts a FollowFragment with code 3 on the app's own event bus.
                com.syvovan.HaiJiang.core.bus.core.EventBus.getDefault().post(new FollowFragment(), 3);
                finish();
                break;
            case R.id.headIv://进个人主页

                Intent intents = new Intent(CommentActivity.this, UserInfoActivity.class);
                intents.putExtra("OtherUserId", CreaterID + "");
                startActivity(intents);

                break;
            case R.id.followSmallTv:
            // Both follow buttons issue the same request. The code 17 response switches both
            // headers to the unfollow buttons.
            case R.id.followTv://关注

                follow(CreaterID);
                break;
            case R.id.cancelFollowRl:
            case R.id.cancelFollowSmallRl:
                cancelFollow(CreaterID);
                break;
            case R.id.collectionLl://收藏
                LogToFile.writeToFile(new LogBean("40502"));
                if (isCollection) {//取消收藏
                    delDynamicCollection();
                } else {//收藏
                    setDynamicCollection();
                }
                break;
            case R.id.tagTv:
                // setDetailInfo writes the category as "#" plus its name, so substring(1) drops
                // the "#" before the search. Example: "#Food" searches "Food".
                String content = tagTv.getText().toString();
                intent = new Intent(this, SearchInfoActivity.class);
                intent.putExtra("content", content.substring(1, tagTv.getText().toString().length()));
                startActivity(intent);
                break;
            case R.id.favLl://点赞
                LogToFile.writeToFile(new LogBean("40503"));
                if (isPraise) {//取消点赞
                    // For the post itself DynID is sent both as the post and as the relation id
                    // with Source 0, so the responses arrive as code 15 or 16.
                    delDynamicPraise(DynID, DynID, CreaterID, 0);
                } else {//点赞
                    setDynamicPraise(DynID, DynID, CreaterID, 0);
                }
                break;
            case R.id.shareLl://分享
                LogToFile.writeToFile(new LogBean("40504"));
                // shareLl goes through code 45 and the plain ShareDialog. The right-hand icons go
                // through code 47 and DynamicShareDialog, which adds block, report and collect
                // actions.
                getShare(CreaterID);
                break;
            case R.id.rightIv:
            case R.id.rightRl:
                getShare2(CreaterID);
                break;
            default:
                break;
        }
    }


    private void report() {
        // The dialog is titled with the author name currently shown in nameTv.
        JuBaoDialog juBaoDialog = new JuBaoDialog(this, nameTv.getText().toString());
        juBaoDialog.setOnClickListener(new JuBaoDialog.OnClickListener() {
            @Override
            public void onClick(List<JuBaoBean> beans, String content) {
                List<String> strings = new ArrayList<>();
                // Only ticked reasons are kept. Their ids are joined with "," and sent as the
                // report Type. The loading dialog shown here is closed by the code 31 response.
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isCheck()) {
                        strings.add(beans.get(i).getId() + "");
                    }
                }
                UtilsDialog.showDialog(CommentActivity.this);
                reportUser(CreaterID, StringUtil.listToString(strings, ","), DynID, content);
            }
        });
        juBaoDialog.show();
    }

    /**
     * 详情
     */
    private void getIssueDetail() {
        // Response arrives as code 9. Success and failure both go on to request the first comment
        // page.
        HttpMap map = new HttpMap();
        map.put("CreaterID", CreaterID);
        map.put("DynID", DynID);
        presenter.getHomeRecommendList("HomePageAPI/GetDynamicDetails", map, 9);
    }

    /**
     * 删除评论
     */
    private void delComment(int id) {
        // Response code 30 carries the remaining comment count, which drives the empty state.
        HttpMap map = new HttpMap();
        map.put("ComID", id);
        map.put("DynID", DynID);
        map.put("DynCreater", CreaterID);
        presenter.getHomeRecommendList("HomePageAPI/DelCommRecord", map, 30);
    }

    /**
     * 收藏
     */
    private void setDynamicCollection() {
        // Collect (28) and uncollect (29) send the same fields to different endpoints. Each
        // response returns the new collection count.
        HttpMap map = new HttpMap();
        map.put("DynID", DynID);
        map.put("DynCreater", CreaterID);
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicCollection", map, 28);
    }

    private void delDynamicCollection() {
        HttpMap map = new HttpMap();
        map.put("DynID", DynID);
        map.put("DynCreater", CreaterID);
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicCollection", map, 29);
    }

    /**
     * 点赞
     */
    private void setDynamicPraise(long DynID, long RelationID, int RelationCreater, int Source) {
        HttpMap map = new HttpMap();
        map.put("DynID", DynID);
        map.put("RelationID", RelationID);
        map.put("RelationCreater", RelationCreater);
        map.put("Source", Source);
        int code = Source == 1 ? 24 : 15;
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicPraise", map, code);
    }

    /**
     * Mirrors setDynamicPraise with codes 25 for a comment and 16 for the post. The response
     * carries the remaining like count.
     */
    private void delDynamicPraise(long DynID, long RelationID, int RelationCreater, int Source) {
        HttpMap map = new HttpMap();
        map.put("RelationID", RelationID);
        map.put("RelationCreater", RelationCreater);
        map.put("Source", Source);
        int code = Source == 1 ? 25 : 16;
        presenter.getHomeRecommendList("HomePageAPI/DelDynamicPraise", map, code);
    }

    /**
     * 关注
     */
    private void follow(long CreaterID) {
        // The same endpoint serves follow and unfollow: FollowType 0 here (code 17), 1 in
        // cancelFollow (code 18).
        HttpMap map = new HttpMap();
        map.put("OtherUserID", CreaterID);
        map.put("FollowType", 0);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 17);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(long CreaterID) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", CreaterID);
        map.put("FollowType", 1);
        presenter.getHomeRecommendList("UsersAPI/FollowUser", map, 18);
    }

    /**
     * 评论列表
     */
    private void getCommentList() {
        // Requests page pindex. showSuccess code 19 fills the list and decides whether load-more
        // stays enabled.
        HttpMap map = new HttpMap();
        map.put("CreaterID", CreaterID);
        map.put("DynID", DynID);
        map.put("pindex", pindex);
        presenter.getHomeRecommendList("HomePageAPI/GetCommentRecordList", map, 19);
    }

    /**
     * 评论
     */
    private void sendIssueComment(String ComImg, int DynCreaterID, int DynID, String ComContent, String AtNickName, String ATUserIds) {
        // ComImg is an empty string when no picture is attached. AtNickName and ATUserIds come
        // from sendComment. The response is code 27.
        HttpMap map = new HttpMap();
        map.put("ComImg", ComImg);
        map.put("DynCreaterID", DynCreaterID);
        map.put("DynID", DynID);
        map.put("ComContent", ComContent);
        map.put("AtNickName", AtNickName);//@的好友昵称
        map.put("ATUserIds", ATUserIds);//被@的用户id
        presenter.getHomeRecommendList("HomePageAPI/SetDynamicComment", map, 27);
    }

    private void upImg(String filePath) {
        // Uploads a picture for a comment. The code 8 response passes the returned URL to
        // sendIssueComment, so a picture comment needs two requests in order.
        HttpMap map = new HttpMap();
        map.put("filetype", 1);
        presenter.uploadImg(filePath, map, 8);
    }

    /**
     * The dialogs are created once in init and reused. shareBean is written by the code 45 and 47
     * responses and read later by mHandler.
     */
    private DynamicShareDialog dynamicShareDialog;
    private ShareDialog shareDialog;
    private ShareBean shareBean;

    private void getShare(int CreaterID) {
        // The loading dialog opened here is closed in mHandler once the share bitmap is ready, or
        // immediately when the share data could not be parsed.
        UtilsDialog.showDialog(this);
        HttpMap map = new HttpMap();
        map.put("RelationId", CreaterID);
        map.put("Type", 0);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", map, 45);
    }

    private void getShare2(int CreaterID) {
        // Same request as getShare, but answered as code 47, which leads to the richer dialog.
        UtilsDialog.showDialog(this);
        HttpMap map = new HttpMap();
        map.put("RelationId", CreaterID);
        map.put("Type", 0);
        presenter.getHomeRecommendList("UsersAPI/GetShareContent", map, 47);
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs on the UI thread. The
     * share handlers download the bitmap on a worker thread and hand it here to touch the dialogs.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 0 comes from code 45 and opens the plain ShareDialog. A null bitmap means
                // the download returned nothing, so a toast is shown instead. Opening the dialog
                // adds 3 to hotValue.
                case 0:
                    if (msg.obj != null) {
                        if (shareDialog != null && shareBean != null && shareBean.getData() != null) {
                            shareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(),
                                    shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 1, DynID, CreaterID);
                            shareDialog.showDialog();
                            hotValue = hotValue + 3;
                        }
                    } else {
                        ToastUtils.showShortToast(CommentActivity.this, "分享信息获取失败");
                    }
                    UtilsDialog.hintDialog();

                    break;
                // what 1 comes from code 47 and opens DynamicShareDialog. Its listener is set
                // again each time the dialog opens.
                case 1:
                    if (msg.obj != null) {
                        if (dynamicShareDialog != null && shareBean != null && shareBean.getData() != null) {
                            dynamicShareDialog.setData(shareBean.getData().getTitle(), shareBean.getData().getContent(),
                                    shareBean.getData().getLinkUrl(), shareBean.getData().getImg(), (Bitmap) msg.obj, 1, DynID, CreaterID);
                            dynamicShareDialog.setOnClickListener(new DynamicShareDialog.shareOnClickListener() {
                                @Override
                                public void setOnClickListener(View view) {
                                    switch (view.getId()) {
                                        case R.id.addblackLinear:
                                            // The isBlack preference is flipped before the server
                                            // answers. The code 44 response reads it to choose its
                                            // toast, so the toast reflects the requested action.
                                            if (!((boolean) SPUtils.get(CommentActivity.this, "isBlack", false))) {//拉黑
                                                BlackUser(CreaterID, 0);
                                                SPUtils.put(CommentActivity.this, "isBlack", true);
                                            } else {//移除
                                                BlackUser(CreaterID, 1);
                                                SPUtils.put(CommentActivity.this, "isBlack", false);
                                            }
                                            break;
                                        case R.id.reportLinear://举报
                                            // Opens the report-reason dialog; see report.
                                            report();
                                            break;
                                        case R.id.collectionLinear:
                                            // Toggles collection exactly as the collect button in
                                            // the action bar does.
                                            if (isCollection) {//取消收藏
                                                delDynamicCollection();
                                            } else {//收藏
                                                setDynamicCollection();
                                            }
                                            break;
                                    }
                                }
                            });
                            dynamicShareDialog.showDialog();
                        }
                    } else {
                        ToastUtils.showShortToast(CommentActivity.this, "分享信息获取失败");
                    }
                    UtilsDialog.hintDialog();

            }
        }
    };

    /**
     * Type carries the comma-joined reason ids, RelationID is the post, ReportSource is fixed at 1
     * and no image is sent. The response is code 31.
     */
    private void reportUser(long userID, String condition, int dynID, String InformRemark) {
        HttpMap map = new HttpMap();
        map.put("OtherUserID", userID);
        map.put("Type", condition);
        map.put("RelationID", dynID);
        map.put("ReportSource", 1);
        map.put("InformRemark", InformRemark);
        map.put("InformImage", "");
        presenter.getHomeRecommendList("UsersAPI/ReportUser", map, 31);
    }

    @SuppressLint("NewApi")
    private void GetIsBlackUser(String otherUserID) {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("OtherUserID", otherUserID);
        userPresenter.GetIsBlackUser(params, 46);
    }

    /**
     * 拉黑
     */
    @SuppressLint("NewApi")
    private void addBlack() {
        // CreaterID is an int, so splitting on "," yields a one-element list with that id.
        String memberAccountStr = CreaterID + "";
        String[] memberIdentifers = memberAccountStr.split(",");
        List<String> memberList = new ArrayList<>();
        for (String member : memberIdentifers) {
            memberList.add(member);
        }

        Log.e("详情", "加入：" + memberList.toString());
        // Adds the author to the blacklist through the IM SDK. On failure the isBlack preference
        // is reset to false so it matches the failed block.
        TIMFriendshipManager.getInstance().addBlackList(memberList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showShortToast(CommentActivity.this, "Error code = " + i + ", desc = " + s);
                SPUtils.put(CommentActivity.this, "isBlack", false);
            }
        });
    }

    /**
     * 拉黑
     *
     * @param blackType   0拉黑；1移除
     */
    @SuppressLint("NewApi")
    private void BlackUser(int otherUserID, int blackType) {
        // blackType 0 blocks and 1 unblocks, per the doc comment; both are answered as code 44.
        UtilsDialog.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("OtherUserID", otherUserID);
        params.put("BlackType", blackType);
        userPresenter.blackUser(params, 44);
    }

    /**
     * 移除
     */
    @SuppressLint("NewApi")
    private void deleteBlack() {
        // Builds the same one-element id list as addBlack.
        String memberAccountStr = CreaterID + "";
        String[] memberIdentifers = memberAccountStr.split(",");
        List<String> memberList = new ArrayList<>();
        for (String member : memberIdentifers) {
            memberList.add(member);
        }
        Log.e("详情", "移出：" + memberList.toString());
        // Removes the author from the IM SDK blacklist. On failure isBlack is restored to true.
        TIMFriendshipManager.getInstance().deleteBlackList(memberList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showShortToast(CommentActivity.this, "Error code = " + i + ", desc = " + s);
                SPUtils.put(CommentActivity.this, "isBlack", true);
            }
        });
    }

    /**
     * -1 until a comment row has been tapped. The row handlers check it before touching the
     * adapter.
     */
    private int posCurClick = -1;

    @Override
    public void showSuccess(Object o, int requestCode) {
        // Dispatches each server response by the request code the call passed. Each case parses
        // the JSON into its own bean type and skips the update when parsing yields null.
        switch (requestCode) {
            case 9://详情
                UtilsDialog.hintDialog();
                // A parsed detail replaces the current object and redraws the screen;
                // setDetailInfo also rewrites the local cache. Comments are requested even when
                // parsing fails.
                IssueDetailBean bean = GsonUtil.GsonToBean(o.toString(), IssueDetailBean.class);
                if (bean != null && bean.getData() != null) {
                    detailBeanList = bean.getData();
                    setDetailInfo(detailBeanList);
                }
                getCommentList();
                break;
            case 17://关注
                // Switches both headers to the unfollow buttons and records isFollow for the back
                // paths.
                isFollow = true;
                cancelFollowRl.setVisibility(View.VISIBLE);
                cancelFollowSmallRl.setVisibility(View.VISIBLE);
                followTv.setVisibility(View.GONE);
                followSmallTv.setVisibility(View.GONE);
                break;
            case 18://取消关注
                isFollow = false;
                cancelFollowRl.setVisibility(View.GONE);
                followTv.setVisibility(View.VISIBLE);
                cancelFollowSmallRl.setVisibility(View.GONE);
                followSmallTv.setVisibility(View.VISIBLE);
                break;
            case 19://评论列表
                IssueCommentBean bean1 = GsonUtil.GsonToBean(o.toString(), IssueCommentBean.class);
                if (bean1 != null && bean1.getData() != null) {

                    // Only the first page sets the header count. A CommentCount of 0 or less shows
                    // the empty state and returns from showSuccess, so the paging and load-more
                    // logic below is skipped.
                    if (type == 0) {
                        if (bean1.getData().getCommentCount() <= 0) {
                            commentCountTv.setText("全部评论（0）");
                            commentCount2Tv.setText("全部评论（0）");
                            commentCount = 0;
                            commentRec.setVisibility(View.GONE);
                            noResultLl.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            commentCountTv.setVisibility(View.VISIBLE);
                            commentRec.setVisibility(View.VISIBLE);
                            noResultLl.setVisibility(View.GONE);
                        }

                        // The header shows TotalCount, and commentCount keeps the same value for
                        // IssueChangeBean.
                        commentCountTv.setText("全部评论（" + bean1.getData().getTotalCount() + "）");
                        commentCount2Tv.setText("全部评论（" + bean1.getData().getTotalCount() + "）");
                        commentCount = bean1.getData().getTotalCount();
                    }

                    if (bean1.getData().getCommentList() != null) {
                        commentListAdapter.setHostId(CreaterID);
                        // The first page is handed to addData and later pages to addAllData; both
                        // belong to CommentListAdapter.
                        if (type == 0) {
                            commentListAdapter.addData(bean1.getData().getCommentList());
                        } else {
                            commentListAdapter.addAllData(bean1.getData().getCommentList());
                        }
                        commentListAdapter.notifyDataSetChanged();

                        // When opened with intent extra type 1, the scroll is posted so it runs
                        // after the new rows have laid out and view.getTop() is final.
                        if (getIntent().getIntExtra("type", 0) == 1) {
                            nestedScrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    nestedScrollView.smoothScrollTo(0, view.getTop());
                                }
                            });
                        }
                    }
                }

                // Ends the footer's loading state only for load-more requests, because the first
                // page is not started from the footer.
                if (type == 1) {
                    refresh.finishLoadMore();
                }

                // Load-more stays on only while the adapter holds fewer rows than the server
                // total. Example: total 25 with 20 rows enables it; after the next page brings 5
                // more, 25 >= 25 disables it.
                if (bean1 != null && bean1.getData() != null) {
                    if (bean1.getData().getTotalCount() == 0) {
                        refresh.setEnableLoadMore(false);
                    } else if (commentListAdapter != null && commentListAdapter.getDatas() != null && commentListAdapter.getDatas().size() >= bean1.getData().getTotalCount()) {
                        refresh.setEnableLoadMore(false);
                    } else {
                        refresh.setEnableLoadMore(true);
                    }
                } else {
                    refresh.setEnableLoadMore(false);
                }
                break;
            case 8://上传图片
                // On a successful upload the comment is sent with the image URL and the text and
                // mention fields saved by sendComment. The loading dialog stays open until the
                // code 27 response.
                UpImgBean upImgBean = GsonUtil.GsonToBean(o.toString(), UpImgBean.class);
                if (upImgBean.getData() != null && !TextUtils.isEmpty(upImgBean.getData().getImageUrl())) {
                    sendIssueComment(upImgBean.getData().getImageUrl(), CreaterID, DynID, ComContent, AtNickName, ATUserIds);
                } else {
                    UtilsDialog.hintDialog();
                    ToastUtils.showShortToast(this, "图片上传失败");
                }
                break;
            case 27://评论
                // A posted comment adds 2 to hotValue and clears the picked mentions so the next
                // comment starts empty.
                UtilsDialog.hintDialog();
                hotValue += 2;
                aitFriendBeanList.clear();
                ReplayCommentBean replayCommentBean = GsonUtil.GsonToBean(o.toString(), ReplayCommentBean.class);
                if (replayCommentBean != null && replayCommentBean.getData() != null && replayCommentBean.getData().getNewData() != null) {
                    // The returned comment is copied field by field into a list row so it can be
                    // shown without reloading the page.
                    IssueCommentBean.DataBean.CommentListBean commentListBean = new IssueCommentBean.DataBean.CommentListBean();
                    commentListBean.setAtNickName(replayCommentBean.getData().getNewData().getAtNickName());
                    commentListBean.setComContent(replayCommentBean.getData().getNewData().getComContent());
                    commentListBean.setCreater(replayCommentBean.getData().getNewData().getCreater());
                    commentListBean.setCTime(replayCommentBean.getData().getNewData().getCTime());
                    commentListBean.setDynamicID(replayCommentBean.getData().getNewData().getDynamicID());
                    commentListBean.setHeadImg(replayCommentBean.getData().getNewData().getHeadImg());
                    commentListBean.setID(replayCommentBean.getData().getNewData().getID());
                    commentListBean.setImgUrl(replayCommentBean.getData().getNewData().getImgUrl());
                    commentListBean.setLevel(replayCommentBean.getData().getNewData().getLevel());
                    commentListBean.setNickName(replayCommentBean.getData().getNewData().getNickName());
                    commentListBean.setPraise(replayCommentBean.getData().getNewData().getPraise());
                    commentListBean.setPraiseCount(replayCommentBean.getData().getNewData().getPraiseCount());
                    commentListBean.setRepliesCount(replayCommentBean.getData().getNewData().getRepliesCount());
                    commentListBean.setRnum(replayCommentBean.getData().getNewData().getRnum());
                    commentListBean.setTargetID(replayCommentBean.getData().getNewData().getTargetID());

                    // Posting always leaves at least one comment, so the empty state is replaced
                    // by the list.
                    commentRec.setVisibility(View.VISIBLE);
                    noResultLl.setVisibility(View.GONE);
                    // Inserts the new comment at the top. The range-changed call rebinds every row
                    // because all later positions shift by one.
                    if (commentListAdapter != null && commentListAdapter.getDatas() != null) {
                        commentListAdapter.getDatas().add(0, commentListBean);
                        commentListAdapter.notifyItemInserted(0);
                        commentListAdapter.notifyItemRangeChanged(0, commentListAdapter.getDatas().size());
                    } else {
                        List<IssueCommentBean.DataBean.CommentListBean> commentListBeanList = new ArrayList<>();
                        commentListBeanList.add(commentListBean);
                        commentListAdapter.addData(commentListBeanList);
                        commentListAdapter.notifyDataSetChanged();
                    }


                    // The server's new total replaces the header count and commentCount.
                    commentCountTv.setText("全部评论（" + replayCommentBean.getData().getTotalCount() + "）");
                    commentCount2Tv.setText("全部评论（" + replayCommentBean.getData().getTotalCount() + "）");
                    commentCount = replayCommentBean.getData().getTotalCount();

                    if (bottomView != null) {
                        // Tells the bottom bar the send succeeded.
                        bottomView.setSuccessMoreHid(true);
                    }
                    ToastUtils.showShortToast(this, "评论成功");
                }
                break;
            case 28://收藏
                // The response data is the new collection count shown next to the icon. MyColBean
                // on EventBus and the isCollection preference let other screens follow the change,
                // and the bottom bar icon is synced.
                PraiseBean praiseBean = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (praiseBean != null) {
                    ToastUtils.showShortToast(CommentActivity.this, "已收藏");
                    isCollection = true;
                    colIv.setImageResource(R.drawable.img_col_sel);
                    colTv.setTextColor(getResources().getColor(R.color.c_f9cb83));
                    colTv.setText(praiseBean.getData() + "");
                    MyColBean myColBean = new MyColBean(true, CreaterID, DynID);
                    EventBus.getDefault().post(myColBean);
                    if (bottomView != null) {
                        bottomView.setCol(isCollection);
                    }
                    SPUtils.put(this, "isCollection", isCollection);
                }
                break;
            case 29://取消收藏
                // Same as code 28 in reverse. A remaining count of 0 shows the placeholder "收藏"
                // instead of a number.
                PraiseBean praiseBean1 = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (praiseBean1 != null) {
                    ToastUtils.showShortToast(CommentActivity.this, "取消收藏");
                    isCollection = false;
                    colIv.setImageResource(R.drawable.img_col);
                    colTv.setTextColor(getResources().getColor(R.color.c_b5b5b5));
                    if (praiseBean1.getData() == 0) {
                        colTv.setText("收藏");
                    } else {
                        colTv.setText(praiseBean1.getData() + "");
                    }
                    MyColBean myColBean = new MyColBean(false, CreaterID, DynID);
                    EventBus.getDefault().post(myColBean);
                    if (bottomView != null) {
                        bottomView.setCol(isCollection);
                    }
                    SPUtils.put(this, "isCollection", isCollection);
                }
                break;
            case 30://删除评论
                // Removes the row remembered in posCurClick. The response data is the remaining
                // comment count; 0 or less switches to the empty state and zeroes both header
                // texts.
                PraiseBean delCommentBean = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (delCommentBean != null) {
                    ToastUtils.showShortToast(CommentActivity.this, "删除成功");
                    if (posCurClick != -1 && commentListAdapter != null && commentListAdapter.getItem(posCurClick) != null) {
                        commentListAdapter.getDatas().remove(posCurClick);
                        commentListAdapter.notifyDataSetChanged();
                    }
                    if (delCommentBean.getData() <= 0) {
                        commentRec.setVisibility(View.GONE);
                        noResultLl.setVisibility(View.VISIBLE);
                        commentCountTv.setText("全部评论（0）");
                        commentCount2Tv.setText("全部评论（0）");
                        commentCount = 0;
                    } else {
                        commentRec.setVisibility(View.VISIBLE);
                        noResultLl.setVisibility(View.GONE);
                        commentCountTv.setText("全部评论（" + delCommentBean.getData() + "）");
                        commentCount2Tv.setText("全部评论（" + delCommentBean.getData() + "）");
                        commentCount = delCommentBean.getData();
                    }
                }
                break;
            case 15://点赞
                // The response data is the post's new like count. likeTv gets it as a number,
                // which the back paths later parse.
                PraiseBean bean2 = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (bean2 != null) {

                    hotValue++;
                    isPraise = true;
                    likeIv.setImageResource(R.drawable.like);
                    likeTv.setTextColor(getResources().getColor(R.color.pink));
                    likeTv.setText(bean2.getData() + "");
                }
                break;
            case 16://取消点赞
                // A remaining count of 0 writes the "点赞" placeholder, which the back paths read as
                // 0.
                PraiseBean praiseBean2 = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (praiseBean2 != null) {
                    hotValue--;
                    isPraise = false;
                    likeIv.setImageResource(R.drawable.no_like);
                    likeTv.setTextColor(getResources().getColor(R.color.c_b5b5b5));
                    if (praiseBean2.getData() == 0) {
                        likeTv.setText("点赞");
                    } else {
                        likeTv.setText(praiseBean2.getData() + "");
                    }
                }
                break;
            case 24://评论点赞
                // Marks the tapped comment row as liked with the server's count and redraws only
                // that row.
                PraiseBean praiseBean3 = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (praiseBean3 != null && posCurClick != -1 && commentListAdapter != null && commentListAdapter.getItem(posCurClick) != null) {
                    commentListAdapter.getItem(posCurClick).setPraise(1);
                    commentListAdapter.getItem(posCurClick).setPraiseCount(praiseBean3.getData());
                    commentListAdapter.notifyItemChanged(posCurClick);
                }
                break;
            case 25://评论取消点赞
                // Marks the tapped comment row as not liked with the server's count and redraws
                // only that row.
                PraiseBean praiseBean4 = GsonUtil.GsonToBean(o.toString(), PraiseBean.class);
                if (praiseBean4 != null && posCurClick != -1 && commentListAdapter != null && commentListAdapter.getItem(posCurClick) != null) {
                    commentListAdapter.getItem(posCurClick).setPraise(0);
                    commentListAdapter.getItem(posCurClick).setPraiseCount(praiseBean4.getData());
                    commentListAdapter.notifyItemChanged(posCurClick);
                }
                break;
            case 47://分享（含拉黑、举报、收藏）
                // Only an image string containing "http" is downloaded, on a worker thread because
                // the download blocks. Otherwise the bundled placeholder drawable is used. Both
                // paths post what 1 to mHandler, which opens DynamicShareDialog.
                shareBean = GsonUtil.GsonToBean(o.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {//下载Bitmap

                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message = new Message();
                                message.obj = bitmap;
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        Bitmap bitmap = BitmapFactory
                                .decodeResource(getResources(),
                                        R.drawable.nodata_img);
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                }
                break;
            case 45://分享
                // Same flow as code 47, but posting what 0, so mHandler opens the plain
                // ShareDialog.
                shareBean = GsonUtil.GsonToBean(o.toString(), ShareBean.class);
                if (shareBean != null && shareBean.getData() != null) {
                    if (shareBean != null && shareBean.getData() != null && !StringUtil.isEmptyNull(shareBean.getData().getImg()) && shareBean.getData().getImg().contains("http")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {//下载Bitmap

                                Bitmap bitmap = HttpRequestPresenter.getSingleton().getBitmap(shareBean.getData().getImg());
                                Message message = new Message();
                                message.obj = bitmap;
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        Bitmap bitmap = BitmapFactory
                                .decodeResource(getResources(),
                                        R.drawable.nodata_img);
                        Message message = new Message();
                        message.obj = bitmap;
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }
                break;
            case 31://举报
                // Closes the loading dialog opened in report.
                ToastUtils.showShortToast(CommentActivity.this, "举报成功");
                UtilsDialog.hintDialog();
                break;
            case 44://拉黑/移出
                // isBlack was already flipped before the request, so true here means a block was
                // just done and false an unblock.
                UtilsDialog.hintDialog();
                boolean blackhid1 = (boolean) SPUtils.get(this, "isBlack", false);
                if (blackhid1) {
                    ToastUtils.showShortToast(this, "已拉黑");
                } else {
                    ToastUtils.showShortToast(this, "已移出");
                }

                break;
            case 46://是否黑名单用户
                // Data 1 marks the author as blacklisted. Any other value clears the preference,
                // which decides whether the share menu blocks or unblocks.
                UtilsDialog.hintDialog();
                GetIsBlackUserBean getIsBlackUserBean = GsonUtil.GsonToBean(o.toString(), GetIsBlackUserBean.class);
                if (getIsBlackUserBean == null) {
                    break;
                }
                int data = getIsBlackUserBean.getData();
                if (data == 1) {//是黑名单用户
                    SPUtils.put(this, "isBlack", true);
                } else {
                    SPUtils.put(this, "isBlack", false);
                }
                break;
        }
    }

    @Override
    public void showError(int httpCode, String error, int requestCode) {
        UtilsDialog.hintDialog();
        super.showError(httpCode, error, requestCode);
        switch (requestCode) {
            // A failed detail still loads the comment list, as a successful one does.
            case 9://详情
                getCommentList();
                break;
            case 19://评论列表
                // A failed load-more undoes the page increment so the next attempt asks for the
                // same page. Example: page 2 fails, pindex returns to 1, and the next load-more
                // requests 2 again.
                if (type == 1) {
                    pindex--;
                    refresh.finishLoadMore();
                }
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pindex++;
        type = 1;
        getCommentList();
    }


    /**
     * Kept across the image upload so the code 8 response can send the text with the uploaded URL.
     */
    private String ComContent;//评论内容

    @Override
    public void sendComment(String content, String imgPath) {
        this.ComContent = content;
        List<String> jsonlist = new ArrayList<>();
        for (int i = 0; i < aitFriendBeanList.size(); i++) {
            jsonlist.add(aitFriendBeanList.get(i).getId());
        }
        // ATUserIds lists the ids of every friend picked via @. AtNickName is the JSON of those
        // friend entries, or empty when no friend is picked.
        ATUserIds = StringUtil.listToString(jsonlist);
        if (aitFriendBeanList.size() > 0) {
            AtNickName = GsonUtil.GsonString(aitFriendBeanList);
        } else {
            AtNickName = "";
        }
        Log.i("AtNickName", AtNickName + "----" + StringUtil.listToString(jsonlist));
        // With a picture the upload runs first (code 8) and the comment is sent from its response.
        // Without one the comment goes straight out with an empty image URL. The loading dialog
        // covers both paths.
        UtilsDialog.showDialog(this);
        if (!TextUtils.isEmpty(imgPath)) {
            upImg(imgPath);
        } else {
            sendIssueComment("", CreaterID, DynID, content, AtNickName, ATUserIds);
        }
    }

    /**
     * Annotated to require storage write permission before the photo picker opens. The picked path
     * returns through onActivityResult request 999.
     */
    @Override
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void startPhoto() {
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("flag", "comment");
        startActivityForResult(intent, 999);
    }

    private List<AitFriendBean> aitFriendBeanList;
    private String AtNickName = "";
    private String ATUserIds = "";

    @Override
    public void atFriend() {
        // The picked friends come back through onActivityResult request 1000.
        Intent intent = new Intent(CommentActivity.this, AitFriendActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void setCollection() {
        setDynamicCollection();
    }

    @Override
    public void delCollection() {
        delDynamicCollection();
    }

    @Override
    public void shareIssue() {
        // Same logging and request as the shareLl button, leading to the plain ShareDialog.
        LogToFile.writeToFile(new LogBean("40504"));
        getShare(CreaterID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three results: the photo picker (999), the friend picker (1000) and the comment
        // detail screen (0).
        switch (requestCode) {
            case 999:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> images = data
                            .getStringArrayListExtra("images");
                    // Only a single picked image is accepted; any other count leaves the bottom
                    // bar unchanged.
                    if (images != null && images.size() == 1 && bottomView != null) {
                        bottomView.setImgSelected(images.get(0));
                    }
                }
                break;
            case 1000:
                if (resultCode == RESULT_OK) {
                    // The keyboard is reopened, with tagTv passed as the target view, so typing
                    // can continue after picking friends.
                    InputMethodUtils.openInputMethod(this, tagTv);
                    List<AitFriendBean> aitFriendBeans = (List<AitFriendBean>) data.getSerializableExtra("ait");
                    // Picked friends are appended to any earlier picks, and each is inserted into
                    // the reply text with its name and id.
                    aitFriendBeanList.addAll(aitFriendBeans);
                    if (bottomView != null) {
                        for (int i = 0; i < aitFriendBeans.size(); i++) {
                            bottomView.setAtFriend(aitFriendBeans.get(i).getName(), aitFriendBeans.get(i).getId());
                        }
                    }
                }
                break;
            case 0://评论详情返回
                boolean isFollowBoo = data.getBooleanExtra("isFollow", false);
                boolean isPraiseBoo = data.getBooleanExtra("isPraise", false);
                int praiseCount = data.getIntExtra("praiseCount", 0);
                int createId = data.getIntExtra("createId", 0);
                int commentCount = data.getIntExtra("commentCount", 0);
                List childesBeanList = (List) data.getSerializableExtra("childesBeanList");
                // The follow state is copied back only when the returned creator id matches this
                // post's author, because the detail screen may concern another user.
                if (createId == CreaterID) {
                    if (isFollowBoo) {
                        isFollow = true;
                        followTv.setVisibility(View.GONE);
                        cancelFollowRl.setVisibility(View.VISIBLE);
                        followSmallTv.setVisibility(View.GONE);
                        cancelFollowSmallRl.setVisibility(View.VISIBLE);
                    } else {
                        isFollow = false;
                        followTv.setVisibility(View.VISIBLE);
                        cancelFollowRl.setVisibility(View.GONE);
                        followSmallTv.setVisibility(View.VISIBLE);
                        cancelFollowSmallRl.setVisibility(View.GONE);
                    }
                }
                // Copies the like state, reply count and child replies from the detail screen into
                // the row tapped before opening it, then redraws only that row.
                if (posCurClick != -1 && commentListAdapter != null && commentListAdapter.getDatas() != null && commentListAdapter.getDatas().get(posCurClick) != null) {
                    commentListAdapter.getDatas().get(posCurClick).setPraiseCount(praiseCount);
                    if (isPraiseBoo) {
                        commentListAdapter.getDatas().get(posCurClick).setPraise(1);
                    } else {
                        commentListAdapter.getDatas().get(posCurClick).setPraise(0);
                    }
                    if (childesBeanList != null) {
                        commentListAdapter.getItem(posCurClick).setChildes(childesBeanList);
                    }
                    commentListAdapter.getItem(posCurClick).setRepliesCount(commentCount);
                    commentListAdapter.notifyItemChanged(posCurClick);
                }
                break;
        }
        // Results for these request codes are forwarded to the Tencent SDK: 11101 and 10102 with a
        // login listener, 10104 with a share listener.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLogin().loginListener);
        }
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentShare(this).qZoneShareListener);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        Log.i("滑动距离", t + "---------------------");
        //当滚动到最上
        if (t <= 100) {
            titleLl.setVisibility(View.INVISIBLE);
        } else if (t > 100 & t < 150) {
            titleLl.setVisibility(View.VISIBLE);
        } else {
            titleLl.setVisibility(View.VISIBLE);
            if (t >= topLl.getHeight()) {
                commentTopLl.setVisibility(View.VISIBLE);
            } else {
                commentTopLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        IssueChangeBean bean = new IssueChangeBean();
        bean.setFollow(isFollow);
        bean.setPraise(isPraise);
        // Parses likeTv back into a count as in onViewClicked: the "点赞" placeholder gives 0,
        // digits give their value.
        if("点赞".equals(likeTv.getText().toString())){
            bean.setPraiseCount(0);
        }else {
            bean.setPraiseCount(Integer.parseInt(likeTv.getText().toString()));
        }
        bean.setCommentCount(commentCount);
        bean.setDynId(DynID);
        bean.setCreaterId(CreaterID + "");
        bean.setHotValue(hotValue);
        EventBus.getDefault().post(bean);
        com.syvovan.HaiJiang.core.bus.core.EventBus.getDefault().post(new FollowFragment(), 3);
        finish();
    }

    @Override
    public void delUserId(String uId,int pos) {
        for (int i = 0; i < aitFriendBeanList.size(); i++) {
            if (aitFriendBeanList.get(i).getId().equals(uId)) {
                Log.i("删除@用户id", uId+"------------------"+aitFriendBeanList.get(i).getId() + "------------" + aitFriendBeanList.get(i).getName());
                aitFriendBeanList.remove(i);
                break;
            }
        }
    }

    private void setDetailInfo(IssueDetailBean.DataBean bean) {
        // Called twice on a normal start, first with cached data from getData and then with the
        // server detail. Without an info object, such as when the cache had no detail row, nothing
        // is drawn.
        if (bean != null && bean.getInfo() != null) {
            hotValue = bean.getHotValue();
            if (!TextUtils.isEmpty(bean.getInfo().getNickName())) {
                nameTv.setText(bean.getInfo().getNickName());
                nameSmallTv.setText(bean.getInfo().getNickName());
            } else {
                nameTv.setText("匿名");
                nameSmallTv.setText("匿名");
            }
            // The same avatar URL is loaded as a circle into both the large header and the compact
            // title bar.
            if (!TextUtils.isEmpty(bean.getInfo().getHeadImg())) {
                ImageConfig imageConfig = new ImageConfig();
                imageConfig.defaultResId = R.drawable.nodata_img;
                imageConfig.context = this;
                imageConfig.isCircle = true;
                imageConfig.isGaussian = false;
                imageConfig.imageUrl = bean.getInfo().getHeadImg();
                imageConfig.imageView = headIv;
                ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig);

                ImageConfig imageConfig2 = new ImageConfig();
                imageConfig2.defaultResId = R.drawable.nodata_img;
                imageConfig2.context = this;
                imageConfig2.isCircle = true;
                imageConfig2.isGaussian = false;
                imageConfig2.imageUrl = bean.getInfo().getHeadImg();
                imageConfig2.imageView = headSmallIv;
                ImageLoderPresenter.getInstance().loadImageAnimation(imageConfig2);
            }

            // Levels 1 to 20 each select their own badge; any other level leaves levelIv
            // unchanged.
            switch (bean.getInfo().getLevel()) {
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
            if (!TextUtils.isEmpty(bean.getCTime())) {
                // CTime is a numeric string parsed as a long before formatting.
                timeTv.setText(TimeUtils.fromatDate(Long.parseLong(bean.getCTime()), "yyyy/MM/dd HH:mm"));
            }
            // On the viewer's own post, compared against the stored userID preference, every
            // follow and unfollow button is hidden. Otherwise Follow 0 means not followed.
            if ((int) SPUtils.get(this, "userID", 0) == CreaterID) {
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.GONE);
                followSmallTv.setVisibility(View.GONE);
                cancelFollowSmallRl.setVisibility(View.GONE);
            } else if (bean.getFollow() == 0) {//没关注
                isFollow = false;
                followTv.setVisibility(View.VISIBLE);
                cancelFollowRl.setVisibility(View.GONE);
                followSmallTv.setVisibility(View.VISIBLE);
                cancelFollowSmallRl.setVisibility(View.GONE);
            } else {//已关注
                isFollow = true;
                followTv.setVisibility(View.GONE);
                cancelFollowRl.setVisibility(View.VISIBLE);
                followSmallTv.setVisibility(View.GONE);
                cancelFollowSmallRl.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getDynTitle())) {
                issueTitleTv.setText(bean.getDynTitle());
            }
            if (!TextUtils.isEmpty(bean.getDynContent())) {
                infoTv.setText(bean.getDynContent());
            }

            // Without images the image list is hidden entirely instead of showing an empty area.
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                imgRec.setVisibility(View.VISIBLE);
                commentImgAdapter.addData(bean.getImgs());
                commentImgAdapter.notifyDataSetChanged();
            } else {
                imgRec.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getClassName())) {
                // The "#" prefix written here is stripped again by the tagTv click handler.
                tagTv.setText("#" + bean.getClassName());
            }

            if (bean.getTags() != null && bean.getTags().size() > 0) {
                commentTagAdapter.addData(bean.getTags());
                commentTagAdapter.notifyDataSetChanged();
            }

            // A zero count shows the word "收藏" instead of "0".
            if (bean.getCollectionCount() == 0) {
                colTv.setText("收藏");
            } else {
                colTv.setText(bean.getCollectionCount() + "");
            }
            // The collect state also goes to the isCollection preference and the bottom bar so
            // both match the header icon.
            if (bean.getCollect() == 0) {//没收藏
                isCollection = false;
                colIv.setImageResource(R.drawable.img_col);
                colTv.setTextColor(getResources().getColor(R.color.c_b5b5b5));
                SPUtils.put(this, "isCollection", isCollection);
            } else {//已收藏
                isCollection = true;
                colIv.setImageResource(R.drawable.img_col_sel);
                colTv.setTextColor(getResources().getColor(R.color.c_f9cb83));
                SPUtils.put(this, "isCollection", isCollection);

            }
            if (bottomView != null) {
                bottomView.setCol(isCollection);
            }
            // A zero like count shows the "点赞" placeholder, which the back paths parse as 0.
            if (bean.getPraiseCount() == 0) {
                likeTv.setText("点赞");
            } else {
                likeTv.setText(bean.getPraiseCount() + "");
            }
            if (bean.getPraise() == 0) {//没点赞
                isPraise = false;
                likeIv.setImageResource(R.drawable.no_like);
                likeTv.setTextColor(getResources().getColor(R.color.c_b5b5b5));
            } else {//已点赞
                isPraise = true;
                likeIv.setImageResource(R.drawable.like);
                likeTv.setTextColor(getResources().getColor(R.color.pink));
            }

            // Rewrites the local cache with what was just drawn. The cached-data call from getData
            // also ends here.
            setData(bean);
        }
    }


    private void setData(IssueDetailBean.DataBean bean) {
        // Cache rows are looked up by creator id and post id as strings. The detail, image and tag
        // rows are rewritten only when all three queries return lists: old rows are deleted, then
        // fresh ones inserted.
        CommenDetailDaoUtils colDaoUtils = new CommenDetailDaoUtils(this);
        List<CommentTagsBean> commentTagsBeanList = colDaoUtils.queryCommentTagsBean(CreaterID + "", DynID + "");
        List<CommentImageBean> commentImageBeanList = colDaoUtils.queryCommentImageBean(CreaterID + "", DynID + "");
        List<CommentDetailBean> commentDetailBeanList = colDaoUtils.queryCommentBean(CreaterID + "", DynID + "");

        if (commentDetailBeanList != null && commentTagsBeanList != null && commentImageBeanList != null) {
            colDaoUtils.deleteAll(commentDetailBeanList);
            colDaoUtils.deleteAllImage(commentImageBeanList);
            colDaoUtils.deleteAllTags(commentTagsBeanList);
            CommentDetailBean commentDetailBean = new CommentDetailBean();
            commentDetailBean.setClassName(bean.getClassName());
            commentDetailBean.setCollect(bean.getCollect());
            commentDetailBean.setCollectionCount(bean.getCollectionCount());
            commentDetailBean.setCommentCount(bean.getCommentCount());
            commentDetailBean.setCreater(bean.getCreater());
            commentDetailBean.setCTime(bean.getCTime());
            commentDetailBean.setDynClassID(bean.getDynClassID());
            commentDetailBean.setDynContent(bean.getDynContent());
            commentDetailBean.setDynTitle(bean.getDynTitle());
            commentDetailBean.setFollow(bean.getFollow());
            // Safe to read getInfo here because setDetailInfo only calls setData after checking it
            // is non-null.
            commentDetailBean.setHeadImg(bean.getInfo().getHeadImg());
            commentDetailBean.setLevel(bean.getInfo().getLevel());
            commentDetailBean.setID(bean.getID());
            commentDetailBean.setNickName(bean.getInfo().getNickName());
            commentDetailBean.setPraise(bean.getPraise());
            commentDetailBean.setPraiseCount(bean.getPraiseCount());
            commentDetailBean.setShareCount(bean.getShareCount());
            commentDetailBean.setStatus(bean.getStatus());
            // Each cached row also records the stored userID preference as the viewing user.
            commentDetailBean.setUserId(SPUtils.get(this, "userID", 0) + "");
            colDaoUtils.insertCommentDetail(commentDetailBean);

            List<CommentImageBean> commentImageBeanList1 = new ArrayList<>();
            // The null check sits in the loop condition, so a missing image list inserts an empty
            // list instead of failing.
            for (int i = 0; bean.getImgs() != null && i < bean.getImgs().size(); i++) {
                CommentImageBean commentImageBean = new CommentImageBean();
                commentImageBean.setCreater(bean.getCreater());
                commentImageBean.setDynId(bean.getID());
                commentImageBean.setFileType(bean.getImgs().get(i).getFileType());
                commentImageBean.setFileUrl(bean.getImgs().get(i).getFileUrl());
                commentImageBean.setImgUrl(bean.getImgs().get(i).getImgUrl());
                commentImageBean.setImgHeight(bean.getImgs().get(i).getImgHeight());
                commentImageBean.setImgWidth(bean.getImgs().get(i).getImgWidth());
                commentImageBean.setUserId((SPUtils.get(this, "userID", 0)) + "");
                commentImageBeanList1.add(commentImageBean);
            }
            colDaoUtils.insertCommentImagDetail(commentImageBeanList1);

            List<CommentTagsBean> commentTagsBeanList1 = new ArrayList<>();
            // Tags are cached in the same way, with the post id and creator copied onto each row.
            for (int i = 0; bean.getTags() != null && i < bean.getTags().size(); i++) {
                CommentTagsBean commentTagsBean = new CommentTagsBean();
                commentTagsBean.setCreater(bean.getCreater());
                commentTagsBean.setDynId(bean.getID());
                commentTagsBean.setTagId(bean.getTags().get(i).getTagId());
                commentTagsBean.setTagName(bean.getTags().get(i).getTagName());
                commentTagsBean.setUserId(SPUtils.get(this, "userID", 0) + "");
                commentTagsBeanList1.add(commentTagsBean);
            }
            colDaoUtils.insertCommentTagDetail(commentTagsBeanList1);
        }
    }

    private void getData() {
        // Fills the detail object from the local cache so the screen shows content before the
        // server answers.
        CommenDetailDaoUtils colDaoUtils = new CommenDetailDaoUtils(this);
        List<CommentDetailBean> commentDetailBeanList = colDaoUtils.queryCommentBean(CreaterID + "", DynID + "");
        // The detail is copied only when exactly one cached row matches. With zero or several rows
        // info stays unset, and setDetailInfo draws nothing from the cache.
        if (commentDetailBeanList != null && commentDetailBeanList.size() == 1) {
            detailBeanList.setClassName(commentDetailBeanList.get(0).getClassName());
            detailBeanList.setCollect(commentDetailBeanList.get(0).getCollect());
            detailBeanList.setCollectionCount(commentDetailBeanList.get(0).getCollectionCount());
            detailBeanList.setCommentCount(commentDetailBeanList.get(0).getCommentCount());
            detailBeanList.setCreater(commentDetailBeanList.get(0).getCreater());
            detailBeanList.setCTime(commentDetailBeanList.get(0).getCTime());
            detailBeanList.setDynClassID(commentDetailBeanList.get(0).getDynClassID());
            detailBeanList.setDynContent(commentDetailBeanList.get(0).getDynContent());
            detailBeanList.setDynTitle(commentDetailBeanList.get(0).getDynTitle());
            detailBeanList.setFollow(commentDetailBeanList.get(0).getFollow());
            detailBeanList.setID(commentDetailBeanList.get(0).getID());
            detailBeanList.setPraise(commentDetailBeanList.get(0).getPraise());
            detailBeanList.setPraiseCount(commentDetailBeanList.get(0).getPraiseCount());
            detailBeanList.setShareCount(commentDetailBeanList.get(0).getShareCount());
            detailBeanList.setStatus(commentDetailBeanList.get(0).getStatus());
            IssueDetailBean.DataBean.InfoBean infoBean = new IssueDetailBean.DataBean.InfoBean();
            infoBean.setHeadImg(commentDetailBeanList.get(0).getHeadImg());
            infoBean.setLevel(commentDetailBeanList.get(0).getLevel());
            infoBean.setNickName(commentDetailBeanList.get(0).getNickName());
            detailBeanList.setInfo(infoBean);
        }
        // Cached images and tags are copied whenever their query returns a list, even an empty
        // one.
        List<CommentImageBean> commentImageBeanList = colDaoUtils.queryCommentImageBean(CreaterID + "", DynID + "");
        if (commentImageBeanList != null) {
            List<IssueDetailBean.DataBean.ImgsBean> imgsBeanList = new ArrayList<>();
            for (int i = 0; i < commentImageBeanList.size(); i++) {
                IssueDetailBean.DataBean.ImgsBean imgsBean = new IssueDetailBean.DataBean.ImgsBean();
                imgsBean.setFileType(commentImageBeanList.get(i).getFileType());
                imgsBean.setFileUrl(commentImageBeanList.get(i).getFileUrl());
                imgsBean.setImgUrl(commentImageBeanList.get(i).getImgUrl());
                imgsBean.setImgHeight(commentImageBeanList.get(i).getImgHeight());
                imgsBean.setImgWidth(commentImageBeanList.get(i).getImgWidth());
                imgsBeanList.add(imgsBean);
            }
            detailBeanList.setImgs(imgsBeanList);
        }
        List<CommentTagsBean> commentTagsBeanList = colDaoUtils.queryCommentTagsBean(CreaterID + "", DynID + "");
        if (commentTagsBeanList != null) {
            List<IssueDetailBean.DataBean.TagsBean> tagsBeanList = new ArrayList<>();
            for (int i = 0; i < commentTagsBeanList.size(); i++) {
                IssueDetailBean.DataBean.TagsBean tagsBean = new IssueDetailBean.DataBean.TagsBean();
                tagsBean.setTagId(commentTagsBeanList.get(i).getTagId());
                tagsBean.setTagName(commentTagsBeanList.get(i).getTagName());
                tagsBeanList.add(tagsBean);
            }
            detailBeanList.setTags(tagsBeanList);
        }
        // Draws the cached state; the code 9 response later redraws with server data.
        setDetailInfo(detailBeanList);
    }

    /**
     * Returns the listener that detects the soft keyboard on each layout pass of the window.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View rootView, View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height the keyboard is measured against is the display height, plus the
                // navigation bar height on devices where isXiaoMi reports a forced navigation-bar
                // setting.
                int screenHeight = 0;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenHeight = metrics.heightPixels;
                //部分手机全屏下显示虚拟栏时，加上导航栏高度
                if (CommentActivity.isXiaoMi(CommentActivity.this)) {

                    screenHeight += getNavigationBarHeight(CommentActivity.this);
                    Log.e("虚拟键", " " + screenHeight);
                }
                // Any gap between that height and the bottom of the visible window frame is
                // treated as the keyboard. Example: height 2000 and frame bottom 1200 give a
                // keyboard height of 800.
                Rect rect = new Rect();
                //窗口可见区域
                rootView.getWindowVisibleDisplayFrame(rect);
                //可见区域底部
                int rectHeight = rect.bottom;
                int rootHeight = screenHeight;
                //判断键盘是否处于显示状态
                int keyBordeHeight = rootHeight - rectHeight;
                // Padding the content by the keyboard height keeps the bottom bar above it.
                // Comparing with the current padding first avoids repeating the change on every
                // layout pass, since setPadding itself starts another layout.
                if (keyBordeHeight != 0) {
                    if (contentView.getPaddingBottom() != keyBordeHeight) {
                        //键盘显示
                        contentView.setPadding(0, 0, 0, keyBordeHeight);

                        if (bottomView != null) {
                            // When the keyboard appears the bottom bar shows its extra row and
                            // hides the emoji panel.
                            bottomView.setMoreLlVis();
                            bottomView.setEmjoyRlHid();
                        }
                    }
                } else {
                    // With no gap the padding is cleared once and the bottom bar's extra row is
                    // hidden.
                    if (contentView.getPaddingBottom() != 0) {
                        //键盘隐藏
                        contentView.setPadding(0, 0, 0, 0);
                        if (bottomView != null) {
                            bottomView.setMoreLlHid();
                        }
                    }
                }
            }
        };
    }


    /**
     * 小米手机：读取 force_fsg_nav_bar 设置
     */
    @SuppressLint("NewApi")
    public static boolean isXiaoMi(Context context) {
        //小米手机
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            // True only when Build.MANUFACTURER equals the checked string and the global
            // "force_fsg_nav_bar" setting is non-zero. A missing setting reads as 0 and gives
            // false, as does every other manufacturer.
            return Settings.Global.getInt(context.getContentResolver(),
                    "force_fsg_nav_bar", 0) != 0;
        } else {
            return false;
        }
    }

    /**
     * Returns the navigation bar height as the full physical display height, read by reflectively
     * calling Display.getRealMetrics, minus the app's usable display height. Example: 2340 minus
     * 2210 gives 130. Any failure of the reflective lookup or call returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            // getRealMetrics is looked up by its single DisplayMetrics parameter, and the call
            // fills metrics in place.
            final Class partypes[] = new Class[1];
            partypes[0] = DisplayMetrics.class;
            Method method = Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", partypes);
            method.invoke(display, metrics);
            return metrics.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
