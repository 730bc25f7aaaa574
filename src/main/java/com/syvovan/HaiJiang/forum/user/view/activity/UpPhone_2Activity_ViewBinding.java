/*
 * Binds UpPhone_2Activity's views to its fields and sends clicks on the back icon, back row,
 * get-code text and login button to its onViewClicked method, which sorts them by view id. Binding
 * must happen after the layout is set, because every view, including etPhone and line, is looked
 * up as required and cast to its field's class. unbind reverses this once: it nulls all 13 fields,
 * removes the four listeners and forgets the stored views, and a second call throws.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class UpPhone_2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a repeated call.
   */
  private UpPhone_2Activity target;

  private View backIvView;

  private View backRlView;

  private View tvGetCodeView;

  /**
   * Stored view of btn_login, needed only to detach its listener in unbind.
   */
  private View btnLoginView;

  @UiThread
  public UpPhone_2Activity_ViewBinding(UpPhone_2Activity target) {
    // The default search root is the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPhone_2Activity_ViewBinding(final UpPhone_2Activity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked switches on v.getId(), so this same forwarding serves all four views.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    // Required here, so a layout without et_phone fails at bind time rather than on the first
    // click that reads the number.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relatCode = Utils.findRequiredViewAsType(source, R.id.relat_code, "field 'relatCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is attached to line, so unbind only nulls its field.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPhone_2Activity target = this.target;
    // Fails fast on a repeated unbind, before the stored views, already null by then, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.titleTopRl = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.relatCode = null;
    target.btnLogin = null;
    target.line = null;

    // Detaching each listener breaks the link from the view back to the activity that the
    // anonymous class captured as target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
