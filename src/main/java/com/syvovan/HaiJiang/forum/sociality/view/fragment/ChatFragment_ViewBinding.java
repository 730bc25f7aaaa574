/*
 * Looks up chat_layout in the given source view and stores it on the fragment. unbind drops both
 * the fragment reference and the stored view.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.im.ChatLayout;

/**
 * Binds ChatFragment's chat layout. There are no click handlers, so unbind only clears the field.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // ButterKnife throws if chat_layout is missing or is not a ChatLayout, and the message names
    // the field.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
  }
}
