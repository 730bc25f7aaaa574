/*
 * Finds the list, empty-state container and refresh layout of FollowNoticeFragment in a root view
 * and assigns them to its fields. unbind sets those fields to null again. This binding attaches no
 * click listeners.
 */
package com.syvovan.HaiJiang.forum.like.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowNoticeFragment_ViewBinding implements Unbinder {
  private FollowNoticeFragment target;

  @UiThread
  public FollowNoticeFragment_ViewBinding(FollowNoticeFragment target, View source) {
    this.target = target;

    // A view that is missing from source or has another class makes the lookup throw, and the
    // message names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowNoticeFragment target = this.target;
    // Because target was nulled by the first unbind, a second call throws instead of clearing an
    // already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.noResultLl = null;
    target.refresh = null;
  }
}
