/*
 * Static helpers for sharing to WeChat, with no shared state. Image shares build explicit
 * ACTION_SEND intents aimed at WeChat's share screens. Text and webpage shares build
 * SendMessageToWX requests and hand them to WeChatSender with an app id and key. Bitmap helpers
 * convert between Bitmap, PNG bytes and Base64, and fetch images from a URL. findInstalledShareApp
 * reads a JSON list of share plugins; when it reaches a default entry that is not installed, it
 * shows showInstallPrompt, whose install button passes the link to openDownloadUrl.
 */
package com.weltetro.share.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtils2 {

    /**
     * PNG is lossless, so the quality of 100 has no effect; Base64.DEFAULT wraps the output into
     * lines and ends it with a newline.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Gives a transaction id that differs between calls made in different milliseconds: "text"
     * becomes "text" followed by the current millisecond count, and null gives the digits alone.
     */
    public static String appendTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }

    /**
     * 分享到微信好友
     */
    public static void shareImageToWeChat(Activity activity, String filePath) {
        // Aims the intent at WeChat's image share screen but passes filePath as plain EXTRA_TEXT,
        // with no EXTRA_STREAM attached.
        try {
            Intent mIntent1 = new Intent();
            ComponentName mComponentName1 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            mIntent1.setComponent(mComponentName1);
            mIntent1.setAction(Intent.ACTION_SEND);
            mIntent1.setType("image/*");
            mIntent1.putExtra(Intent.EXTRA_TEXT, filePath);
            mIntent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mIntent1);
        } catch (Exception e) {
            // A missing WeChat is detected from the exception's text rather than its type; any
            // other failure is only logged.
            if (e.toString().contains("android.content.ActivityNotFoundException")) {
                // The toast is shown from inside a looper that prepare sets up for the calling
                // thread; loop() does not return until that looper quits, so the log line below
                // waits until then.
                Looper.prepare();
                Toast.makeText(activity, "未发现微信", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
            Logger.log(Log.getStackTraceString(e));
        }
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareImageToTimeline(Activity activity, String contentDescription, Uri fileUri) {
        // Unlike the friend share, this sends the image as EXTRA_STREAM and adds the caption under
        // the custom extra key Kdescription.
        try {
            Intent mIntent1 = new Intent();
            ComponentName mComponentName1 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            mIntent1.setComponent(mComponentName1);
            mIntent1.setAction(Intent.ACTION_SEND);
            mIntent1.setType("image/*");
            mIntent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent1.putExtra("Kdescription", contentDescription);
            mIntent1.putExtra(Intent.EXTRA_STREAM, fileUri);
            activity.startActivity(mIntent1);
        } catch (Exception e) {
            if (e.toString().contains("android.content.ActivityNotFoundException")) {
                Looper.prepare();
                Toast.makeText(activity, "未发现微信", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
            Logger.log(Log.getStackTraceString(e));
        }
    }

    /**
     * 显示友好的提示
     */
    public static void showInstallPrompt(final Context context, final String downloadUrl) {
        // The context must be able to show a dialog, such as an Activity. Install passes the link
        // to openDownloadUrl, which ignores links without ".apk"; Close only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("分享需要安装分享插件")
                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareUtils2.openDownloadUrl(context, downloadUrl);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 分享文本
     *
     * @param scene         {@link SendMessageToWX#WXSceneSession 会话}
     *                      {@link SendMessageToWX#WXSceneTimeline 朋友圈}
     */
    public static void shareTextToWeChat(WeakReference<Activity> weakReference, String wxAppId, String shareAppKey, String text, int scene) {
        // The same text fills both the text object and the message description; scene selects the
        // chat or the timeline.
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("text");
        req.message = message;
        req.scene = scene;
        WeChatSender.send(weakReference, req, wxAppId, shareAppKey);
    }

    public static void shareWebpageToWeChat(WeakReference<Activity> reference, String appId, String appKey, String title,
                                            String description, String url, int scene, Bitmap thumb) {

        // Scales to 150x150 whatever the source aspect ratio. The original is recycled only when
        // scaling made a new bitmap, so thumbBmp stays usable. bitmapToPngBytes then recycles
        // thumbBmp, so the caller's thumb is recycled in every non-null case and must not be
        // reused.
        Bitmap thumbBmp = thumb == null ? null : Bitmap.createScaledBitmap(thumb, 150, 150, true);
        if (thumb != null && thumb != thumbBmp) {
            thumb.recycle();
        }

        WXWebpageObject wxWebPageObject = new WXWebpageObject();
        wxWebPageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(wxWebPageObject);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbBmp == null ? null : bitmapToPngBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike shareTextToWeChat, the transaction id is the bare millisecond count with no
        // prefix.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = scene;

        WeChatSender.send(reference, req, appId, appKey);
    }

    /**
     * 变为png命令达到图片质量最佳
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean nedRecycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // compress has already written every byte to os, so recycling the bitmap afterwards does
        // not affect the result; closing a ByteArrayOutputStream has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (nedRecycle) {
            bitmap.recycle();
        }

        byte[] result = os.toByteArray();
        Logger.log("result___长度" + result.length);
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 找到安装的app
     */
    public static String[] findInstalledShareApp(Activity context, int res, String appName, String shareAppConfig) {
        // Expects
        // {"shareApplist":[{"shareAppKey","shareAppPackAge","downLoadUrl","isDefault"}...]} and
        // walks entries in order. It returns {key, package, appName} for the first installed
        // entry. If a default entry is reached first, it shows the install prompt and returns an
        // array of three nulls. Null comes back for an empty config, no match, or any missing
        // field, since getString and getInt throw. Example: A not installed with isDefault 0, then
        // B installed, returns B's key and package.
        try {
            String[] result = new String[3];
            if (!TextUtils.isEmpty(shareAppConfig)) {
                try {
                    JSONObject jsonObject = new JSONObject(shareAppConfig);
                    JSONArray jsonArrayShareAppList = jsonObject.getJSONArray("shareApplist");
                    for (int i = 0; i < jsonArrayShareAppList.length(); i++) {
                        String shareAppKey = jsonArrayShareAppList.getJSONObject(i).getString("shareAppKey");
                        String shareAppPackAge = jsonArrayShareAppList.getJSONObject(i).getString("shareAppPackAge");
                        String downLoadUrl = jsonArrayShareAppList.getJSONObject(i).getString("downLoadUrl");
                        int isDefault = jsonArrayShareAppList.getJSONObject(i).getInt("isDefault");
                        // Order matters: a default entry listed before an installed one stops the
                        // search with the prompt.
                        if (AppUtils.checkApkExist(context, shareAppPackAge)) {
                            result[0] = shareAppKey;
                            result[1] = shareAppPackAge;
                            result[2] = appName;
                            return result;
                        } else if (isDefault == 1) {
                            showInstallPrompt(context, downLoadUrl);
                            return result;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 下载bitmap
     */
    public static Bitmap downloadBitmap(String url) {
        // Opens the network stream on the calling thread, so it must not run on the main thread.
        // RGB_565 stores 2 bytes per pixel, and inSampleSize 2 halves each side. A 1000x800 image
        // decodes to 500x400, which is 400,000 bytes instead of 3,200,000 at ARGB_8888. Any
        // failure is logged and returns null; the stream is closed in every case.
        InputStream iStream = null;
        BitmapFactory.Options opts = null;
        try {
            SoftReference<Bitmap> softReference = null;
            iStream = new URL(url).openStream();
            opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inSampleSize = 2;
            softReference = new SoftReference<>(BitmapFactory.decodeStream(iStream, null, opts));
            return softReference.get();
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
            return null;
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (Exception e) {
                    Logger.log(Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * 打开下载链接
     */
    public static void openDownloadUrl(Context context, String url) {
        try {
            // Links that are empty or lack ".apk" are silently ignored; otherwise ACTION_VIEW lets
            // a browser or other handler fetch the file.
            if (!TextUtils.isEmpty(url) && url.contains(".apk")) {
                Intent intent = new Intent();
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                intent.setAction(Intent.ACTION_VIEW);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(context, "打开浏览器异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 转成图片
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            // Malformed Base64 throws and is caught as null; decodeByteArray also returns null
            // when the bytes are not a decodable image.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 分享本地图片到微信好友，Android N 及以上先插入媒体库再取其 Uri
    public static void shareLocalImage(Context activity, String path) {
        try {
            Uri fileUri = null;
            File file = new File(path);
            // When the file is missing, fileUri stays null and the intent is still sent without an
            // image.
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        fileUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getPath(), "bigbang.jpg", null));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    fileUri = Uri.fromFile(file);
                }
            }
            Intent mIntent1 = new Intent();
            ComponentName mComponentName1 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            mIntent1.setComponent(mComponentName1);
            mIntent1.setAction(Intent.ACTION_SEND);
            mIntent1.setType("image/*");
            mIntent1.putExtra(Intent.EXTRA_STREAM, fileUri);
            mIntent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mIntent1);
        } catch (Exception e) {
            if (e.toString().contains("android.content.ActivityNotFoundException")) {
                Looper.prepare();
                Toast.makeText(activity, "未发现微信", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
            Logger.log(Log.getStackTraceString(e));
        }
    }
}
