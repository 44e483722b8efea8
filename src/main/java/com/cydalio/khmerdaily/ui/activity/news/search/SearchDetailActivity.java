/*
 * Loads the page from the intent's url extra into a WebView with JavaScript on, and shows a
 * progress bar while it loads. onClickSearch highlights every match of the trimmed box text, or
 * clears the highlights when the box is empty.
 */
package com.cydalio.khmerdaily.ui.activity.news.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

/**
 * 搜索详情: shows the page of the intent's "url" and finds the typed words in it.
 */
public class SearchDetailActivity extends BaseActivity {

    private static final String URL = "url";

    ImageView mIvBack;
    EditText mEvSearch;
    ProgressBar mPbProgress;
    WebView mWebView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_detail;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView(View view, Bundle savedInstanceState) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mPbProgress.setProgress(newProgress);
                // The bar stays visible below 100 and is removed from layout once loading reports
                // 100.
                mPbProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra(URL);
        // With a missing or empty url, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    public void onClickBack() {
        finish();
    }

    public void onClickSearch() {
        String key = mEvSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            mWebView.clearMatches();
            return;
        }
        // findAllAsync highlights all matches and reports them later, off this call.
        mWebView.findAllAsync(key);
    }
}
