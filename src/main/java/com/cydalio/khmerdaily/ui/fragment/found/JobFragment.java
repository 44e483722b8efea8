/*
 * Shows a paged job list with a divider between rows. initData requests page 1, and
 * requestNextAdapterData asks for the page after mPage, which is the last page that returned rows.
 * Page 1 replaces the adapter's rows and later pages append to them. Errors switch to the failure
 * state only while no rows are shown.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundJobBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundJobList;
import com.cydalio.khmerdaily.ui.adapter.found.FoundJobAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class JobFragment extends BaseLoadingRecyclerViewFragment {

    private FoundJobAdapter mAdapter;
    /**
     * Starts at 0 and becomes the page number of the last non-empty response; it does not advance
     * when a page comes back empty.
     */
    private int mPage;

    @Override
    protected void initView() {
        super.initView();

        //添加分割线
        Drawable decorator = ContextCompat.getDrawable(getContext(), R.drawable.rv_divider);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(decorator);
        getRvHome().addItemDecoration(divider);
    }

    @Override
    protected void initData() {
        super.initData();

        requestAdapterData(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created lazily; the callbacks use mAdapter directly, so this must run before any
        // response arrives.
        if (mAdapter == null) {
            mAdapter = new FoundJobAdapter();
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // isShowContent has no effect here, and a refresh always reloads page 1.
        getData(1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(mPage + 1);
    }

    public void getData(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        // The page number is the only request parameter.
        params.put("pageNum", page);

        ApiFoundJobList apiFoundJobList = new ApiFoundJobList(
                new HttpOnNextListener<List<FoundJobBean>>() {
                    @Override
                    public void onNext(List<FoundJobBean> Results) {
                        refreshComplete();
                        loadMoreComplete();
                        if (Results != null && Results.size() > 0) {
                            // Example: after pages 1 and 2 have loaded, mPage is 2 and load-more
                            // fetches 3; a refresh fetches page 1 again and replaces all rows.
                            if (page == 1) {
                                mAdapter.setNewData(Results);
                            } else {
                                mAdapter.addData(Results);
                            }
                            mPage = page;
                            showSuccess();
                        } else {
                            // An empty first page shows the empty state. An empty later page
                            // leaves both the list and mPage unchanged, so the next load-more
                            // repeats that page.
                            if (page == 1) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        refreshComplete();
                        loadMoreComplete();

                        // A failed load-more or refresh keeps the existing rows visible instead of
                        // replacing them with the failure screen.
                        if (mAdapter.getData().isEmpty()) {
                            showFaild();
                        }
                    }
                }, (RxAppCompatActivity) getActivity(), params);

        HttpManager.getInstance().doHttpDeal(apiFoundJobList);
    }
}
