/*
 * Shows the article results for a search key in a list with refresh turned off. initView reads the
 * key from the arguments and builds the presenter, the layout manager and the adapter. initData
 * then sends one search request with the key and a contentType of 0. The results are filtered
 * through the presenter and replace the adapter's items, and the base view switches to success,
 * empty or failure.
 */
package com.cydalio.khmerdaily.ui.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.search.ApiSearchNewsVideoList;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.presenter.news.NewsInfoFlowPresenter;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingFrament;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class SearchResultNewsFragment extends BaseLoadingFrament {
    @BindView(R.id.smart_search)
    SmartRefreshLayout smart_search;
    @BindView(R.id.rc_search)
    RecyclerView rc_search;
    /**
     * Created in initView; it turns the raw search results into the adapter's item types.
     */
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;
    protected NewsAdapter mAdapter;
    /**
     * Read from the "key" argument in initView and sent as the name parameter.
     */
    private String searchKey;
    private LinearLayoutManager mLinearLayoutManager;

    public static Fragment getInstance(String strKey) {
        SearchResultNewsFragment searchResultNewsFragment = new SearchResultNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", strKey);
        searchResultNewsFragment.setArguments(bundle);
        return searchResultNewsFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing argument bundle leaves searchKey null, and null is then sent as the name.
        if (getArguments() != null) {
            searchKey = getArguments().getString("key");
        }
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        // Refresh is turned off; the list is filled only by initData.
        smart_search.setEnableRefresh(false);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rc_search.setLayoutManager(mLinearLayoutManager);

        // Starts with no items; replaceData in initData fills it.
        mAdapter = new NewsAdapter(null);
        rc_search.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", searchKey);
        // The request class carries a contentType parameter; this fragment always sends 0.
        map.put("contentType", 0);
        ApiSearchNewsVideoList apiSearchNewsVideoList = new ApiSearchNewsVideoList(new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onNext(List<HomeInfoBean> homeInfoBeanList) {
                // Emptiness is checked on the filtered list, not on the raw response: if all three
                // returned items are filtered out, the empty state is still shown.
                List<MultiItemEntity> data =  mNewsInfoFlowPresenter.filterData(homeInfoBeanList);
                if (data != null && data.size() > 0) {
                    mAdapter.replaceData(data);
                    showSuccess();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The listener's default error handling runs first, then the failure view is
                // shown.
                super.onError(e);
                showFaild();
            }
        }, getBaseActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiSearchNewsVideoList);
    }

    @Override
    public int getLoadingContentLayoutId() {
        // Uses the same layout as the user results tab, which holds the smart_search and rc_search
        // views bound to this fragment.
        return R.layout.fragment_search_result_user_layout;
    }
}
