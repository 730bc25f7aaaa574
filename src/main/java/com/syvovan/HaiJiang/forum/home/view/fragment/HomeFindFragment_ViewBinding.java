/*
 * Fills HomeFindFragment's list, empty-result and refresh fields from the given layout root, and
 * nulls them in unbind. Each id is required and cast to the field's type, so a missing or
 * mismatched view fails at bind time.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFindFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private HomeFindFragment target;

  @UiThread
  public HomeFindFragment_ViewBinding(HomeFindFragment target, View source) {
    this.target = target;

    // Assigns straight to the fragment's fields, so the field names rvData, noResultLl and refresh
    // must match HomeFindFragment's declarations.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", BaseRecyclerView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.noResultLl = null;
    target.refresh = null;
  }
}
