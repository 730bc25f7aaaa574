/*
 * Connects the three view fields of MessageNoticeFragment to views inside an inflated layout, and
 * disconnects them later. The constructor fills the fields from the source view. unbind clears
 * them once; a second call throws.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNoticeFragment_ViewBinding implements Unbinder {
  private MessageNoticeFragment target;

  @UiThread
  public MessageNoticeFragment_ViewBinding(MessageNoticeFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BaseRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeFragment target = this.target;
    // Clearing target before the fields makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is no longer
    // used.
    target.recyclerview = null;
    target.refresh = null;
    target.noResultLl = null;
  }
}
