/*
 * Binds FollowFragment's list, refresh layout, right-side icon and empty-state views from a root
 * view, and routes taps on rightRl to the fragment's no-argument onViewClicked. unbind clears
 * every bound field and detaches that listener. A binding can be released only once; a second
 * unbind throws.
 */
package com.syvovan.HaiJiang.forum.like.view.fragment;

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
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only rightRl gets a click listener; the other views are plain field lookups.
 */
public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  /**
   * Holds the rightRl view found at the listener step, kept so unbind can remove its click
   * listener.
   */
  private View backRlView;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or the view has another class, so the
    // layout must supply all seven views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BaseRecyclerView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.noResultImgIv = Utils.findRequiredViewAsType(source, R.id.no_result_imgIv, "field 'noResultImgIv'", ImageView.class);
    target.noResultInfoTv = Utils.findRequiredViewAsType(source, R.id.no_result_infoTv, "field 'noResultInfoTv'", TextView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // rightRl is looked up again as a plain View for the listener. Both lookups search source for
    // the same id and return the same view.
    view = Utils.findRequiredView(source, R.id.rightRl, "method 'onViewClicked'");
    backRlView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at once instead of
    // touching a released fragment.
    this.target = null;

    target.recyclerview = null;
    target.rightIv = null;
    target.rightRl = null;
    target.noResultImgIv = null;
    target.noResultInfoTv = null;
    target.noResultLl = null;
    target.refresh = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
