/**
 * Stand-in for the easy refresh library's EasyRefreshLayout (not served): a pull-to-refresh and
 * load-more layout around one list, built on the SmartRefreshLayout stand-in. Pulling down
 * refreshes, pulling up at the end of the list loads more (autoRefresh()/autoLoadMore() do the
 * same); the added EasyEvents are told, and loadMoreComplete() (finishRefresh() for a refresh)
 * ends the state.
 * Written from the app's callers; only what they call.
 */
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends SmartRefreshLayout {

    public interface EasyEvent {
        /** The list reached its end: load the next page, then call loadMoreComplete(). */
        void onLoadMore();

        /** A refresh started: reload, then call finishRefresh(). */
        void onRefreshing();
    }

    private final List<EasyEvent> mEvents = new ArrayList<>();

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                for (EasyEvent event : new ArrayList<>(mEvents)) {
                    event.onRefreshing();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                for (EasyEvent event : new ArrayList<>(mEvents)) {
                    event.onLoadMore();
                }
            }
        });
    }

    public void addEasyEvent(EasyEvent event) {
        mEvents.add(event);
    }

    public void setEnablePullToRefresh(boolean enable) {
        setEnableRefresh(enable);
    }

    public void loadMoreComplete() {
        finishLoadMore();
    }
}
