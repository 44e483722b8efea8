/*
 * Shared base for detail screens that show a member header (avatar, name, membership line and one
 * action button) above an HTML body rendered in a WebView. Subclasses fetch data in getData and
 * pass the results to setUserInfo and setDetailInfo. setUserInfo stores the info and the follow
 * state that clickCoceralState later reads to choose between following, unfollowing or applying to
 * join the chamber. The WebView first loads a bundled page, and the body is then injected by
 * calling that page's show_content script with an escaped string. A successful join request calls
 * getData again, so the header is redrawn from fresh data.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralUserInfo;
import com.cydalio.khmerdaily.net.api.news.ApiUserAttention;
import com.cydalio.khmerdaily.net.api.post.ApiJoinCoceral;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.activity.other.UserAuthActivity;
import com.cydalio.khmerdaily.utils.ImgLoader;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * Subclasses must implement getData and feed its results to setUserInfo and setDetailInfo; the
 * click handling and network calls below depend on the info stored by setUserInfo.
 */
public abstract class BaseDetailActivity extends BaseTitleActivity {

    @BindView(R.id.icon_coceral)
    ImageView icon_coceral;

    @BindView(R.id.text_coceral_name)
    TextView text_coceral_name;
    @BindView(R.id.text_coceral_member_name)
    TextView text_coceral_member_name;
    @BindView(R.id.btn_coceral_state)
    TextView btn_coceral_state;
    @BindView(R.id.text_detail_title)
    TextView text_detail_title;

    @BindView(R.id.web_view)
    WebView mWebView;


    /**
     * Last info passed to setUserInfo, possibly null; clickCoceralState does nothing while it is
     * null.
     */
    private CoceralUserInfo mCoceralUserInfo;

    /**
     * One dialog is reused for every certification prompt; addShangHui rewrites its title and
     * rebinds its buttons each time before showing it.
     */
    private Dialog mDialog;
    private View dialogView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The WebView is configured here and starts loading the bundled page, so setDetailInfo can
        // only inject content after this has run.
        super.initView(view, savedInstanceState);

        setBackText("");

        initWebSetting();
        // Built once with the tips layout; later calls only change its title text and button
        // listeners.
        mDialog = new Dialog(this, R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        dialogView = View.inflate(this, R.layout.dialog_shanghui_tips, null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(dialogView);

    }

    public abstract void getData();

    /**
     * The info is stored before the null check, so a null call clears the stored info but leaves
     * the views showing the previous member.
     */
    protected void setUserInfo(CoceralUserInfo info) {
        mCoceralUserInfo = info;
        if (info == null) return;
        ImgLoader.display(info.getMemberIcon(), icon_coceral, R.drawable.holder_portrait);
        // String.valueOf turns a null name into the text "null" instead of throwing.
        text_coceral_name.setText(String.valueOf(info.getMemberName()));

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%s会员", info.getCoceralName()));
        if (info.isVipMember()) {
            sb.append(" ").append("黄金会员");
        }
        // The membership line is hidden when the chamber name is null or empty; otherwise it shows
        // that name followed by the member suffix.
        if (TextUtils.isEmpty(info.getCoceralName())) {
            text_coceral_member_name.setVisibility(View.GONE);
        } else {
            text_coceral_member_name.setVisibility(View.VISIBLE);
            text_coceral_member_name.setText(info.getCoceralName() + "会员");
        }
        // 当前关注状态 attentionState	integer
        myAttentionState = info.getAttentionState();
        // 当前会员状态 coceralState	integer
        int coceralState = info.getCoceralState();

        // identity 0 gives a follow toggle, identity 1 gives the join status, and any other value
        // hides the button. Example: identity 1 with coceralState 0 shows the under-review label
        // on the applying background.
        if (info.identity == 0) {
            btn_coceral_state.setVisibility(View.VISIBLE);
            btn_coceral_state.setBackgroundResource(R.drawable.icon_coceral_no_join);
            btn_coceral_state.setTextColor(getResources().getColor(R.color.white));
            if (myAttentionState == 1) {
                // 1:已关注
                btn_coceral_state.setText("取消关注");
            } else {
                // 0:未关注
                btn_coceral_state.setText("关注");
            }

        } else if (info.identity == 1) {
            btn_coceral_state.setVisibility(View.VISIBLE);
            // coceralState	商会状态 1:已加入 0:申请中 4:不显示按钮
            if (coceralState == 1) {
                // 1:已加入
                btn_coceral_state.setText("已加入");
                btn_coceral_state.setTextColor(getResources().getColor(R.color.textColorPrimary));
                btn_coceral_state.setBackgroundResource(R.drawable.icon_coceral_joined);
            } else if (coceralState == 0) {
                // 0:申请中
                btn_coceral_state.setText("审核中");
                btn_coceral_state.setTextColor(getResources().getColor(R.color.white));
                btn_coceral_state.setBackgroundResource(R.drawable.icon_coceral_applying);
            } else {
                // 其他状态：申请加入
                btn_coceral_state.setText("申请加入");
                btn_coceral_state.setTextColor(getResources().getColor(R.color.white));
                btn_coceral_state.setBackgroundResource(R.drawable.icon_coceral_no_join);
            }

        } else {
            btn_coceral_state.setVisibility(View.GONE);
        }

        // Checked after the identity branches, so state 4 hides the button even when identity 0
        // would show the follow toggle.
        if (info.getCoceralState() == 4) {
            btn_coceral_state.setVisibility(View.GONE);
        }
    }

    /**
     * The title is always set; null or empty content leaves the WebView showing whatever it
     * already has.
     */
    protected void setDetailInfo(String title, String content) {
        text_detail_title.setText(title);
        if (!TextUtils.isEmpty(content)) {
            // The body is injected as a javascript: URL into the page loaded by initWebSetting, so
            // that page must define show_content.
            mWebView.loadUrl(getUrlContent(true, content));
        }
    }

    /**
     * 初始化WebView属性
     */
    protected void initWebSetting() {
        // The bridge is registered before the first loadUrl so the bundled page can call it from
        // the start.
        addjs(mWebView);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        // Cached resources are used whenever present, even if expired, and the network is used
        // only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Bundled page that defines the show_content function targeted by getUrlContent.
        mWebView.loadUrl("file:///android_asset/newsDetail/post_detail.html");
        mWebView.setWebChromeClient(new WebChromeClient() {

            boolean isFirst = true;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                System.out.println("newProgress: " + newProgress);
                if (newProgress >= 100 && isFirst) {
                    isFirst = false;
                }
            }
        });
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
     * 加入一个js对象，供js访问，内部类必须加上@JavascriptInterface，目标sdk大于4.2，必须加。
     */
    private void addjs(WebView webView) {
        // Page script calls these methods on a WebView background thread, so any UI work is posted
        // with runOnUiThread.
        final class JsObject {
            @JavascriptInterface
            public void jsFunctionimg(final String imgUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(NewsDetailActivity2.class.getSimpleName(), "run: " + imgUrl);
                    }
                });
            }

