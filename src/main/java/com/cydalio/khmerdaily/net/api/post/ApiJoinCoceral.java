/*
 * Submits a request to join a coceral by sending the caller's map to joinCoceral. The public
 * constants name the keys for that map, covering the id, contact details and identity-card and
 * passport photos.
 */
package com.cydalio.khmerdaily.net.api.post;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 参与
 */
public class ApiJoinCoceral extends BaseParamsApi<BasePageEntity> {

    /**
     * Key for the id of the coceral being joined. The constant is named id, but its value is
     * coceralId.
     */
    public final static String id = "coceralId";

    public final static String name = "name";
    public final static String phone = "phone";
    public final static String passport = "passport";//护照

    public final static String idCardFront = "idCardFront";//身份证 正面
    public final static String idCardBehind = "idCardBehind";//身份证 反面
    public final static String idCardHand = "idCardHand";//身份证 手持照

    public final static String passportHand = "passportHand";//护照 手持照



    public ApiJoinCoceral(HttpOnNextListener listener, RxAppCompatActivity context,
                            HashMap<String, Object> paramsMap) {
        super(listener, context, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).joinCoceral(mParamsMap);
    }
}
