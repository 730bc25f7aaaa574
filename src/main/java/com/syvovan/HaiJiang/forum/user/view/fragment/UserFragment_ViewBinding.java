/*
 * Wires UserFragment to its layout with ButterKnife. The constructor finds each view by id and
 * stores most of them in the fragment's fields. It routes clicks on eleven of them to the
 * fragment's single onViewClicked, which receives the clicked view and must tell them apart by it.
 * The clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after nulling the fragment's fields. Construct this once per inflated layout and call
 * unbind once when that layout is discarded; a second unbind throws.
 */
package com.syvovan.HaiJiang.forum.user.view.fragment;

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
import com.syvovan.HaiJiang.view.BubbleProgressView;
import com.syvovan.HaiJiang.view.CircleImageView;
import com.syvovan.HaiJiang.view.HeadZoomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private UserFragment target;

  /**
   * The views that carry click listeners are kept here because unbind still needs them after the
   * fragment's fields are cleared. morR2View is the only one with no matching fragment field.
   */
  private View bianjiTvView;

  private View issueTvView;

  private View collectTvView;

  private View issueTopTvView;

  private View collectTopTvView;

  private View backIvView;

  private View rlBack1View;

  private View rlInfoBackView;

  private View gradeView;

  private View morRlView;

  private View morR2View;

  /**
   * Each lookup below throws if its id is missing from source or the view has the wrong class. In
   * that case construction fails partway, with earlier fragment fields already assigned.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, it is found once with findRequiredView
    // and then cast with castView, so one lookup serves both the field and the listener. The
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.bianjiTv, "field 'bianjiTv' and method 'onViewClicked'");
    target.bianjiTv = Utils.castView(view, R.id.bianjiTv, "field 'bianjiTv'", TextView.class);
    bianjiTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its shared enabled flag is reset
    // on the main thread. Rapid repeated taps, even on two different bound views, therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    target.cancelFollowRl = Utils.findRequiredViewAsType(source, R.id.cancelFollowRl, "field 'cancelFollowRl'", RelativeLayout.class);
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
    // The field viewpager is bound to the id viewPager. The description string uses the field
    // name, so that name is what appears in the error if the view is missing.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.headScroll = Utils.findRequiredViewAsType(source, R.id.head_scroll, "field 'headScroll'", HeadZoomScrollView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.rlInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_info_title, "field 'rlInfoTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back1, "field 'rlBack1' and method 'onViewClicked'");
    target.rlBack1 = Utils.castView(view, R.id.rl_back1, "field 'rlBack1'", RelativeLayout.class);
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInfoBack = Utils.findRequiredViewAsType(source, R.id.iv_info_back, "field 'ivInfoBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_back, "field 'rlInfoBack' and method 'onViewClicked'");
    target.rlInfoBack = Utils.castView(view, R.id.rl_info_back, "field 'rlInfoBack'", RelativeLayout.class);
    rlInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", BubbleProgressView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.leveTv = Utils.findRequiredViewAsType(source, R.id.leve_tv, "field 'leveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade, "field 'grade' and method 'onViewClicked'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", RelativeLayout.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The fragment field id is bound to R.id.userId. Search the layout for userId, not id, when
    // tracing this view.
    target.id = Utils.findRequiredViewAsType(source, R.id.userId, "field 'id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.morRl, "field 'morRl' and method 'onViewClicked'");
    target.morRl = Utils.castView(view, R.id.morRl, "field 'morRl'", RelativeLayout.class);
    morRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // morR2 is bound only for its click. No fragment field receives it, so the description
    // mentions just the method.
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
    // target is copied into a local before this.target is cleared. The check and the nulling then
    // use one reference, and any later unbind finds null and throws.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled, so the fragment holds no views
    // after its layout is gone.
    target.bianjiTv = null;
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
    target.rlInfoTitle = null;
    target.backIv = null;
    target.rlBack1 = null;
    target.ivInfoBack = null;
    target.rlInfoBack = null;
    target.tvInfoTitle = null;
    target.bubbleView = null;
    target.sex = null;
    target.leveTv = null;
    target.grade = null;
    target.refresh = null;
    target.id = null;
    target.morRl = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target. Nulling the view field afterwards means this binding holds no views either.
    bianjiTvView.setOnClickListener(null);
    bianjiTvView = null;
    issueTvView.setOnClickListener(null);
    issueTvView = null;
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    issueTopTvView.setOnClickListener(null);
    issueTopTvView = null;
    collectTopTvView.setOnClickListener(null);
    collectTopTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    rlInfoBackView.setOnClickListener(null);
    rlInfoBackView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    morRlView.setOnClickListener(null);
    morRlView = null;
    morR2View.setOnClickListener(null);
    morR2View = null;
  }
}
