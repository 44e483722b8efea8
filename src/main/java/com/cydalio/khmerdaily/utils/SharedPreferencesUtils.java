/*
 * Wraps two private preferences files. "khmerdaily" holds plain values and the news and video tab
 * menus, which Gson turns to and from JSON text. "user" holds the logged-in user, which is only
 * read here. Both are opened on the application context. Reads that find nothing give "", false or
 * null instead of failing.
 */
package com.cydalio.khmerdaily.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 本地保存：plain values, the news and video tab menus as JSON, and the logged-in user.
 */
public class SharedPreferencesUtils {

    private static final String PREF_NAME = "khmerdaily";
    /**
     * Read back through getBoolean("is_first_open"), which gives false when nothing was ever
     * saved.
     */
    private static final String KEY_IS_FIRST_OPEN = "is_first_open";
    private static final String KEY_NEWS_TAB_MENU = "news_tab_menu";
    private static final String KEY_VIDEO_TAB_MENU = "video_tab_menu";
    /**
     * Where MyApplication keeps the logged-in user: the "user" file, key "user_bean", as JSON.
     */
    private static final String USER_PREF_NAME = "user";
    private static final String KEY_USER = "user_bean";

    private final SharedPreferences mPreferences;
    private final SharedPreferences mUserPreferences;
    private final Gson mGson = new Gson();

    private SharedPreferencesUtils(Context context) {
        // The application context outlives any activity, so holding it here keeps no screen alive.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mUserPreferences = context.getApplicationContext().getSharedPreferences(USER_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper over the application's preferences; each call wraps the current application.
     */
    public static SharedPreferencesUtils getInstance(Context context) {
        // Makes a new wrapper on each call. Android shares the preferences object for each file
        // name, so a write through one instance is seen by another.
        return new SharedPreferencesUtils(context);
    }

    public void writeString(String key, String value) {
        // apply saves in the background and returns at once; a read right after already sees the
        // new value.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * 没有保存过时返回 false
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /**
     * 是否第一次打开详情页（提示是否已经显示过）
     */
    public void saveIsFirstOpen(boolean isFirstOpen) {
        mPreferences.edit().putBoolean(KEY_IS_FIRST_OPEN, isFirstOpen).apply();
    }

    public void setNewsTabMenu(List<HomeTabBean> tabs) {
        writeString(KEY_NEWS_TAB_MENU, mGson.toJson(tabs));
    }

    /**
     * 没有保存过时返回 null
     */
    public List<HomeTabBean> getNewsTabMenu() {
        return readTabs(KEY_NEWS_TAB_MENU);
    }

    public void setVideoTabMenu(List<HomeTabBean> tabs) {
        writeString(KEY_VIDEO_TAB_MENU, mGson.toJson(tabs));
    }

    /**
     * 没有保存过时返回 null
     */
    public List<HomeTabBean> getVideoTabMenu() {
        return readTabs(KEY_VIDEO_TAB_MENU);
    }

    /**
     * 登录的用户，没有登录时为 null
     */
    public UserBean getUserBean() {
        // A null default makes a missing key and an empty string both count as no user.
        String json = mUserPreferences.getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Gson maps the JSON fields onto UserBean by name; malformed text throws
        // JsonSyntaxException.
        return mGson.fromJson(json, UserBean.class);
    }

    private List<HomeTabBean> readTabs(String key) {
        String json = getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The TypeToken keeps the element type, so items come back as HomeTabBean rather than
        // generic maps.
        return mGson.fromJson(json, new TypeToken<List<HomeTabBean>>() {
        }.getType());
    }
}
