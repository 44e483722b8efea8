/*
 * ShareUtils2 finds the share app and the thumbnail and does the sending; this presenter only
 * picks the scene and moves the slow part onto a new thread. shareApp[0] and shareApp[1] are
 * passed on unchanged, and the activity goes along as a WeakReference because the send happens
 * only after a download has finished.
 */
package com.weltetro.share.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cydalio.khmerdaily.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.weltetro.share.utils.ShareUtils2;

import java.lang.ref.WeakReference;

/**
 * Shares a web page to WeChat through the share app that the app info (the server's share app
 * list) names and that is installed here. type 6 shares to Moments, any other value to a chat.
 */
public class ShareFragmentPresenter {

    public void throughSdkShareWXFriends(final Activity activity, final String title, final String message,
                                         final String imgUrl, final String url, int type, String appInfo) {
        String appName = activity.getString(R.string.app_name);
        final String[] shareApp = ShareUtils2.findInstalledShareApp(activity, type, appName, appInfo);
        // null or an empty result: no share app is set up, or the install prompt was shown instead
        if (shareApp == null || shareApp[0] == null) {
            return;
        }
        // Example: type 6 gives WXSceneTimeline (Moments); 1, 2 or any other value gives
        // WXSceneSession (a chat).
        final int scene = type == 6 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        // The thumbnail is downloaded off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = TextUtils.isEmpty(imgUrl) ? null : ShareUtils2.downloadBitmap(imgUrl);
                // With no image url, or when the download yields no bitmap, the launcher icon is
                // used, so a thumbnail is always passed.
                if (thumb == null) {
                    thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                }
                ShareUtils2.shareWebpageToWeChat(reference, shareApp[0], shareApp[1], title, message, url, scene, thumb);
            }
        }).start();
    }
}
