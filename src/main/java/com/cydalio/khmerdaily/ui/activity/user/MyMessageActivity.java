/*
 * Lists the first page of the user's notifications and hides any that are not newer than a
 * per-user clear time kept in private SharedPreferences. onClickClear stores the newest shown
 * timestamp. Each load in initData compares every notification's createDate against that stored
 * time.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyNotificationBean;
import com.cydalio.khmerdaily.net.api.user.ApiMyNotificationList;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.adapter.user.MyMessageListAdapter;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的消息：最新的消息；“清空”之后只显示此后到来的消息（清空的时间记在本机）
 */
public class MyMessageActivity extends BaseTitleActivity {

    private static final String PREF_NAME = "my_message";
    /**
     * The member id is appended to this prefix, so each account on the device keeps its own clear
     * time.
     */
    private static final String KEY_CLEARED = "cleared_before_";

    private MyMessageListAdapter mAdapter;

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_my_message_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitle("我的消息");
        setRightText("清空");
        RecyclerView recyclerView = rootView.findViewById(R.id.rc_myMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with no data and is filled only when the request returns.
        mAdapter = new MyMessageListAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> params = new HashMap<>();
        // Only the first 20 notifications are requested. This screen has no paging.
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        ApiMyNotificationList api = new ApiMyNotificationList(new HttpOnNextListener<List<MyNotificationBean>>() {
            @Override
            public void onNext(List<MyNotificationBean> beans) {
                // Read when the response arrives, so it reflects the latest clear. It is 0 when
                // the user never cleared, which keeps every notification with a positive
                // createDate.
                long clearedBefore = getPrefs().getLong(KEY_CLEARED + getUserBean().getMemberId(), 0);
                List<MyNotificationBean> shown = new ArrayList<>();
                if (beans != null) {
                    for (MyNotificationBean bean : beans) {
                        // The comparison is strict, so the notification whose time was stored is
                        // hidden too. For example, a stored 1000 hides 1000 and shows 1001 onward.
                        if (bean.getCreateDate() > clearedBefore) {
                            shown.add(bean);
                        }
                    }
                }
                mAdapter.replaceData(shown);
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 清空：记下最新一条的时间，列表清空
     */
    public void onClickClear() {
        // On an empty list newest stays 0 and nothing is stored, so the earlier clear time remains
        // in effect.
        long newest = 0;
        for (MyNotificationBean bean : mAdapter.getData()) {
            newest = Math.max(newest, bean.getCreateDate());
        }
        if (newest > 0) {
            getPrefs().edit().putLong(KEY_CLEARED + getUserBean().getMemberId(), newest).apply();
        }
        // Only the shown list is emptied here. No request is sent, so a later load filters against
        // the new time.
        mAdapter.replaceData(null);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }
}
