/*
 * Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows, or stops showing, that there is no more data; returns true when the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
