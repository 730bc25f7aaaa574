/*
 * Binds NoticeActivity's views by resource id into its fields and attaches click handling, then
 * undoes both on unbind. The two-argument constructor looks up each view in the source hierarchy
 * and checks its type. It stores the view into the activity, and for the twelve clickable ones it
 * also keeps a private reference and installs a debouncing listener that forwards to
 * target.onViewClicked(v). unbind may run once, after construction: it clears the activity's view
 * fields, then detaches each listener through the private references.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released, and a second unbind then
   * throws.
   */
  private NoticeActivity target;

  /**
   * Private copies of each clickable view, kept so unbind can remove listeners after the
   * activity's own fields are already null; the title views that get no listener have no entry
   * here.
   */
  private View backIvView;
  private View backRlView;
  private View isNoticeView;
  private View commentRelaView;
  private View aitRelaView;
  private View dianZanRelaView;
  private View messageRelaView;
  private View noticeBtnView;
  private View commentBtnView;
  private View aitBtnView;
  private View dianzanBtnView;
  private View messageBtnView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Searches the whole window from the decor view, so the layout must already be inflated or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error; castView then fails if the view is not the declared widget
    // type, so a layout change to another widget breaks here at bind time.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops any click on a debounced view until a runnable it posts to the
    // view's queue has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views forward to the same onViewClicked and pass the view itself,
        // so the handler can only tell them apart through v, for example its id.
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
    // These five title-bar views are bound without listeners, so they get no private copy and
    // unbind only clears the activity's fields for them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    // The layout id is isNotice while the activity field is isNoticeRela; renaming either side
    // means keeping this pairing in step.
    view = Utils.findRequiredView(source, R.id.isNotice, "field 'isNoticeRela' and method 'onViewClicked'");
    target.isNoticeRela = Utils.castView(view, R.id.isNotice, "field 'isNoticeRela'", RelativeLayout.class);
    isNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentRela, "field 'commentRela' and method 'onViewClicked'");
    target.commentRela = Utils.castView(view, R.id.commentRela, "field 'commentRela'", RelativeLayout.class);
    commentRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aitRela, "field 'aitRela' and method 'onViewClicked'");
    target.aitRela = Utils.castView(view, R.id.aitRela, "field 'aitRela'", RelativeLayout.class);
    aitRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianZanRela, "field 'dianZanRela' and method 'onViewClicked'");
    target.dianZanRela = Utils.castView(view, R.id.dianZanRela, "field 'dianZanRela'", RelativeLayout.class);
    dianZanRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageRela, "field 'messageRela' and method 'onViewClicked'");
    target.messageRela = Utils.castView(view, R.id.messageRela, "field 'messageRela'", RelativeLayout.class);
    messageRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For these ToggleButtons the widget flips its checked state inside performClick before the
    // listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.noticeBtn, "field 'noticeBtn' and method 'onViewClicked'");
    target.noticeBtn = Utils.castView(view, R.id.noticeBtn, "field 'noticeBtn'", ToggleButton.class);
    noticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentBtn, "field 'commentBtn' and method 'onViewClicked'");
    target.commentBtn = Utils.castView(view, R.id.commentBtn, "field 'commentBtn'", ToggleButton.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aitBtn, "field 'aitBtn' and method 'onViewClicked'");
    target.aitBtn = Utils.castView(view, R.id.aitBtn, "field 'aitBtn'", ToggleButton.class);
    aitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianzanBtn, "field 'dianzanBtn' and method 'onViewClicked'");
    target.dianzanBtn = Utils.castView(view, R.id.dianzanBtn, "field 'dianzanBtn'", ToggleButton.class);
    dianzanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", ToggleButton.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases in a fixed order: claim the target, clear the activity's 17 view fields, then detach
   * all 12 listeners, breaking the chain from the views through the listeners to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // The first call nulls this.target, so a repeat call throws here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.titleTopRl = null;
    target.isNoticeRela = null;
    target.commentRela = null;
    target.aitRela = null;
    target.dianZanRela = null;
    target.messageRela = null;
    target.noticeBtn = null;
    target.commentBtn = null;
    target.aitBtn = null;
    target.dianzanBtn = null;
    target.messageBtn = null;

    // Listeners are removed through the private references because the matching activity fields
    // were set to null just above; each anonymous listener holds the activity, so one left
    // attached keeps it reachable from its view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    isNoticeView.setOnClickListener(null);
    isNoticeView = null;
    commentRelaView.setOnClickListener(null);
    commentRelaView = null;
    aitRelaView.setOnClickListener(null);
    aitRelaView = null;
    dianZanRelaView.setOnClickListener(null);
    dianZanRelaView = null;
    messageRelaView.setOnClickListener(null);
    messageRelaView = null;
    noticeBtnView.setOnClickListener(null);
    noticeBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    aitBtnView.setOnClickListener(null);
    aitBtnView = null;
    dianzanBtnView.setOnClickListener(null);
    dianzanBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
  }
}
