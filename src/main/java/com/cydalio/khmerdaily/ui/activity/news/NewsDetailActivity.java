/*
 * Displays one news article in a RecyclerView whose header holds a WebView plus title, time and
 * reward text views. initView creates the presenter and then builds the state view, the list and
 * the WebView in that order. The WebView first loads a local HTML page, and only when that page
 * first reaches full progress is the presenter asked for the article. The presenter's result
 * reaches updateUI, which fills the header text and pushes the article HTML into the page by
 * loading a javascript: URL that calls show_content with an escaped string literal. The page can
 * call back through jscontrolimg to resize the WebView.
 */
package com.cydalio.khmerdaily.ui.activity.news;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.presenter.NewsDetailPresenter2;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.user.QuestionsActivity;
import com.cydalio.khmerdaily.ui.adapter.NewsDetailAdapter;
import com.cydalio.khmerdaily.ui.view.loading.MultiStateView;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ShareUtils;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;

public class NewsDetailActivity extends BaseActivity {



    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView mSimpleMultiStateView;
    private NewsDetailAdapter mNewsDetailAdapter;
    /**
     * Intent extra key under which newIntent passes the article id.
     */
    private static final String ARTICLE_ID = "articleId";
    private NewsDetailPresenter2 mPresenter;
    private WebView mWebView;
    private View mHeaderView;
    private TextView mTvTitle;
    TextView mTvTime;
    TextView mTvRewardNum;
    TextView mTvHasSendMoney;
    /**
     * Raw article HTML from the last updateUI; getUrlContent reads it, so a call before any detail
     * arrives works on the empty string.
     */
    public String mUrlConten = "";


    private ResNewsDetailBean mDetailBean;



    public NewsDetailPresenter2 getPresenter() {
        return mPresenter;
    }


