/*
 * Shows a paged list of CoceralBean items fetched through ApiMyCoceralList, 20 per page, inside
 * the refresh layout of the base loading fragment. The first fetch waits until the activity is
 * created and the fragment is visible to the user, and three flags make sure it happens once.
 * Pull-to-refresh asks for page 1 again and load-more asks for mPage. Each non-empty response
 * replaces the adapter's data (page 1) or appends to it, then advances mPage past the page just
 * received.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.coceral.ApiMyCoceralList;
import com.cydalio.khmerdaily.ui.adapter.user.MyCoceralListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class MyCoceralListFragment extends BaseLoadingRecyclerViewFragment {

    /**
     * Keeps index in the fragment arguments so it is restored with the fragment; initView reads it
     * with a default of 0.
     */
    public static Fragment getInstance(int index) {

        MyCoceralListFragment myCoceralListFragment = new MyCoceralListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        myCoceralListFragment.setArguments(bundle);
        return myCoceralListFragment;
    }

    private MyCoceralListAdapter myCoceralListAdapter;
    /**
     * Page that the next load-more requests. After a non-empty page 3 arrives it becomes 4; empty
     * or failed loads leave it unchanged.
     */
    private int mPage = 1;
    private  int index;

    @Override
    protected void initView() {
        super.initView();
        index=getArguments().getInt("index",0);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created once and reused, so repeated calls return the same adapter that onNext fills.
        if (myCoceralListAdapter == null) {
            myCoceralListAdapter =new MyCoceralListAdapter();
        }
        return myCoceralListAdapter;
    }

    @Override
    public void requestAdapterData(boolean showContent) {
        getData(showContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Load-more uses the stored page, while refresh always restarts at 1.
        getData(true, mPage);
    }

    public void getData(final boolean showContent, final int page) {

        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        ApiMyCoceralList apiMyCoceralList=new ApiMyCoceralList(new HttpOnNextListener<List<CoceralBean>>() {

            @Override
            public void onNext(List<CoceralBean> items) {
                // Stops both the refresh and the load-more indicator, since either one may have
                // started this request.
                refreshComplete();
                loadMoreComplete();
                // On page 1 the list is replaced, which clears rows left from earlier pages; later
                // pages are appended.
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        myCoceralListAdapter.replaceData(items);
                    }else {
                        myCoceralListAdapter.addData(items);
                    }
                    mPage = page+ 1;
                    if (showContent) {
                        showSuccess();
                    }
                } else {
                    // An empty result past page 1 is treated as the end of the list: nothing
                    // changes and no empty view is shown.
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
                // The failure view is shown only when showContent is true; an exception thrown
                // while showing it is caught and printed.
                try {
                    if (showContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        },getBaseActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiMyCoceralList);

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
        // All three conditions must hold. Visibility comes from setUserVisibleHint, view readiness
        // from onActivityCreated, and the data flag blocks repeats unless forceUpdate is true.
        // Whichever of the two callbacks fires last triggers the first load. Returns true only
        // when getData was called.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // Marked at request time, so a failed first load is not retried by toggling
            // visibility; only forceUpdate or refresh fetches again.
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
