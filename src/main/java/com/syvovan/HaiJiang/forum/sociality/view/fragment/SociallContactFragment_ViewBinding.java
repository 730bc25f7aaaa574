/*
 * Connects SociallContactFragment's view fields to views in the inflated layout and forwards
 * clicks on the two tab labels to its onViewClicked. The constructor does all lookups and listener
 * setup at once; unbind reverses that work and may be called only once.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment;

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

public class SociallContactFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it can be released; a null value marks the bindings as already cleared.
     */
    private SociallContactFragment target;

    /**
     * The two clickable views are kept so unbind can remove the click listeners set on them.
     */
    private View view2131297353;
    private View view2131297332;

    @UiThread
    public SociallContactFragment_ViewBinding(final SociallContactFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, so the fragment cannot
        // be bound without this label; the descriptive string goes into that error message.
        view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_tj, "field 'tvMessage'", TextView.class);
        view2131297353 = view;
        // The debouncing listener drops a click that arrives too soon after an earlier one before
        // calling into the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFriend' and method 'onViewClicked'");
        target.tvFriend = Utils.castView(view, R.id.tv_find, "field 'tvFriend'", TextView.class);
        view2131297332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are looked up and cast to their field type in one step.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.backRl, "field 'backRl'", RelativeLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
        target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SociallContactFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.tvFriend = null;
        target.backRl = null;
        target.frameLayout = null;
        target.image_1 = null;
        target.image_2 = null;

        // The listeners are removed so these views no longer call back into the released fragment.
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131297332.setOnClickListener(null);
        view2131297332 = null;
    }
}
