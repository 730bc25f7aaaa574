/*
 * Connects the activity's annotated fields and its click handler to views found under a root view.
 * The one-argument constructor uses the window's decor view as that root. Every lookup is
 * required, so a missing id or a wrong view type throws while binding. Six clickable views get a
 * debouncing listener that forwards to onViewClicked, and they are kept in fields so that unbind
 * can detach those listeners. unbind nulls the activity's view fields, removes the listeners and
 * works only once.
 */
package com.syvovan.HaiJiang.forum.issue.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;

public class IssueDynamicsAddTagActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and acts as the guard against a second unbind.
     */
    private IssueDynamicsAddTagActivity target;

    /**
     * These six fields keep the clicked views only so that unbind can remove their listeners. The
     * back views and rightRl have no field on the activity.
     */
    private View view2131297172;
    private View view2131296701;
    private View view2131296546;
    private View view2131296374;
    private View view2131296375;
    private View view2131297171;

    @UiThread
    public IssueDynamicsAddTagActivity_ViewBinding(IssueDynamicsAddTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueDynamicsAddTagActivity_ViewBinding(final IssueDynamicsAddTagActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // The same view serves as the rightTv field and as a click source. castView checks that it
        // really is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
        view2131297172 = view;
        // The debouncing listener drops a rapid second tap, so a double tap on confirm does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.inputEdt, "field 'inputEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.inputTv, "field 'inputTv' and method 'onViewClicked'");
        target.inputTv = Utils.castView(view, R.id.inputTv, "field 'inputTv'", TextView.class);
        view2131296701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.titleTopRl, "field 'titleTopRl'", RelativeLayout.class);
        target.delTagRec = Utils.findRequiredViewAsType(source, R.id.rv_add_tag, "field 'delTagRec'", BaseRecyclerView.class);
        target.hotTagRec = Utils.findRequiredViewAsType(source, R.id.hotTagRec, "field 'hotTagRec'", BaseRecyclerView.class);
        target.searchResultRec = Utils.findRequiredViewAsType(source, R.id.searchResultRec, "field 'searchResultRec'", BaseRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edtLl, "field 'edtLl' and method 'onViewClicked'");
        target.edtLl = Utils.castView(view, R.id.edtLl, "field 'edtLl'", LinearLayout.class);
        view2131296546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hotTagLl = Utils.findRequiredViewAsType(source, R.id.hotTagLl, "field 'hotTagLl'", LinearLayout.class);
        // backIv is bound only for its click, so only the click description is passed for error
        // messages.
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backRl, "method 'onViewClicked'");
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightRl, "method 'onViewClicked'");
        view2131297171 = view;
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
        IssueDynamicsAddTagActivity target = this.target;
        // Calling unbind again after the fields are cleared throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rightTv = null;
        target.inputEdt = null;
        target.inputTv = null;
        target.titleTopRl = null;
        target.delTagRec = null;
        target.hotTagRec = null;
        target.searchResultRec = null;
        target.edtLl = null;
        target.hotTagLl = null;

        // Removing each listener drops the click callbacks that reach back to the activity. The
        // view fields are then released as well.
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131296701.setOnClickListener(null);
        view2131296701 = null;
        view2131296546.setOnClickListener(null);
        view2131296546 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
    }
}
