/*
 * Shows the user's certification summary and lets them scan or show a certification QR code.
 * `initData` sends an authentication-detail request through `HttpManager`. Its callback fills the
 * avatar, name and certified value, a progress ring, and count tiles styled with size and colour
 * spans. The certified value from that response is stored and later handed to
 * `AuthenticationGrandActivity` when a count tile is tapped. A popup from the top-right icon
 * either starts a ZXing scan with a custom capture screen or opens the user's own code. The scan
 * returns through `onActivityResult`, which opens the question list for the scanned contents.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.AuthenticationBean;
import com.cydalio.khmerdaily.net.api.user.ApiAuthenticationDetail;
import com.cydalio.khmerdaily.ui.activity.WebViewActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.view.CircleDotProgressBar;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 功能：我的认证
 */
public class MyAuthenticationActivity extends BaseActivity {


    @BindView(R.id.cir_icon)
    CircleImageView cir_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_auNum)
    TextView tv_auNum;
    @BindView(R.id.tv_rzNum)
    TextView tv_rzNum;
    @BindView(R.id.tv_gxNum)
    TextView tv_gxNum;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_ljrz)
    TextView tv_ljrz;
    @BindView(R.id.tv_wnrz)
    TextView tv_wnrz;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.tv_rz)
    TextView tv_rz;
    @BindView(R.id.tv_ywrzNum)
    TextView tv_ywrzNum;
    @BindView(R.id.tv_rzglNum)
    TextView tv_rzglNum;
    @BindView(R.id.bar_null)
    CircleDotProgressBar progressBar;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyAuthenticationActivity.class));
    }

    /**
     * Set only when the detail response arrives with member info; until then the tiles pass null
     * to the next screen.
     */
    private String certifiedValues;

    /**
     * Kept so a showing popup can be closed before a new one opens and when the activity is
     * destroyed.
     */
    private PopupWindow mPopupWindow;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_authentication_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        img_more.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_more,R.id.tv_ljrz,R.id.tv_wnrz,R.id.tv_gxNum,R.id.tv_ywrzNum,R.id.tv_rzglNum,R.id.tv_rzNum,R.id.tv_helpRZ})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_more:
                showPop(view);
                break;
            case R.id.tv_helpRZ:
                AuthenticationQRCodeActivity.start(this);
                break;
            case R.id.tv_ljrz:
            case R.id.tv_wnrz:
                // Both count tiles open the same screen with the cached certified value.
                AuthenticationGrandActivity.start(this,certifiedValues);
                break;
            case R.id.tv_rzglNum:
                WebViewActivity.start(this);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        ApiAuthenticationDetail apiAuthenticationDetail = new ApiAuthenticationDetail(new HttpOnNextListener<AuthenticationBean>() {
            @Override
            public void onNext(AuthenticationBean authenticationBean) {
                int ljrz = authenticationBean.getLjrz();
                int wnrz = authenticationBean.getWnrz();
                int rzgl = authenticationBean.getRzgl();
                int rzglNum = authenticationBean.getRzglNum();

                int ywrz = authenticationBean.getYwrz();
                int ywrzNum = authenticationBean.getYwrzNum();

                // Every label update, including the count tiles, sits inside this check, so a
                // response without member info leaves the screen unchanged.
                if (authenticationBean.getMemberInfo() != null) {
                    certifiedValues = authenticationBean.getMemberInfo().getCertifiedValues();
                    String memberIcon = authenticationBean.getMemberInfo().getMemberIcon();
                    String memberName = authenticationBean.getMemberInfo().getMemberName();

                    ImageUtils.loadImage(MyAuthenticationActivity.this, memberIcon, cir_icon);
                    if (!TextUtils.isEmpty(memberName))
                        tv_name.setText(memberName);
                    if (!TextUtils.isEmpty(certifiedValues)) {
                        tv_auNum.setText(certifiedValues);
                        try {
                            // The ring counts thousands on a scale of 10, e.g. "4500" gives 4500 /
                            // 1000 = 4 of 10. A non-numeric value is caught, so the label still
                            // shows the raw text while the ring is left as it was.
                            int cur = Integer.parseInt(certifiedValues) / 1000;
                            progressBar.setProgressMax(10);
                            progressBar.setProgress(cur);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // The tile text is count plus unit, a newline, a two-character label ending in
                    // "认证", a newline, and a link hint. `setStyle` locates its spans by that "认证".
                    String str_ljrz = ljrz + "次\n累计认证\n去看看>";
                    String str_wnrz = wnrz + "人\n为你认证\n去看看>";
                    String str_ywrz = ywrz + "次";
                    String str_gxNum = "共为他人贡献认证值" + ywrzNum;
                    String str_rzgl = rzgl + "条";
                    String str_rzglNum = "可能会为你增加" + rzglNum + "的认证值";

                    setStyle(str_ljrz, tv_ljrz);
                    setStyle(str_wnrz, tv_wnrz);

                    setStyle2(str_ywrz, tv_ywrzNum);
                    setStyle2(str_rzgl, tv_rzglNum);

                    tv_gxNum.setText(str_gxNum);
                    tv_rzNum.setText(str_rzglNum);
                }
            }
        }, this, new HashMap());
        HttpManager.getInstance().doHttpDeal(apiAuthenticationDetail);
    }

    /**
     * Span offsets are measured from "认证", so the count can have any number of digits. Tracing
     * "5次\n累计认证\n去看看>": "认证" is at 5, so 0–3 "5次\n" gets 30dp, 2–5 "\n累计" gets 13dp, and 5–12
     * "认证\n去看看>" gets 12dp. Gray starts at 7, right after "认证".
     */
    private void setStyle(String text, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Greys everything after "认证", that is the second newline and the link hint.
        spannable.setSpan(span, text.indexOf("认证") + 2,
                spannable.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(13, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(12, true);
        spannable.setSpan(sizeSpan, 0, text.indexOf("认证") - 2,
                Spanned.SPAN_MARK_MARK);
        spannable.setSpan(sizeSpan1, text.indexOf("认证") - 3, text.indexOf("认证"),
                Spanned.SPAN_MARK_MARK);
        spannable.setSpan(sizeSpan2, text.indexOf("认证"), text.length(),
                Spanned.SPAN_MARK_MARK);
        textView.setText(spannable);
    }


    /**
     * Makes the number large and the single trailing unit small, e.g. "12条" gives 30dp on "12"
     * (0–2) and 13dp on "条" (2–3). The text must be at least one character long.
     */
    private void setStyle2(String text, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(13, true);

        spannable.setSpan(sizeSpan, 0, text.length() - 1,
                Spanned.SPAN_MARK_MARK);
        spannable.setSpan(sizeSpan1, text.length() - 1, text.length(),
                Spanned.SPAN_MARK_MARK);
        textView.setText(spannable);
    }

    /**
     * Builds a fresh popup on each tap after closing any showing one, so at most one tracked popup
     * is open.
     */
    private void showPop(View view) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // The layout is inflated with no parent, so the popup's size is set explicitly to wrap its
        // content below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_core_layout, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        mPopupWindow = popupWindow;
        popupWindow.setContentView(inflate);
        //设置PopupWindow的宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //通过PopWindow的布局找到控件
        TextView tv_scale = (TextView) inflate.findViewById(R.id.tv_scale);
        TextView tv_core = (TextView) inflate.findViewById(R.id.tv_core);
        //监听事件
        tv_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with this activity, so the scan result is delivered to this activity's
                // `onActivityResult`.
                IntentIntegrator intentIntegrator = new IntentIntegrator(MyAuthenticationActivity.this);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setCaptureActivity(QRCodeScanActivity.class);
                intentIntegrator.initiateScan();
                popupWindow.dismiss();
            }
        });
        tv_core.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationQRCodeActivity.start(MyAuthenticationActivity.this);
                popupWindow.dismiss();
            }
        });
        // Anchors the popup just below the tapped icon.
        popupWindow.showAsDropDown(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // `parseActivityResult` returns null for results that did not come from the scanner, and
        // those go on to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan ended without a code, for example when the user backed
            // out.
            if (result.getContents() == null) {
                ToastUtil.show("Cancelled");
            } else {
                ToastUtil.show("Scanned" + result.getContents());

                AuthenticationQuestionListActivity.start(this, result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the popup before the window goes away avoids Android's leaked-window error.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }
}
