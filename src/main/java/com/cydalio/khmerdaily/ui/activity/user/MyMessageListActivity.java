/*
 * Shows the user's notifications as a paged list that supports pull-to-refresh and load-more.
 * initView builds the empty adapter and the refresh listeners. initData asks
 * ApiMyNotificationList, through HttpManager, for page mPage with 20 items per page. The response
 * callback replaces the list on page 1, appends to it on later pages, and advances mPage. A
 * refresh resets mPage to 1 before it calls initData, while load-more reuses the current mPage.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyNotificationBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyNotificationList;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.user.MyMessageListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.rc_myMessage)
    RecyclerView rc_myMessage;

    private MyMessageListAdapter listAdapter;
    /**
     * The 1-based number of the next page to request; it goes up only after a non-empty page
     * arrives.
     */
    private int mPage = 1;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MyMessageListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView(View view, Bundle bundle) {
        tv_title.setText("我的消息");
        // The adapter starts with no data and stays empty until the first response replaces it.
        listAdapter = new MyMessageListAdapter(null);
        rc_myMessage.setLayoutManager(new LinearLayoutManager(this));
        listAdapter.bindToRecyclerView(rc_myMessage);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting mPage before the request makes the response replace the list instead
                // of appending to it.
                mPage = 1;
                initData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // While loading or refreshing, the list content is disabled, so the user cannot interact
        // with rows while the data changes underneath.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, Object> mPs = new HashMap<>();
        // Example: after pages 1 and 2 have loaded, mPage is 3, so the next load-more sends
        // pageNum 3 with pageSize 20.
        mPs.put("pageNum", mPage);
        mPs.put("pageSize", 20);
        ApiMyNotificationList apiList = new ApiMyNotificationList(new HttpOnNextListener<List<MyNotificationBean>>() {
            @Override
            public void onNext(List<MyNotificationBean> beans) {
                // Both indicators are stopped whichever gesture started the request, so neither
                // keeps spinning.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // An empty or null first page empties the list; a later one leaves it and mPage
                // unchanged, so the next load-more asks for the same page again.
                if(beans!=null &&beans.size()>0)
                {
                    // On page 1 the list is replaced, for example after a refresh, and on later
                    // pages it is appended; mPage then moves to the next page.
                    if (mPage == 1) {
                        listAdapter.replaceData(beans);
                    } else {
                        listAdapter.addData(beans);
                    }
                    mPage++;
                } else if (mPage == 1) {
                    listAdapter.replaceData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // mPage stays unchanged after an error, so the next gesture asks for the same page
                // again.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }, this, mPs);

        HttpManager.getInstance().doHttpDeal(apiList);
    }

    @Override
    public int getContentLayout() {
        // The same layout is used by the notice list screen.
        return R.layout.activity_my_message_list_layout;
    }
}
