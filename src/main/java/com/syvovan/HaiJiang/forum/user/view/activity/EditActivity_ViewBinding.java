/*
 * Wires the views of an EditActivity layout into that activity's fields and sends taps on eleven
 * of them to its single onViewClicked method, using the ButterKnife library's Unbinder contract.
 * The two-argument constructor looks up every view against one root view. It stores each found
 * view on the target, and for each clickable view it also keeps a private reference in this
 * binding. unbind later clears the target's view fields and detaches every listener, so the
 * expected order is to construct once on the UI thread and then unbind once.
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

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EditActivity target;

  /**
   * Each of these keeps a view that received a click listener so unbind can remove it. Three of
   * them (bg_rela, feamle_linear, positionRela) have no matching field on the activity, so this
   * binding holds the only reference to them.
   */
  private View backIvClickView;
  private View backRlClickView;
  private View rightTvClickView;
  private View rightRlClickView;
  private View maleLinearClickView;
  private View userImgClickView;
  private View birthdayRelaClickView;
  private View bangdingRelaClickView;
  private View bgRelaClickView;
  private View feamleLinearClickView;
  private View positionRelaClickView;

  /**
   * Form for an activity whose content view is already set. The window's decor view becomes the
   * search root, so any view id inside the window can be found.
   */
  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils throws IllegalStateException if a required id is missing or the view has the wrong
   * class, so a layout change that drops or retypes one of these views fails here rather than
   * later through a null field. The quoted text argument only feeds that error message.
   */
  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used when a view is both assigned to a field and
    // given a listener, so the untyped reference can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables clicking, so a rapid double tap on the back icon reaches onViewClicked once. The
    // handler receives the tapped view and must tell the eleven sources apart itself, for example
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
    backRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they need no extra field in this
    // binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightRl, "field 'rightRl' and method 'onViewClicked'");
    target.rightRl = Utils.castView(view, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    rightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.femaleBg = Utils.findRequiredViewAsType(source, R.id.female_bg, "field 'femaleBg'", ImageView.class);
    target.femaleTv = Utils.findRequiredViewAsType(source, R.id.femaleTv, "field 'femaleTv'", TextView.class);
    target.maleBg = Utils.findRequiredViewAsType(source, R.id.male_bg, "field 'maleBg'", ImageView.class);
    target.maleTv = Utils.findRequiredViewAsType(source, R.id.maleTv, "field 'maleTv'", TextView.class);
    // The id amle_linear is stored in the field named line, so code reading target.line is working
    // with this clickable linear layout.
    view = Utils.findRequiredView(source, R.id.amle_linear, "field 'line' and method 'onViewClicked'");
    target.line = Utils.castView(view, R.id.amle_linear, "field 'line'", LinearLayout.class);
    maleLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    target.autographTv = Utils.findRequiredViewAsType(source, R.id.autographTv, "field 'autographTv'", EditText.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    target.qqImg = Utils.findRequiredViewAsType(source, R.id.qq_img, "field 'qqImg'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    userImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.totalOnLineTime = Utils.findRequiredViewAsType(source, R.id.totalOnLineTime, "field 'totalOnLineTime'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.birthdayRela, "field 'birthdayRela' and method 'onViewClicked'");
    target.birthdayRela = Utils.castView(view, R.id.birthdayRela, "field 'birthdayRela'", RelativeLayout.class);
    birthdayRelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangdingRela, "field 'bangdingRela' and method 'onViewClicked'");
    target.bangdingRela = Utils.castView(view, R.id.bangdingRela, "field 'bangdingRela'", RelativeLayout.class);
    bangdingRelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    // This binds only the click method: the view gets a listener but is never assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.bg_rela, "method 'onViewClicked'");
    bgRelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feamle_linear, "method 'onViewClicked'");
    feamleLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positionRela, "method 'onViewClicked'");
    positionRelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the listeners set in the
   * constructor stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // A second call finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the nulling below, so the binding drops its own reference while
    // the local copy finishes the work.
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree. Any read of
    // these fields after unbind gives null.
    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.userId = null;
    target.tv = null;
    target.userName = null;
    target.femaleBg = null;
    target.femaleTv = null;
    target.maleBg = null;
    target.maleTv = null;
    target.line = null;
    target.birthdayTv = null;
    target.autographTv = null;
    target.wxImg = null;
    target.qqImg = null;
    target.phoneImg = null;
    target.userImg = null;
    target.bgImg = null;
    target.totalOnLineTime = null;
    target.rightIv = null;
    target.titleTopRl = null;
    target.relat = null;
    target.birthdayRela = null;
    target.bangdingRela = null;
    target.positionTv = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which captures
    // target. The binding's reference to that view is then dropped as well.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
    maleLinearClickView.setOnClickListener(null);
    maleLinearClickView = null;
    userImgClickView.setOnClickListener(null);
    userImgClickView = null;
    birthdayRelaClickView.setOnClickListener(null);
    birthdayRelaClickView = null;
    bangdingRelaClickView.setOnClickListener(null);
    bangdingRelaClickView = null;
    // The last three views were never stored on the activity, so these lines are the only place
    // their listeners are removed.
    bgRelaClickView.setOnClickListener(null);
    bgRelaClickView = null;
    feamleLinearClickView.setOnClickListener(null);
    feamleLinearClickView = null;
    positionRelaClickView.setOnClickListener(null);
    positionRelaClickView = null;
  }
}
