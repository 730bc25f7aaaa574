/*
 * Connects FollowNoticeActivity's title field and back-click handler to views in its hierarchy,
 * and undoes both in unbind. The one-argument constructor searches from the window's decor view.
 * Both back views forward taps to onViewClicked through debounced listeners.
 */
package com.syvovan.HaiJiang.forum.like.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class FollowNoticeActivity_ViewBinding implements Unbinder {
  private FollowNoticeActivity target;

  /**
   * Both listener views are kept so that unbind can detach the listeners it set.
   */
  private View backIvView;
  private View backRlView;

  @UiThread
  public FollowNoticeActivity_ViewBinding(FollowNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowNoticeActivity_ViewBinding(final FollowNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if titleTv is missing from source or is not a TextView, and the message
    // names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    backIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "method 'onViewClicked'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowNoticeActivity target = this.target;
    // The first unbind clears target, so a second call fails here and each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
