/*
 * Binds MainActivity's views and bottom-bar click handling to a view tree, and later releases
 * them. The constructor looks up each view by id and stores it in the activity's fields. For the
 * five clickable bottom views, it also keeps its own reference and installs a listener that
 * forwards to onBottomViewClick. unbind must follow construction and runs only once: it nulls the
 * activity fields, detaches the listeners through the kept references, and throws if called again.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.ConversationLayout;
import com.syvovan.HaiJiang.view.UnreadCountTextView;

/**
 * Implementing Unbinder gives the activity one call, unbind, to release everything this
 * constructor attached.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These references let unbind reach the clickable views to remove their listeners, since the
   * matching activity fields are nulled before that step.
   */
  private View llHomeView;
  private View llLikeView;
  private View llFriendView;
  private View llUserView;
  private View ivMiddleView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name is placed in that error message.
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'",TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'",TextView.class);
    target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'",TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'",TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'",ImageView.class);
    // For clickable views, the untyped view is fetched first, then cast, so the same object can be
    // kept in a binding field and given a listener.
    View ll_home = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onBottomViewClick'");
    target.llHome = Utils.castView(ll_home, R.id.ll_home, "field 'llHome'",RelativeLayout.class);
    llHomeView = ll_home;
    // The debouncing listener drops rapid repeat taps, and all five clickable views share
    // onBottomViewClick, which must tell them apart by the view it receives.
    ll_home.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomViewClick(clickedView);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'",ImageView.class);
    View ll_like = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onBottomViewClick'");
    target.llLike = Utils.castView(ll_like, R.id.ll_like, "field 'llLike'",RelativeLayout.class);
    llLikeView = ll_like;
    ll_like.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomViewClick(clickedView);
      }
    });
    target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'",ImageView.class);
    View ll_friend = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onBottomViewClick'");
    target.llFriend = Utils.castView(ll_friend, R.id.ll_friend, "field 'llFriend'",RelativeLayout.class);
    llFriendView = ll_friend;
    ll_friend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomViewClick(clickedView);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'",ImageView.class);
    View ll_user = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onBottomViewClick'");
    target.llUser = Utils.castView(ll_user, R.id.ll_user, "field 'llUser'",RelativeLayout.class);
    llUserView = ll_user;
    ll_user.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomViewClick(clickedView);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'",FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'",FrameLayout.class);
    // The middle image is clickable as well and is routed to the same handler as the four tab
    // containers.
    View iv_middle = Utils.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle' and method 'onBottomViewClick'");
    target.ivMiddle = Utils.castView(iv_middle, R.id.iv_middle, "field 'ivMiddle'",ImageView.class);
    ivMiddleView = iv_middle;
    iv_middle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBottomViewClick(clickedView);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'",UnreadCountTextView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'",ConversationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target marks the bindings as already released, so a second call fails here instead of
    // touching views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_home = null;
    target.tv_like = null;
    target.tv_friend = null;
    target.tv_user = null;
    target.ivHome = null;
    target.llHome = null;
    target.ivLike = null;
    target.llLike = null;
    target.ivFriend = null;
    target.llFriend = null;
    target.ivUser = null;
    target.llUser = null;
    target.flBottom = null;
    target.flContent = null;
    target.ivMiddle = null;
    target.countTv = null;
    target.conversationLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable after unbinding.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llFriendView.setOnClickListener(null);
    llFriendView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    ivMiddleView.setOnClickListener(null);
    ivMiddleView = null;
  }
}
