/*
 * Lets a user reset the password by phone. Picking a region sets the dialing code, a verification
 * code is sent to a validated number, and then phone, code and new password are submitted. Region
 * selection returns through onActivityResult and updates phoneCode, which later SMS sends use. The
 * submit path checks each input in turn and passes a parameter map to findBack, whose success
 * callback shows a toast and closes the screen.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.ApiSMSSend;
import com.cydalio.khmerdaily.net.api.user.ApiFindBackPW;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.SelectLocationActivity;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class FindBackPWActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_selectLocation)
    TextView tv_selectLocation;
    @BindView(R.id.tv_phoneFront)
    TextView tv_phoneFront;
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
    @BindView(R.id.tv_sendCode)
    TextView tv_sendCode;
    @BindView(R.id.et_codeNum)
    EditText et_codeNum;

    /**
     * Dialing code without the plus sign. It starts as "86" and is replaced by the region chosen
     * in SelectLocationActivity.
     */
    private String phoneCode = "86";
    @BindView(R.id.rl_pw)
    RelativeLayout rl_pw;
    @BindView(R.id.et_pw)
    EditText et_pw;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;

    @Override
    public int getContentLayout() {
        return R.layout.activity_bind_phone_new_layout;
    }

    /**
     * Opens the screen without a "title" extra, so the default title is shown.
     */
    public static void start(Activity activity) {
        Intent in = new Intent(activity, FindBackPWActivity.class);
        activity.startActivity(in);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Other callers can put a "title" extra to show this screen under a different heading.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("找回密码");
        }
        // The layout's two tip lines are hidden and its password row is made visible, because a
        // reset needs a new password.
        tvTip1.setVisibility(View.GONE);
        tvTip2.setVisibility(View.GONE);
        rl_pw.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.iv_nav_back)
    public void onClickBack() {
        finish();
    }

    /**
     * One handler serves the region row, the send-code button and the submit button, told apart by
     * view id.
     */
    @OnClick({R.id.rl_location, R.id.tv_loginBtn, R.id.tv_sendCode})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                SelectLocationActivity.start(this);
                break;
            case R.id.tv_sendCode:
                String phone = et_phoneNum.getText().toString().trim();
                // The number is checked before any request; an invalid number only shows a toast
                // and returns.
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                // The phoneCode selected at this moment is sent with the number, so picking a
                // region before tapping send changes the code used.
                ApiSMSSend.defaultSend(this, tv_sendCode, phone, phoneCode);
                break;
            case R.id.tv_loginBtn:
                // Reuses the phone variable declared in the send-code case. Inputs are trimmed and
                // checked in the order phone, code, password, and the first failure stops with its
                // own toast.
                phone = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String code = et_codeNum.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空!");
                    return;
                }
                String pw = et_pw.getText().toString().trim();
                if (TextUtils.isEmpty(pw)) {
                    toast("密码不能为空!");
                    return;
                }
                // The keys phone, verify_code and password form the request parameters that
                // findBack sends.
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("verify_code", code);
                map.put("password", pw);
                findBack(map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code must both be 101 and data must be non-null; any other result
        // leaves phoneCode and the labels untouched.
        if (requestCode == 101 && resultCode == 101 && data != null) {
            RegionBean regionBean = data.getParcelableExtra("region");
            String zone = regionBean.getName();
            String code = regionBean.getPhoneCode();
            this.phoneCode = code;
            // An empty region name keeps the old label, but the code is still applied. For
            // example, phone code "855" sets phoneCode to "855" and the prefix label to "+855".
            if (!TextUtils.isEmpty(zone)) {
                tv_selectLocation.setText(zone);
            }
            tv_phoneFront.setText("+" + code);
        }
    }

    /**
     * 找回密码
     */
    private void findBack(HashMap<String, Object> map) {
        // On success a toast is shown and the activity finishes; onError only defers to the
        // listener's default handling.
        ApiFindBackPW apiFindBackPW = new ApiFindBackPW(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty o) {
                toast("修改成功！");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiFindBackPW);
    }

}
