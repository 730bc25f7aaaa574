/*
 * Binds LoginWebViewActivity's title text and WebView to its fields and wires clicks on the two
 * back views to onViewClicked. unbind reverses this once and throws if called again.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class LoginWebViewActivity_ViewBinding implements Unbinder {
  private LoginWebViewActivity target;

  private View backIvView;

  private View backRlView;

  @UiThread
  public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWebViewActivity_ViewBinding(final LoginWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, throwing with this description if the
    // view is missing or not of the given type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back views get no field in the activity, so the binding keeps them itself for unbind.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "method 'onViewClicked'");
    backRlView = view;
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
    LoginWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared so a repeated unbind hits the check above.
    this.target = null;

    target.titleTv = null;
    target.webView = null;

    // Removing the listeners stops clicks on the back views from reaching the activity after
    // unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
