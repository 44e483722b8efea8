/*
 * Input checks run before a request goes out; a phone number must be digits only, so a leading +
 * or any dash fails.
 */
package com.cydalio.khmerdaily.utils;

import android.text.TextUtils;

/**
 * 校验工具
 */
public class ValidUtils {

    /**
     * 手机号（不含国家区号）：8 到 11 位数字，例如柬埔寨的 012345678 或中国的 13800138000。
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return mobile.matches("\\d{8,11}");
    }
}
