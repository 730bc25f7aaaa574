/*
 * Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Idle. */
    None,
    /** Being pulled down by a finger. */
    PullDownToRefresh,
    /** Being pulled up by a finger. */
    PullUpToLoad,
    /** The refresh listener has run and finishRefresh has not yet been called. */
    Refreshing,
    /** The load-more listener has run and finishLoadMore has not yet been called. */
    Loading
}
