/*
 * Shows a paged list of the MyCommentBean content list fetched through ApiMyLikeList, 20 items per
 * request, in a MyCommentListAdapter. It uses the same lazy first load as the shield list:
 * prepareLoadData fetches page 1 only once the activity is created and the fragment is visible,
 * and only once unless forced. getData replaces the list for page 1 and appends for later pages,
 * and mPage is advanced so load-more requests the following page. There is no item click handling.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyCommentBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyLikeList;
import com.cydalio.khmerdaily.ui.adapter.user.MyCommentListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 我的喜欢
 */
public class MyZanListFragment extends BaseLoadingRecyclerViewFragment {
    private MyCommentListAdapter myZanListAdapter;
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    /**
     * Set to page + 1 after each non-empty response and used by requestNextAdapterData.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is created only once, so repeated calls return the same instance that
        // getData fills.
        if (myZanListAdapter == null) {
            myZanListAdapter = new MyCommentListAdapter(null);
        }
        return myZanListAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(true, mPage);
    }

    /**
     * Every request passes 2 as the last argument to ApiMyLikeList.
     */
    public void getData(final boolean isShowContent, final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        ApiMyLikeList apiMyLikeList = new ApiMyLikeList(new HttpOnNextListener<MyCommentBean>() {
            @Override
            public void onNext(MyCommentBean myCommentBean) {
                refreshComplete();
                loadMoreComplete();
                // An empty content list shows the empty state only on page 1; on later pages the
                // list and mPage are left as they are.
                if (myCommentBean != null && myCommentBean.getContentList().size() > 0) {
                    if (page == 1) {
                        myZanListAdapter.replaceData
                                (myCommentBean.getContentList());
                    } else {
                        myZanListAdapter.addData
                                (myCommentBean.getContentList());
                    }
                    // Example: a non-empty page 3 sets mPage to 4.
                    mPage = page + 1;
                    if (isShowContent) {
                        showSuccess();
                    }
                } else if (page == 1) {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Refresh and load-more indicators are ended on failure as well as success, so
                // neither stays spinning.
                refreshComplete();
                loadMoreComplete();
                // Exceptions from showing the failure state are printed and swallowed.
                try {
                    if (isShowContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, getBaseActivity(), map, 2);
        HttpManager.getInstance().doHttpDeal(apiMyLikeList);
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
        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    public boolean prepareLoadData(boolean forceUpdate) {
        // Example: hidden, or with the view not yet created, it returns false and sends nothing.
        // Once both flags hold, the first call loads page 1 and later calls load only if forced.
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
