/*
 * Connects MyfansActivity's views to its fields through ButterKnife. The two-argument constructor
 * looks up each required view by id under the source view, checks its type and stores it on the
 * activity. It also sends clicks on backIv, backRl and rightRl to the activity's onViewClicked
 * through debouncing listeners. unbind reverses this once: it nulls the activity's fields and
 * detaches the three listeners, and a second call throws.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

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

public class MyfansActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MyfansActivity target;

  /**
   * Held only so unbind can remove the click listener placed on this view; backRlView and
   * rightRlView serve the same purpose.
   */
  private View backIvView;

  private View backRlView;

  private View rightRlView;

  @UiThread
  public MyfansActivity_ViewBinding(MyfansActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be present in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfansActivity_ViewBinding(final MyfansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the found view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.lvGoodFriend = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'lvGoodFriend'", BaseRecyclerView.class);
    target.vWord = Utils.findRequiredViewAsType(source, R.id.v_word, "field 'vWord'", MyWordsNavigation.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nudataLine = Utils.findRequiredViewAsType(source, R.id.nudata_line, "field 'nudataLine'", LinearLayout.class);
    // rightRl has no field on the activity, only a click handler, so it is looked up without a
    // type check.
    view = Utils.findRequiredView(source, R.id.rightRl, "method 'onViewClicked'");
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfansActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the view references that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.lvGoodFriend = null;
    target.vWord = null;
    target.tv = null;
    target.backRl = null;
    target.nudataLine = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // target, alive.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
  }
}
