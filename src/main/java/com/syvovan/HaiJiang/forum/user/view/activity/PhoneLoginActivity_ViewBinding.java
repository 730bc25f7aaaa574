/*
 * Binds PhoneLoginActivity's views into its fields and wires three debounced click targets:
 * btn_login to login(), tv_get_code to sendCode() and mReturn to Return(). The two-argument
 * constructor does every lookup and throws if a required id is missing or has the wrong widget
 * type; unbind reverses this once and throws if called again.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View btnLoginView;
  private View tvGetCodeView;
  private View returnView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // rl_root is bound as a plain View, so no type check is made and any widget with this id is
    // accepted.
    target.rl_root = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'sendCode'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode();
      }
    });
    target.relatCode = Utils.findRequiredViewAsType(source, R.id.relat_code, "field 'relatCode'", RelativeLayout.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyiTv, "field 'xieyiTv'", TextView.class);
    target.yinsiTv = Utils.findRequiredViewAsType(source, R.id.yinsiTv, "field 'yinsiTv'", TextView.class);
    // mReturn has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.mReturn, "method 'Return'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Return();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw at the check above.
    this.target = null;

    target.rl_root = null;
    target.btn_login = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.relatCode = null;
    target.xieyiTv = null;
    target.yinsiTv = null;

    // The three private references outlive the cleared activity fields, so the listeners can still
    // be detached here; each listener holds the activity, and removing it drops that reference
    // from the view.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
