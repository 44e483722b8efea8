/*
 * Lets a Sonic session load its page into a WebView bound with bindWebView.
 */
package com.cydalio.khmerdaily.utils;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The app's Sonic session client: the session's page is loaded into the bound WebView.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView mWebView;

    public void bindWebView(WebView webView) {
        this.mWebView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // Before bindWebView, or after binding null, load requests are dropped; extraData is not
        // used.
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }
}
