/*
 * Wires the views of a CommentActivity layout into the activity's fields and routes every
 * clickable one to the single target.onViewClicked(View) handler. The constructor looks up each id
 * under a root view, checks its type, stores it on the activity, and for clickable ids also
 * attaches a debouncing listener and keeps the view in a private field. unbind() undoes this in
 * reverse: it clears the activity's fields, removes each stored listener and drops its own
 * references. The constructor must run before unbind(), and unbind() works only once per instance.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the already-cleared flag.
   */
  private CommentActivity target;

  /**
   * The views that received listeners are kept here so unbind() can detach them. Five of them
   * (rightIv, rightRl, collectionLl, favLl, shareLl) have no matching field on the activity, so
   * these references are the only way to reach them.
   */
  private View backIvClickView;
  private View backRlClickView;
  private View headIvClickView;
  private View followTvClickView;
  private View cancelFollowRlClickView;
  private View followSmallTvClickView;
  private View cancelFollowSmallRlClickView;
  private View tagTvClickView;
  private View rightIvClickView;
  private View rightRlClickView;
  private View collectionLlClickView;
  private View favLlClickView;
  private View shareLlClickView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same View object is needed for the field, the
    // saved reference and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned. A
    // mismatched layout type fails here with the field named in the message.
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // The listener holds the activity through the captured final target. This is why unbind() has
    // to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so onViewClicked must branch on v.getId()
        // to tell back, follow, share and the others apart.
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
    // Views that only need a field use findRequiredViewAsType, which finds the view and checks its
    // type in one call and attaches no listener.
    target.nameSmallTv = Utils.findRequiredViewAsType(source, R.id.nameSmallTv, "field 'nameSmallTv'", TextView.class);
    target.headSmallIv = Utils.findRequiredViewAsType(source, R.id.headSmallIv, "field 'headSmallIv'", ImageView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.titleLl, "field 'titleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headIv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.headIv, "field 'headIv'", ImageView.class);
    headIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.levelIv = Utils.findRequiredViewAsType(source, R.id.levelIv, "field 'levelIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // followTv and followSmallTv, and cancelFollowRl and cancelFollowSmallRl, are bound separately
    // even though they lead to the same handler. The activity therefore receives distinct view ids
    // for the large and small variants.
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
    view = Utils.findRequiredView(source, R.id.followSmallTv, "field 'followSmallTv' and method 'onViewClicked'");
    target.followSmallTv = Utils.castView(view, R.id.followSmallTv, "field 'followSmallTv'", TextView.class);
    followSmallTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelFollowSmallRl, "field 'cancelFollowSmallRl' and method 'onViewClicked'");
    target.cancelFollowSmallRl = Utils.castView(view, R.id.cancelFollowSmallRl, "field 'cancelFollowSmallRl'", RelativeLayout.class);
    cancelFollowSmallRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.issueTitleTv = Utils.findRequiredViewAsType(source, R.id.issueTitleTv, "field 'issueTitleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.imgRec, "field 'imgRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tagTv, "field 'tagTv' and method 'onViewClicked'");
    target.tagTv = Utils.castView(view, R.id.tagTv, "field 'tagTv'", TextView.class);
    tagTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagRec = Utils.findRequiredViewAsType(source, R.id.tagRec, "field 'tagRec'", RecyclerView.class);
    target.colIv = Utils.findRequiredViewAsType(source, R.id.colIv, "field 'colIv'", ImageView.class);
    target.colTv = Utils.findRequiredViewAsType(source, R.id.colTv, "field 'colTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.topLl, "field 'topLl'", LinearLayout.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.commentCountTv, "field 'commentCountTv'", TextView.class);
    target.commentRec = Utils.findRequiredViewAsType(source, R.id.commentRec, "field 'commentRec'", RecyclerView.class);
    target.commentCount2Tv = Utils.findRequiredViewAsType(source, R.id.commentCount2Tv, "field 'commentCount2Tv'", TextView.class);
    target.commentTopLl = Utils.findRequiredViewAsType(source, R.id.commentTopLl, "field 'commentTopLl'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The field names here differ from the layout ids (no_result_imgIv becomes noResultImgIv).
    // Renaming either side means changing both the id and the description string.
    target.noResultImgIv = Utils.findRequiredViewAsType(source, R.id.no_result_imgIv, "field 'noResultImgIv'", ImageView.class);
    target.noResultInfoTv = Utils.findRequiredViewAsType(source, R.id.no_result_infoTv, "field 'noResultInfoTv'", TextView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", CommentBottomView.class);
    // Bound as a plain View with no type check, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // These last five ids are only looked up for their click listeners. They are never assigned to
    // the activity, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.rightIv, "method 'onViewClicked'");
    rightIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightRl, "method 'onViewClicked'");
    rightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionLl, "method 'onViewClicked'");
    collectionLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favLl, "method 'onViewClicked'");
    favLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLl, "method 'onViewClicked'");
    shareLlClickView = view;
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
    CommentActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partly failed unbind counts as done on the next
    // call.
    this.target = null;

    // Every field the constructor assigned is reset to null, including those that also got
    // listeners, so the activity keeps no view references after unbinding.
    target.backIv = null;
    target.backRl = null;
    target.nameSmallTv = null;
    target.headSmallIv = null;
    target.titleLl = null;
    target.headIv = null;
    target.nameTv = null;
    target.levelIv = null;
    target.timeTv = null;
    target.followTv = null;
    target.cancelFollowRl = null;
    target.followSmallTv = null;
    target.cancelFollowSmallRl = null;
    target.issueTitleTv = null;
    target.infoTv = null;
    target.imgRec = null;
    target.tagTv = null;
    target.tagRec = null;
    target.colIv = null;
    target.colTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.titleTopRl = null;
    target.topLl = null;
    target.commentCountTv = null;
    target.commentRec = null;
    target.commentCount2Tv = null;
    target.commentTopLl = null;
    target.nestedScrollView = null;
    target.noResultImgIv = null;
    target.noResultInfoTv = null;
    target.noResultLl = null;
    target.refresh = null;
    target.bottomView = null;
    target.view = null;

    // Each setOnClickListener(null) removes the anonymous listener that captured the activity,
    // then the saved reference is dropped. The list must match every listener attached in the
    // constructor, because any view left out keeps pointing at the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
    headIvClickView.setOnClickListener(null);
    headIvClickView = null;
    followTvClickView.setOnClickListener(null);
    followTvClickView = null;
    cancelFollowRlClickView.setOnClickListener(null);
    cancelFollowRlClickView = null;
    followSmallTvClickView.setOnClickListener(null);
    followSmallTvClickView = null;
    cancelFollowSmallRlClickView.setOnClickListener(null);
    cancelFollowSmallRlClickView = null;
    tagTvClickView.setOnClickListener(null);
    tagTvClickView = null;
    rightIvClickView.setOnClickListener(null);
    rightIvClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
    collectionLlClickView.setOnClickListener(null);
    collectionLlClickView = null;
    favLlClickView.setOnClickListener(null);
    favLlClickView = null;
    shareLlClickView.setOnClickListener(null);
    shareLlClickView = null;
  }
}
