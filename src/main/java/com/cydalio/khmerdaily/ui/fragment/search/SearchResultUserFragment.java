/*
 * Lists the users that match a search key. initView reads the key, turns off refresh and attaches
 * an empty SearchUserListAdapter. initData sends the key as the name parameter in one request and
 * appends the returned users. The base view then switches to success, empty or failure.
 */
package com.cydalio.khmerdaily.ui.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.search.ApiSearchUser;
import com.cydalio.khmerdaily.ui.adapter.SearchUserListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingFrament;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultUserFragment extends BaseLoadingFrament {
    @BindView(R.id.smart_search)
    SmartRefreshLayout smart_search;
    @BindView(R.id.rc_search)
    RecyclerView rc_search;
    private String searchKey;
    /**
     * Created in initView and attached to rc_search; initData adds the results to it.
     */
    private SearchUserListAdapter searchUserListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<CoceralBean> coceralBeanList = new ArrayList<>();


    public static Fragment getInstance(String strKey) {
        SearchResultUserFragment searchResultUserFragment = new SearchResultUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", strKey);
        searchResultUserFragment.setArguments(bundle);
        return searchResultUserFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, searchKey stays null and null is sent as the name.
        if (getArguments() != null) {
            searchKey = getArguments().getString("key");
        }
        // Refresh is turned off; results come only from the single request in initData.
        smart_search.setEnableRefresh(false);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rc_search.setLayoutManager(mLinearLayoutManager);
        searchUserListAdapter = new SearchUserListAdapter();
        rc_search.setAdapter(searchUserListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", searchKey);
        ApiSearchUser apiSearchUser = new ApiSearchUser(new HttpOnNextListener<List<CoceralBean>>() {
            @Override
            public void onNext(List<CoceralBean> userLogins) {
                // A null list and an empty list both lead to the empty state.
                if (userLogins != null && userLogins.size() > 0) {
                    // addData appends to what the adapter already holds; on the first load that is
                    // its empty starting list.
                    searchUserListAdapter.addData(userLogins);
                    showSuccess();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The listener's default error handling runs before the failure view is shown.
                super.onError(e);
                showFaild();
            }
        }, getBaseActivity(), map);
        // This only starts the request; the listener above handles the reply when it arrives.
        HttpManager.getInstance().doHttpDeal(apiSearchUser);
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.fragment_search_result_user_layout;
    }
}
