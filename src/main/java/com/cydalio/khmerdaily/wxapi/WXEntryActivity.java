/*
 * The WeChat SDK delivers its answer by starting this activity. onCreate and onNewIntent both pass
 * the intent to IWXAPI.handleIntent, which calls back onReq or onResp on this object. The code
 * reaches other screens only through an EventBus post, so a screen must be registered for
 * WxAuthCode before WeChat answers, or the code is lost.
 */
package com.cydalio.khmerdaily.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cydalio.khmerdaily.eventbus.WxAuthCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers the app here: a granted sign-in (SendAuth.Resp) hands its code to the login
 * screen that asked for it as a WxAuthCode; any other answer only closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this activity is reused for a second answer.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // An answer whose errCode is anything other than ERR_OK, such as a cancel, posts nothing,
        // so the login screen just stays open.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxAuthCode(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
