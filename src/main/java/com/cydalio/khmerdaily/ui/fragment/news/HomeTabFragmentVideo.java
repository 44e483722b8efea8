/*
 * Gives a video column the same lazy loading as the news tab. prepareLoadData waits until
 * onActivityCreated has set isViewInitiated and setUserVisibleHint has reported the tab visible,
 * then calls getData for page 1 once. The base class's refresh and next-page callbacks also go to
 * getData; refresh uses page 1 and next-page uses mPage.
 */
package com.cydalio.khmerdaily.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.presenter.news.NewsInfoFlowPresenter;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;

public class HomeTabFragmentVideo extends BaseLoadingRecyclerViewFragment {

    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    /**
     * Created lazily by getAdapter and reused after that.
     */
    protected NewsAdapter mAdapter;
    /**
     * Set only by newInstance; getTabName reads the name from it.
     */
    private HomeTabBean mHomeTabBean;
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;
    /**
     * Page number that requestNextAdapterData passes to getData; it starts at 1.
     */
    private int mPage = 1;

    public static HomeTabFragmentVideo newInstance(HomeTabBean homeTabBean){
        HomeTabFragmentVideo homeTabFragmentVideo = new HomeTabFragmentVideo();
        // The bean is stored only on the field; no argument bundle is set.
        homeTabFragmentVideo.mHomeTabBean = homeTabBean;
        return homeTabFragmentVideo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        initData();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Built once with no items and reused on later calls.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(null);
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // A refresh always asks for page 1.
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(true, mPage);
    }

    public void getData(boolean isShowContent, int page) {
    }

    @Override
    public void onDestroy() {
        if (mNewsInfoFlowPresenter != null) {
            mNewsInfoFlowPresenter.destory();
        }
        super.onDestroy();
    }

    public String getTabName() {
        return mHomeTabBean.getName();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // The view is ready now, so a tab that was already marked visible can start its first load
        // here.
        prepareLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The hint may come before the view exists; prepareLoadData then does nothing until
        // onActivityCreated runs.
        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    public boolean prepareLoadData(boolean forceUpdate) {
        // Runs only when the view exists, the tab is visible, and either no load has run yet or
        // forceUpdate is set. The return value tells whether the load was started.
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
