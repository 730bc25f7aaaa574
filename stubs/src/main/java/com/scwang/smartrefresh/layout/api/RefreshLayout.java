/*
 * Small stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
 */
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners are handed (the SmartRefreshLayout). */
public interface RefreshLayout {
}
