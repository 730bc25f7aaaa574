/*
 * Binds a CollectedUserFragment to its layout: the constructor finds three views by id in the
 * source view and stores them in the fragment's fields, and unbind later clears them, allowed only
 * once.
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

public class CollectedUserFragment_ViewBinding implements Unbinder {
  private CollectedUserFragment target;

  @UiThread
  public CollectedUserFragment_ViewBinding(CollectedUserFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not the given class; the quoted text
    // names the field in that error.
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedUserFragment target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultLl = null;
    target.refresh = null;
    target.recyclerview = null;
  }
}