    //点击某一个新闻的时候跳转,携带这篇新闻的ID；未登录时跳转登录页
    public static void newIntent(Context context, String articleId) {
        // A null user bean counts as logged out, and the user is sent to the login screen instead
        // of the article.
        if (MyApplication.sInstance.getUserBean() != null) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra(ARTICLE_ID, articleId);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, LoginActivity2.class));
        }
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Order matters: the presenter must exist before the WebView can trigger a load, and
        // initRecyclerView assigns mWebView from the header, so initWebSetting would hit a null
        // view if it ran first.
        mPresenter = new NewsDetailPresenter2(this);
        initStateView();
        initRecyclerView();
        initWebSetting();
    }



    private void initRecyclerView() {
        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        mRvHome.setItemAnimator(null);
        mNewsDetailAdapter = new NewsDetailAdapter(this, null);
        // 添加HeaderView和FooterView
        mHeaderView = View.inflate(this, R.layout.header_news_detail, null);
        getHeaderChildView(mHeaderView);
        // The header is added and setHeaderAndEmpty(true) is set so that the article header stays
        // visible while the adapter has no items, with the bottom holder shown below it as the
        // empty view.
        mNewsDetailAdapter.addHeaderView(mHeaderView);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_news_bottom_holder, mRvHome, false);
        mNewsDetailAdapter.setEmptyView(emptyView);
        mNewsDetailAdapter.setHeaderAndEmpty(true);
        mRvHome.setAdapter(mNewsDetailAdapter);

    }

    /**
     * Configures the header WebView and starts loading the local page; the jscontrolimg object is
     * registered before that load so the page's scripts can reach it.
     */
    private void initWebSetting() {
        // 添加js交互接口
        addjs(mWebView);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 开启缓存
        mWebView.getSettings().setAppCacheEnabled(true);
        // 0.设置 file URL 页面中的脚本不能读取其他本地文件
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        //覆盖水平滚动条
        mWebView.setHorizontalScrollbarOverlay(false);
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1.显示js 的文件的时候，需要指定本地地址，这个必须是asset开始的相对路径，否则会找不到
        mWebView.loadUrl("file:///android_asset/newsDetail/post_detail.html");
        // 2.设置 WebChromeClient 加载进度监听
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Makes the detail request run once; later progress reports, such as those for the
            // javascript: URLs loaded by updateUI, could reach 100 again.
            boolean isFirst = true;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                System.out.println("newProgress: " + newProgress);

                // show_content lives in the local page, so the detail is requested only after that
                // page has fully loaded; otherwise updateUI could call a function the page has not
                // defined yet.
                if (newProgress >= 100 && isFirst) {
                    // 页面首次加载完成后再请求新闻详情
                    isFirst = false;
                    mPresenter.getNewsDetail();
                }
            }
        });
        // 3.设置高阶配置
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Returns early if the state view was not bound; the retry view's reload goes to onRetry,
     * which repeats the detail request.
     */
    private void initStateView() {
        if (mSimpleMultiStateView == null) {
            return;
        }
        mSimpleMultiStateView
                .setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.new_view_retry)
                .setLoadingResource(R.layout.new_view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .build()
                .setonReLoadlistener(new MultiStateView.onReLoadlistener() {
                    @Override
                    public void onReload() {
                        onRetry();
                    }
                });
    }

    private void onRetry() {
        mPresenter.getNewsDetail();
    }

    public void getHeaderChildView(View headerView) {
        mWebView = (WebView) headerView.findViewById(R.id.webview);
        mTvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        mTvTime = (TextView) headerView.findViewById(R.id.tv_time);
        mTvRewardNum = (TextView) headerView.findViewById(R.id.tv_reward_num);
        mTvHasSendMoney = (TextView) headerView.findViewById(R.id.tv_has_send_money);
    }

    @SuppressLint("DefaultLocale")
    public void updateUI(ResNewsDetailBean s) {
        // The bean is stored even when content is null, but then the share handlers do nothing and
        // the state view is not switched to content.
        mDetailBean = s;
        if (s.content != null) {
            mTvTime.setText(FormatUtils.defaultFormatDateToString(s.content.createTime));
            //显示阅读奖励
            mTvRewardNum.setText(String.format("%s元/阅读", s.content.readAward));
            //已发出金额
            mTvHasSendMoney.setText(String.format("%d元", s.content.getAwardTotal()));

            //标题
            mTvTitle.setText(s.content.contentTitle);
            //内容
            mUrlConten = s.content.contentText;
            //webview加载内容
            mWebView.loadUrl(getUrlContent(true));
            showSuccess();
        }

    }

    /**
     * With isComplet true the whole article is sent; otherwise it is cut after the first "/div>"
     * plus one more character, and if the text is too short for that cut it is kept whole, which
     * keeps substring in range. If "/div>" is absent, indexOf gives -1 and the cut falls at 5
     * characters. "figure" and "h1" are replaced wherever they occur in the text, not only in tag
     * names.
     */
    public String getUrlContent(boolean isComplet) {

        String content = mUrlConten.replace("figure", "div");
        content = content.replace("h1", "h2");
        String urlContent;
        if (isComplet) {
            urlContent = "javascript:show_content('" + toJsString(content) + "')";
        } else {
            int index = content.indexOf("/div>");
            int length = content.length();

            if (length < index + 6) {
                urlContent = "javascript:show_content('" + toJsString(content) + "')";
            } else {
                urlContent = "javascript:show_content('" + toJsString(content.substring(0, index + 6)) + "')";
            }

        }
        return urlContent;
    }

    private static String toJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }


    @OnClick(R.id.ll_guide)
    public void onClicGuide() {
        startActivity(new Intent(this, QuestionsActivity.class));
    }

    @OnClick(R.id.fl_wx_share)
    public void wxShare() {
        if (mDetailBean != null && mDetailBean.content != null) {
            // The title serves as both share title and text; the link is pyUrl here and pyqUrl for
            // Moments.
            ShareUtils.share(mDetailBean.content.contentTitle, mDetailBean.content.contentTitle,
                    mDetailBean.pyUrl, mDetailBean.content.getThumb(), Wechat.NAME, this);
            // "0" pairs with the Wechat share here, while wxFriendShare sends "1" with the Moments
            // share.
            ShareUtils.shareClick(this, mDetailBean.cid + "", "0");
        }

    }

    @OnClick(R.id.fl_wp_share)
    public void wxFriendShare() {
        if (mDetailBean != null && mDetailBean.content != null) {
            ShareUtils.share(mDetailBean.content.contentTitle, mDetailBean.content.contentTitle,
                    mDetailBean.pyqUrl, mDetailBean.content.getThumb(), WechatMoments.NAME, this);
            ShareUtils.shareClick(this, mDetailBean.cid + "", "1");
        }

    }

    /**
     * 显示图片相关
     */
    private void addjs(WebView webView) {
        class JsObject {


            @JavascriptInterface
            public void jsFunctionimg(final String imgSrc) {
                // JavaScript interface methods are called on a WebView thread, not the UI thread,
                // so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(NewsDetailActivity.class.getSimpleName(), "run: " + imgSrc);
                    }
                });
            }

            /**
             * 但是有的WebView和浏览器会发生适配，需要手动的控制WebView的高度
             */
            @JavascriptInterface
            public void resize(float height) {
                // 3. 动态的控制WebView的高度
                Log.i("info", "resize " + height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page reports a height in CSS pixels, and multiplying by display
                        // density gives device pixels; e.g. 500 at density 3.0 gives a 1500 px
                        // tall WebView spanning the full screen width.
                        mWebView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                    }
                });
            }
        }
        // The page reaches this object as the global jscontrolimg.
        webView.addJavascriptInterface(new JsObject(), "jscontrolimg");

    }

    /**
     * Looks the state view up again if the field is null and does nothing if it is still missing;
     * showError follows the same pattern.
     */
    public void showSuccess() {
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = (SimpleMultiStateView) findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) {
            return;
        }
        mSimpleMultiStateView.showContent();
    }

    public void showError() {
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = (SimpleMultiStateView) findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) {
            return;
        }
        mSimpleMultiStateView.showErrorView();
    }


    /**
     * Shows a centred dialog that a touch outside does not dismiss; its tv_sogou view opens the
     * market listing for the package named in the URI, and the first-open flag is saved as false
     * as soon as the dialog is shown.
     */
    private void showTips() {
        final Dialog mDialog = new Dialog(this, R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        View contentView = View.inflate(this, R.layout.dialog_share_tips, null);
        TextView tvSogou = (TextView) contentView.findViewById(R.id.tv_sogou);
        mDialog.setCanceledOnTouchOutside(false);

        tvSogou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("market://details?id=sogou.mobile.explorer");
                intent.setData(uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sogou.mobile.explorer"));
                    startActivity(intent2);
                }
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(contentView);
        mDialog.show();
        SharedPreferencesUtils.getInstance(NewsDetailActivity.this).saveIsFirstOpen(false);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_news_detail_recycle_view;
    }
}
