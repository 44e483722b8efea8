/**
 * Stand-in for the refresh layout library's RefreshLayout (not served): what the refresh and
 * load-more listeners get to end those states. SmartRefreshLayout implements it. Written from the
 * app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** true: the content takes no touches while a refresh runs. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** true: the content takes no touches while a page loads. */
    RefreshLayout setDisableContentWhenLoading(boolean disable);

    /** true: there are no more pages; pulling up no longer loads. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Ends a running refresh (does nothing otherwise). */
    RefreshLayout finishRefresh();

    /** Ends a running load-more (does nothing otherwise). */
    RefreshLayout finishLoadMore();

    /** Starts a refresh as a pull would; false if refresh is off, has no listener or something runs. */
    boolean autoRefresh();

    /** Starts a load-more as a pull would; false if it is off, has no listener, no more data or something runs. */
    boolean autoLoadMore();
}
