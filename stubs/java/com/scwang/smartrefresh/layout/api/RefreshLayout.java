/**
 * Stand-in for the refresh layout library's RefreshLayout (not served): what the refresh and
 * load-more listeners get, to end those states. SmartRefreshLayout implements it. Written from
 * the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh (does nothing otherwise). */
    void finishRefresh();

    /** Ends a running load-more (does nothing otherwise). */
    void finishLoadMore();
}
