/*
 * Wires a MineInfoFragment to its layout. The constructor stores 27 views in the fragment's fields
 * and gives eleven views a debounced click listener, and every one of those listeners forwards to
 * the fragment's single onViewClicked handler. Each clickable view is also kept in a field of this
 * binding, so unbind can later detach its listener. unbind may run only once: it nulls the
 * fragment's fields, then removes each listener and drops the views this binding held.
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
import com.syvovan.HaiJiang.view.xidingtwo.SlideTopView;

public class MineInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Because it is cleared first, a
   * repeated unbind hits the null check and throws.
   */
  private MineInfoFragment target;

  /**
   * These fields hold the clickable views separately from the fragment's fields, so that unbind
   * can still reach them to remove their listeners. morR2View is the only one with no matching
   * fragment field.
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

  @UiThread
  public MineInfoFragment_ViewBinding(final MineInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped, cast into its fragment field,
    // stored in this binding and then given its listener, in that order.
    View view;
    // The description names both the field and the handler. The library puts it in the exception
    // message if R.id.bianjiTv is missing under source.
    view = Utils.findRequiredView(source,
        R.id.bianjiTv, "field 'bianjiTv' and method 'onViewClicked'");
    target.bianjiTv = Utils.castView(view, R.id.bianjiTv, "field 'bianjiTv'",
        TextView.class);
    bianjiTvView = view;
    // Every listener passes the clicked view to the same onViewClicked, so the fragment must tell
    // the eleven sources apart by that view. The anonymous class captures target, which is why the
    // parameter is final and why unbind later detaches these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call. The call throws if the view is
    // missing or is not of the given class.
    target.cancelFollowRl = Utils.findRequiredViewAsType(source, R.id.cancelFollowRl, "field 'cancelFollowRl'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", ImageView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.issueTv, "field 'issueTv' and method 'onViewClicked'");
    target.issueTv = Utils.castView(view, R.id.issueTv, "field 'issueTv'",
        TextView.class);
    issueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.collectTv, "field 'collectTv' and method 'onViewClicked'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'",
        TextView.class);
    collectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.issueTopTv, "field 'issueTopTv' and method 'onViewClicked'");
    target.issueTopTv = Utils.castView(view, R.id.issueTopTv, "field 'issueTopTv'",
        TextView.class);
    issueTopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.collectTopTv, "field 'collectTopTv' and method 'onViewClicked'");
    target.collectTopTv = Utils.castView(view, R.id.collectTopTv, "field 'collectTopTv'",
        TextView.class);
    collectTopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topLl = Utils.findRequiredViewAsType(source, R.id.topLl, "field 'topLl'", LinearLayout.class);
    target.top2Ll = Utils.findRequiredViewAsType(source, R.id.top2Ll, "field 'top2Ll'", LinearLayout.class);
    // The field name and the resource id differ in case here. Only R.id.viewPager decides which
    // view is found.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    // SlideTopView, CircleImageView and BubbleProgressView are project view classes. The layout
    // must place views of these types at these ids, or the cast throws.
    target.headScroll = Utils.findRequiredViewAsType(source, R.id.head_scroll, "field 'headScroll'", SlideTopView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", CircleImageView.class);
    target.rlInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_info_title, "field 'rlInfoTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source,
        R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.rl_back1, "field 'rlBack1' and method 'onViewClicked'");
    target.rlBack1 = Utils.castView(view, R.id.rl_back1, "field 'rlBack1'", RelativeLayout.class);
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInfoBack = Utils.findRequiredViewAsType(source, R.id.iv_info_back, "field 'ivInfoBack'", ImageView.class);
    view = Utils.findRequiredView(source,
        R.id.rl_info_back, "field 'rlInfoBack' and method 'onViewClicked'");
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
    view = Utils.findRequiredView(source,
        R.id.grade, "field 'grade' and method 'onViewClicked'");
    target.grade = Utils.castView(view, R.id.grade, "field 'grade'", RelativeLayout.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment field named id is filled from R.id.userId.
    target.id = Utils.findRequiredViewAsType(source, R.id.userId, "field 'id'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.morRl, "field 'morRl' and method 'onViewClicked'");
    target.morRl = Utils.castView(view, R.id.morRl, "field 'morRl'",
        RelativeLayout.class);
    morRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // morR2 is bound only for its click, so no fragment field receives it. unbind clears its
    // listener but has no fragment field to null.
    view = Utils.findRequiredView(source,
        R.id.morR2, "method 'onViewClicked'");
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
    // The target is copied locally before this.target is cleared. This lets the fields still be
    // nulled after the binding is marked as cleared.
    MineInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views through them while the fragment
    // object itself is still referenced.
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
    target.id = null;
    target.morRl = null;

    // Removing each listener removes the view's reference to the fragment, which the listener had
    // captured. Nulling the field afterwards means this binding no longer holds the view either.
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
