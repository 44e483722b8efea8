/*
 * Shows the official customer-service contacts. getContentView inflates the layout and keeps its
 * three text views, then initData sends one request through HttpManager and fills those views with
 * the WeChat id, phone and email from the reply. BaseFragment runs getContentView before initData,
 * so the views are set by the time onNext uses them.
 */
package com.cydalio.khmerdaily.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.ApiCustomerService;
import com.cydalio.khmerdaily.net.bean.CustomerBean;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 官方客服：显示服务器给出的客服微信、电话和邮箱
 */
public class KeFuFragment extends BaseFragment {

    private TextView tv_kefu_wechat;
    private TextView tv_kefu_phone;
    private TextView tv_kefu_email;

    @Override
    protected View getContentView() {
        // Inflated with no parent, so the XML root's layout params are not applied here;
        // BaseFragment returns this view as the fragment's view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_kefu_layout, null);
        tv_kefu_wechat = (TextView) view.findViewById(R.id.tv_kefu_wechat);
        tv_kefu_phone = (TextView) view.findViewById(R.id.tv_kefu_phone);
        tv_kefu_email = (TextView) view.findViewById(R.id.tv_kefu_email);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        ApiCustomerService api = new ApiCustomerService(new HttpOnNextListener<CustomerBean>() {
            @Override
            public void onNext(CustomerBean bean) {
                tv_kefu_wechat.setText(bean.getWechat());
                tv_kefu_phone.setText(bean.getPhone());
                tv_kefu_email.setText(bean.getEmail());
            }
        }, getBaseActivity(), new HashMap<String, Object>());
        HttpManager.getInstance().doHttpDeal(api);
    }
}
