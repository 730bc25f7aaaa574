package com.syvovan.HaiJiang.core.utils.null_data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvovan.HaiJiang.R;

public class NullDataHelp {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final NullDataHelp ourInstance = new NullDataHelp();

    public static NullDataHelp getInstance() {
        return ourInstance;
    }

    public void updateNetView( ViewGroup container, Context context) {
        //隐藏
        for (int i = 0; i < container.getChildCount(); i++) {
            // Children are hidden, not removed, so they stay in the container beside the view
            // added below.
            container.getChildAt(i).setVisibility(View.GONE);
        }
        // MATCH_PARENT in both directions makes the added view fill the container. The no-result
        // block is hidden in its layout, so it is shown here.
        View noResult = LayoutInflater.from(context).inflate(R.layout.layout_no_result, null);
        noResult.setVisibility(View.VISIBLE);
        container.addView(noResult
                , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
