/**
 * Stand-in for the refresh layout library's OnRefreshLoadMoreListener (not served): one listener
 * for both refresh and load-more. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
