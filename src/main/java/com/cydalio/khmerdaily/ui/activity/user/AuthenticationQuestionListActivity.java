/*
 * Shows a list of authentication questions for an id handed over in the launching intent. start
 * stores the id under the extra "id", and initView reads it back. initView also attaches the
 * adapter to the recycler view with a vertical linear layout and switches off refresh and
 * load-more on the refresh layout. initData posts the id to the server. When a non-empty list
 * returns, it replaces the adapter's contents with it.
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
import com.cydalio.khmerdaily.model.bean.AuQuestionBean;
import com.cydalio.khmerdaily.net.api.user.ApiAuQuestionList;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.user.AuQuestionListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class AuthenticationQuestionListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rc_question)
    RecyclerView rc_question;
    AuQuestionListAdapter listAdapter;
    /**
     * Read from the intent in initView and sent as the "id" parameter in initData; null if the
     * extra is absent.
     */
    private String id;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, AuthenticationQuestionListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }



    @Override
    public int getContentLayout() {
        return R.layout.activity_authentication_question_list_layout;
    }

    @Override
    protected void initView(View inflateView, Bundle savedInstanceState) {
        tv_title.setText("认证答题");

        id = getIntent().getStringExtra("id");
        listAdapter = new AuQuestionListAdapter();
        rc_question.setLayoutManager(new LinearLayoutManager(this));
        // Binding the adapter to the recycler view also sets it as that view's adapter, so no
        // separate setAdapter call follows.
        listAdapter.bindToRecyclerView(rc_question);

        // With both gestures off, the layout only wraps the list and never starts a refresh or
        // load on its own.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Content stops taking touches while a load or refresh runs.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiAuQuestionList api = new ApiAuQuestionList(new HttpOnNextListener<List<AuQuestionBean>>() {
            @Override
            public void onNext(List<AuQuestionBean> list) {
                // A null or empty response is ignored, so items already shown are not wiped.
                if (list != null && list.size() > 0) {
                    listAdapter.replaceData(list);
                }
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }
}