            /**
             * 大于4.2，必须加@JavascriptInterface
             */
            @JavascriptInterface
            public void resize(final float height) {
                Log.i("info", "resize " + height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reported height is scaled by screen density into pixels, and the
                        // width is set to the full screen. Example: 500 at density 2.0 gives a
                        // view 1000 pixels tall.
                        mWebView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                    }
                });
            }
        }

        // Page script reaches the methods above through this name, for example
        // jscontrolimg.resize(h).
        webView.addJavascriptInterface(new JsObject(), "jscontrolimg");
    }

    /**
     * Swaps tag text, turns newlines into <br>, then escapes the result for a single-quoted JS
     * string. Example: "a\nb" becomes javascript:show_content('a<br>b'). The swaps are plain
     * substring replacements, so any "h1" or "figure" text, not only tags, is changed.
     * setDetailInfo always passes true, which sends the whole content.
     */
    public String getUrlContent(boolean isShowFullText, String content) {
        content = content
                .replace("figure", "div")
                .replace("h1", "h2")
                .replace("\n", "<br>");
        // Newlines are already gone at this point, so escaping mainly protects quotes, backslashes
        // and characters that would end or split the single-quoted literal.
        String url = "javascript:show_content('" + escapeJsString(content) + "')";
        if (!isShowFullText) {
            int index = content.indexOf("/div>");

            url = "javascript:show_content('" + escapeJsString((content.length() < index + 6) ? content : content.substring(0, index + 6)) + "')";

        }
        return url;
    }

    private static String escapeJsString(String s) {
        // The extra 16 chars of capacity leave room for a few escapes before the builder has to
        // grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\r': sb.append("\\r"); break;
                case '\n': sb.append("\\n"); break;
                case '%': sb.append("\\u0025"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @OnClick(R.id.btn_coceral_state)
    public void clickCoceralState() {
        // The handler runs only after checkLogin reports a logged-in user; loginFailed does
        // nothing.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                if (mCoceralUserInfo != null) {
                    // identity  0:普通性质  1:商户性质

                    // coceralState	商会状态 1:已加入 0:申请中 4:不显示按钮
                    if (mCoceralUserInfo.identity == 1
                            && mCoceralUserInfo.getCoceralId() != null) {
                        if (mCoceralUserInfo.coceralState == 1) {
                            // 已加入商会
                        } else if (mCoceralUserInfo.coceralState == 0) {
                            // 审核中
                        } else if (mCoceralUserInfo.coceralState == 4) {
                            // 不处理
                        } else {
                            // 申请加入
                            addShangHui(mCoceralUserInfo.getCoceralId());
                        }

                    }

                    // The toggle reads myAttentionState rather than the info object, so it
                    // reflects changes made by requestAttention. While the state is -1, nothing is
                    // sent.
                    if (mCoceralUserInfo.identity == 0) {
                        // 调取关注接口：关注或取消关注
                        if (myAttentionState == 0) {
                            requestAttention("" + mCoceralUserInfo.getMemberId(), 0);
                        } else if (myAttentionState == 1) {
                            requestAttention("" + mCoceralUserInfo.getMemberId(), 1);
                        }
                    }

                }
            }

            @Override
            public void loginFailed() {
            }
        });


    }

    /**
     * -1 until setUserInfo runs, then 0 for not following and 1 for following; requestAttention's
     * success callback flips it between 0 and 1.
     */
    int myAttentionState = -1;

    /**
     * 关注或取消关注
     */
    public void requestAttention(String toUid, int type) {
        // type 0:关注  1:取消关注

        showDialog();
        // type goes to ApiUserAttention (0 follow, 1 unfollow). The callbacks never read it and
        // instead infer the action from myAttentionState, which stays unchanged until a reply
        // arrives.
        HashMap<String, String> params = new HashMap<>();
        params.put("toUid", toUid);
        ApiUserAttention api = new ApiUserAttention(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                dismissDialog();
                // State and label change only on success. Example: state 0 becomes 1 and the
                // button switches to the unfollow label.
                if (myAttentionState == 0) {
                    //进入此分支，说明在调用关注 接口
                    myAttentionState = 1;
                    toast("关注成功");
                    btn_coceral_state.setText("取消关注");
                } else if (myAttentionState == 1) {
                    //进入此分支，说明在调用取消关注 接口
                    myAttentionState = 0;
                    toast("取消关注成功");
                    btn_coceral_state.setText("关注");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                // On failure the state is left as it was, so the button keeps its label and
                // another tap repeats the same action.
                if (myAttentionState == 0) {
                    //进入此分支，说明在调用关注 接口
                    toast("关注失败");
                } else if (myAttentionState == 1) {
                    //进入此分支，说明在调用取消关注 接口
                    toast("取消关注失败");
                }
            }
        }, BaseDetailActivity.this, params, type);
        // The request runs asynchronously, and the loading dialog stays up until one of the
        // callbacks dismisses it.
        HttpManager.getInstance().doHttpDeal(api);


    }

    //申请加入商会
    private void addShangHui(String coceralId) {
        final UserBean bean = getMyApplication().getUserBean();
        // A join request is sent only when the user's certificate state is 2; every other case
        // shows a prompt and returns without a request.
        if (bean == null || getMyApplication().getUserBean().certificate == null || getMyApplication().getUserBean().certificate.state != 2) {
            // No user gives a toast only. No certificate gives a dialog that opens the auth screen
            // with isPick true. A certificate in another state gives a dialog whose confirm opens
            // it with isPick false for state 1 or 2 and true otherwise.
            if (bean == null) {
                toast("请先登录");
            } else if (bean.certificate == null) {
                ((TextView) dialogView.findViewById(R.id.tv_inputTitle)).setText("您身份未认证，请认证");
                // Listeners are replaced on every call, so each one captures the current bean.
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //认证页面   isPick:是否是选择身份 （true 未认证状态 ，false 已认证状态
                        startActivity(new Intent(BaseDetailActivity.this, UserAuthActivity.class).putExtra("isPick", true));
                        mDialog.dismiss();
                    }
                });
                mDialog.show();
            } else {
                ((TextView) dialogView.findViewById(R.id.tv_inputTitle)).setText("您的身份正在审核，请查看");
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                // Inside this lambda, this is the activity, the same as BaseDetailActivity.this
                // above.
                dialogView.findViewById(R.id.tv_sure).setOnClickListener(v->{
                    switch (bean.certificate.state){
                        case 1:
                        case 2:
                            startActivity(new Intent(this, UserAuthActivity.class).putExtra("isPick", false));
                            break;
                        default:
                            startActivity(new Intent(this, UserAuthActivity.class).putExtra("isPick", true));
                            break;
                    }
                    mDialog.dismiss();
                });
                mDialog.show();
            }
            return;
        }
        // Reached only when the certificate state is 2.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("coceralId", coceralId);
        ApiJoinCoceral api = new ApiJoinCoceral(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                ToastUtil.show("提交成功");
                // The subclass reloads its data, so setUserInfo redraws the button from the new
                // coceralState.
                getData();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; unlike the attention request, no toast is shown.
                e.printStackTrace();
                dismissDialog();
            }
        }, BaseDetailActivity.this, params);
        HttpManager.getInstance().doHttpDeal(api);
    }

}
