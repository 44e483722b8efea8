/*
 * Lists withdrawal records of one type in a RecyclerView. getInstance stores the type in the
 * fragment arguments, and initView reads it back and wires a WithdrawListAdapter to the list.
 * initData sends that type as a request parameter through ApiWithdrawByType. The callback copies
 * the returned results into incomeBeanList and hands them to the adapter with setNewData.
 */
package com.cydalio.khmerdaily.ui.fragment.money;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.WithDrawListBean;
import com.cydalio.khmerdaily.net.api.income.ApiWithdrawByType;
import com.cydalio.khmerdaily.ui.adapter.WithdrawListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawRecordFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_holder)
    public View mEmptyHolder;

    @BindView(R.id.tv_moneyNow)
    public TextView tv_moneyNow;

    private LinearLayoutManager mLinearLayoutManager;
    private WithdrawListAdapter mIncomeAdapter;
    private List<WithDrawListBean.ResultsBean> incomeBeanList = new ArrayList<>();
    /**
     * Used as the request type when the fragment was created without arguments.
     */
    private String type ="0";

    /**
     * Passing the type through arguments rather than a field lets it survive the system recreating
     * the fragment.
     */
    public static Fragment getInstance(String type) {

        Fragment myFragment = new WithdrawRecordFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_money_income, null);
    }


    @Override
    protected void initView() {
        super.initView();

        if (getArguments() != null) {
            // initData reads type after this point, so the request uses the argument value instead
            // of the default "0".
            type = getArguments().getString("type");
        }

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mIncomeAdapter = new WithdrawListAdapter(R.layout.list_item_income_all);
        mRecyclerView.setAdapter(mIncomeAdapter);


    }


    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", type);


        ApiWithdrawByType api = new ApiWithdrawByType(new HttpOnNextListener<WithDrawListBean>() {
            @Override
            public void onNext(WithDrawListBean bean) {

                // Rows are replaced only when the response carries a results list. An empty list
                // still clears the rows, while a null response or null results leaves the previous
                // rows in place.
                if (bean != null && bean.getResults() != null) {
                    incomeBeanList.clear();
                    incomeBeanList.addAll(bean.getResults());
                    mIncomeAdapter.setNewData(incomeBeanList);
                }
            }
        }, getBaseActivity(),maps);

        HttpManager.getInstance().doHttpDeal(api);
    }

}
