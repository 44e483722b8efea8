/*
 * Reads and writes a private preferences file holding a first-run flag and an invite code. Each
 * call opens the file afresh, and writes use apply, which saves in the background.
 */
package com.cydalio.khmerdaily.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 安装参数存储：首次启动是否已取过安装参数，以及安装时带来的邀请码(visitecode)，
 * 登录时作为 invitedCode 提交，登录成功后清除
 */
public class OpenInstallSp {

    private static final String SP_NAME = "open_install";
    private static final String KEY_FIRST = "first";
    private static final String KEY_VISITE_CODE = "visiteCode";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否还未取过安装参数
     */
    public static boolean isFirst(Context context) {
        // True until saveFirst has run, including on a fresh install.
        return getSp(context).getBoolean(KEY_FIRST, true);
    }

    /**
     * 标记已取过安装参数
     */
    public static void saveFirst(Context context) {
        getSp(context).edit().putBoolean(KEY_FIRST, false).apply();
    }

    public static void saveVisiteCode(Context context, String code) {
        getSp(context).edit().putString(KEY_VISITE_CODE, code).apply();
    }

    public static String getVisiteCode(Context context) {
        // Gives "" when no code was saved or after clearVisiteCode.
        return getSp(context).getString(KEY_VISITE_CODE, "");
    }

    public static void clearVisiteCode(Context context) {
        getSp(context).edit().remove(KEY_VISITE_CODE).apply();
    }
}
