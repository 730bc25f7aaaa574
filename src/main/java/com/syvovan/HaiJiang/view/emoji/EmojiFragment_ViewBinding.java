/*
 * Binds the fragment's pager and indicator views from the inflated layout and clears them on
 * unbind; a second unbind throws because the target is already null.
 */
package com.syvovan.HaiJiang.view.emoji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class EmojiFragment_ViewBinding implements Unbinder {
  private EmojiFragment target;

  @UiThread
  public EmojiFragment_ViewBinding(EmojiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.rc_view_pager, "field 'viewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.rc_indicator, "field 'mIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mIndicator = null;
  }
}
