/*
 * Fills ShareFriendActivity's conversationLayout field and attaches click listeners to follow_re,
 * fans_re, backIv and rightTv, each forwarding to onViewClicked. Only conversationLayout is stored
 * on the activity. The four clicked views are held here just so unbind can remove their listeners.
 * unbind releases everything once and throws if it is called again.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.ConversationLayout;

public class ShareFriendActivity_ViewBinding implements Unbinder {
  private ShareFriendActivity target;

  private View followRe;

  private View fansRe;

  private View backIvView;

  private View rightTvView;

  @UiThread
  public ShareFriendActivity_ViewBinding(ShareFriendActivity target) {
    // The decor view is the search root, so binding must happen after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendActivity_ViewBinding(final ShareFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks conversation_layout or if that view is not a ConversationLayout,
    // so the layout file must supply one.
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_re, "method 'onViewClicked'");
    followRe = view;
    // Each listener is debouncing, so a rapid second tap on the same view is dropped until the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_re, "method 'onViewClicked'");
    fansRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightTv is only wired for clicks; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.rightTv, "method 'onViewClicked'");
    rightTvView = view;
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
    ShareFriendActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;

    // Detaching the listeners drops their anonymous classes, which capture the activity, so the
    // views no longer reach it.
    followRe.setOnClickListener(null);
    followRe = null;
    fansRe.setOnClickListener(null);
    fansRe = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
