/*
 * Lists activities page by page, filtered by a type and an optional chamber id, and opens an
 * activity's detail screen when a logged-in user taps a row. The int overload of getData fetches
 * one page and fills FoundActiveAdapter, replacing rows on page 1 and appending them otherwise.
 * mPage keeps the last page that returned rows, and load-more asks for the one after it. The
 * String overload first requests the tapped activity's detail behind a progress dialog and
 * navigates only when that request succeeds.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveBean;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveDetailBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivityDetail;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivityList;
import com.cydalio.khmerdaily.ui.activity.coceral.ActivityDetailActivity;
import com.cydalio.khmerdaily.ui.adapter.found.FoundActiveAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class ActiveFragment extends BaseLoadingRecyclerViewFragment {

    /**
     * Created lazily in getAdapter and used directly by the response callbacks, so it must exist
     * before any response arrives.
     */
    private FoundActiveAdapter mAdapter;
    /**
     * Last page that came back non-empty; requestNextAdapterData asks for mPage + 1.
     */
    private int mPage = 1;

    private String type = "";
    String coceralId;

    /**
     * type is always sent with list requests and defaults to an empty string. A null coceralId
     * leaves that parameter out. Both are also kept in the fragment arguments.
     */
    public static ActiveFragment newInstance(String type, String coceralId) {
        ActiveFragment instance = new ActiveFragment();
        instance.type = type;
        instance.coceralId=coceralId;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("coceralId", coceralId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initView() {
        super.initView();

        //添加分割线
        Drawable decorator = ContextCompat.getDrawable(getContext(), R.drawable.rv_divider);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(decorator);
        getRvHome().addItemDecoration(divider);

        // Starts loading page 1 as soon as the view is set up, with no visibility check.
        requestAdapterData(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FoundActiveAdapter(this);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only logged-in users can open an activity.
                    if (isLogin()) {
                        // The row's activity id goes to the String overload of getData, which
                        // requests the detail before opening it.
                        getData(mAdapter.getData().get(position).getActivityId());
                    } else {
                        toast("请先登录");
                    }
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        return mAdapter;
    }

    public void getData(final String mActivityId) {
        // The dialog is dismissed in both callbacks, so every way out of the request closes it.
        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", mActivityId);

        ApiFoundActivityDetail apiDetail = new ApiFoundActivityDetail(
                new HttpOnNextListener<FoundActiveDetailBean>() {
            @Override
            public void onNext(FoundActiveDetailBean foundActiveDetailBean) {
                // The returned detail bean is not read; a successful response only gates the
                // navigation, which receives the id from the tapped row.
                ActivityDetailActivity.newIntent(getContext(), mActivityId);
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing opens and nothing is shown to the user beyond the printed
                // stack trace.
                e.printStackTrace();
                dismissDialog();
            }
        }, (RxAppCompatActivity) getActivity(), params);

        HttpManager.getInstance().doHttpDeal(apiDetail);
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // isShowContent is ignored; a refresh always reloads page 1.
        getData(1);
    }

    @Override
    public void requestNextAdapterData() {
        getData(mPage + 1);
    }

    public void getData(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // When arguments exist, both fields are reread on every call and overwrite what
        // newInstance set; a missing key yields null from Bundle.getString, so type can be sent as
        // null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            coceralId = getArguments().getString("coceralId");
        }
        params.put("type", type);
        // FoundFragment passes a null chamber id for its public list, so those requests carry only
        // pageNum and type.
        if(coceralId != null){
            params.put("coceralId",coceralId);
        }
        ApiFoundActivityList apiFoundActivityList = new ApiFoundActivityList(
                new HttpOnNextListener<List<FoundActiveBean>>() {
            @Override
            public void onNext(List<FoundActiveBean> Results) {
                refreshComplete();
                loadMoreComplete();
                if (Results != null && Results.size() > 0) {
                    if (page == 1) {
                        mAdapter.setNewData(Results);
                    } else {
                        mAdapter.addData(Results);
                    }
                    // Example: after pages 1 and 2 have loaded, mPage is 2 and load-more asks for
                    // 3. An empty page leaves mPage unchanged, so the next load-more asks for that
                    // same page again.
                    mPage = page;
                    showSuccess();
                } else {
                    // The empty state appears only for an empty first page; an empty later page
                    // keeps the rows already shown.
                    if (page == 1) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                refreshComplete();
                loadMoreComplete();

                // The no-network state only replaces an empty list; if rows are already shown, a
                // failed refresh or load-more keeps them.
                if (mAdapter.getData().isEmpty()) {
                    showNoNet();
                }
            }
        }, (RxAppCompatActivity) getActivity(), params);

         HttpManager.getInstance().doHttpDeal(apiFoundActivityList);
    }
}
