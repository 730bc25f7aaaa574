/*
 * Connects HomeFragment's eight view fields and its onViewClicked handler to the fragment's
 * layout, and reverses that in unbind. The three clickable views are kept in private fields of
 * their own, so that unbind can detach their listeners after the fragment's fields are nulled.
 * Every id is required; a missing one throws at bind time.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private HomeFragment target;

  private View viewTvTj;

  private View viewTvFind;

  private View viewRightRl;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // rl_top is declared as a plain View, so it is bound without a cast.
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tvTj' and method 'onViewClicked'");
    target.tvTj = Utils.castView(view, R.id.tv_tj, "field 'tvTj'", TextView.class);
    viewTvTj = view;
    // Debounced so that rapid repeat taps do not reach onViewClicked twice; all three listeners
    // forward to that same method, which dispatches on the id.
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
    target.backRl = Utils.findRequiredViewAsType(source, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    // rightRl has no field, only the handler, so only the listener reference is stored.
    view = Utils.findRequiredView(source, R.id.rightRl, "method 'onViewClicked'");
    viewRightRl = view;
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
    HomeFragment target = this.target;
    // Clearing this.target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tvTj = null;
    target.tvFind = null;
    target.viewpager = null;
    target.backRl = null;
    target.image1 = null;
    target.image2 = null;
    target.rightIv = null;

    // The listeners are removed through the saved references, because the target fields are
    // already null.
    viewTvTj.setOnClickListener(null);
    viewTvTj = null;
    viewTvFind.setOnClickListener(null);
    viewTvFind = null;
    viewRightRl.setOnClickListener(null);
    viewRightRl = null;
  }
}
