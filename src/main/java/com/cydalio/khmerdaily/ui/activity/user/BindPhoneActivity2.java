/*
 * Completes an account link by binding a phone number and password to a WeChat login. start passes
 * a WeChat code and a user info object and launches for a result with BIND_PHONE. A region can be
 * picked in SelectLocationActivity, whose result replaces phoneCode and the "+code" label.
 * Submitting checks the number, code and password, then sends them to the login API with the
 * WeChat code, the profile's icon, name and wechat values, and type "5". On success it saves the
 * user and token, returns BIND_PHONE_OK and posts LoginSuccessEvent. The system back key returns
 * BIND_PHONE_ERROR.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.LoginSuccessEvent;
import com.cydalio.khmerdaily.net.api.ApiLogin;
import com.cydalio.khmerdaily.net.api.ApiSMSSend;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.SelectLocationActivity;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity2 extends BaseActivity {
    /**
     * Read from the INFO extra in initView. Its user info supplies icon, name and wechat for the
     * submission, so it must be non-null when the button is pressed.
     */
    ResUserInfo info;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sendCode)
    TextView tv_sendCode;
    @BindView(R.id.tv_phoneFront)
    TextView tv_phoneFront;
    @BindView(R.id.tv_selectLocation)
    TextView tv_selectLocation;
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
    @BindView(R.id.et_pw)
    EditText et_pw;
    @BindView(R.id.et_codeNum)
    EditText et_codeNum;
    /**
     * Calling code sent with both the SMS request and the login. It starts at "86" and changes
     * only through a region pick; a region whose code is "855" makes the label read "+855".
     */
    private String phoneCode = "86";

    /**
     * Taken from the WECHAT extra and forwarded unchanged as wechatCode.
     */
    String wxCode;
    /**
     * The literal keys "wechat" and "info" used here must equal WECHAT and INFO, which initView
     * reads.
     */
    public static void start(Activity activity, String weChatCode, ResUserInfo info) {
        Intent intent = new Intent(activity, BindPhoneActivity2.class);
        intent.putExtra("wechat", weChatCode);
        intent.putExtra("info", info);
        // The caller matches on the request code BIND_PHONE.
        activity.startActivityForResult(intent, BIND_PHONE);
    }
    /**
     * Request code passed by start. BIND_PHONE_OK and BIND_PHONE_ERROR are the result codes this
     * screen sets on success and on back press.
     */
    public static final int BIND_PHONE = 1112;
    public static final int BIND_PHONE_OK = 2112;
    public static final int BIND_PHONE_ERROR = 2113;
    public static final String WECHAT = "wechat";
    public static final String INFO = "info";

    @Override
    public int getContentLayout() {
        return R.layout.activity_bind_phone_new_layout;
    }

    @Override
    protected void initView(View inflateView, Bundle savedInstanceState) {
        setStatusBarImmersive(null);

        tv_title.setText("绑定手机号");
        // Both extras are read here, before any click can reach the submit branch that uses them.
        wxCode = getIntent().getStringExtra(WECHAT);
        info = (ResUserInfo) getIntent().getSerializableExtra(INFO);
    }

    @OnClick(R.id.iv_nav_back)
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.tv_sendCode, R.id.rl_location, R.id.tv_loginBtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCode:
                String phoneNum = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                // Uses the currently selected phoneCode, so a region chosen before tapping changes
                // the prefix the code is sent to.
                ApiSMSSend.defaultSend(BindPhoneActivity2.this, tv_sendCode, phoneNum, phoneCode);
                break;
            case R.id.rl_location:
                // Its result is handled in onActivityResult, which reacts only when request and
                // result codes are both 101.
                SelectLocationActivity.start(this);
                break;
            case R.id.tv_loginBtn:
                phoneNum = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String codeNum = et_codeNum.getText().toString().trim();
                if (TextUtils.isEmpty(codeNum)) {
                    toast("验证码不能为空!");
                    return;
                }
                // The password is checked last, so errors are reported in order: number, then
                // code, then password.
                String password = et_pw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    toast("密码不能为空!");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("loginName", phoneNum);
                map.put("password", password);
                map.put("verifyCode", codeNum);
                // Profile values come from info's user info at submit time. These three lines
                // throw if info or its user info is null.
                map.put("wechatCode", wxCode);
                map.put("memberIcon", info.getUserInfo().getMemberIcon());
                map.put("memberName", info.getUserInfo().getMemberName());
                map.put("wechat", info.getUserInfo().wechat);
                map.put("phoneCode", phoneCode);
                map.put("type", "5");
                bindPhoneNumber(map);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair of codes is ignored, including RESULT_CANCELED from a dismissed picker,
        // so phoneCode stays as it was.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                RegionBean bean = data.getParcelableExtra("region");
                String proName = bean.getName();
                phoneCode = bean.getPhoneCode();
                // An empty region name keeps the previous label, but phoneCode and the "+" prefix
                // are updated either way.
                if (!TextUtils.isEmpty(proName)) {
                    tv_selectLocation.setText(proName);
                }
                tv_phoneFront.setText("+" + phoneCode);
            }
        }
    }

    private void bindPhoneNumber(HashMap<String, Object> map) {
        ApiLogin apiLogin = new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo resUserInfo) {
                updateUser(resUserInfo.getUserInfo());
                // The member id is made a String by concatenating it with an empty string before
                // it is stored with the token.
                getMyApplication().updateTokenAndUid(resUserInfo.getToken(), resUserInfo.getUserInfo().getMemberId() + "");
                dismissDialog();
                toast("绑定成功！");
                // The result is set before finish so the caller of startActivityForResult receives
                // BIND_PHONE_OK.
                setResult(BIND_PHONE_OK);
                finish();
                // Posted last, after the user record and token have been updated and the screen is
                // finishing.
                EventBus.getDefault().post(new LoginSuccessEvent());
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiLogin);
    }

    @Override
    public void onBackPressed() {
        // The system back key ends the screen with BIND_PHONE_ERROR instead of the default
        // cancelled result.
        setResult(BIND_PHONE_ERROR);
        finish();
    }
}
