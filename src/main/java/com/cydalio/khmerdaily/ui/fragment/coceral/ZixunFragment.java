/*
 * Shows a paged news list for one chamber id (coceralId), loading its first page lazily once the
 * view exists and the page is visible in a ViewPager. onActivityCreated and setUserVisibleHint
 * each record one of those two conditions and then call prepareLoadData, which starts getData for
 * page 1 only when both hold and no load has happened yet. getData sends the id and the page
 * number, runs the results through NewsInfoFlowPresenter.filterData, and either replaces or
 * appends adapter rows. mPage holds the next page that requestNextAdapterData asks for.
 */
package com.cydalio.khmerdaily.ui.fragment.coceral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralNewsList;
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

public class ZixunFragment extends BaseLoadingRecyclerViewFragment {

    /**
     * Next page to fetch, not the last one loaded: a successful non-empty page 1 sets it to 2, so
     * the following load-more requests page 2.
     */
    private int mPage = 1;
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;

    String coceralId;
    /**
     * 与ViewPager共用时，需要继承自己的Fragment
     * 是否初始化了视图
     */
    protected boolean isViewInitiated;

    /**
     * 当前逻辑是否应该显示
     */
    protected boolean isVisibleToUser;

    /**
     * 数据是否已经初始化过
     */
    protected boolean isDataInitiated;

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before any response arrives, because onNext calls filterData on
        // it; it is released again in onDestroy.
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        initData();
    }

    public void getData(final boolean isShowContent, final int page) {
        HashMap<String, Object> map = new HashMap<>();
        // A null field falls back to the arguments Bundle; if neither holds an id, the request
        // goes out with only the page number.
        if (coceralId == null && getArguments() != null) {
            coceralId = getArguments().getString("coceralId");
        }
        if (coceralId != null) {
            map.put(ApiNewsList.SHANGHUI_ID, coceralId);
        }
        map.put(ApiNewsList.PAGE_NUM, page);
            ApiCoceralNewsList apiNewsList = new ApiCoceralNewsList(new HttpOnNextListener<BasePageEntity<HomeInfoBean>>() {
                @Override
                public void onNext(BasePageEntity<HomeInfoBean> homeInfoBeanBasePageEntity) {
                    refreshComplete();
                    loadMoreComplete();
                    // A null or empty result list changes no rows and leaves mPage as it is, so
                    // the next load-more asks for that page again.
                    if (homeInfoBeanBasePageEntity.results != null && homeInfoBeanBasePageEntity.results.size() > 0) {
                        //过滤数据
                        List<MultiItemEntity> newsList = mNewsInfoFlowPresenter.filterData(homeInfoBeanBasePageEntity.results);
                        // Page 1 replaces all rows, so a refresh drops stale items; any other page
                        // appends.
                        if (page == 1) {
                            mAdapter.replaceData(newsList);
                        } else {
                            mAdapter.addData(newsList);
                        }
                        // Derived from the requested page rather than incremented, so a response
                        // for page 3 sets mPage to 4 whatever came before.
                        mPage = page + 1;
                        // When isShowContent is false the switch to the content state is skipped;
                        // prepareLoadData and requestNextAdapterData always pass true.
                        if (isShowContent) {
                            showSuccess();
                        }
                    } else {
                        // Only an empty first page shows the empty state; an empty later page
                        // keeps the rows already shown.
                        if (page == 1) {
                            showEmpty();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    refreshComplete();
                    loadMoreComplete();
                    // The failure screen is shown only for requests that asked to show content,
                    // and any exception thrown while switching to it is caught and printed so that
                    // it does not leave the callback.
                    try {
                        if (isShowContent) {
                            showFaild();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }, (RxAppCompatActivity) getActivity(),map);

            HttpManager.getInstance().doHttpDeal(apiNewsList);

    }

    /**
     * coceralId is stored in a field and in the arguments Bundle, so it is carried over when the
     * system recreates the fragment.
     */
    public  static  ZixunFragment newInstance(String coceralId){
        ZixunFragment zixunFragment=new ZixunFragment();
        zixunFragment.coceralId=coceralId;
        Bundle args = new Bundle();
        args.putString("coceralId", coceralId);
        zixunFragment.setArguments(args);
        return zixunFragment;
    }

    protected NewsAdapter mAdapter;


    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created lazily with no initial rows; onNext writes to mAdapter directly, so this must
        // have been called before a response arrives.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(null);
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // Always page 1, and it bypasses the isDataInitiated check in prepareLoadData.
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(true, mPage);
    }

    /**
     * 销毁presenter
     */
    @Override
    public void onDestroy() {
        // The presenter is null when initView never ran.
        if (mNewsInfoFlowPresenter != null) {
            mNewsInfoFlowPresenter.destory();
        }
        super.onDestroy();
    }


        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // This is one of the two load conditions. setUserVisibleHint may come before or after
            // this call, and whichever call completes the pair starts the load.
            isViewInitiated = true;
            prepareLoadData();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            this.isVisibleToUser = isVisibleToUser;
            prepareLoadData();
        }



        /**
         * 准备加载数据
         * @return 是否开始加载
         */
    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    /**
     * 准备加载数据，满足视图初始化和用户可见
     *
     * @param forceUpdate 是否强制更新
     * @return 是否开始加载
     */
        public boolean prepareLoadData(boolean forceUpdate) {
            // Example: visible, view initiated and not yet loaded starts page 1 and sets the flag,
            // so a later visibility change returns false; forceUpdate=true reloads page 1
            // regardless. The flag is set when the request is sent, not when it succeeds, so a
            // failed first load is not retried by visibility changes.
            if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
                getData(true,1);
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
