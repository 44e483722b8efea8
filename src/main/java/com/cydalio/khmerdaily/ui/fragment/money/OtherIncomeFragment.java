/*
 * Shows the list of other income and a button back to the main screen. initView attaches a linear
 * RecyclerView whose adapter is built on incomeBeanList, and initData requests the list through
 * ApiOthersIncome and refills incomeBeanList before notifying the adapter. A null or empty
 * response shows the empty holder. Tapping tv_moneyNow opens MainActivity and finishes the current
 * activity.
 */
package com.cydalio.khmerdaily.ui.fragment.money;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.income.ApiOthersIncome;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.adapter.MoneyIncomeAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class OtherIncomeFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_holder)
    public View mEmptyHolder;
    @BindView(R.id.tv_moneyNow)
    public TextView tv_moneyNow;
    private MoneyIncomeAdapter mIncomeAdapter;
    private LinearLayoutManager mLinearLayoutManager;


    /**
     * Passed to the adapter in initView and afterwards only cleared and refilled in place, never
     * reassigned, so the adapter's notification matches its contents.
     */
    private List<IncomeBean> incomeBeanList = new ArrayList<>();

    @Override
    protected View getContentView() {
        // Inflated without a parent, so layout parameters declared on the layout's root are not
        // applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_money_income, null);
    }

    @Override
    protected void initView() {
        super.initView();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mIncomeAdapter = new MoneyIncomeAdapter(incomeBeanList, getContext());
        mRecyclerView.setAdapter(mIncomeAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        ApiOthersIncome income = new ApiOthersIncome(new HttpOnNextListener<List<IncomeBean>>() {
            @Override
            public void onNext(List<IncomeBean> incomeBeans) {
                // An empty list is treated the same as null and shows the empty holder, leaving
                // any rows shown earlier untouched.
                if (incomeBeans == null || incomeBeans.isEmpty()) {
                    mEmptyHolder.setVisibility(View.VISIBLE);
                    return;
                }
                // Replaces the previous contents rather than appending, so only the latest
                // response is shown.
                incomeBeanList.clear();
                incomeBeanList.addAll(incomeBeans);
                mIncomeAdapter.notifyDataSetChanged();
            }
        }, getBaseActivity());
        HttpManager.getInstance().doHttpDeal(income);
    }


    @OnClick(R.id.tv_moneyNow)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_moneyNow:
                // Skipped when the fragment is no longer attached; otherwise MainActivity starts
                // and the current host activity is closed.
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
                break;
        }
    }
}
