/*
 * Shows announcements as a paged list that supports pull-to-refresh and load-more, and opens an
 * announcement's detail when its row is tapped. initData asks ApiMyInformList, through
 * HttpManager, for page mPage with 20 items per page. The items come back wrapped in the results
 * list of a MyInformBean. The response replaces the list on page 1 and appends to it later. A
 * refresh resets mPage to 1 first, while load-more reuses the current mPage.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyInformBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyInformList;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.user.MyNoticeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class MyNoticeListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.rc_myMessage)
    RecyclerView rc_myMessage;

    private MyNoticeListAdapter listAdapter;
    /**
     * The 1-based number of the next page to request; it goes up only after a page with results
     * arrives.
     */
    private int mPage = 1;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MyNoticeListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView(View view, Bundle bundle) {
        tv_title.setText("公告通知");
        // The adapter starts with no data and stays empty until the first response replaces it.
        listAdapter = new MyNoticeListAdapter(null);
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
        // While loading or refreshing, the list content is disabled, so rows cannot be tapped
        // while the data changes.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds MyInformBean.ResultsBean items, which is why this cast matches
                // what onNext puts into it.
                MyInformBean.ResultsBean bean = (MyInformBean.ResultsBean) adapter.getItem(position);
                // The null check skips the tap when no item is found at that position. The id is
                // turned into a string by concatenation, so an id of 42 is passed as "42".
                if(bean!=null)
                  NoticeInformDetailActivity.start(MyNoticeListActivity.this,bean.getId()+"");
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, Object> mPs = new HashMap<>();
        // Example: after pages 1, 2 and 3 have loaded, mPage is 4, so the next load-more sends
        // pageNum 4 with pageSize 20.
        mPs.put("pageNum", mPage);
        mPs.put("pageSize", 20);
        ApiMyInformList apiList = new ApiMyInformList(new HttpOnNextListener<MyInformBean>() {
            @Override
            public void onNext(MyInformBean bean) {
                // Both indicators are stopped whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                    // A null bean, null results or an empty page empties the list on page 1 and
                    // changes nothing later, where the same page is asked for again on load-more.
                    if(bean!=null && bean.getResults()!=null && bean.getResults().size()>0){
                        // On page 1 the results replace the list, and on later pages they are
                        // appended; mPage then moves on by one.
                        if (mPage == 1) {
                            listAdapter.replaceData(bean.getResults());
                        } else {
                            listAdapter.addData(bean.getResults());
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
        // This layout is shared with the message list screen, which is why the list field is named
        // rc_myMessage.
        return R.layout.activity_my_message_list_layout;
    }
}
