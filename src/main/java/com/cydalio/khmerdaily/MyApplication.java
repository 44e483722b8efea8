/*
 * Sets up the app's global state. On launch it stores itself and its application context in static
 * fields, gives the HTTP layer its base URL, and reloads the user, uid and token saved in the
 * private "user" preferences. After a login, updateTokenAndUid and updateUser keep memory, the
 * HTTP layer and disk in step, and clearUser resets all three. The user is stored as Gson JSON, so
 * a restart gives back an equal copy, not the same object.
 */
package com.cydalio.khmerdaily;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydalio.khmerdaily.model.bean.UserBean;
import com.google.gson.Gson;
import com.zhxu.library.RxRetrofitApp;

/**
 * The application: points the HTTP layer at the server and keeps the logged-in user, its token
 * and uid across restarts.
 */
public class MyApplication extends Application {

    /**
     * The server address comes from this system property, so it always points at this machine.
     */
    public static final String SERVER_PROPERTY = "khmerdaily.server";
    /**
     * Used only when the system property is unset.
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8090";

    private static final String PREF_NAME = "user";
    private static final String KEY_USER = "user_bean";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static MyApplication sInstance;
    public static Context mContext;

    private final Gson mGson = new Gson();
    private UserBean mUserBean;
    /**
     * Kept apart from mUserBean: updateTokenAndUid sets this without touching the user object.
     */
    private String mUid;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mContext = getApplicationContext();
        // The base URL has to be in place before any request is built; getInviteUrl reads it back.
        RxRetrofitApp.setBaseUrl(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
        SharedPreferences sp = getPrefs();
        String userJson = sp.getString(KEY_USER, null);
        // isEmpty covers both a missing key (null) and an empty string; in either case the user
        // stays null, which is the logged-out state.
        if (!TextUtils.isEmpty(userJson)) {
            mUserBean = mGson.fromJson(userJson, UserBean.class);
        }
        mUid = sp.getString(KEY_UID, null);
        // An install that has never logged in passes null here.
        RxRetrofitApp.setToken(sp.getString(KEY_TOKEN, null));
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    /**
     * @return the logged-in user, or null when logged out
     */
    public UserBean getUserBean() {
        return mUserBean;
    }

    /**
     * Keeps the user (the server's latest copy) in memory and on disk.
     */
    public void updateUser(UserBean userBean) {
        mUserBean = userBean;
        if (userBean == null) {
            getPrefs().edit().remove(KEY_USER).apply();
        } else {
            getPrefs().edit().putString(KEY_USER, mGson.toJson(userBean)).apply();
        }
    }

    /**
     * After a login: the token every request sends from now on, and the user's id.
     */
    public void updateTokenAndUid(String token, String uid) {
        mUid = uid;
        RxRetrofitApp.setToken(token);
        // Only the token and uid are written here; the user object is saved separately through
        // updateUser.
        getPrefs().edit().putString(KEY_TOKEN, token).putString(KEY_UID, uid).apply();
    }

    /**
     * Logout: forgets the user, its token and uid.
     */
    public void clearUser() {
        mUserBean = null;
        mUid = null;
        RxRetrofitApp.setToken(null);
        // clear() wipes every key in this preferences file, not just the user, token and uid keys.
        getPrefs().edit().clear().apply();
    }

    /**
     * The page that invites a friend on behalf of the logged-in user.
     */
    public String getInviteUrl() {
        // With no uid the parameter is left empty, so the URL is the base URL followed by
        // "/app/invite?uid=".
        return RxRetrofitApp.getBaseUrl() + "/app/invite?uid=" + (mUid == null ? "" : mUid);
    }
}
