/*
 * Shows an invitation web page in a WebView and lets that page's script call back into the app.
 * The script can open a share dialog, invite through WeChat, WeChat Moments or QQ, or open the
 * picture-share screen. initData configures the view, registers with the event bus and loads the
 * page only when a user is logged in. A login event reloads the page with the current token, and
 * onDestroy unregisters from the bus. The page address is the fixed base plus the token.
 */
package com.cydalio.khmerdaily.ui.fragment.apprentice;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.LoginSuccessEvent;
import com.cydalio.khmerdaily.ui.activity.user.SharePicApprenticeActivity;
import com.cydalio.khmerdaily.ui.dialog.ShareDialog;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.utils.ShareUtils;
import com.zhxu.library.RxRetrofitApp;
import com.zhxu.library.api.BaseApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApprenticeFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * getLoadUrl appends the token directly to this text and adds no separator.
     */
    private String url = BaseApi.BASE_URL + "/app/invited/.";

    @Override
    protected View getContentView() {
        // Inflated with a null parent, so the layout_ attributes on the layout's root tag are not
        // applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_apprentice, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; loginSuccess receives events only in
        // between.
        EventBus.getDefault().register(this);
        WebSettings wSet = mWebView.getSettings();
        // Script has to be enabled for the page to run and to reach the bridge added below.
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);

        wSet.setUserAgentString(wSet.getUserAgentString());
        wSet.setDatabaseEnabled(true);
        wSet.setGeolocationEnabled(true);
        wSet.setAppCacheEnabled(true);

        // LOAD_DEFAULT uses cached resources while they are valid and the network otherwise.
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 10 = 10,485,760 bytes, i.e. 10 MB.
        wSet.setAppCacheMaxSize(1024 * 1024 * 10);

        wSet.setAllowFileAccess(true);
        wSet.setRenderPriority(WebSettings.RenderPriority.HIGH);

        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setBuiltInZoomControls(true);

        wSet.setDisplayZoomControls(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setSupportZoom(false);
        wSet.setDisplayZoomControls(false);
        // Encoding used for pages that declare none.
        wSet.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }
        });//允许显示网络图片
        //取消滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Logs load progress, 0 to 100, to standard output.
                System.out.println("progress: " + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The page address embeds the token, so nothing is loaded until a user is logged in. The
        // script bridge is added either way, for the page loaded after a login too.
        mWebView.addJavascriptInterface(new MyInterface(), "android");
        if (isLogin()) {
            mWebView.loadUrl(getLoadUrl());
        }
    }

    /**
     * Reloads with the fresh token after a login; initData registers this fragment with the event
     * bus.
     */
    @Subscribe
    public void loginSuccess(LoginSuccessEvent event) {//登录成功
        // No thread mode is given, so this runs on the thread that posted the event.
        mWebView.loadUrl(getLoadUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, or holding, the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    private String getLoadUrl() {
        // For a token T the result is the base text directly followed by T; Java string
        // concatenation turns a null token into the text "null".
        return url +
                RxRetrofitApp.getToken();
    }

    public class MyInterface {
        @JavascriptInterface
        public void showShare(String title, String content, String shareUrl, String img) {
            Log.i("info", "showShare=====");
            // The script calls in on the WebView's own thread; the dialog is made on the UI thread.
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareDialog dialog = new ShareDialog(getBaseActivity());

                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void openweixin(String title, String content) {
            Log.i("info", "shareWeixin=====");
            // Unlike showShare, these share calls run on the thread the script calls in on, not on
            // the UI thread.
            ShareUtils.invite(getBaseActivity(), Wechat.NAME);
        }

        @JavascriptInterface
        public void openweixinquan(String title, String content) {
            Log.i("info", "shareWeixinQuan=====");
            ShareUtils.invite(getBaseActivity(), WechatMoments.NAME);
        }

        @JavascriptInterface
        public void openqq(String title, String content) {
            Log.i("info", "shareQQ=====");
            // QQ goes through inviteByOrigin, while both WeChat targets use invite.
            ShareUtils.inviteByOrigin(getBaseActivity(), QQ.NAME);
        }

        @JavascriptInterface
        public void openurl(){
            // Opens the picture-share screen from the hosting activity.
            SharePicApprenticeActivity.newInstance(getBaseActivity());
        }
    }

}
