/*
 * Fills DianZanFragment's list, refresh layout and no-result layout from the inflated layout and
 * clears them on unbind; no click listeners are involved.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DianZanFragment_ViewBinding implements Unbinder {
    private DianZanFragment target;

    @UiThread
    public DianZanFragment_ViewBinding(DianZanFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the field's type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BaseRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DianZanFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refresh = null;
        target.noResultLl = null;
    }
}
