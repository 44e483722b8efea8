/*
 * Shows the attestation value passed in by start as text, and lists the records fetched from
 * ApiGetAttestationList. The value is not recomputed here, so it shows whatever the caller passed,
 * whatever the records contain. The fields marked BindView are filled by
 * AuthenticationGrandActivity_ViewBinding.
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
import com.cydalio.khmerdaily.net.api.user.ApiGetAttestationList;
import com.cydalio.khmerdaily.net.bean.user.AttestationGrandBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.user.AuGrandListAdapter;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 认证值明细：the attestation value and the records that changed it.
 */
public class AuthenticationGrandActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_auNum)
    TextView tv_auNum;
    @BindView(R.id.rc_grand)
    RecyclerView rc_grand;
    AuGrandListAdapter listAdapter;

    /**
     * The value travels as a string extra under "certifiedValues" and is shown unchanged. A
     * missing extra gives null, which leaves the label empty.
     */
    public static void start(Activity activity, String certifiedValues) {
        activity.startActivity(new Intent(activity, AuthenticationGrandActivity.class)
                .putExtra("certifiedValues", certifiedValues));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_authentication_grand_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tv_title.setText("认证值");
        tv_auNum.setText(getIntent().getStringExtra("certifiedValues"));
        listAdapter = new AuGrandListAdapter();
        rc_grand.setLayoutManager(new LinearLayoutManager(this));
        // bindToRecyclerView sets the adapter on rc_grand; the layout manager is set just before.
        listAdapter.bindToRecyclerView(rc_grand);
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        ApiGetAttestationList api = new ApiGetAttestationList(new HttpOnNextListener<AttestationGrandBean>() {
            @Override
            public void onNext(AttestationGrandBean bean) {
                // replaceData swaps in the returned records, so the list holds only the latest
                // response.
                listAdapter.replaceData(bean.getAttestationList());
            }
        }, this, new HashMap<String, Object>());
        HttpManager.getInstance().doHttpDeal(api);
    }
}
