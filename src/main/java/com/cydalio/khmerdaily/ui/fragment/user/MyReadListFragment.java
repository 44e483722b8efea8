/*
 * Shows MyListBean items from ApiMyList in a MyCollectionListAdapter, as MyCollectionListFragment
 * does, but passes 3 instead of 1 as ApiMyList's last argument. Pages hold 20 items each. The
 * first fetch happens once, after the activity is created and the fragment is visible to the user.
 * Refresh reloads page 1 and replaces the rows; load-more requests mPage and appends the rows.
 * Each non-empty response sets mPage to the page after it.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyListBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyList;
import com.cydalio.khmerdaily.ui.adapter.user.MyCollectionListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class MyReadListFragment extends BaseLoadingRecyclerViewFragment {

    @Override
    protected void initView() {
        super.initView();
    }

    private MyCollectionListAdapter myCollectionListAdapter;
    /**
     * Next page to request. It starts at 1 and becomes 2 once page 1 arrives with rows; empty or
     * failed responses leave it unchanged.
     */
    private int mPage = 1;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created on the first call and reused, so onNext always fills the adapter that the list
        // shows.
        if (myCollectionListAdapter == null) {
            myCollectionListAdapter = new MyCollectionListAdapter(null);
        }
        return myCollectionListAdapter;
    }

    @Override
    public void requestAdapterData(boolean showContent) {
        getData(showContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Load-more uses the page stored by the last non-empty response.
        getData(true, mPage);
    }

    public void getData(final boolean showContent, final int page) {

        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        ApiMyList apiMyList=new ApiMyList(new HttpOnNextListener<List<MyListBean>>() {
            @Override
            public void onNext(List<MyListBean> items) {
                // Stops both indicators, since this callback answers refresh and load-more alike.
                refreshComplete();
                loadMoreComplete();
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        myCollectionListAdapter.replaceData(items);
                    }else {
                        myCollectionListAdapter.addData(items);
                    }
                    mPage = page+ 1;
                    if (showContent) {
                        showSuccess();
                    }
                } else {
                    // The empty view appears only for an empty first page; an empty later page is
                    // left as the end of the list.
                    if (page == 1) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshComplete();
                loadMoreComplete();
                // The failure view is shown only when showContent is true; an exception thrown by
                // showFaild is caught and printed.
                try {
                    if (showContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        },getBaseActivity(), map,3);
        HttpManager.getInstance().doHttpDeal(apiMyList);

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
        // Loads only once the view is ready and the fragment is visible, and only the first time
        // unless forceUpdate is passed. Returns whether getData ran.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // Marked as soon as the request is sent, so visibility toggles do not trigger another
            // load.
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
