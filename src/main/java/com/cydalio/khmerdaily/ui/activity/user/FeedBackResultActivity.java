/*
 * Shows the reply to one feedback entry. newIntent puts the entry id in the intent, and initView
 * reads it back and sends it as the "id" parameter of a detail request through HttpManager. The
 * listener then writes the returned reply into tv_resultContent, or shows a toast when there is
 * none.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.FeedBackBean;
import com.cydalio.khmerdaily.net.api.user.ApiFeedBackDetail;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class FeedBackResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_resultContent)
    TextView tv_resultContent;

    /**
     * Starts this screen for the given feedback id, which travels as the int extra "id".
     */
    public static void newIntent(Context context, int id) {
        Intent intent = new Intent(context, FeedBackResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTvTitle.setText("回复详情");
        // A missing extra yields 0, which is still sent, as "0".
        int id = getIntent().getIntExtra("id", 0);
        HashMap map = new HashMap();
        // The request parameters are strings, so an id of 12 is sent as "12".
        map.put("id", id + "");
        ApiFeedBackDetail apiFeedBackDetail = new ApiFeedBackDetail(new HttpOnNextListener<FeedBackBean.ResultsBean>() {

            @Override
            public void onNext(FeedBackBean.ResultsBean o) {
                // A null result and an empty reply text are handled alike: the content view stays
                // unchanged and only the toast appears.
                if (o == null || TextUtils.isEmpty(o.getReply()))
                    ToastUtil.show("暂无回复");
                else
                    tv_resultContent.setText(o.getReply());
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiFeedBackDetail);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feed_back_resuslt_layout;
    }

    @OnClick(R.id.iv_nav_back)
    public void clickBack() {
        finish();
    }
}
