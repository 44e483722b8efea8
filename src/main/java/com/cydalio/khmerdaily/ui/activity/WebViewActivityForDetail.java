/*
 * Opens a given URL with a given title in a CustomWebView, loading it through a VasSonic session
 * when one can be created and through plain loadUrl otherwise. initView sizes the fake status bar
 * and reads the intent extras, then calls initVasSonic before loadData, because loadData depends
 * on the session and client set up in that step. A progress bar tracks page loading. Fullscreen
 * video is shown by adding the player view to the root layout in landscape. onDestroy tears down
 * the session first and the WebView after it.
 */
package com.cydalio.khmerdaily.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.view.CustomWebView;
import com.cydalio.khmerdaily.utils.ScreenDimenUtil;
import com.cydalio.khmerdaily.utils.SonicRuntimeImpl;
import com.cydalio.khmerdaily.utils.SonicSessionClientImpl;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

public class WebViewActivityForDetail extends BaseActivity {


    @Nullable
    @BindView(R.id.fake_status_bar)
    public View mStatusBar;

    @BindView(R.id.webView)
    CustomWebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progressBar)
    ProgressBar progressbar;
    @BindView(R.id.root)
    ViewGroup rootView;

    String title;
    String url;

    /**
     * Intent extra keys shared by start, which writes them, and initView, which reads them.
     */
    private static final String WEB_TITLE = "title";
    private static final String WEB_URL = "url";
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient;
    /**
     * Never changed from 1 in this class, so initVasSonic always tries to create a session.
     */
    private int mode = 1;
    /**
     * Holds the callback passed to the most recent onFullscreen call.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivityForDetail.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        activity.startActivity(intent);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view_layout;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // 设置沉浸式状态栏
        setStatusBarImmersive(null);
        // 获取状态栏高度
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        // Gives the placeholder view the status bar's height, so the title bar sits below the
        // status bar once immersive mode draws content under it.
        layoutParams.height = ScreenDimenUtil.getInstance().getStatusBarHeight();
        mStatusBar.setLayoutParams(layoutParams);

        this.title = getIntent().getStringExtra(WEB_TITLE);
        this.url = getIntent().getStringExtra(WEB_URL);
        tv_title.setText(this.title);

        // This must run before loadData, which checks sonicSession and sonicSessionClient to
        // choose between Sonic loading and plain loadUrl.
        initVasSonic(url);

        loadData();
    }


    private void loadData() {
        webView.setWebViewListener(new CustomWebView.WebViewListener() {
            @Override
            public void onUrlLoading(String url) {
                super.onUrlLoading(url);
            }

            @Override
            public void onPageStart() {
                super.onPageStart();
                // The progress bar is shown when a page starts loading and hidden again in
                // onPageFinished.
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                super.onProgressChanged(newProgress);
                progressbar.setProgress(newProgress);
            }

            @Override
            public void onPageFinished() {
                super.onPageFinished();
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageErrorV21(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onPageErrorV21(view, req, rerr);
            }

            @Override
            public void onPageErrorV1(WebView view, String url) {
                super.onPageErrorV1(view, url);
                if (!TextUtils.isEmpty(WebViewActivityForDetail.this.url)) {
                    url.equals(WebViewActivityForDetail.this.url);
                }
            }

            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onFullscreen(View view, WebChromeClient.CustomViewCallback callback) {
                customViewCallback = callback;
                // Switches to landscape, then adds the player view to the root layout over the
                // page on a black background.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rootView.addView(view);
                rootView.setBackgroundColor(Color.BLACK);
            }

            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onQuitFullscreen(View view) {
                // Returns to portrait and takes the player view added in onFullscreen back out of
                // the root layout.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rootView.removeView(view);
            }


            @Override
            public void onRecieveTitile(String s) {
                super.onRecieveTitile(s);
            }
        });
        if (sonicSession != null) {
            // The session is handed to CustomWebView before the client is bound and marked ready.
            webView.setSonicSession(sonicSession);
        }

        if (sonicSessionClient != null) {
            // A non-null client means initVasSonic created a session. Binding the WebView and
            // calling clientReady lets that session load the page, so no loadUrl is issued on this
            // path.
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            webView.loadUrl(url);
        }
    }


    @OnClick({R.id.iv_nav_back})
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initVasSonic(String url) {
        // The engine is one shared instance in the process. It is created only when none exists
        // yet, so later openings of this activity reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }

        // Reset first, so that when createSession returns null the client stays null and loadData
        // falls back to plain loadUrl.
        sonicSessionClient = null;

        // mode 0 uses the plain WebView without a Sonic session
        if (mode != 0) {
            // Create SonicSession
            SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
            // Enables Sonic's local server mode for this session.
            sessionConfigBuilder.setSupportLocalServer(true);

            // createSession can return null. The client is created and bound only when a session
            // exists.
            sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
            if (null != sonicSession) {
                sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
            }
        }
    }

    @Override
    protected void onDestroy() {

        if (sonicSession != null) {
            // The session is destroyed and detached from the WebView before the WebView itself is
            // destroyed.
            sonicSession.destroy();
            sonicSession = null;
            webView.setSonicSession(null);
        }

        if (webView != null) {
            // Loading about:blank before destroy replaces the current page, so its content stops
            // before the view is released.
            webView.loadUrl("about:blank");
            webView.destroyDrawingCache();
            webView.destroy();
        }
        super.onDestroy();

    }
}
