/*
 * Sets up the list in initView, which BaseFragment runs after getContentView has inflated the
 * refresh layout, and routes the two refresh gestures to the subclass's page requests. The
 * RecyclerView and SmartRefreshLayout are looked up lazily from the loading content view and then
 * cached. Retry skips initData and asks for the first page directly.
 */
package com.cydalio.khmerdaily.ui.fragment.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Loading fragment holding a pull-to-refresh list: the content layout has a SmartRefreshLayout
 * (refreshLayout) around a RecyclerView (rv_home). Pulling down calls requestAdapterData(false),
 * pulling up calls requestNextAdapterData; the subclass ends both with refreshComplete and
 * loadMoreComplete when its reply arrives.
 */
public abstract class BaseLoadingRecyclerViewFragment extends BaseLoadingFrament {

    private RecyclerView mRvHome;
    private SmartRefreshLayout mRefreshLayout;

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * 请求第一页
     *
     * @param isShowContent true for a first load or retry, false for a pull-to-refresh
     */
    public abstract void requestAdapterData(boolean isShowContent);

    /**
     * 请求下一页
     */
    public abstract void requestNextAdapterData();

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        super.initView();
        // getLayoutManager is called once here; it returns a new manager each time because a
        // LayoutManager can belong to only one RecyclerView.
        getRvHome().setLayoutManager(getLayoutManager());
        getRvHome().setAdapter(getAdapter());
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshing();
            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Qualified with the outer class because a bare onLoadMore() would resolve to the
                // listener's own onLoadMore(RefreshLayout) and not compile.
                BaseLoadingRecyclerViewFragment.this.onLoadMore();
            }
        });
    }

    public RecyclerView getRvHome() {
        if (mRvHome == null) {
            // getLoadingContentView is null until getContentView has run, so these getters only
            // work from initView onward.
            mRvHome = getLoadingContentView().findViewById(R.id.rv_home);
        }
        return mRvHome;
    }

    public SmartRefreshLayout getRefreshLayout() {
        if (mRefreshLayout == null) {
            mRefreshLayout = getLoadingContentView().findViewById(R.id.refreshLayout);
        }
        return mRefreshLayout;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 下拉刷新
     */
    public void onRefreshing() {
        requestAdapterData(false);
    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        requestNextAdapterData();
    }

    /**
     * 自动下拉刷新：shows the refresh header and reloads the first page as a pull would.
     */
    public void autoRefresh() {
        getRefreshLayout().autoRefresh();
    }

    public void refreshComplete() {
        // Subclasses call these when a page reply arrives; until then the header or footer keeps
        // showing its progress.
        getRefreshLayout().finishRefresh();
    }

    public void loadMoreComplete() {
        getRefreshLayout().finishLoadMore();
    }

    @Override
    public void onRetry() {
        // Overrides the base retry: instead of running initData again it asks for the first page
        // with isShowContent true, as on a first load.
        showLoading();
        requestAdapterData(true);
    }
}
