/*
 * Sends invite and share content to WeChat friends or Moments by four routes: a
 * ShareFragmentPresenter call with app info read from preferences, a ShareSDK Platform share, a
 * raw request Bundle handed to WechatTPNative, and explicit ACTION_SEND intents aimed at WeChat's
 * share screens. The invite helpers all read the link from MyApplication.sInstance.getInviteUrl().
 * createBitmap draws a QR code of that link onto a drawable, and requestWechatShareBimap sends the
 * result as an image through ShareSDK. shareClick reports a share to the server through
 * HttpManager.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ShareClickResult;
import com.cydalio.khmerdaily.net.api.share.ApiShareClick;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.weltetro.share.presenter.ShareFragmentPresenter;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ShareUtils {

  /**
   * Moments gets scene 6 and preference key "AppInfo2", and any other platform name gets scene 0
   * and "AppInfo1". A null platforName throws NullPointerException at equals, before anything is
   * sent.
   */
  public static void share(String title, String message, String url, String imgUrl, String platforName, Context context) {

    final WechatTPNative wechatTPNative;
    Log.i("info", "platforName====" + platforName);
    // 2 = moments, 1 = friends
    if (platforName.equals(WechatMoments.NAME)) {
      wechatTPNative = new WechatTPNative(context, 2);
    } else {
      wechatTPNative = new WechatTPNative(context, 1);
    }
    if (platforName.equals(WechatMoments.NAME)) {
      String APP_INFO = SharedPreferencesUtils.getInstance(context).getString("AppInfo2");
      try {
        // The cast to Activity is inside the try, so a non-Activity context fails with a caught
        // ClassCastException that is only printed.
        new ShareFragmentPresenter().throughSdkShareWXFriends((Activity) context, title, message, imgUrl, url, 6, APP_INFO);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      String APP_INFO = SharedPreferencesUtils.getInstance(context).getString("AppInfo1");
      try {
        new ShareFragmentPresenter().throughSdkShareWXFriends((Activity) context, title, message, imgUrl, url, 0, APP_INFO);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }


  /**
   * Returns quietly when isTPExist() is false. Otherwise a worker thread builds the thumbnail and
   * the request Bundle, then calls sendReq with type passed through unchanged.
   */
  private static void openWechatViaTPNative(final Context context, final WechatTPNative wechatTPNative, final Boolean isMoments,
                                            final String shareTitle, final String shareDesc, final String shareLink, final String shareImage, final int type) {
    if (!wechatTPNative.isTPExist()) {
      return;
    }

    // NOTE: cannot be called within GUI thread
    new Thread(new Runnable() {
      @Override
      public void run() {
        byte[] thumbData = null;
        Bundle bundle = new Bundle();

        // A null or empty shareImage takes the launcher-icon branch, so a thumbnail is still
        // attempted.
        if (!TextUtils.isEmpty(shareImage)) {
          try {
            URL url = new URL(shareImage);
            InputStream inputStream;

            inputStream = url.openStream();
            // If decoding yields null, createScaledBitmap throws, the catch logs it, and thumbData
            // stays null.
            Bitmap source = BitmapFactory.decodeStream(inputStream);


            // The size is fixed at 120 wide by 150 high, so the source aspect ratio is not kept.
            Bitmap scaled = Bitmap.createScaledBitmap(source, 120, 150, true);

            source.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            baos.flush();
            baos.close();

            thumbData = baos.toByteArray();
          } catch (Exception e) {
            e.printStackTrace();
            Log.i("info", "ex=" + e.toString());
          }
        } else {
          try {
            Bitmap source = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            Bitmap scaled = Bitmap.createScaledBitmap(source, 150, 150, true);
            source.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.PNG, 80, baos);
            baos.flush();
            baos.close();

            thumbData = baos.toByteArray();
          } catch (Exception e) {
            e.printStackTrace();
            Log.i("info", "ex=" + e.toString());
          }
        }

        // These scene values are 1 for Moments and 0 for friends, a different numbering from the
        // 2/1 passed to the WechatTPNative constructor.
        bundle.putInt("_wxapi_command_type", 2);
        bundle.putInt("_wxapi_sendmessagetowx_req_scene", isMoments ? 1 : 0);
        bundle.putString("_wxobject_title", shareTitle);
        bundle.putString("_wxobject_description", shareDesc);
        // The thumbnail key is left out when encoding failed, so the request is still sent without
        // an image.
        if (thumbData != null) {
          bundle.putByteArray("_wxobject_thumbdata", thumbData);
        }
        bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXWebpageObject");
        bundle.putString("_wxwebpageobject_webpageUrl", shareLink);

        wechatTPNative.sendReq(bundle, type);
      }
    }).start();
  }


  /**
   * Passes an empty image URL, so any thumbnail comes from whatever the presenter does with it,
   * and the context must be an Activity as in share.
   */
  public static void invite(Context context, String platforName) {
    ShareUtils.share("我玩今日高棉3天赚了100元，邀你一起来赚钱", "好消息，教你一个简单赚钱的APP", MyApplication.sInstance.getInviteUrl(), "", platforName, context);
  }

  /**
   * Bypasses the presenter and shares a webpage through ShareSDK with the undecoded-size launcher
   * icon as image data, so platformName must be a name ShareSDK resolves.
   */
  public static void inviteByOrigin(Context context, String platformName) {
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setTitle("我玩今日高棉3天赚了100元，邀你一起来赚钱");
    sp.setText("好消息，教你一个简单赚钱的APP");
    sp.setUrl(MyApplication.sInstance.getInviteUrl());
    sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    sp.setShareType(Platform.SHARE_WEBPAGE);
    Platform platform = ShareSDK.getPlatform(platformName);
    platform.share(sp);
  }

  /**
   * The QR code is generated 170dp square, placed on the share1 drawable by createBitmap, then
   * sent as a plain image with no link.
   */
  public static void requestWechatShareBimap(Context context, boolean isMoments) {
    Bitmap qrCode = QrCodeUtils.generateBitmap(MyApplication.sInstance.getInviteUrl(), UIUtils.dip2px(context, 170), UIUtils.dip2px(context, 170));
    Bitmap base = createBitmap(context.getResources().getDrawable(R.drawable.share1), qrCode, context);
    ShareUtils.shareImage(base, isMoments);
  }

  /**
   * The canvas matches the drawable's intrinsic size and uses RGB_565, which has no alpha. The
   * icon's left and top offsets are computed for a 150dp square. At density 2 with a 750x1334
   * drawable: wh=300, x=(750-300)/2=225, y=(1334-300)/2+10=527. A drawable with no intrinsic size
   * reports -1, and Bitmap.createBitmap throws.
   */
  public static Bitmap createBitmap(Drawable base, Bitmap icon, Context context) {
    int width = base.getIntrinsicWidth();
    int height = base.getIntrinsicHeight();
    base.setBounds(0, 0, width, height);
    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(bmp);
    base.draw(canvas);
    int wh = UIUtils.dip2px(context, 150);
    int afterCodeWH = (base.getIntrinsicWidth() - wh) / 2;
    canvas.drawBitmap(icon, afterCodeWH, (base.getIntrinsicHeight() - wh) / 2 + UIUtils.dip2px(context, 5), new Paint());
    return bmp;
  }

  /**
   * Unlike openWechatViaTPNative, this runs on the caller's thread and takes the thumbnail from
   * the given bitmap instead of a URL. It returns without sending when isTPExist() is false.
   */
  public static void shareWechatFriend(Context context, Bitmap qrCode, boolean isMoments, int type) {
    WechatTPNative wechatTPNative;
    if (isMoments) {
      wechatTPNative = new WechatTPNative(context, 2);
    } else {
      wechatTPNative = new WechatTPNative(context, 1);
    }
    if (!wechatTPNative.isTPExist()) {
      return;
    }

    byte[] thumbData = null;
    Bundle bundle = new Bundle();
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // As in the launcher-icon path, the bitmap is scaled to 150x150 before its PNG encoding
      // becomes the thumbnail data. The quality argument has no effect for PNG.
      Bitmap scaled = Bitmap.createScaledBitmap(qrCode, 150, 150, true);
      scaled.compress(Bitmap.CompressFormat.PNG, 80, baos);
      baos.flush();
      baos.close();

      thumbData = baos.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
      Log.i("info", "ex=" + e.toString());
    }
    bundle.putInt("_wxapi_command_type", 2);
    bundle.putInt("_wxapi_sendmessagetowx_req_scene", isMoments ? 1 : 0);
    bundle.putString("_wxobject_title", "我玩今日高棉3天赚了100元，邀你一起来赚钱");
    bundle.putString("_wxobject_description", "好消息，教你一个简单赚钱的APP");
    if (thumbData != null) {
      bundle.putByteArray("_wxobject_thumbdata", thumbData);
    }
    // This request carries the invite title, description and webpage URL with the scene and the thumbnail.
    bundle.putString("_wxobject_identifier_", "com.tencent.mm.sdk.openapi.WXWebpageObject");
    bundle.putString("_wxwebpageobject_webpageUrl", MyApplication.sInstance.getInviteUrl());
    // type is passed through unchanged, as in openWechatViaTPNative.
    wechatTPNative.sendReq(bundle, type);
  }


  /**
   * Shares only bitmap image data, with no title, text or link. The platform is chosen by name:
   * Moments or friends.
   */
  private static void shareImage(Bitmap bitmap, boolean isMoments) {
    String itemName = isMoments ? WechatMoments.NAME : Wechat.NAME;
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setShareType(Platform.SHARE_IMAGE);

    sp.setImageData(bitmap);
    Platform platform = ShareSDK.getPlatform(itemName);
    platform.share(sp);
  }


  /**
   * The explicit component targets WeChat's friend-share screen and is wrapped in a chooser titled
   * with this method's name. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the inner
   * intent.
   */
  public static void sharePictureToWechatFriend(Context context, Uri uri) {
    Intent intent = new Intent();
    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    intent.setComponent(comp);
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(Intent.createChooser(intent, "sharePictureToWechatFriend"));
  }

  /**
   * The intent starts directly with no chooser, so startActivity throws ActivityNotFoundException
   * when that component is not installed. The Kdescription extra carries a fixed caption string.
   */
  public static void sharePictureToTimeLine(Context context, Uri uri) {
    Intent intent = new Intent();
    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"); // 微信
    intent.setComponent(comp);
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    // 分享文本
    intent.putExtra("Kdescription", "sharePictureToTimeLine");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Fires the request through HttpManager and ignores the result, since onNext is empty. id and
   * stp are handed to ApiShareClick as given.
   */
  public static void shareClick(BaseActivity activity, String id, String stp) {
    ApiShareClick shareClick = new ApiShareClick(new HttpOnNextListener<ShareClickResult>() {
      @Override
      public void onNext(ShareClickResult shareClickResult) {

      }
    }, activity, id, stp);
    HttpManager.getInstance().doHttpDeal(shareClick);
  }

}
