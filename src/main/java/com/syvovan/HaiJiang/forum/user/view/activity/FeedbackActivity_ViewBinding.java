/*
 * Butter Knife binding for FeedbackActivity. It finds each view by id in the given root view,
 * casts it to the expected class and stores it in the activity's field. Six clickable views (back
 * icon, back row, add, image, submit and delete) each get a debounced listener, and every listener
 * calls the activity's single onViewClicked(View). unbind() must be called at most once: it clears
 * the activity fields, then detaches the listeners through the views this binding kept.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.view.RadioGroup;
import com.syvovan.HaiJiang.view.commentbottomview.ContentEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set in the constructor, and unbind sets it to
   * null, so null means the bindings were already released.
   */
  private FeedbackActivity target;

  /**
   * Each clickable view is also held here, because unbind nulls the activity's fields before it
   * removes the listeners and could not reach the views through them afterwards.
   */
  private View backIvClickView;
  private View backRlClickView;
  private View ivAddClickView;
  private View imageUrlClickView;
  private View btnUpClickView;
  private View ivDeleteClickView;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set or
   * the required lookups below throw.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if source has no view with the id and puts the quoted description in
   * the error message; castView also throws if the view is not of the given class.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // After one click, Butter Knife's debouncing listener ignores further clicks until it
    // re-enables itself on the next main-thread pass. It then forwards the view to onViewClicked,
    // which tells the six sources apart by their ids.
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
    // Views without a click handler are looked up and cast in one step, and they get no listener
    // from this binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    target.leixingGroup = Utils.findRequiredViewAsType(source, R.id.leixing_group, "field 'leixingGroup'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContentEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageUrl, "field 'imageUrl' and method 'onViewClicked'");
    target.imageUrl = Utils.castView(view, R.id.imageUrl, "field 'imageUrl'", ImageView.class);
    imageUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ContentEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", TextView.class);
    btnUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons, checkboxes and recycler list are only assigned to fields here; this
    // binding attaches no listener to them.
    target.type0 = Utils.findRequiredViewAsType(source, R.id.type_0, "field 'type0'", RadioButton.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", RadioButton.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", CheckBox.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", CheckBox.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", CheckBox.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'btn8'", CheckBox.class);
    target.btn16 = Utils.findRequiredViewAsType(source, R.id.btn_16, "field 'btn16'", CheckBox.class);
    target.btn32 = Utils.findRequiredViewAsType(source, R.id.btn_32, "field 'btn32'", CheckBox.class);
    target.btn64 = Utils.findRequiredViewAsType(source, R.id.btn_64, "field 'btn64'", CheckBox.class);
    target.btn128 = Utils.findRequiredViewAsType(source, R.id.btn_128, "field 'btn128'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivdelete' and method 'onViewClicked'");
    target.ivdelete = Utils.castView(view, R.id.iv_delete, "field 'ivdelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", BaseRecyclerView.class);
  }

  /**
   * target is nulled before anything else, so a second call fails with the IllegalStateException
   * instead of clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backRl = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.rightRl = null;
    target.titleTopRl = null;
    target.leixingGroup = null;
    target.etContent = null;
    target.ivAdd = null;
    target.imageUrl = null;
    target.etPhone = null;
    target.btnUp = null;
    target.type0 = null;
    target.type1 = null;
    target.type2 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn4 = null;
    target.btn8 = null;
    target.btn16 = null;
    target.btn32 = null;
    target.btn64 = null;
    target.btn128 = null;
    target.ivdelete = null;
    target.rv_image = null;

    // Setting each listener to null drops the view's reference to the anonymous listener, which
    // captures the activity. The saved click views are used because the matching activity fields
    // were already cleared above.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    imageUrlClickView.setOnClickListener(null);
    imageUrlClickView = null;
    btnUpClickView.setOnClickListener(null);
    btnUpClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
  }
}
