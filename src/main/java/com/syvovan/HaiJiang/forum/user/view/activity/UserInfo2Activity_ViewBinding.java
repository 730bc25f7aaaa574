/*
 * Connects a UserInfo2Activity to the views of its inflated layout using ButterKnife, then
 * disconnects it when the activity is done with them. The constructor looks up every listed id,
 * stores the typed view in the activity's field and attaches a click listener to each clickable
 * view. Every listener forwards to the single target.onViewClicked(View). unbind() reverses this:
 * it clears the activity's fields, detaches each listener and leaves the binding unusable. The
 * constructor must run after the content view exists, and unbind() may run only once.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.HeadZoomScrollView;
import com.syvovan.HaiJiang.view.xiding.CustomScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; it becomes null after unbind(), which is how
   * a second call is detected.
   */
  private UserInfo2Activity target;

  /**
   * These hold the clickable views only so unbind() can remove their listeners. Where the activity
   * also has a field for the view, both refer to the same object.
   */
  private View followTvView;
  private View cancelFollowRlView;
  private View issueTvView;
  private View collectTvView;
  private View issueTopTvView;
  private View collectTopTvView;
  private View chatPriLlView;
  private View morRlView;
  private View rlBack1View;
  private View rlInfoBackView;
  private View morR2View;

  @UiThread
  public UserInfo2Activity_ViewBinding(UserInfo2Activity target) {
    // The decor view is the search root, so setContentView must already have run; otherwise each
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfo2Activity_ViewBinding(final UserInfo2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing or the view has another class. A layout lacking any listed id therefore fails
    // here at bind time rather than later with a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'titleTv'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View, cast for the
    // field and then kept for unbind().
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followTvView = view;
    // The listener captures the final target. Each clickable view in this binding calls the same
    // onViewClicked, so the activity has to tell the views apart by v.getId(). The debouncing base
    // class ignores a click that arrives before the previous one's re-enable has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelFollowRl, "field 'cancelFollowRl' and method 'onViewClicked'");
    target.cancelFollowRl = Utils.castView(view, R.id.cancelFollowRl, "field 'cancelFollowRl'", RelativeLayout.class);
    cancelFollowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", ImageView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issueTv, "field 'issueTv' and method 'onViewClicked'");
    target.issueTv = Utils.castView(view, R.id.issueTv, "field 'issueTv'", TextView.class);
    issueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'onViewClicked'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    collectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueTopTv, "field 'issueTopTv' and method 'onViewClicked'");
    target.issueTopTv = Utils.castView(view, R.id.issueTopTv, "field 'issueTopTv'", TextView.class);
    issueTopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectTopTv, "field 'collectTopTv' and method 'onViewClicked'");
    target.collectTopTv = Utils.castView(view, R.id.collectTopTv, "field 'collectTopTv'", TextView.class);
    collectTopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topLl = Utils.findRequiredViewAsType(source, R.id.topLl, "field 'topLl'", LinearLayout.class);
    target.top1Ll = Utils.findRequiredViewAsType(source, R.id.top1Ll, "field 'top1Ll'", LinearLayout.class);
    target.top2Ll = Utils.findRequiredViewAsType(source, R.id.top2Ll, "field 'top2Ll'", LinearLayout.class);
    // The lookup uses CustomScrollViewPager, so the layout element with this id must be that class
    // or a subclass, or the cast check throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", CustomScrollViewPager.class);
    target.headScroll = Utils.findRequiredViewAsType(source, R.id.head_scroll, "field 'headScroll'", HeadZoomScrollView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    // This binding sets top1Ll and refresh, but the UserInfoActivity binding does not.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_info_title, "field 'rlInfoTitle'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'sexIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chatPriLl, "field 'chatPriLl' and method 'onViewClicked'");
    target.chatPriLl = Utils.castView(view, R.id.chatPriLl, "field 'chatPriLl'", LinearLayout.class);
    chatPriLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.morRl, "field 'morRl' and method 'onViewClicked'");
    target.morRl = Utils.castView(view, R.id.morRl, "field 'morRl'", RelativeLayout.class);
    morRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userIdTv'", TextView.class);
    // rl_back1, rl_info_back and morR2 get only a listener and no activity field. The activity
    // sees them only as v inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back1, "method 'onViewClicked'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_back, "method 'onViewClicked'");
    rlInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.morR2, "method 'onViewClicked'");
    morR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfo2Activity target = this.target;
    // Reading and clearing target before any other work means a repeated unbind() fails here,
    // before it dereferences the click-view fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that touches these fields gets null, so UI updates that
    // arrive after unbind() must check for it.
    target.titleTv = null;
    target.followTv = null;
    target.cancelFollowRl = null;
    target.nameTv = null;
    target.levelIv = null;
    target.infoTv = null;
    target.issueTv = null;
    target.collectTv = null;
    target.issueTopTv = null;
    target.collectTopTv = null;
    target.topLl = null;
    target.top1Ll = null;
    target.top2Ll = null;
    target.viewpager = null;
    target.headScroll = null;
    target.bgIv = null;
    target.headIv = null;
    target.refresh = null;
    target.rlInfoTitle = null;
    target.backIv = null;
    target.sexIv = null;
    target.chatPriLl = null;
    target.morRl = null;
    target.userIdTv = null;

    // Removing each listener drops its captured reference to the activity from the view tree. The
    // constructor sets every one of these fields, so none is null on the first call.
    followTvView.setOnClickListener(null);
    followTvView = null;
    cancelFollowRlView.setOnClickListener(null);
    cancelFollowRlView = null;
    issueTvView.setOnClickListener(null);
    issueTvView = null;
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    issueTopTvView.setOnClickListener(null);
    issueTopTvView = null;
    collectTopTvView.setOnClickListener(null);
    collectTopTvView = null;
    chatPriLlView.setOnClickListener(null);
    chatPriLlView = null;
    morRlView.setOnClickListener(null);
    morRlView = null;
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    rlInfoBackView.setOnClickListener(null);
    rlInfoBackView = null;
    morR2View.setOnClickListener(null);
    morR2View = null;
  }
}
