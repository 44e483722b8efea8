/*
 * Shows one row per entry that ApiApprenticeList returns. initView sets the title, wires the back
 * icon and sets up a vertical RecyclerView with an empty adapter. initData then fetches the list
 * and hands it to the adapter. The empty label is decided only when the response arrives.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.apprentice.ApiApprenticeList;
import com.cydalio.khmerdaily.net.bean.apprentice.ApprenticeBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.ApprenticeListAdapter;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

/**
 * 我的徒弟: the users the logged-in user invited.
 */
public class ApprenticeListActivity extends BaseActivity {

    private ApprenticeListAdapter mAdapter;
    private TextView mTvEmpty;

    @Override
    public int getContentLayout() {
        return R.layout.activity_apprentice_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的徒弟");
        findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty with the row layout; data arrives later in initData.
        mAdapter = new ApprenticeListAdapter(R.layout.list_item_apprentice);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiApprenticeList api = new ApiApprenticeList(new HttpOnNextListener<List<ApprenticeBean>>() {
            @Override
            public void onNext(List<ApprenticeBean> list) {
                // setNewData replaces the whole list, so the screen shows exactly the latest
                // response.
                mAdapter.setNewData(list);
                // Null and an empty list both count as no entries, so the empty label covers
                // either response.
                mTvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, this);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
