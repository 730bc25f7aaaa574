/*
 * Connects WebviewActivity's rightRl and titleTv fields to views found by id and sends clicks on
 * rightRl and backRl to onViewClicked through listeners that ignore rapid repeat taps; unbind
 * undoes this.
 */
package com.syvovan.HaiJiang.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    private View rightRlView;
    private View backRlView;

    @UiThread
    public WebviewActivity_ViewBinding(WebviewActivity target) {
        // Binds against the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from the layout,
        // so a renamed view fails at bind time instead of on first use.
        view = Utils.findRequiredView(source, R.id.rightRl, "field 'rightRl' and method 'onViewClicked'");
        target.rightRl = Utils.castView(view, R.id.rightRl, "field 'rightRl'", RelativeLayout.class);
        rightRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // backRl has no field in the activity; only its listener is set, and the view is kept so
        // unbind can clear it.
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
        WebviewActivity target = this.target;
        // A second unbind throws because target is already null. Clearing the fields and listeners
        // drops the references to the activity and its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightRl = null;
        target.titleTv = null;

        rightRlView.setOnClickListener(null);
        rightRlView = null;
        backRlView.setOnClickListener(null);
        backRlView = null;
    }
}
