/*
 * Connects SearchInfoActivity's annotated view fields and its onViewClicked handler to views in
 * the activity's layout, and undoes that in unbind. The constructor finds each required view by id
 * and casts it to the field's type. For the three clickable views it keeps its own reference, so
 * that unbind can still remove their listeners after the activity's fields are nulled.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then throws IllegalStateException.
   */
  private SearchInfoActivity target;

  private View viewTvTj;

  private View viewTvFind;

  private View viewBackRl;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    // The window's decor view is used as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(final SearchInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = Utils.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    viewTvTj = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    viewTvFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    // backRl has no field in the activity, only a click handler, so only the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.backRl, "method 'onViewClicked'");
    viewBackRl = view;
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
    SearchInfoActivity target = this.target;
    // Clearing this.target before the fields means a second call fails fast instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTj = null;
    target.tvFind = null;
    target.viewpager = null;
    target.image1 = null;
    target.image2 = null;

    // The saved view references are needed here because the target's fields were nulled just
    // above.
    viewTvTj.setOnClickListener(null);
    viewTvTj = null;
    viewTvFind.setOnClickListener(null);
    viewTvFind = null;
    viewBackRl.setOnClickListener(null);
    viewBackRl = null;
  }
}
