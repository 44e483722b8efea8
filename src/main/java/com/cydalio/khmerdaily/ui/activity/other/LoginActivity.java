/*
 * Runs a WeChat-only login: a click sends an authorization request through the WeChat SDK, the
 * resulting code arrives later as a WxAuthCode EventBus event, and weChatLogin exchanges it with
 * the server through ApiLogin. The activity registers with EventBus in initView and unregisters in
 * onDestroy, so the event reaches it only in that span. On success it stores the user and token,
 * returns RESULT_OK and broadcasts LoginSuccessEvent.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.LoginSuccessEvent;
import com.cydalio.khmerdaily.eventbus.WxAuthCode;
import com.cydalio.khmerdaily.net.api.ApiLogin;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.OpenInstallSp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.dialog_login_guide_new;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        EventBus.getDefault().register(this);
    }


    @OnClick({2131296589})
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.tv_weixin})
    public void onClickWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Checking installation first means the progress dialog is shown only when a request can
        // actually be sent.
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
    }

    /**
     * Runs when a WxAuthCode is posted; the type "3" request carries the code and any stored
     * invitation code, sending an empty string when none is stored.
     */
    @Subscribe
    public void weChatLogin(WxAuthCode wxAuthCode) {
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
                updateUser(data.getUserInfo());
                getMyApplication().updateTokenAndUid(data.getToken(), data.getUserInfo().getMemberId() + "");
                dismissDialog();
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(new LoginSuccessEvent());
                // The stored invitation code is cleared only after a successful login, so a failed
                // attempt keeps it for the next try.
                OpenInstallSp.clearVisiteCode(LoginActivity.this);
            }
        }, LoginActivity.this, param);
        HttpManager.getInstance().doHttpDeal(apiLogin);
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
