/*
 * Sends one of two update requests, each answered with ResEmpty. The constructor keeps the
 * caller's map and turns on the progress display; getObservable then sends the whole map through
 * alterShanghuiInfo when it holds an "id" key, and through alterUserInfo otherwise.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 设置昵称、用户名
 */

public class ApiAlterUserInfo extends BaseApi<ResEmpty> {
    public static final String USERID = "memberId";
    public static final String USERNAME = "memberName";
    public static final String CITY = "city";
    public static final String BITHDAY = "birthday";
    public static final String SEX = "sex";
    public static final String EAMIL = "email";
    public static final String PHONE = "phone";
    public static final String USERINTRO = "introduction";
    public static final String COUNTRY = "country";
    public static final String PROVICE = "province";


    public static final String PIC_USER = "1";//用户头像
    public static final String PIC_IC = "2";//个人身份证
    public static final String PIC_PASSPORT = "3";//个人护照
    public static final String PIC_BL = "4";//营业执照
    public static final String PIC_EC = "5";//商户头像
    /**
     * Declared here because BaseApi is extended rather than BaseParamsApi; the empty map it starts
     * with is replaced by the constructor argument.
     */
    private HashMap<String, Object> mParamsMap = new HashMap<>();

    public ApiAlterUserInfo(HttpOnNextListener listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity);
        mParamsMap = hashMap;
        // Set inside the constructor, so it is already on before getObservable can ever be called.
        setShowProgress(true);
    }

    @Override

    public Observable getObservable(Retrofit retrofit) {
        // Only the presence of "id" matters, not its value: an "id" mapped to null still selects
        // alterShanghuiInfo. The map must be non-null, since containsKey is called on it.
        if (mParamsMap.containsKey("id")) {
            return retrofit.create(ApiServices.class).alterShanghuiInfo(mParamsMap);
        }
        return retrofit.create(ApiServices.class).alterUserInfo(mParamsMap);
    }
}
