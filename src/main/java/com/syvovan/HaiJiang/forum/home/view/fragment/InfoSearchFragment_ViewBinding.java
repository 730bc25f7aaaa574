/*
 * Wires five views from an inflated fragment layout onto the fields of an InfoSearchFragment and
 * later releases them. The constructor looks up each view by id in source and casts it to the
 * field's type, and unbind nulls those fields and the stored target. The constructor must run once
 * on the UI thread before the fragment touches its views, and unbind may run only once.
 */
package com.syvovan.HaiJiang.forum.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoSearchFragment_ViewBinding implements Unbinder {
  private InfoSearchFragment target;

  @UiThread
  public InfoSearchFragment_ViewBinding(InfoSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted field name only feeds that error message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", BaseRecyclerView.class);
    target.noResultImgIv = Utils.findRequiredViewAsType(source, R.id.no_result_imgIv, "field 'noResultImgIv'", ImageView.class);
    target.noResultInfoTv = Utils.findRequiredViewAsType(source, R.id.no_result_infoTv, "field 'noResultInfoTv'", TextView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSearchFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.noResultImgIv = null;
    target.noResultInfoTv = null;
    target.noResultLl = null;
    target.refresh = null;
  }
}
