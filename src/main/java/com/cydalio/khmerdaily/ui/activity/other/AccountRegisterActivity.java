/*
 * Registers an account with a phone number, an SMS code and a password. The region picker sets the
 * dialing code that both the SMS request and the registration use. The layout, which it shares
 * with phone binding, is adapted in initView. The send-code and register buttons each check their
 * inputs before calling ApiSMSSend or ApiRegisterUser. A successful registration shows a toast and
 * closes the screen.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.ApiSMSSend;
import com.cydalio.khmerdaily.net.api.user.ApiRegisterUser;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 手机号注册：选地区、取短信验证码、设密码；注册成功后回到登录页用新密码登录
 */
public class AccountRegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_selectLocation;
    private TextView tv_phoneFront;
    private TextView tv_sendCode;
    private EditText et_phoneNum;
    private EditText et_codeNum;
    private EditText et_pw;

    /**
     * Dialing code without the plus sign; it stays "86" until a region comes back in
     * onActivityResult.
     */
    private String phoneCode = "86";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountRegisterActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bind_phone_new_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        ((TextView) findViewById(R.id.tv_title)).setText("注册账号");
        // Both tip texts are hidden, the password row is shown and the button is relabeled, so the
        // shared layout serves registration.
        findViewById(R.id.tv_tip1).setVisibility(View.GONE);
        findViewById(R.id.tv_tip2).setVisibility(View.GONE);
        findViewById(R.id.rl_pw).setVisibility(View.VISIBLE);
        TextView tv_loginBtn = (TextView) findViewById(R.id.tv_loginBtn);
        tv_loginBtn.setText("注册");
        tv_selectLocation = (TextView) findViewById(R.id.tv_selectLocation);
        tv_phoneFront = (TextView) findViewById(R.id.tv_phoneFront);
        tv_sendCode = (TextView) findViewById(R.id.tv_sendCode);
        et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
        et_codeNum = (EditText) findViewById(R.id.et_codeNum);
        et_pw = (EditText) findViewById(R.id.et_pw);
        findViewById(R.id.iv_nav_back).setOnClickListener(this);
        findViewById(R.id.rl_location).setOnClickListener(this);
        tv_sendCode.setOnClickListener(this);
        tv_loginBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.rl_location:
                SelectLocationActivity.start(this);
                break;
            case R.id.tv_sendCode:
                String phone = et_phoneNum.getText().toString().trim();
                // A code is only requested for a number that passes isMobileNO, and it is sent
                // with the current phoneCode.
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                ApiSMSSend.defaultSend(this, tv_sendCode, phone, phoneCode);
                break;
            case R.id.tv_loginBtn:
                // This reuses the phone variable declared in the tv_sendCode case, because all
                // cases of a switch share one scope.
                phone = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String code = et_codeNum.getText().toString().trim();
                // The checks run in order: phone, then code, then password. The first one that
                // fails shows its toast and stops, so later fields are not checked.
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空!");
                    return;
                }
                // The password is trimmed like the other fields, so leading and trailing spaces
                // never reach the server.
                String pw = et_pw.getText().toString().trim();
                if (TextUtils.isEmpty(pw)) {
                    toast("密码不能为空!");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // The same number goes in as both mobile and codeMobile, the number the code was
                // sent to.
                map.put("mobile", phone);
                map.put("password", pw);
                map.put("codeContent", code);
                map.put("codeMobile", phone);
                map.put("phoneCode", phoneCode);
                register(map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 101 and result code 101 that carries data changes the
        // region.
        if (requestCode == 101 && resultCode == 101 && data != null) {
            RegionBean regionBean = data.getParcelableExtra("region");
            // The dialing code is always taken, but the region name only replaces the label when
            // it is not empty. For example, a code of "1" shows "+1".
            phoneCode = regionBean.getPhoneCode();
            if (!TextUtils.isEmpty(regionBean.getName())) {
                tv_selectLocation.setText(regionBean.getName());
            }
            tv_phoneFront.setText("+" + phoneCode);
        }
    }

    private void register(HashMap<String, Object> map) {
        ApiRegisterUser apiRegisterUser = new ApiRegisterUser(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The returned string is not read; any success shows the toast and finishes the
                // screen.
                toast("注册成功！");
                finish();
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiRegisterUser);
    }
}
