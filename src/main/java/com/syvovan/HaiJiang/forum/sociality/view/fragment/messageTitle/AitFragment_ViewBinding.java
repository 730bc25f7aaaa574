/*
 * Fills AitFragment's list, refresh layout and no-result views from the inflated layout, and
 * clears them again on unbind. No click listeners are attached, so unbind only has to null the
 * fields.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment.messageTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AitFragment_ViewBinding implements Unbinder {
    private AitFragment target;

    @UiThread
    public AitFragment_ViewBinding(AitFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the string names the
        // field in the exception raised when either step fails.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BaseRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
        target.noResultImgIv = Utils.findRequiredViewAsType(source, R.id.no_result_imgIv, "field 'noResultImgIv'", ImageView.class);
        target.noResultInfoTv = Utils.findRequiredViewAsType(source, R.id.no_result_infoTv, "field 'noResultInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AitFragment target = this.target;
        // Because the target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refresh = null;
        target.noResultLl = null;
        target.noResultImgIv = null;
        target.noResultInfoTv = null;
    }
}
