/*
 * Shows a list of realtime income entries fetched from the network, plus a button that returns to
 * MainActivity. initView wires a RecyclerView to a MoneyIncomeAdapter built over incomeBeanList.
 * initData then sends ApiRealtimeIncome through HttpManager. Its callback refills that same list
 * and notifies the adapter, or reveals the empty placeholder when nothing came back. The callback
 * uses mIncomeAdapter, so it depends on initView having run first.
 */
package com.cydalio.khmerdaily.ui.fragment.money;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.income.ApiRealtimeIncome;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.adapter.MoneyIncomeAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class RealtimeIncomeFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_holder)
    public View mEmptyHolder;

    @BindView(R.id.tv_moneyNow)
    public TextView tv_moneyNow;

    private LinearLayoutManager mLinearLayoutManager;
    private MoneyIncomeAdapter mIncomeAdapter;
    /**
     * Created once and handed to the adapter's constructor; later results are copied into this
     * object rather than replacing it.
     */
    private List<IncomeBean> incomeBeanList = new ArrayList<>();

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_money_income);
    }


    @Override
    protected void initView() {
        super.initView();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mIncomeAdapter = new MoneyIncomeAdapter(incomeBeanList,getContext());
        mRecyclerView.setAdapter(mIncomeAdapter);
    }


    @Override
    protected void initData() {
        super.initData();

        ApiRealtimeIncome apiRealtimeIncome = new ApiRealtimeIncome(new HttpOnNextListener<List<IncomeBean>>() {
            @Override
            public void onNext(List<IncomeBean> incomeBeans) {

                // Null and empty results are treated alike: the list is left untouched and only
                // the placeholder is shown.
                if (incomeBeans != null && !incomeBeans.isEmpty()) {
                    incomeBeanList.clear();
                    incomeBeanList.addAll(incomeBeans);
                    mIncomeAdapter.notifyDataSetChanged();
                } else {
                    mEmptyHolder.setVisibility(View.VISIBLE);
                }
            }
        }, getBaseActivity());

        HttpManager.getInstance().doHttpDeal(apiRealtimeIncome);
    }

    @OnClick(R.id.tv_moneyNow)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_moneyNow) {
            // getActivity() returns null once the fragment is detached, and the click then does
            // nothing. Otherwise MainActivity is started and the current activity is finished so
            // it does not stay behind MainActivity.
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }
}
