/*
 * Connects a UserInfoActivity to its layout's views using ButterKnife, following the same pattern
 * as the UserInfo2Activity binding. The constructor fills the activity's view fields and routes
 * every clickable view to target.onViewClicked(View), and unbind() clears those fields and
 * listeners once. Compared with the UserInfo2Activity binding, it has no top1Ll, refresh or morR2
 * binding, uses a plain ViewPager, and uses SlideTopView for headScroll.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.xidingtwo.SlideTopView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null value is the only record that the binding
   * has been released.
   */
  private UserInfoActivity target;

  /**
   * This binding keeps ten click-view fields, and unbind() detaches and nulls each of them. There
   * is no morR2 entry here.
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

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The lookups search the window's decor view, so this constructor needs the activity's content
    // view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes this lookup throw IllegalStateException with the
    // quoted field description. A layout shared with the UserInfo2Activity must still contain
    // every id used here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'titleTv'", TextView.class);
    // Clickable views are first fetched untyped so the same object can be cast into the activity
    // field and also stored locally for later listener removal.
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followTvView = view;
    // The listener captures the final target and calls the same onViewClicked as every other
    // clickable view here, so the activity must switch on v.getId(). The debouncing base class
    // suppresses a second tap that arrives before the main thread re-enables clicks.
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
    target.top2Ll = Utils.findRequiredViewAsType(source, R.id.top2Ll, "field 'top2Ll'", LinearLayout.class);
    // Here viewpager is looked up as the support ViewPager, and headScroll as SlideTopView. The
    // layout's element classes must match these, or castView throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.headScroll = Utils.findRequiredViewAsType(source, R.id.head_scroll, "field 'headScroll'", SlideTopView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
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
    // rl_back1 and rl_info_back have listeners but no activity fields, so the activity reaches
    // them only through v in onViewClicked.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Because target is nulled immediately after this check, a second unbind() throws here before
    // it reaches the click-view fields, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity's fields are null, so any later callback that updates the UI
    // needs a null check.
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
    target.top2Ll = null;
    target.viewpager = null;
    target.headScroll = null;
    target.bgIv = null;
    target.headIv = null;
    target.rlInfoTitle = null;
    target.backIv = null;
    target.sexIv = null;
    target.chatPriLl = null;
    target.morRl = null;
    target.userIdTv = null;

    // Removing each listener releases its captured reference to the activity. The constructor sets
    // all ten fields before any unbind(), so these calls do not meet null on the first unbind.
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
  }
}
