/*
 * Fills FindFragment's view fields from the given layout root and clears them again in unbind.
 * Each lookup is by id with a typed cast, so a layout that lacks any of the seven ids, or holds a
 * different view type, fails when binding rather than at first use. No click handlers are
 * attached, so unbind only nulls fields.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // styleRec and rvData share the BaseRecyclerView type and are told apart only by their ids.
    target.styleRec = Utils.findRequiredViewAsType(source, R.id.styleRec, "field 'styleRec'", BaseRecyclerView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", BaseRecyclerView.class);
    target.noResultImgIv = Utils.findRequiredViewAsType(source, R.id.no_result_imgIv, "field 'noResultImgIv'", ImageView.class);
    target.noResultInfoTv = Utils.findRequiredViewAsType(source, R.id.no_result_infoTv, "field 'noResultInfoTv'", TextView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // nestedScrollView is bound like the others; its id must exist in the same layout as the
    // refresh view.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Nulling this.target before the fields makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleRec = null;
    target.rvData = null;
    target.noResultImgIv = null;
    target.noResultInfoTv = null;
    target.noResultLl = null;
    target.refresh = null;
    target.nestedScrollView = null;
  }
}
