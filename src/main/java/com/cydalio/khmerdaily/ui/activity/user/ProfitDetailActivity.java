/*
 * Fetches every income record of the current user and lists them, with a placeholder view when
 * there are none. The adapter is built over incomeBeanList once, in initView. initData refills
 * that same list in place, so the adapter is notified rather than replaced.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.user.task.ApiUserAllIncomeList;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.MoneyIncomeAdapter;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 累计收益: every income of the logged-in user.
 */
public class ProfitDetailActivity extends BaseActivity {

    private MoneyIncomeAdapter mIncomeAdapter;
    /**
     * The list instance the adapter was given. It is only cleared and refilled, never reassigned,
     * because the adapter would keep showing the old instance.
     */
    private List<IncomeBean> incomeBeanList = new ArrayList<>();
    private View mEmptyHolder;

    @Override
    public int getContentLayout() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("累计收益");
        findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyHolder = findViewById(R.id.empty_holder);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIncomeAdapter = new MoneyIncomeAdapter(incomeBeanList, this);
        recyclerView.setAdapter(mIncomeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiUserAllIncomeList api = new ApiUserAllIncomeList(new HttpOnNextListener<List<IncomeBean>>() {
            @Override
            public void onNext(List<IncomeBean> list) {
                // Clearing first makes a repeated load replace the records instead of appending. A
                // null response leaves the list empty.
                incomeBeanList.clear();
                if (list != null) {
                    incomeBeanList.addAll(list);
                }
                mIncomeAdapter.notifyDataSetChanged();
                // Checked after the refill, so a null or empty response shows the placeholder, and
                // a later non-empty one hides it again.
                mEmptyHolder.setVisibility(incomeBeanList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, this);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
