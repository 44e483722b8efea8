/*
 * Shows a paged list of AttentionBean entries fetched through ApiMyAttentionList, 20 per page, and
 * a tap on an entry sends ApiUserShield for that entry's user and then reloads from page 1.
 * Loading is lazy: the first request goes out only once the activity is created and the fragment
 * is visible, and isDataInitiated stops it from repeating unless forced. In getData's callback,
 * page 1 replaces the adapter's contents and later pages append, and mPage moves to the page after
 * the one received. The index argument given to getInstance is read in initView and passed on to
 * every list request.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.AttentionBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyAttentionList;
import com.cydalio.khmerdaily.net.api.user.ApiUserShield;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.user.MyAttentionListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

/**
 * 我的屏蔽
 */
public class MyShieldListFragment extends BaseLoadingRecyclerViewFragment {
    /**
     * Assigned in getAdapter; initView uses it to attach the click listener, so getAdapter must
     * already have run by then.
     */
    private MyAttentionListAdapter myAttentionListAdapter;
    /**
     * Together with isVisibleToUser and isDataInitiated, this gates the first load in
     * prepareLoadData.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    /**
     * Next page for load-more to request; it starts at 1 and becomes page + 1 after each non-empty
     * response.
     */
    private int mPage = 1;

    /**
     * The position is stored in the arguments under "index", where initView reads it back.
     */
    public static Fragment getInstance(int pos) {
        MyShieldListFragment fragment = new MyShieldListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int index;

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is non-null only when the fragment was built through getInstance; without
        // an "index" entry the value is 2.
        index = getArguments().getInt("index", 2);
        // Clicking an item removes the shield on that user and reloads the list
        myAttentionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that have no item.
                AttentionBean attentionBean = (AttentionBean) adapter.getItem(position);
                if (attentionBean == null) {
                    return;
                }
                HashMap map = new HashMap<>();
                // The user id is concatenated with "" so that it is sent as a string.
                map.put("shield", attentionBean.getUserId() + "");
                map.put("type", "2");
                ApiUserShield apiUserShield = new ApiUserShield(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // Reloading page 1 replaces the whole list, so any later pages are dropped
                        // and mPage goes back to 2 if items come back.
                        getData(true, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("取消屏蔽失败");
                    }
                }, (BaseActivity) getActivity(), map, 1);
                HttpManager.getInstance().doHttpDeal(apiUserShield);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // A new adapter is created on each call, and the field always points to the most recent
        // one.
        myAttentionListAdapter = new MyAttentionListAdapter(2);
        return myAttentionListAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // After page 1 arrives, mPage is 2, so this call asks for page 2.
        getData(true, mPage);
    }

    /**
     * The page is sent as pageNum. It decides in onNext whether the data replaces or extends the
     * list, and the final flag says whether the content state is shown.
     */
    public void getData(final boolean isShowContent, final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        ApiMyAttentionList apiShieldList = new ApiMyAttentionList(new HttpOnNextListener<List<AttentionBean>>() {
            @Override
            public void onNext(List<AttentionBean> items) {
                refreshComplete();
                loadMoreComplete();
                // A null or empty result shows the empty state only on page 1. On a later page
                // nothing changes and mPage stays as it was, so the next load-more asks for the
                // same page again.
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        myAttentionListAdapter.replaceData
                                (items);
                    } else {
                        myAttentionListAdapter.addData
                                (items);
                    }
                    mPage = page + 1;
                    // On a successful page-1 load, the content state is shown only when the caller
                    // asks for it.
                    if (isShowContent) {
                        showSuccess();
                    }
                } else if (page == 1) {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshComplete();
                loadMoreComplete();
                // Any exception thrown while showing the failure state is printed and otherwise
                // ignored.
                try {
                    if (isShowContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, getBaseActivity(), map, index);
        HttpManager.getInstance().doHttpDeal(apiShieldList);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // Loads only if setUserVisibleHint has already marked the fragment visible; otherwise the
        // visibility callback starts the load later.
        prepareLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // This call can come before onActivityCreated, and prepareLoadData then does nothing until
        // the view flag is set.
        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    public boolean prepareLoadData(boolean forceUpdate) {
        // Example: visible and initiated, with data not yet loaded, fetches page 1. When data is
        // already loaded, it fetches only if forceUpdate is true.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // The flag is set as soon as the request is issued, so a failed first load is not
            // retried here unless forced.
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
