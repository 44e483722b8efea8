/*
 * Shows a list of regions loaded from the server and returns the one the user picks. start opens
 * the screen for a result with request code 101. initView sets up the RecyclerView and item
 * clicks, and initData fills regionBeans and the adapter from ApiGetRegionList. A click saves the
 * region name under the "location" preference, returns the RegionBean in the "region" extra with
 * result code 101, and closes the screen.
 */
package com.cydalio.khmerdaily.ui.activity.other;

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
import com.cydalio.khmerdaily.net.api.ApiGetRegionList;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.SelectLocationListAdapter;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BaseActivity {
    private LinearLayoutManager mLinearLayoutManager;
    public static void start(Activity activity) {
        // Callers must match request code 101 in onActivityResult. The reply also uses 101 as its
        // result code, not RESULT_OK.
        activity.startActivityForResult(new Intent(activity, SelectLocationActivity.class), 101);
    }
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rc_cityList)
    RecyclerView rc_cityList;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("选择国家和地区");
        mLinearLayoutManager =
                new LinearLayoutManager(SelectLocationActivity.this);
        rc_cityList.setLayoutManager(mLinearLayoutManager);
        selectLocationListAdapter = new SelectLocationListAdapter();
        rc_cityList.setAdapter(selectLocationListAdapter);

        selectLocationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes regionBeans, which holds the same items that were handed to
                // the adapter.
                SharedPreferencesUtils.getInstance(SelectLocationActivity.this).writeString("location",regionBeans.get(position).getName());
                RegionBean bean=regionBeans.get(position);
                Intent intent=new Intent();
                // putExtra with a bean needs RegionBean to be Parcelable or Serializable so it can
                // travel in the Intent.
                intent.putExtra("region",bean);
                setResult(101,intent);
                finish();
            }
        });
    }

   @OnClick({R.id.iv_nav_back,R.id.tv_nowCity})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R. id.iv_nav_back:
                finish();
                break;
        }
    }
    SelectLocationListAdapter selectLocationListAdapter;
    /**
     * Server list whose positions match the adapter rows used by the item click handler.
     */
    private List<RegionBean> regionBeans = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        ApiGetRegionList listApi = new ApiGetRegionList(new HttpOnNextListener<List<RegionBean>> () {
            @Override
            public void onNext(List<RegionBean>  beans) {
                // Cleared on every response. A null or empty result leaves it empty and adds
                // nothing to the adapter.
                regionBeans.clear();
                if (beans!=null&&beans.size()>0){
                    regionBeans.addAll(beans);
                    // addData appends to the adapter's current items.
                    selectLocationListAdapter.addData(regionBeans);
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },this);
        HttpManager.getInstance().doHttpDeal(listApi);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_location_layout;
    }
}
