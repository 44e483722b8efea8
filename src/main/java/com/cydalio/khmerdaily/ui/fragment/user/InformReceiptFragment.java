/*
 * Loads a paged list of receipts for the informId and state given at creation, and shows them in
 * the base class's refreshable RecyclerView. getData sends pageNum, state and informId, then
 * replaces or appends the adapter data and moves mPage on to the following page. First loads,
 * load-more and the lazy-load check all go through getData. The lazy load fires only once the
 * fragment is both visible and past onActivityCreated, and isDataInitiated stops it from firing
 * again unless forceLoad is set.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ReceiptBean;
import com.cydalio.khmerdaily.net.api.user.ApiInformReceiptList;
import com.cydalio.khmerdaily.ui.adapter.user.ReceiptListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 回执PART
 */
public class InformReceiptFragment extends BaseLoadingRecyclerViewFragment {

    /**
     * Type value passed to ReceiptListAdapter. It stays 0 until initView reads the arguments.
     */
    private int index = 0;

    private int state;
    private String informId;
    /**
     * Next page to request on load-more. It starts at 1 and becomes page + 1 after each non-empty
     * response.
     */
    private int mPage = 1;
    private ReceiptListAdapter receiptListAdapter;

    /**
     * The type is stored under "index", which is the name initView reads back.
     */
    public static Fragment getInstance(int type, String informId, int state) {
        InformReceiptFragment fragment = new InformReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        bundle.putString("informId", informId);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            index = getArguments().getInt("index", 0);
            state = getArguments().getInt("state", 0);
            informId = getArguments().getString("informId");
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Creates a new adapter on each call and keeps it in receiptListAdapter, which getData's
        // callback writes into.
        receiptListAdapter = new ReceiptListAdapter(index);
        return receiptListAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        //首次加载
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        //加载下一页的回执
        getData(true, mPage);
    }

    public void getData(boolean isShowContent, int page) {
        // The page number is sent in params. It also chooses between replacing and appending
        // the data and sets mPage.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("state", this.state);
        params.put("informId", this.informId);
        ApiInformReceiptList request = new ApiInformReceiptList(new HttpOnNextListener<ReceiptBean>() {
                @Override
                public void onNext(ReceiptBean responReceiptBean) {
                    refreshComplete();
                    loadMoreComplete();
                    if (responReceiptBean != null && responReceiptBean.getResults() != null && responReceiptBean.getResults().size() > 0) {
                        if (page == 1) {
                            receiptListAdapter.replaceData(responReceiptBean.getResults());
                        } else {
                            receiptListAdapter.addData(responReceiptBean.getResults());
                        }
                        // Example: page 1 returns rows, so they replace the list and mPage becomes
                        // 2. The next load-more requests page 2, appends its rows on success and
                        // sets mPage to 3.
                        mPage = page + 1;
                        if (isShowContent) showSuccess();
                    } else {
                        // An empty later page changes nothing and leaves mPage as it is, so
                        // another load-more asks for the same page again.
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
                    // showFaild runs only when the caller asked to switch the content view. Any
                    // exception it throws is caught and printed.
                    try{
                        if(isShowContent) showFaild();
                    }catch (Exception e2){
                        e2.printStackTrace();
                    }
                }
            }, getBaseActivity(), params);
            HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Lazy-load flags: view readiness is set in onActivityCreated, visibility comes from
     * setUserVisibleHint, and isDataInitiated records whether the first load has been sent.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Whichever of this call and setUserVisibleHint(true) comes second triggers the first
        // load. For example, a hint that arrives before the activity exists finds isViewInitiated
        // false and does nothing, and this call then loads.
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

    public boolean prepareLoadData(boolean forceLoad) {
        // forceLoad skips only the isDataInitiated check. The fragment must still be visible and
        // past onActivityCreated.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceLoad)) {
            getData(true, 1);
            // The flag is set as soon as the request is sent, not when it succeeds, so later
            // visibility changes don't retry a failed first load unless forceLoad is true.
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
