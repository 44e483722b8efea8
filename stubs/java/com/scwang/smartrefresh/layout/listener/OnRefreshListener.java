/**
 * Stand-in for the refresh layout library's OnRefreshListener (not served): told when
 * SmartRefreshLayout starts a refresh. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Reload, then call refreshLayout.finishRefresh(). */
    void onRefresh(RefreshLayout refreshLayout);
}
