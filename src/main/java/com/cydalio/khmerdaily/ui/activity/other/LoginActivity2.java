/*
 * Offers phone-and-password login, WeChat login, region selection and links to password recovery,
 * registration and phone-code login. Clicks go through OnClick, which validates input before
 * logging in or starts the WeChat request; the WeChat code comes back as a WxAuthCode event while
 * the activity is registered between initView and onDestroy. Results of started activities arrive
 * in onActivityResult: the region picker updates the country and dialing prefix, and the
 * bind-phone screen either completes or cancels a WeChat login that had no phone number.
 */
package com.cydalio.khmerdaily.ui.activity.other;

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
import com.cydalio.khmerdaily.eventbus.WxAuthCode;
import com.cydalio.khmerdaily.net.api.ApiLogin;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.user.BindPhoneActivity2;
import com.cydalio.khmerdaily.ui.activity.user.FindBackPWActivity;
import com.cydalio.khmerdaily.utils.OpenInstallSp;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhxu.library.exception.HttpTimeException;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity2 extends BaseActivity {

    @BindView(R.id.tv_selectLocation)
    TextView tv_selectLocation;
    @BindView(R.id.tv_phoneFront)
    TextView tv_phoneFront;
    @BindView(R.id.et_phoneNum)
    EditText  et_phoneNum;
    @BindView(R.id.et_pw)
    EditText  et_pw;

    /**
     * Holds this activity so the click handlers can pass it to the static start methods of the
     * other screens.
     */
    private Activity mActivity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mActivity = this;
        setStatusBarImmersive(null);
        // Registering before any click means the WxAuthCode produced by the WeChat request finds
        // this activity as a subscriber.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.img_back})
    public void onClickBack() {
        finish();
    }

    /**
     * One handler serves seven views and switches on the clicked view's id; each validation
     * failure toasts and returns without starting a request.
     */
    @OnClick({R.id.img_wx,R.id.img_fb,R.id.rl_location,R.id.tv_loginBtn,R.id.tv_forgetPW,R.id.tv_accountRegister
            ,R.id.tv_phoneLogin})
    public void OnClick(View v) {
        switch(v.getId()){
            case R.id.img_wx:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");

                if (!api.isWXAppInstalled()) {
                    toast("您还未安装微信客户端");
                    return;
                }

                showDialog();
                //获取code
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wz_wx_login";
                api.sendReq(req);
                break;
            case R.id.img_fb:
                break;
            case R.id.rl_location:
                // 点击选择地区
                SelectLocationActivity.start(mActivity);
                break;
            case R.id.tv_loginBtn:
                String phoneNum = et_phoneNum.getText().toString().trim();
                // The phone number is trimmed before validation, so surrounding spaces do not fail
                // the check; the password is trimmed too, so one made only of spaces counts as
                // empty.
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String pw = et_pw.getText().toString().trim();
                if(TextUtils.isEmpty(pw)){
                    toast("密码不能为空!");
                    return;
                }
                login(phoneNum, pw);
                break;
            case R.id.tv_forgetPW:
                FindBackPWActivity.start(mActivity);
                break;
            case R.id.tv_accountRegister:
                AccountRegisterActivity.start(mActivity);
                break;
            case R.id.tv_phoneLogin:
                LoginPhoneActivity.start(mActivity);
                break;
        }
    }

    /**
     * Sends the WeChat code with type "3" plus any stored invitation code, sending an empty string
     * when none is stored.
     */
    @Subscribe
    public void weChatLogin(WxAuthCode wxAuthCode) {
        showDialog();
        HashMap<String, Object> param = new HashMap<>();
        param.put("wechatCode", wxAuthCode.getCode());
        param.put("type", "3");
        String code = OpenInstallSp.getVisiteCode(this);
        if (TextUtils.isEmpty(code))
            param.put("invitedCode", "");
        else
            param.put("invitedCode", code);

        ApiLogin apiLogin = new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo data) {
                dismissDialog();
                // An account without a mobile number is not stored yet: the code and response go
                // to BindPhoneActivity2, and onActivityResult completes or clears the login from
                // its result.
                if(TextUtils.isEmpty(data.getUserInfo().getMobile())){
                    BindPhoneActivity2.start(LoginActivity2.this, wxAuthCode.getCode(),data);
                }else{
                    setResult(RESULT_OK);
                    updateUser(data.getUserInfo());
                    getMyApplication().updateTokenAndUid(data.getToken(), data.getUserInfo().getMemberId() + "");
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    finish();
                }
                // Runs on both branches, so the stored invitation code is spent once the server
                // accepts the WeChat code, even before a phone is bound.
                OpenInstallSp.clearVisiteCode(LoginActivity2.this);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpTimeException) {
                    final HttpTimeException error = (HttpTimeException) e;
                    if (error.getMessage().equals("微信未绑定")) {

                    }
                }
                // Any error, of any type, only closes the progress dialog; the activity stays open
                // for another attempt.
                dismissDialog();

            }
        }, LoginActivity2.this, param);
        HttpManager.getInstance().doHttpDeal(apiLogin);
    }

    /**
     * Logs in with type "1" and the password; on success the user and token are saved before
     * finishing, and LoginSuccessEvent is posted after finish is called.
     */
    private void login(String loginName,String pw) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("loginName", loginName);
        param.put("type", "1");//1手机号
        param.put("password", pw);
        String code = OpenInstallSp.getVisiteCode(this);
        if (TextUtils.isEmpty(code))
            param.put("invitedCode", "");
        else
            param.put("invitedCode", code);

        ApiLogin apiLogin = new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo data) {
                updateUser(data.getUserInfo());
                getMyApplication().updateTokenAndUid(data.getToken(), data.getUserInfo().getMemberId() + "");
                dismissDialog();
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new LoginSuccessEvent());
                OpenInstallSp.clearVisiteCode(LoginActivity2.this);
            }
        }, LoginActivity2.this, param);
        HttpManager.getInstance().doHttpDeal(apiLogin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request and result codes both equal 101, the Intent carries a RegionBean under
        // "region"; a region with phone code "855" sets the prefix to "+855", while the name
        // replaces the label only when it is non-empty.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                RegionBean countryBean = data.getParcelableExtra("region");
                String countryName = countryBean.getName();
                String countryPhoneCode = countryBean.getPhoneCode();
                if (!TextUtils.isEmpty(countryName))
                    tv_selectLocation.setText(countryName);
                tv_phoneFront.setText("+"+countryPhoneCode);
            }
        } else if (resultCode == RESULT_OK) {
            finish();
        }

        // Request BIND_PHONE is checked on its own: BIND_PHONE_OK completes the login, and
        // BIND_PHONE_ERROR clears the stored user before closing.
        if(requestCode==BindPhoneActivity2.BIND_PHONE&&resultCode==BindPhoneActivity2.BIND_PHONE_OK){
            setResult(RESULT_OK);
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
        }else if(requestCode==BindPhoneActivity2.BIND_PHONE&&resultCode==BindPhoneActivity2.BIND_PHONE_ERROR){
            getMyApplication().clearUser();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so events posted after
        // destruction are not delivered to this instance.
        EventBus.getDefault().unregister(this);
    }
}
