/*
 * Binds PositionActivity's view fields to the views in its layout and wires the two back views to
 * onViewClicked. The constructor looks up every id and throws if one is missing; unbind clears the
 * fields and both click listeners, and can run only once.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.CustomExpandableListView;

public class PositionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings already cleared.
   */
  private PositionActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View backIvView;
  private View backRlView;

  @UiThread
  public PositionActivity_ViewBinding(PositionActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionActivity_ViewBinding(final PositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent; castView
    // then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomExpandableListView.class);
    target.city_district = Utils.findRequiredViewAsType(source, R.id.city_district, "field 'city_district'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionActivity target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.titleTopRl = null;
    target.listview = null;
    target.city_district = null;
    target.item = null;

    // Removing the listeners drops their references to the target activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
