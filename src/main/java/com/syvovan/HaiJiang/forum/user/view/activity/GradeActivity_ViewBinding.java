/*
 * Butter Knife binding for GradeActivity. It looks up each required view in the given root, casts
 * it and assigns it to the activity's field, and it gives the back icon and the back row debounced
 * listeners that call onViewClicked(View). unbind() clears those fields and listeners and may be
 * called only once.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.BubbleProgressView;
import com.syvovan.HaiJiang.view.CircleImageView;

public class GradeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which a second unbind call detects.
   */
  private GradeActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View backIvClickView;
  private View backRlClickView;

  /**
   * Uses the window decor view as the lookup root, so the content layout must be set first or the
   * required lookups throw.
   */
  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(final GradeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // Clicks are debounced, then passed to onViewClicked, where either id finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    backRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are found and cast in one call; a missing id or a wrong class throws,
    // naming the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", ImageView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'bubbleView'", BubbleProgressView.class);
    target.leveTv = Utils.findRequiredViewAsType(source, R.id.leve_tv, "field 'leveTv'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.headImg = null;
    target.levelIv = null;
    target.bubbleView = null;
    target.leveTv = null;
    target.grade = null;
    target.recyclerview = null;

    // Removing the listeners releases the views' references to the anonymous listeners, which hold
    // the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
  }
}
