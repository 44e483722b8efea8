/*
 * Lists the user's submitted feedback with pull-to-refresh and load-more paging, and opens
 * FeedBackResultActivity with an item's id when a row is tapped. The refresh listener sets page
 * and calls initData, which requests that page. The response either replaces the contents of
 * resultsBeanList (page 1) or extends it, and the list is then handed to the adapter. The click
 * handler reads from the same list, so row positions index it directly.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.FeedBackBean;
import com.cydalio.khmerdaily.net.api.user.ApiGetFeedBackList;
import com.cydalio.khmerdaily.ui.activity.user.FeedBackResultActivity;
import com.cydalio.khmerdaily.ui.adapter.FeedBackListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackAListFragment extends BaseFragment  {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * 1-based number of the page to request. Load-more increments it and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Holds every loaded page in order. This is the list given to the adapter, so adapter
     * positions index into it.
     */
    private List<FeedBackBean.ResultsBean> resultsBeanList = new ArrayList();
    private FeedBackListAdapter listAdapter;

    @Override
    protected View getContentView() {
        // The layout is inflated with a null parent, so it is not attached here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_feed_back_a_list_layout, null);
    }

    @Override
    protected void initView() {
        super.initView();

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. For example, after pages 1 and 2 are
                // shown, a load-more asks for page 3.
                page = page + 1;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext clear the accumulated list before it adds the new
                // results.
                page = 1;
                initData();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        listAdapter = new FeedBackListAdapter(R.layout.item_fd_a_layout);

        mRecyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeedBackBean.ResultsBean resultsBean = resultsBeanList.get(position);
                // A null entry is ignored instead of being opened.
                if(resultsBean != null) {
                    int id = resultsBean.getId();
                    FeedBackResultActivity.newIntent(getContext(), id);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiGetFeedBackList request = new ApiGetFeedBackList(new HttpOnNextListener<FeedBackBean>() {
            @Override
            public void onNext(FeedBackBean res) {
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // A null response leaves both the list and the adapter unchanged.
                if(res != null) {
                    // Page 1 replaces everything, and any later page is appended after the rows
                    // already held.
                    if(page == 1) {
                        resultsBeanList.clear();
                    }
                    resultsBeanList.addAll(res.getResults());
                    // The refresh and load-more indicators are closed at the start of onNext.
                    listAdapter.setNewData(resultsBeanList);
                }
            }
        }, getBaseActivity(), params);
        HttpManager.getInstance().doHttpDeal(request);
    }
}
