/*
 * Connects SetUpActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view, assigns the typed fields on the target, and gives each
 * clickable view a debouncing listener that forwards to onViewClicked. It also keeps every
 * clickable view in its own field so unbind can later detach those listeners. unbind clears the
 * target's fields and listeners and may be called only once.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    /**
     * These hold the clickable views only so unbind can remove their listeners; three of them have
     * no matching field on the activity.
     */
    private View viewBackIv;
    private View viewBackRl;
    private View viewLoginOut;
    private View viewClearCache;
    private View viewNoticeRela;
    private View viewFeedbackRela;
    private View viewBlacklistRela;
    private View viewEditionRela;

    /**
     * Binds against the activity window's decor view, so it must run after the activity's content
     * view has been set.
     */
    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView fails with an exception if the id is absent from the layout; the
        // description string names the field or method for that error message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
        viewBackIv = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a fast double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.backRl, "field 'backRl' and method 'onViewClicked'");
        target.backRl = Utils.castView(view, R.id.backRl, "field 'backRl'", RelativeLayout.class);
        viewBackRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onViewClicked'");
        target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", RelativeLayout.class);
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.clearCache_rl, "field 'clearCache_rl' and method 'onViewClicked'");
        target.clearCache_rl = Utils.castView(view, R.id.clearCache_rl, "field 'clearCache_rl'", RelativeLayout.class);
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.clearCacheTv = Utils.findRequiredViewAsType(source, R.id.clearCacheTv, "field 'clearCacheTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.noticeRela, "field 'noticeRela' and method 'onViewClicked'");
        target.noticeRela = Utils.castView(view, R.id.noticeRela, "field 'noticeRela'", RelativeLayout.class);
        viewNoticeRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.editionTv = Utils.findRequiredViewAsType(source, R.id.editionTv, "field 'editionTv'", TextView.class);

        // feedbackRela, blacklistRela and editionRela have no field on the activity, so they are
        // looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.feedbackRela, "method 'onViewClicked'");
        viewFeedbackRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.blacklistRela, "method 'onViewClicked'");
        viewBlacklistRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.editionRela, "method 'onViewClicked'");
        viewEditionRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Setting this.target to null first makes a second call hit the IllegalStateException below
     * instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SetUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so they stop referring to the bound views once
        // unbinding is done.
        target.titleTv = null;
        target.backIv = null;
        target.backRl = null;
        target.loginOut = null;
        target.clearCache_rl = null;
        target.clearCacheTv = null;
        target.noticeRela = null;
        target.editionTv = null;

        // Each listener is removed before its view reference is dropped, because the listeners
        // hold the target activity.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewBackRl.setOnClickListener(null);
        viewBackRl = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewNoticeRela.setOnClickListener(null);
        viewNoticeRela = null;
        viewFeedbackRela.setOnClickListener(null);
        viewFeedbackRela = null;
        viewBlacklistRela.setOnClickListener(null);
        viewBlacklistRela = null;
        viewEditionRela.setOnClickListener(null);
        viewEditionRela = null;
    }
}
