/*
 * Connects BlacklistActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view inside source, casts it to the field's type and stores
 * it on the activity. The back icon, back layout and title also get debouncing click listeners
 * that all forward to onViewClicked. The one-argument constructor searches the window's decor
 * view, so the layout must already be in the window for the lookups to succeed. unbind clears the
 * activity's view fields and detaches the three listeners.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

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
import com.syvovan.HaiJiang.view.MyWordsNavigation;

public class BlacklistActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null as the marker that unbinding
   * has already happened.
   */
  private BlacklistActivity target;

  /**
   * These three fields keep the views that received click listeners, so that unbind can remove
   * those listeners.
   */
  private View view2131296374;

  private View view2131297303;

  private View view2131296375;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvGoodFriend = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'lvGoodFriend'", BaseRecyclerView.class);
    target.vWord = Utils.findRequiredViewAsType(source, R.id.v_word, "field 'vWord'", MyWordsNavigation.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nudataLine = Utils.findRequiredViewAsType(source, R.id.nudata_line, "field 'nudataLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.lvGoodFriend = null;
    target.vWord = null;
    target.tv = null;
    target.backRl = null;
    target.nudataLine = null;

    // The listeners capture the activity through the final constructor parameter, so clearing the
    // target field alone would not drop that reference; detaching them does.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
