/*
 * Wires a pull-to-refresh layout to a RecyclerView and a DataHelper. A pull or initData() asks the
 * helper for page 1, and a load-more asks for mPage + 1. The reply comes back through one of two
 * HttpCallbacks, which turn it into items with processData, write them into the helper's adapter,
 * update mPage and the no-data container, then report back to the helper. Each callback's onFinish
 * stops the matching spinner, so the indicator closes whether or not the reply succeeded. Without
 * a DataHelper set, a load ends at once and nothing is requested.
 */
package com.cydalio.khmerdaily.ui.view.video;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.http.HttpCallback;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * A paged list with pull-to-refresh and load-more: the DataHelper loads page p and turns the reply
 * into items; page 1 replaces the list, each later page is appended. An empty first page shows the
 * no-data layout.
 */
public class RefreshView extends FrameLayout {

    /**
     * A reply with any other code leaves the list and mPage as they are and only toasts the
     * server's message.
     */
    private static final int CODE_SUCCESS = 200;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mNoDataContainer;
    /**
     * 0 means no layout was set; showNoData then only shows or hides the empty container.
     */
    private int mNoDataLayoutId;
    private DataHelper mDataHelper;
    /**
     * The last page loaded.
     */
    private int mPage = 1;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as parent and attached to it, so the ids below are found in the
        // child views just added.
        LayoutInflater.from(context).inflate(R.layout.view_refresh, this, true);
        mSmartRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mNoDataContainer = findViewById(R.id.no_data_container);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    public void setNoDataLayoutId(@LayoutRes int noDataLayoutId) {
        mNoDataLayoutId = noDataLayoutId;
    }

    /**
     * null lets go of the helper; replies that come later are dropped.
     */
    public <T> void setDataHelper(DataHelper<T> dataHelper) {
        mDataHelper = dataHelper;
        // Only the first non-null helper puts its adapter on the list, and a later helper does not
        // replace it. Replies are always written to the current helper's getAdapter().
        if (dataHelper != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(dataHelper.getAdapter());
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        // Decorations add up: calling this twice draws both.
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public int getPage() {
        return mPage;
    }

    /**
     * 加载第一页
     */
    public void initData() {
        refresh();
    }

    private void refresh() {
        if (mDataHelper == null) {
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        mDataHelper.loadData(1, mRefreshCallback);
    }

    private void loadMore() {
        if (mDataHelper == null) {
            mSmartRefreshLayout.finishLoadMore();
            return;
        }
        // Asks for the page after the last one that held items. For example, after pages 1 to 3
        // loaded, mPage is 3 and page 4 is requested.
        mDataHelper.loadData(mPage + 1, mLoadMoreCallback);
    }

    private HttpCallback mRefreshCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (mDataHelper == null) {
                return;
            }
            if (code != CODE_SUCCESS) {
                showMsg(msg);
                return;
            }
            // mPage is reset only on a successful page 1, so after a failed refresh load-more
            // carries on from the old page.
            mPage = 1;
            List list = mDataHelper.processData(info);
            RefreshAdapter adapter = mDataHelper.getAdapter();
            // The adapter is filled before onRefresh and before the empty check, so both see the
            // new page.
            adapter.refreshData(list);
            mDataHelper.onRefresh(adapter.getList());
            // Empty is judged on the adapter's count, which after refreshData equals this page's
            // size; a null page counts as empty.
            boolean noData = adapter.getItemCount() == 0;
            showNoData(noData);
            mDataHelper.onNoData(noData);
            // Reports the size of this reply, not the total held; a null page counts as 0.
            mDataHelper.onLoadDataCompleted(list == null ? 0 : list.size());
        }

        @Override
        public void onFinish() {
            // Runs after success and failure alike, so the refresh spinner always stops.
            mSmartRefreshLayout.finishRefresh();
        }
    };

    private HttpCallback mLoadMoreCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (mDataHelper == null) {
                return;
            }
            if (code != CODE_SUCCESS) {
                showMsg(msg);
                return;
            }
            List list = mDataHelper.processData(info);
            // mPage moves on only when the page held items, so an empty page is asked for again on
            // the next load-more. For example, with mPage 3 and page 4 empty, the no-more-data
            // toast shows and mPage stays 3.
            if (list != null && list.size() > 0) {
                mPage++;
                mDataHelper.getAdapter().insertList(list);
            } else {
                ToastUtil.show("没有更多数据了");
            }
            mDataHelper.onLoadDataCompleted(list == null ? 0 : list.size());
        }

        @Override
        public void onFinish() {
            mSmartRefreshLayout.finishLoadMore();
        }
    };

    private void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    private void showNoData(boolean noData) {
        // The no-data layout is inflated at most once, the first time it is needed, and after that
        // it is only shown or hidden.
        if (noData && mNoDataContainer.getChildCount() == 0 && mNoDataLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(mNoDataLayoutId, mNoDataContainer, true);
        }
        mNoDataContainer.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    /**
     * Where a RefreshView gets its items from.
     */
    public interface DataHelper<T> {
        /**
         * Asked on every reply, and pages go into whatever it returns, while the list shows the
         * adapter that setDataHelper put on it.
         */
        RefreshAdapter<T> getAdapter();

        /**
         * Requests page p (counted from 1) and answers through callback.
         */
        void loadData(int p, HttpCallback callback);

        /**
         * Called after every successful reply, once the adapter is updated, with that reply's item
         * count.
         */
        void onLoadDataCompleted(int itemCount);

        /**
         * Turns the raw reply info into page items; null or empty means the page held nothing.
         */
        List<T> processData(String[] info);

        /**
         * Called after each successful page 1 with whether the list is now empty.
         */
        void onNoData(boolean noData);

        /**
         * The list after page 1 came in (the adapter's list, which later pages extend).
         */
        void onRefresh(List<T> list);
    }
}
