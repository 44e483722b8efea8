/*
 * Static helpers over shared preferences for first-launch, guide-page and splash-advert state. The
 * open-app flag goes through PreferenceManager's default preferences directly, while the splash
 * and guide values go through a new Prefser created on each call. Each writer removes its key
 * before putting the new value, and readers supply fallbacks: an empty string for URL and href,
 * null for the advert bean, and true for the guide page. SplashImageManager writes the URL and
 * bean only after the image file has been saved.
 */
package com.cydalio.khmerdaily.manager;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.cydalio.khmerdaily.model.bean.banner.BannerListBean;

import java.util.Calendar;

public class PrefUtils {
    private static final String PREF_HAVE_OPEN_APP = "pref_have_open_app";
    private static final String SUPPORT_TEAM = "support_team";
    private static final String PREF_USER = "pref_user";
    private static final String PREF_SPLASH_IAMGE_URL = "pref_splash_image_url";
    private static final String PREF_SPLASH_IAMGE_BEAN = "pref_splash_image_bean";
    private static final String PREF_SPLASH_IMAGE_HREF = "pref_splash_image_href";
    private static final String PREF_SHOULD_GUIDE_PAGE_SHOW = "pref_show_guide_page";
    private PrefUtils() {
    }

    /**
     * Returns false until markHaveOpenApp has run once.
     */
    public static boolean haveOpenApp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_HAVE_OPEN_APP, false);
    }

    public static void markHaveOpenApp(Context context) {
        // apply() writes asynchronously, so this returns before the value reaches disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_HAVE_OPEN_APP, true).apply();
    }

    /**
     * Formats the current local time as 今天 plus hour and zero-padded minute; 9:05 gives 今天9:05,
     * and because hours are not padded, 14:30 gives 今天14:30.
     */
    public static String getTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // 注意：一月份值是0
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Pads single-digit minutes, so 7 becomes 07.
        String min = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        return  "今天" + hour + ":" + min;
    }
    /**
     * 保存当前Splash图片的URL地址
     *
     * @param context 实例
     * @param url     url地址
     */
    public static void saveSplashImageUrl(@NonNull Context context, @NonNull String url) {
        Prefser prefser = new Prefser(context);
        prefser.remove(PREF_SPLASH_IAMGE_URL);
        prefser.put(PREF_SPLASH_IAMGE_URL, url);
    }

    /**
     * 保存当前Splash图片的实体到本地
     *
     * @param context 实例
     * @param bean    广告实体
     */
    public static void saveSplashImageBean(@NonNull Context context, @NonNull BannerListBean bean) {
        Prefser prefser = new Prefser(context);
        prefser.remove(PREF_SPLASH_IAMGE_BEAN);
        prefser.put(PREF_SPLASH_IAMGE_BEAN, bean);
    }

    /**
     * Removes only the bean; clearing the URL and href is left to callers such as
     * SplashImageManager.clearSplashImage.
     */
    public static void clearSplashImageBean(@NonNull Context context) {
        Prefser prefser = new Prefser(context);
        prefser.remove(PREF_SPLASH_IAMGE_BEAN);
    }

    /**
     * 读取保存的Splash图片实体内容
     *
     * @param context 实例
     * @return 广告实体
     */
    public static BannerListBean getLastSplashImageBean(@NonNull Context context) {
        Prefser prefser = new Prefser(context);
        // Returns null when no bean has been saved or after clearSplashImageBean has run.
        return prefser.get(PREF_SPLASH_IAMGE_BEAN, BannerListBean.class, null);
    }

    /**
     * 读取上次最新的Splash图片地址
     *
     * @param context 实例
     * @return url地址
     */
    public static String getLastSplashImageUrl(@NonNull Context context) {
        Prefser prefser = new Prefser(context);
        // Returns an empty string when nothing is stored; SplashImageManager treats an empty value
        // as meaning no cached image.
        return prefser.get(PREF_SPLASH_IAMGE_URL, String.class, "");
    }

    /**
     * 保存当前Splash图片点击后的Href内容
     *
     * @param context 实例
     * @param href    url地址
     */
    public static void saveSplashImageHref(@NonNull Context context, @Nullable String href) {
        Prefser prefser = new Prefser(context);
        prefser.remove(PREF_SPLASH_IMAGE_HREF);
        // A null href is stored as an empty string, which matches the fallback used when reading.
        prefser.put(PREF_SPLASH_IMAGE_HREF, href == null ? "" : href);
    }

    /**
     * 读取上次Splash图片点击跳转的URL
     *
     * @param context 实例
     * @return url地址
     */
    public static String getLastSplashImageHref(@NonNull Context context) {
        Prefser prefser = new Prefser(context);
        return prefser.get(PREF_SPLASH_IMAGE_HREF, String.class, "");
    }

    /**
     * 修改gudePage显示状态
     *
     * @param context ...
     * @param show    boolean
     */
    public static void updateGuidePageStatus(@NonNull Context context, @NonNull boolean show) {
        Prefser prefser = new Prefser(context);
        prefser.remove(PREF_SHOULD_GUIDE_PAGE_SHOW);
        prefser.put(PREF_SHOULD_GUIDE_PAGE_SHOW, show);
    }

    /**
     * @param context ...
     * @return 是否显示guidePage
     */
    public static boolean shouldGuipageShow(@NonNull Context context) {
        // Returns true when the key was never set, so the guide page keeps showing until
        // updateGuidePageStatus stores false.
        Prefser prefser = new Prefser(context);
        // default first show
        return prefser.get(PREF_SHOULD_GUIDE_PAGE_SHOW, Boolean.class, true);
    }
}
