/*
 * Fills ReplyActivity's backIv and titleTv fields from views found by id under a root view, and
 * points clicks on both at onViewClicked. The view references are kept here only so that unbind
 * can detach their listeners. unbind clears the activity fields and listeners once; a second call
 * throws.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View backIvView;

  private View titleTvView;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // A debouncing listener drops a repeat tap that arrives before the first has been handled, so
    // a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the null check above instead
    // of touching released views.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
  }
}
