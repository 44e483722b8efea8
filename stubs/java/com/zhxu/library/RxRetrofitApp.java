/** Stand-in for the RxRetrofit library's RxRetrofitApp (not served): holds the server base URL and the logged-in user's token. */
package com.zhxu.library;

import com.zhxu.library.api.BaseApi;

public class RxRetrofitApp {

    private static String sToken;

    /** The server every request goes to; kept in BaseApi.BASE_URL, which screens read too. */
    public static void setBaseUrl(String baseUrl) {
        BaseApi.BASE_URL = baseUrl;
    }

    public static String getBaseUrl() {
        return BaseApi.BASE_URL;
    }

    public static void setToken(String token) {
        sToken = token;
    }

    public static String getToken() {
        return sToken;
    }
}
