/*
 * Each send builds a fresh IWXAPI for the given appId and registers that id before sendReq, so
 * requests of different share apps never share one registration. Whether WeChat accepted the
 * request is only logged, not returned.
 */
package com.weltetro.share.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * Sends a WeChat request under the app id of the share app that carries it.
 */
public class WeChatSender {

    public static void send(WeakReference<Activity> reference, BaseReq req, String appId, String shareAppKey) {
        Activity activity = reference.get();
        // The screen that asked may be gone by the time a thumbnail has been downloaded.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        boolean sent = api.sendReq(req);
        Logger.log("share " + shareAppKey + " sent: " + sent);
    }
}
