/**
 * Stand-in for the refresh layout library's OnLoadMoreListener (not served): told when
 * SmartRefreshLayout starts loading the next page. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Load the next page, then call refreshLayout.finishLoadMore(). */
    void onLoadMore(RefreshLayout refreshLayout);
}
