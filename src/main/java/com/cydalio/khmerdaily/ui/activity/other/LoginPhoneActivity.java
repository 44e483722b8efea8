/*
 * Phone-number login screen where the user enters a mobile number and an SMS code or chooses
 * WeChat sign-in, and either path ends in an ApiLogin request sent through HttpManager. On success
 * the returned user, token and member id are stored, RESULT_OK is set, the screen closes and a
 * LoginSuccessEvent is posted. The WeChat path comes in two steps: a click sends an auth request
 * to the WeChat app, and the resulting code arrives later as a WxAuthCode event. That is why the
 * activity registers with EventBus in initView and unregisters in onDestroy. The dialing code of
 * the selected region, kept in phoneCode, feeds both the SMS send and the phone login.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.LoginSuccessEvent;
import com.cydalio.khmerdaily.eventbus.WxAuthCode;
import com.cydalio.khmerdaily.net.api.ApiLogin;
import com.cydalio.khmerdaily.net.api.ApiSMSSend;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.OpenInstallSp;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.et_codeNum)
    EditText et_codeNum;
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
    @BindView(R.id.tv_sendCode)
    TextView tv_sendCode;
    @BindView(R.id.tv_phoneFront)
    TextView tv_phoneFront;
    @BindView(R.id.tv_selectLocation)
    TextView tv_selectLocation;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    /**
     * Dialing prefix stored without the plus sign; it starts at 86 and is replaced when a region
     * is picked.
     */
    private String phoneCode = "86";

    /**
     * Starts with request code 111, so the caller receives RESULT_OK through its own
     * onActivityResult after a successful login.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginPhoneActivity.class), 111);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        // Registration lets weChatLogin receive WxAuthCode events; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.img_back)
    public void onClickBack() {
        finish();
    }

    /**
     * One handler serves several views and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.img_wx, R.id.tv_phoneLogin, R.id.tv_loginBtn, R.id.rl_location, R.id.tv_sendCode, R.id.img_fb, R.id.tv_accountRegister})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_wx: {
                final IWXAPI api = WXAPIFactory.createWXAPI(LoginPhoneActivity.this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Returns before showDialog when WeChat is missing, so no progress dialog is left
                // open.
                if (!api.isWXAppInstalled()) {
                    toast("您还未安装微信客户端");
                    return;
                }
                // The dialog stays up while the WeChat app handles the request; the auth result
                // comes back asynchronously through weChatLogin.
                showDialog();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wz_wx_login";
                api.sendReq(req);
            }
            break;
            case R.id.tv_loginBtn:
                // Both inputs are trimmed and checked before any request: the number must pass
                // ValidUtils.isMobileNO and the code must be non-empty, and each failure shows a
                // toast and returns.
                String phoneNum = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String code = et_codeNum.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("验证码不能为空!");
                    return;
                }
                login(phoneNum, code);
                break;
            case R.id.tv_sendCode:
                // Reuses the phoneNum variable declared in the login case, because all switch
                // cases share one scope. tv_sendCode and the current phoneCode are handed over
                // with the number.
                phoneNum = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                // 发送验证码
                ApiSMSSend.defaultSend(this, tv_sendCode, phoneNum, phoneCode);
                break;
            case R.id.rl_location:
                SelectLocationActivity.start(this);
                break;
            case R.id.tv_accountRegister:
                AccountRegisterActivity.start(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code are 101; a null Intent is
        // ignored.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                RegionBean bean = data.getParcelableExtra("region");
                String name = bean.getName();
                // phoneCode is replaced before the label is updated, so later SMS sends and logins
                // use the new prefix. The region name is shown only if it is non-empty. For
                // example, a phone code of 855 makes tv_phoneFront read +855.
                this.phoneCode = bean.getPhoneCode();
                if (!TextUtils.isEmpty(name)) {
                    tv_selectLocation.setText(name);
                }
                tv_phoneFront.setText("+" + this.phoneCode);
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_phone_layout;
    }


    /**
     * Builds a login request of type "2" carrying the number, the verification code and phoneCode.
     */
    private void login(String phoneNum, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", phoneNum);
        map.put("type", "2");
        map.put("verifyCode", code);
        map.put("phoneCode", phoneCode);
        String visiteCode = OpenInstallSp.getVisiteCode(this);
        // A null or empty visit code becomes "", so invitedCode is always present in the request.
        if (TextUtils.isEmpty(visiteCode)) {
            map.put("invitedCode", "");
        } else {
            map.put("invitedCode", visiteCode);
        }
        ApiLogin login = new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo resUserInfo) {
                // Stores the user first, then the token and the member id converted to a string,
                // before setting the result and finishing. The success event is posted and the
                // stored visit code is cleared afterwards.
                updateUser(resUserInfo.getUserInfo());
                getMyApplication().updateTokenAndUid(resUserInfo.getToken(), resUserInfo.getUserInfo().getMemberId() + "");
                dismissDialog();
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new LoginSuccessEvent());
                OpenInstallSp.clearVisiteCode(LoginPhoneActivity.this);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(login);
    }

    /**
     * Receives the WeChat auth code and exchanges it through a login request of type "3" carrying
     * wechatCode and invitedCode. Success is handled the same way as in the phone login.
     */
    @Subscribe
    public void weChatLogin(WxAuthCode code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wechatCode", code.getCode());
        map.put("type", "3");
        String visiteCode = OpenInstallSp.getVisiteCode(this);
        if (TextUtils.isEmpty(visiteCode)) {
            map.put("invitedCode", "");
        } else {
            map.put("invitedCode", visiteCode);
        }
        ApiLogin apiLogin = new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo resUserInfo) {
                updateUser(resUserInfo.getUserInfo());
                getMyApplication().updateTokenAndUid(resUserInfo.getToken(), resUserInfo.getUserInfo().getMemberId() + "");
                dismissDialog();
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new LoginSuccessEvent());
                OpenInstallSp.clearVisiteCode(LoginPhoneActivity.this);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiLogin);
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps WxAuthCode events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
