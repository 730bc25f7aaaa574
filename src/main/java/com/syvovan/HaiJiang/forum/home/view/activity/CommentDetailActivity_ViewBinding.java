/*
 * Binds the views of a CommentDetailActivity layout to the activity's fields and sends all clicks
 * to target.onViewClicked(View). The constructor finds and type-checks each id under a root view.
 * For clickable ones it also attaches a debouncing listener and keeps the view so it can be
 * detached later. unbind() nulls the activity's fields, removes those listeners and can be called
 * only once.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.view.commentbottomview.CommentBottomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset by unbind(); a null value means the bindings are gone.
   */
  private CommentDetailActivity target;

  /**
   * Seven listener-bearing views are held so unbind() can clear them. backIv and backRl are
   * reached only through these two references, since the activity has no field for them.
   */
  private View headIvClickView;
  private View comImgIvClickView;
  private View followTvClickView;
  private View cancelFollowRlClickView;
  private View likeLlClickView;
  private View backIvClickView;
  private View backRlClickView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // headIv is both stored on the activity and made clickable, so the single find result is used
    // for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", ImageView.class);
    headIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls this one handler, which has to tell them apart
        // by the view's id.
        target.onViewClicked(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", ImageView.class);
    target.hostTv = Utils.findRequiredViewAsType(source, R.id.hostTv, "field 'hostTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    // comImgIv is bound the same way as headIv: one lookup feeds the field, the saved reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.comImgIv, "field 'comImgIv' and method 'onViewClicked'");
    target.comImgIv = Utils.castView(view, R.id.comImgIv, "field 'comImgIv'", ImageView.class);
    comImgIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.commentCountTv, "field 'commentCountTv'", TextView.class);
    // Field names follow the layout ids except the no_result_* ones, which are renamed to camel
    // case. The description strings must change with them.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noResultImgIv = Utils.findRequiredViewAsType(source, R.id.no_result_imgIv, "field 'noResultImgIv'", ImageView.class);
    target.noResultInfoTv = Utils.findRequiredViewAsType(source, R.id.no_result_infoTv, "field 'noResultInfoTv'", TextView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelFollowRl, "field 'cancelFollowRl' and method 'onViewClicked'");
    target.cancelFollowRl = Utils.castView(view, R.id.cancelFollowRl, "field 'cancelFollowRl'", RelativeLayout.class);
    cancelFollowRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // likeLl gets its own listener, while likeIv and likeTv inside it are bound only as fields.
    view = Utils.findRequiredView(source, R.id.likeLl, "field 'likeLl' and method 'onViewClicked'");
    target.likeLl = Utils.castView(view, R.id.likeLl, "field 'likeLl'", LinearLayout.class);
    likeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", CommentBottomView.class);
    // backIv and backRl are looked up only to attach listeners, so the description mentions the
    // method alone.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRl, "method 'onViewClicked'");
    backRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Calling unbind() a second time throws IllegalStateException, because target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the twenty fields the constructor assigned, so the activity holds no views
    // from this layout afterwards.
    target.titleTv = null;
    target.headIv = null;
    target.nameTv = null;
    target.levelIv = null;
    target.hostTv = null;
    target.timeTv = null;
    target.infoTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.comImgIv = null;
    target.commentCountTv = null;
    target.recyclerview = null;
    target.noResultImgIv = null;
    target.noResultInfoTv = null;
    target.noResultLl = null;
    target.refresh = null;
    target.followTv = null;
    target.cancelFollowRl = null;
    target.likeLl = null;
    target.bottomView = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // class captured. The saved reference is then dropped. Every view given a listener in the
    // constructor must appear here.
    headIvClickView.setOnClickListener(null);
    headIvClickView = null;
    comImgIvClickView.setOnClickListener(null);
    comImgIvClickView = null;
    followTvClickView.setOnClickListener(null);
    followTvClickView = null;
    cancelFollowRlClickView.setOnClickListener(null);
    cancelFollowRlClickView = null;
    likeLlClickView.setOnClickListener(null);
    likeLlClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
  }
}
