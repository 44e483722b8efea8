/*
 * Shows a paged list of AttentionBean items fetched through ApiMyAttentionList, asking for 20 per
 * page and sending the index from its arguments with each request. The first load waits until the
 * activity is created and the fragment is visible to the user, and three flags make sure that
 * happens once. Refresh and load-more from the base class call back into getData. Each response
 * either replaces the adapter's data (page 1) or appends to it (later pages), and it advances
 * mPage so the next load-more asks for the following page.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.AttentionBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyAttentionList;
import com.cydalio.khmerdaily.ui.adapter.user.MyAttentionListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

/**
 * des:我的关注列表
 */
public class MyAttentionListFragment extends BaseLoadingRecyclerViewFragment {

    /**
     * Puts index in the argument bundle so it survives fragment recreation; initView reads it back
     * with a default of 0.
     */
    public static Fragment getInstance(int index) {

        MyAttentionListFragment myAttentionListFragment = new MyAttentionListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        myAttentionListFragment.setArguments(bundle);
        return myAttentionListFragment;
    }

    private MyAttentionListAdapter myAttentionListAdapter;
    /**
     * Next page for load-more. It starts at 1 and becomes n + 1 after a non-empty page n arrives,
     * so after page 2 it is 3.
     */
    private int mPage = 1;
    private int index;
    @Override
    protected void initView() {
        super.initView();
        // getAdapter and getData both pass index on, so it has to be set from the arguments before
        // either of them runs.
        index=getArguments().getInt("index",0);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Builds a new adapter on each call and keeps it in the field that onNext writes to.
        myAttentionListAdapter =new MyAttentionListAdapter(index);
        return myAttentionListAdapter;
    }

    @Override
    public void requestAdapterData(boolean showContent) {
        getData(showContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Load-more requests mPage, which only the last successful non-empty response has set.
        getData(true, mPage);
    }

    /**
     * showContent decides whether the result also switches the loading layout to its success or
     * failure state; page 1 replaces the list and any higher page appends.
     */
    public void getData(final boolean showContent, final int page) {

        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        ApiMyAttentionList apiMyAttentionList=new ApiMyAttentionList(new HttpOnNextListener<List<AttentionBean>>() {
            @Override
            public void onNext(List<AttentionBean> items) {
                // Both loading indicators are stopped whatever the result, because the same
                // callback serves refresh and load-more.
                refreshComplete();
                loadMoreComplete();
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        myAttentionListAdapter.replaceData(items);
                    }else {
                        myAttentionListAdapter.addData(items);
                    }
                    mPage = page+ 1;
                    if (showContent) {
                        showSuccess();
                    }
                } else {
                    // An empty later page leaves the list and mPage unchanged, so the next
                    // load-more asks for the same page again; only an empty first page shows the
                    // empty view.
                    if (page == 1) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshComplete();
                loadMoreComplete();
                // The failure state is shown only when the caller asked for content switching; an
                // exception thrown by showFaild is caught and printed.
                try {
                    if (showContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        },getBaseActivity(), map,index);
        HttpManager.getInstance().doHttpDeal(apiMyAttentionList);

    }


    protected boolean isVisibleToUser; // 是否对用户可见
    protected boolean isDataInitiated; //是否初始化过数据
    protected boolean isViewInitiated; //是否初始化过视图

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

        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    public boolean prepareLoadData(boolean forceUpdate) {
        // Loads only when the fragment is visible, the view is ready, and either nothing has
        // loaded yet or forceUpdate is set. For example, if onActivityCreated runs while the tab
        // is hidden, nothing loads; the later setUserVisibleHint(true) sends the first request.
        // Returns true when a request was sent.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // Set as soon as the request is issued, not on success, so later visibility changes
            // alone never repeat the first load, even after it failed.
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
