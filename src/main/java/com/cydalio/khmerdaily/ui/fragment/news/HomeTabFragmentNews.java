/*
 * Shows one paged news column in a list and loads its pages lazily. The first load runs through
 * prepareLoadData only after onActivityCreated has set isViewInitiated and setUserVisibleHint has
 * reported the tab visible. That first pass sets isDataInitiated, so later visibility changes do
 * not fetch again. The base class's refresh and next-page callbacks go to requestAdapterData and
 * requestNextAdapterData, and both call getData. getData asks for one page by column id and either
 * replaces or appends the adapter's items. mPage holds the next page to ask for and moves forward
 * only after a page comes back with items.
 */
package com.cydalio.khmerdaily.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.news.ApiNewsList;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.presenter.news.NewsInfoFlowPresenter;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class HomeTabFragmentNews extends BaseLoadingRecyclerViewFragment {


    /**
     * Set in onActivityCreated; prepareLoadData needs both this and isVisibleToUser before it
     * starts the first load.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    /**
     * Becomes true once the first load has started, so prepareLoadData runs again only when
     * forced.
     */
    protected boolean isDataInitiated;
    /**
     * Created lazily by getAdapter; the callbacks in getData write into this same instance.
     */
    protected NewsAdapter mAdapter;
    /**
     * Only newInstance sets this, so it is null after the system recreates the fragment; the
     * argument copies cover that case.
     */
    private HomeTabBean mHomeTabBean;
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;

    /**
     * Next page for load-more. It starts at 1 and becomes page + 1 after each page with items:
     * loading page 2 with results sets it to 3. An empty page leaves it as it is.
     */
    private int mPage = 1;

    private static final String ARG_COLUMN_ID = "columnId";
    private static final String ARG_TAB_NAME = "tabName";

    /**
     * The bean is set on the field; its id and name are also kept in arguments so getData and
     * getTabName still work if the system recreates the fragment.
     */
    public static HomeTabFragmentNews newInstance(HomeTabBean homeTabBean) {
        HomeTabFragmentNews fra = new HomeTabFragmentNews();
        fra.mHomeTabBean = homeTabBean;
        Bundle args = new Bundle();
        args.putSerializable(ARG_COLUMN_ID, homeTabBean.getId());
        args.putString(ARG_TAB_NAME, homeTabBean.getName());
        fra.setArguments(args);
        return fra;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built once with no items; returning the same instance lets getData replace or append on
        // the list the RecyclerView already shows.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(null);
        }
        return mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created here because the success callback in getData passes every
        // result list through it.
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        initData();
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // A refresh always starts again from page 1, which makes getData replace the list rather
        // than append to it.
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Asks for mPage, the page after the last one that returned items.
        getData(true, mPage);
    }

    /**
     * Takes the column id from the bean, or from the arguments after recreation. A page with items
     * is filtered by the presenter; page 1 replaces the list, later pages append, then mPage
     * advances. isShowContent chooses between showing the content state and asking MainActivity's
     * news fragment to show a banner with the result count. An empty page 1 shows the empty state.
     */
    public void getData(boolean isShowContent, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("columnId", mHomeTabBean != null ? mHomeTabBean.getId() : getArguments().getSerializable(ARG_COLUMN_ID));
        map.put(ApiNewsList.PAGE_NUM, page);
        ApiNewsList allArticlesByTag = new ApiNewsList(new HttpOnNextListener<BasePageEntity<HomeInfoBean>>() {
            @Override
            public void onNext(BasePageEntity<HomeInfoBean> o) {
                // Both the refresh and the load-more indicators are ended on every outcome,
                // because the caller may be either one.
                refreshComplete();
                loadMoreComplete();
                if (o.results != null && o.results.size() > 0) {
                    List<MultiItemEntity> multiItemEntities = mNewsInfoFlowPresenter.filterData(o.results);
                    if (page == 1) {
                        mAdapter.replaceData(multiItemEntities);
                    } else {
                        mAdapter.addData(multiItemEntities);
                    }
                    mPage = page + 1;
                    if (isShowContent) {
                        showSuccess();
                    } else {
                         if (o.results.size() > 0) {
                             ((MainActivity) getBaseActivity()).getNewsFragment().showRefreshBanner(o.results.size());
                         }
                    }
                } else {
                    // An empty later page only ends the indicators; the items already shown stay.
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
                    // The failure view is shown only for loads that show content; an exception
                    // from it is caught and printed so the error callback does not throw.
                    if (isShowContent) showFaild();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, (RxAppCompatActivity) getActivity(), map);

        // This only starts the request; the results reach the listener above later.
        HttpManager.getInstance().doHttpDeal(allArticlesByTag);
    }

    @Override
    public void onDestroy() {
        if (mNewsInfoFlowPresenter != null) {
            mNewsInfoFlowPresenter.destory();
        }
        super.onDestroy();
    }

    public String getTabName() {
        // Falls back to the saved argument when the bean was lost on recreation.
        return mHomeTabBean != null ? mHomeTabBean.getName() : getArguments().getString(ARG_TAB_NAME);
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
        this.isVisibleToUser = isVisibleToUser;
        // This hint can arrive before the view exists; prepareLoadData then returns false, and
        // onActivityCreated tries again.
        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    /**
     * Loads page 1 only when the view exists, the tab is visible, and either no load has run yet
     * or forceUpdate is set. The result tells whether a load was started.
     */
    public boolean prepareLoadData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }
}
