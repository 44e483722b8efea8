/*
 * Shows video search results for a keyword in a two-column grid and opens the player when a result
 * is tapped. getInstance puts the keyword in the fragment arguments, and initView reads it into
 * searchKey and sets up the grid, spacing and adapter. initData then sends one search request
 * whose callback fills the adapter and switches the loading view to success, empty or failure.
 * Non-empty results are also stored in VideoStorge under "videoHot", the key that onItemClick
 * hands to VideoPlayActivity together with the tapped position.
 */
package com.cydalio.khmerdaily.ui.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydalio.khmerdaily.utils.VideoStorge;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.interfaces.OnItemClickListener;
import com.cydalio.khmerdaily.net.api.search.ApiSearchNewsVideoList;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.activity.video.VideoPlayActivity;
import com.cydalio.khmerdaily.ui.adapter.l_video.FollowVideoAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingFrament;
import com.cydalio.khmerdaily.ui.view.video.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class SearchResultVideoFragment extends BaseLoadingFrament implements OnItemClickListener<HomeInfoBean> {
    /**
     * Factory that stores the search keyword under "key", the argument name initView reads back.
     */
    public static Fragment getInstance(String key) {
        SearchResultVideoFragment searchResultVideoFragment = new SearchResultVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        searchResultVideoFragment.setArguments(bundle);
        return searchResultVideoFragment;
    }


    @BindView(R.id.smart_search)
    SmartRefreshLayout smart_search;
    @BindView(R.id.rc_search)
    RecyclerView rc_search;
    private FollowVideoAdapter mFollowAdapter;

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, searchKey stays null and the request is sent with a null name.
        if (getArguments() != null) {
            searchKey = getArguments().getString("key");
        }

        // Pull-to-refresh is off, so the single request from initData is the only load.
        smart_search.setEnableRefresh(false);
        rc_search.setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false));
        ItemDecoration itemDecoration = new ItemDecoration(getContext(), 0, 2,2);
        // The decoration only adds offsets between cells and draws nothing.
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        rc_search.addItemDecoration(itemDecoration);
        mFollowAdapter = new FollowVideoAdapter(getContext());
        // Taps on items reach this fragment's onItemClick.
        mFollowAdapter.setOnItemClickListener(this);
        rc_search.setAdapter(mFollowAdapter);
    }

    /**
     * Only initView sets this, and initData reads it, so a request made before initView would
     * carry a null name.
     */
    private String searchKey;

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", searchKey);
        params.put("contentType", 5);

        ApiSearchNewsVideoList request = new ApiSearchNewsVideoList(new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onNext(List<HomeInfoBean> homeInfoBeans) {
                // A null list and an empty list both count as no results. The adapter is cleared
                // so rows from an earlier response don't stay visible, and the empty state is
                // shown.
                if (homeInfoBeans != null && homeInfoBeans.size() > 0) {
                    // The list stored here is the same list shown in the grid, so a position from
                    // onItemClick indexes the same item in it.
                    VideoStorge.getInstance().put("videoHot", homeInfoBeans);
                    mFollowAdapter.refreshData(homeInfoBeans);
                    showSuccess();
                } else {
                    mFollowAdapter.clearData();
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showFaild();
            }
        }, getBaseActivity(), params);
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onItemClick(HomeInfoBean data, int pos) {
        // Passes the key under which onNext stored the results, the tapped position and the item's
        // userInfo.
        VideoPlayActivity.forwardVideoPlay(getContext(),"videoHot",pos,0,data.userInfo,0);

    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.fragment_search_result_user_layout;
    }
}
