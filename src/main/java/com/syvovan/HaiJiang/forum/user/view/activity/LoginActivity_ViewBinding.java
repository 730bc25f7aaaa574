/*
 * Connects LoginActivity to its layout: the constructor looks up five views by id, stores three of
 * them in the activity's fields, and routes clicks on all five to onViewClicked. It keeps its own
 * reference to each clicked view so unbind can remove the listeners and clear the activity's
 * fields. unbind may run only once per binding.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View phoneLogingView;

  private View xieyiView;

  private View yinsiView;

  private View qqLoginView;

  private View weChatView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, using this text to name the field
    // and method; castView likewise throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.phoneLoging, "field 'phoneLoging' and method 'onViewClicked'");
    target.phoneLoging = Utils.castView(view, R.id.phoneLoging, "field 'phoneLoging'", LinearLayout.class);
    phoneLogingView = view;
    // DebouncingOnClickListener drops a repeat click that comes before its re-enable runs on the
    // main thread, then calls doClick, which passes the clicked view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyiTv, "field 'xieyiTv' and method 'onViewClicked'");
    target.xieyiTv = Utils.castView(view, R.id.xieyiTv, "field 'xieyiTv'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsiTv, "field 'yinsiTv' and method 'onViewClicked'");
    target.yinsiTv = Utils.castView(view, R.id.yinsiTv, "field 'yinsiTv'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // qqLoginLl and weChatLl have no field in the activity, only a click listener, so only this
    // binding keeps the view.
    view = Utils.findRequiredView(source, R.id.qqLoginLl, "method 'onViewClicked'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChatLl, "method 'onViewClicked'");
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so any later unbind fails the check above.
    this.target = null;

    target.phoneLoging = null;
    target.xieyiTv = null;
    target.yinsiTv = null;

    // Removing each listener stops clicks from reaching the activity after unbind.
    phoneLogingView.setOnClickListener(null);
    phoneLogingView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
