/*
 * Binds DianZanActivity's backIv image view and titleTv text view to the views with those ids
 * under a root view, and sends clicks on both to the activity's onViewClicked. The constructor
 * binds each id in turn, and unbind undoes every step and may run only once.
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

public class DianZanActivity_ViewBinding implements Unbinder {
  private DianZanActivity target;

  private View backIvView;

  private View titleTvView;

  @UiThread
  public DianZanActivity_ViewBinding(DianZanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianZanActivity_ViewBinding(final DianZanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    // Kept so unbind can detach the listener after the target's own field has been cleared.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleTvView = view;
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
    DianZanActivity target = this.target;
    // A second unbind fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
  }
}
