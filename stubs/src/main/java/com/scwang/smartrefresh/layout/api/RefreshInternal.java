/*
 * Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project: what a header or footer shows, told of each state change.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
