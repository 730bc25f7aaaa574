/*
 * Binds the three views that MydynamicFragment reads from its layout, using ButterKnife. The
 * constructor looks each one up by id in the source view and stores it on the fragment, and unbind
 * clears them again. A second unbind throws.
 */
package com.syvovan.HaiJiang.forum.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MydynamicFragment_ViewBinding implements Unbinder {
  private MydynamicFragment target;

  @UiThread
  public MydynamicFragment_ViewBinding(MydynamicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view is of another class, so binding stops here instead of leaving the field null.
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MydynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultLl = null;
    target.refresh = null;
    target.recyclerview = null;
  }
}
