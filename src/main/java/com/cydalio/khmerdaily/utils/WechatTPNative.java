/*
 * Launches WeChat's entry activity directly by package and class name, with an explicit intent
 * rather than through the WeChat SDK. A caller builds it with a mode, may check isTPExist first,
 * then calls sendReq with the share Bundle and a type. The mode and type are added as extras
 * beside the bundle's own entries.
 */
package com.cydalio.khmerdaily.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Hands a share request, already packed in a Bundle, straight to the installed WeChat app.
 * The mode is 1 for a chat and 2 for Moments.
 */
public class WechatTPNative {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_ENTRY = "com.tencent.mm.plugin.base.stub.WXEntryActivity";

    private Context mContext;
    private int mMode;

    public WechatTPNative(Context context, int mode) {
        this.mContext = context;
        this.mMode = mode;
    }

    /**
     * Whether WeChat is installed on the device.
     */
    public boolean isTPExist() {
        try {
            mContext.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendReq(Bundle bundle, int type) {
        Intent intent = new Intent();
        intent.setClassName(WECHAT_PACKAGE, WECHAT_ENTRY);
        intent.putExtras(bundle);
        intent.putExtra("_wxapi_share_mode", mMode);
        intent.putExtra("_wxapi_share_type", type);
        // NEW_TASK lets the start work when mContext is not an activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
