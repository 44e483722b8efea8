/*
 * Loads a paged news list for column 3 into a NewsAdapter after passing each page through
 * NewsInfoFlowPresenter.filterData. The first load is deferred until the activity is created and
 * the page is visible to the user. After that, refresh requests page 1 and replaces the list, and
 * load-more requests mPage and appends. Each non-empty response advances mPage.
 */
package com.cydalio.khmerdaily.ui.fragment.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.news.ApiNewsList;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.presenter.news.NewsInfoFlowPresenter;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipZixunFragment extends BaseLoadingRecyclerViewFragment {

    protected NewsAdapter mAdapter;
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;
    /**
     * Together with isVisibleToUser and isDataInitiated, this gates the first automatic load in
     * prepareLoadData.
     */
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
    protected boolean isVisibleToUser;
    String coceralId;
    /**
     * The next page to request: it starts at 1 and becomes page + 1 after each non-empty response.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before any getData response arrives, because onNext filters
        // results through it.
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        initData();
    }

    /**
     * Example: with mPage = 2, load-more requests page 2, appends it and sets mPage to 3. An empty
     * result leaves mPage unchanged, so the next load-more asks for the same page. An empty page 1
     * shows the empty state.
     */
    public void getData(final boolean isShowContent, final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("columnId", 3);
        params.put(ApiNewsList.PAGE_NUM, page);

        ApiNewsList api = new ApiNewsList(new HttpOnNextListener<BasePageEntity<HomeInfoBean>>() {
            @Override
            public void onNext(BasePageEntity<HomeInfoBean> entity) {
                // Both finish calls run whichever action started the request, so neither the
                // refresh nor the load-more indicator is left spinning.
                refreshComplete();
                loadMoreComplete();
                if (entity.results != null && entity.results.size() > 0) {
                    List<MultiItemEntity> newHomeInfoBean = mNewsInfoFlowPresenter.filterData(entity.results);
                    if (page == 1) {
                        mAdapter.replaceData(newHomeInfoBean);
                    } else {
                        mAdapter.addData(newHomeInfoBean);
                    }
                    mPage = page + 1;
                    // With isShowContent false, a refresh updates the list without switching the
                    // loading state to content.
                    if (isShowContent) {
                        showSuccess();
                    }
                } else {
                    if (page == 1) {
                        showEmpty();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                refreshComplete();
                loadMoreComplete();
                try {
                    if (isShowContent) {
                        showFaild();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, (RxAppCompatActivity) getActivity(), params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public static VipZixunFragment newInstance(String coceralId) {
        VipZixunFragment fragment = new VipZixunFragment();
        fragment.coceralId = coceralId;
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            // The adapter is created lazily with no data and reused on every later call.
            mAdapter = new NewsAdapter(null);
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(true, mPage);
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    public void onDestroy() {
        if (mNewsInfoFlowPresenter != null) {
            // The presenter is released before the base class tears the fragment down.
            mNewsInfoFlowPresenter.destory();
        }
        super.onDestroy();

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareLoadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before or after onActivityCreated. Both paths call
        // prepareLoadData, so whichever comes last triggers the first load.
        this.isVisibleToUser = isVisibleToUser;
        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    public boolean prepareLoadData(boolean forceUpdate) {
        // Example: visible true, view ready true and data not yet loaded loads page 1 and sets the
        // flag. Later calls return false unless forceUpdate is true.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

}
