/*
 * Wraps a WebView so that a screen can follow page loading through one listener object instead of
 * setting its own clients. The constructor installs a WebViewClient and a WebChromeClient that
 * forward navigation, page start, page finish, errors, progress, title and fullscreen events to
 * the current WebViewListener. The anonymous clients read the mListener field on every event, so
 * setWebViewListener can swap the listener at any time and the change applies from the next event.
 * Calling setWebViewClient or setWebChromeClient from outside would replace these clients and stop
 * all forwarding.
 */
package com.cydalio.khmerdaily.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.sonic.sdk.SonicSession;

/**
 * WebView that reports its page events (loading, progress, title, errors, fullscreen video) to one
 * WebViewListener, and keeps the Sonic session that feeds it.
 */
public class CustomWebView extends WebView {

    /**
     * Every event does nothing unless overridden.
     */
    public static class WebViewListener {
        public void onUrlLoading(String url) {
        }

        public void onPageStart() {
        }

        public void onProgressChanged(int newProgress) {
        }

        public void onPageFinished() {
        }

        public void onPageErrorV21(WebView view, WebResourceRequest req, WebResourceError rerr) {
        }

        public void onPageErrorV1(WebView view, String url) {
        }

        public void onFullscreen(View view, WebChromeClient.CustomViewCallback callback) {
        }

        public void onQuitFullscreen(View view) {
        }

        public void onRecieveTitile(String s) {
        }
    }

    /**
     * Starts as a do-nothing listener and is never null, so the client callbacks call it without
     * checks.
     */
    private WebViewListener mListener = new WebViewListener();
    private SonicSession mSonicSession;
    private View mFullscreenView;

    public CustomWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mListener.onUrlLoading(url);
                // Returning false lets the WebView load the URL itself; the listener is only told
                // about the navigation and cannot cancel it.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mListener.onPageStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mListener.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mListener.onPageErrorV21(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mListener.onPageErrorV1(view, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mListener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mListener.onRecieveTitile(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept so that onHideCustomView can hand the same view back. super is not called,
                // so the listener has to show the view and use the callback itself.
                mFullscreenView = view;
                mListener.onFullscreen(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Because of the null check and the reset below, onQuitFullscreen fires at most
                // once per fullscreen view, even if the hide callback comes again.
                if (mFullscreenView != null) {
                    mListener.onQuitFullscreen(mFullscreenView);
                    mFullscreenView = null;
                }
            }
        });
    }

    public void setWebViewListener(WebViewListener listener) {
        // Passing null puts back a do-nothing listener, so mListener stays non-null.
        mListener = listener != null ? listener : new WebViewListener();
    }

    public void setSonicSession(SonicSession sonicSession) {
        this.mSonicSession = sonicSession;
    }
}
