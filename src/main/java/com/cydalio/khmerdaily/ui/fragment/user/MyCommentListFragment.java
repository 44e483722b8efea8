/*
 * Shows the user's comments page by page, 20 per page, through ApiMyCommentList. Unlike the other
 * lists, the response is a single MyCommentBean, and its content list holds the rows. The first
 * fetch waits until the activity is created and the fragment is visible to the user, and happens
 * once. After that, refresh and load-more call getData with page 1 or the stored mPage. Page 1
 * replaces the adapter's rows, later pages append, and each non-empty response advances mPage by
 * one.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyCommentBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyCommentList;
import com.cydalio.khmerdaily.ui.adapter.user.MyCommentListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * des:我的评论列表
 */
public class MyCommentListFragment extends BaseLoadingRecyclerViewFragment {


    @Override
    protected void initView() {
        super.initView();
    }

    private MyCommentListAdapter myCommentListAdapter;
    /**
     * Page that the next load-more asks for. It is updated to page + 1 only after a non-empty
     * content list arrives.
     */
    private int mPage = 1;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is created once and kept, since onNext writes into this field.
        if (myCommentListAdapter == null) {
            myCommentListAdapter = new MyCommentListAdapter(null);
        }
        return myCommentListAdapter;
    }

    @Override
    public void requestAdapterData(boolean showContent) {
        getData(showContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Load-more requests the stored page; refresh restarts from 1.
        getData(true, mPage);
    }

    public void getData(final boolean showContent, final int page) {

        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 20);
        ApiMyCommentList apiMyCommentList=new ApiMyCommentList(new HttpOnNextListener<MyCommentBean>() {

            @Override
            public void onNext(MyCommentBean items) {
                // Both loading indicators are stopped on every response.
                refreshComplete();
                loadMoreComplete();
                // Emptiness is judged by the content list inside the bean, not by the bean itself;
                // the same list is passed to replaceData or addData.
                if (items != null && items.getContentList().size() > 0) {
                    if (page == 1) {
                        myCommentListAdapter.replaceData(items.getContentList());
                    }else {
                        myCommentListAdapter.addData(items.getContentList());
                    }
                    mPage = page+ 1;
                    if (showContent) {
                        showSuccess();
                    }
                } else {
                    // An empty first page shows the empty view; an empty later page changes
                    // nothing, so mPage stays the same.
                    if (page == 1) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both indicators are stopped before the failure state is shown.
                refreshComplete();
                loadMoreComplete();
                // The failure view is shown only when showContent is true, and an exception thrown
                // while switching is caught and printed.
                try {
                    if (showContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        },getBaseActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiMyCommentList);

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
        // Requires visibility (from setUserVisibleHint) and a ready view (from onActivityCreated),
        // so whichever of the two arrives second starts the first load. forceUpdate skips the
        // once-only check. Returns true if getData was called.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // Set at request time, so a failed first load is not repeated by later visibility
            // changes.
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
