/*
 * Connects BangDingActivity to its layout. It looks up each required view under a root view,
 * stores the typed views in the activity's fields, and sends clicks on five ids to
 * target.onViewClicked through ButterKnife's DebouncingOnClickListener. It keeps the clickable
 * views itself so that unbind can remove their listeners, then clears the target's fields. A
 * second unbind throws.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class BangDingActivity_ViewBinding implements Unbinder {
  private BangDingActivity target;

  private View backIvView;
  private View backRlView;
  private View phoneRelaView;
  private View nextImgView;
  private View wxRelaView;

  @UiThread
  public BangDingActivity_ViewBinding(BangDingActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDingActivity_ViewBinding(final BangDingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler only need a typed lookup; no reference to them is kept outside
    // the target.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wxTv, "field 'wxTv'", TextView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qqTv, "field 'qqTv'", TextView.class);
    // phoneRela, next_img and wxRela have no fields on the activity; the references kept here are
    // the only way unbind can reach them to remove their listeners.
    view = Utils.findRequiredView(source, R.id.phoneRela, "method 'onViewClicked'");
    phoneRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_img, "method 'onViewClicked'");
    nextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxRela, "method 'onViewClicked'");
    wxRelaView = view;
    // All five listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDingActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are reset, so this instance is marked unbound
    // even though the local copy is still used below.
    this.target = null;

    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.titleTopRl = null;
    target.wx = null;
    target.qq = null;
    target.phone = null;
    target.phoneTv = null;
    target.wxTv = null;
    target.qqTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    phoneRelaView.setOnClickListener(null);
    phoneRelaView = null;
    nextImgView.setOnClickListener(null);
    nextImgView = null;
    wxRelaView.setOnClickListener(null);
    wxRelaView = null;
  }
}
