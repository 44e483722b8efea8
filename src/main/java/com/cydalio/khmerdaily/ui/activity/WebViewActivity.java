/*
 * Shows one fixed page from the API server in a WebView under a fixed title, with JavaScript
 * enabled. The current login token is sent as a request header. start launches the activity with
 * no extras, and the back button finishes it.
 */
package com.cydalio.khmerdaily.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.zhxu.library.RxRetrofitApp;
import com.zhxu.library.api.BaseApi;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view_layout;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        tv_title.setText("认证攻略");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A missing token becomes an empty string, so the header map always carries a token entry.
        String token = RxRetrofitApp.getToken();
        String tokenStr;
        if (token != null) {
            tokenStr = token;
        } else {
            tokenStr = "";
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", tokenStr);
        // The page path is appended to BaseApi.BASE_URL, and the headers map goes with this
        // initial load request.
        webView.loadUrl(BaseApi.BASE_URL + "/api/attestation/attestationGl", headers);
    }


    @OnClick({R.id.iv_nav_back})
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
