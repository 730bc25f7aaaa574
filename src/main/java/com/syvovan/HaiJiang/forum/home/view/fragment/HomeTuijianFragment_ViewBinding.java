/*
 * Fills HomeTuijianFragment's list, empty-result and refresh fields from the given layout root,
 * and nulls them in unbind. Each id is required and cast to its field type, so a missing or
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

public class HomeTuijianFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private HomeTuijianFragment target;

  @UiThread
  public HomeTuijianFragment_ViewBinding(HomeTuijianFragment target, View source) {
    this.target = target;

    // The field is rv_data here, unlike rvData in HomeFindFragment; each assignment must match the
    // target fragment's own field name.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", BaseRecyclerView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTuijianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.noResultLl = null;
    target.refresh = null;
  }
}
