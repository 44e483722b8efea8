/*
 * Lists CoceralSupplyBean posts page by page, filtered by coceralId when one is set. It opens a
 * post's detail screen only after a detail request for that post succeeds. Paging works as in the
 * other list fragments: page 1 replaces the data, later pages append, and mPage holds the next
 * page. Tapping a post requires login, and the tap sends the post's id, its coceral id and a need
 * flag on to the detail screen.
 */
package com.cydalio.khmerdaily.ui.fragment.coceral;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyDetailBean;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralSupplyDetail;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralSupplyList;
import com.cydalio.khmerdaily.ui.activity.coceral.SupplyDetailActivity;
import com.cydalio.khmerdaily.ui.adapter.coceral.CoceralSupplyAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class CoceralSupplyFragment extends BaseLoadingRecyclerViewFragment {
    private CoceralSupplyAdapter mAdapter;
    /**
     * The next page to request. It becomes page+1 after each non-empty response and is unchanged
     * on failure or an empty page.
     */
    private int mPage = 1;
    /**
     * Set by newInstance, which also keeps it in the arguments for a fragment the system
     * recreates.
     */
    String coceralId;

    /**
     * CoceralFragment builds this class with the no-argument constructor. There, coceralId stays
     * null and requests carry only pageNum.
     */
    public static CoceralSupplyFragment newInstance(String coceralId) {
        CoceralSupplyFragment fragment = new CoceralSupplyFragment();
        fragment.coceralId = coceralId;
        Bundle args = new Bundle();
        args.putString("coceralId", coceralId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rv_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        getRvHome().addItemDecoration(dividerItemDecoration);
        requestAdapterData(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CoceralSupplyAdapter();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Login is checked before any request is made; otherwise only a toast appears.
                    if (isLogin()) {
                        CoceralSupplyBean supplyBean = mAdapter.getData().get(position);
                        String mSupplyId = supplyBean.getId();
                        String shanghui = supplyBean.getCoceralId();
                        // isNeed is the inverse of isSupplyType: a supply-type post gives false,
                        // any other post gives true.
                        boolean isNeed = !supplyBean.isSupplyType();
                        getData(supplyBean.getId(), isNeed, shanghui);
                    } else {
                        toast("请先登录");
                    }
                }
            });
        }
        return mAdapter;
    }


    /**
     * The detail response acts only as a gate. The fetched bean is not passed on, and the screen
     * opens with the three given values only after success. On error, the progress dialog closes
     * and nothing opens.
     */
    public void getData(final String mSupplyId, final boolean isNeed, final String shanghui) {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSupplyId);
        ApiCoceralSupplyDetail supplyDetail = new ApiCoceralSupplyDetail(new HttpOnNextListener<CoceralSupplyDetailBean>() {
            @Override
            public void onNext(CoceralSupplyDetailBean coceralSupplyDetailBean) {
                dismissDialog();
                SupplyDetailActivity.newIntent(getContext(), mSupplyId, isNeed, shanghui);
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                dismissDialog();
            }
        }, (RxAppCompatActivity) getActivity(), map);
        HttpManager.getInstance().doHttpDeal(supplyDetail);
    }

    @Override
    public void requestAdapterData(boolean isRefresh) {
        // isRefresh is ignored: every refresh restarts at page 1.
        getData(1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(mPage);
    }


    public void getData(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // The id is read lazily from the arguments at request time, so a recreated fragment still
        // sends its filter.
        if (coceralId == null && getArguments() != null) {
            coceralId = getArguments().getString("coceralId");
        }
        if (coceralId != null) {
            map.put("coceralId", coceralId);
        }
        ApiCoceralSupplyList apiCoceralList = new ApiCoceralSupplyList(new HttpOnNextListener<List<CoceralSupplyBean>>() {
            @Override
            public void onNext(List<CoceralSupplyBean> items) {
                refreshComplete();
                loadMoreComplete();
                // A non-empty page 1 replaces the data, and later pages append. Either way mPage
                // becomes page+1, so page 3 sets it to 4.
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage = page + 1;
                    showSuccess();
                } else {
                    if (page == 1) {
                        showEmpty();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                refreshComplete();
                loadMoreComplete();
                mAdapter.getData();
                // The no-network view appears only when the adapter holds no items; items already
                // shown stay visible after a failed request.
                if (mAdapter.getData().isEmpty()) {

                    showNoNet();
                }
            }

        }, (RxAppCompatActivity) getActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiCoceralList);

    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.fragment_coceral_supply;
    }

}
