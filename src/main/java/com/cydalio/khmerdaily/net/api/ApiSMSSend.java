/*
 * Requests a text-message code and drives the send button around that request. The class itself
 * only maps the caller's parameter map onto ApiServices.smsCode. defaultSend builds that map from
 * the two key constants, disables the button and hands the request to HttpManager. On success it
 * starts a 60-second countdown on the button; on error it re-enables the button. The button's
 * original label is captured before the request so the countdown can restore it at the end.
 */
package com.cydalio.khmerdaily.net.api;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 发送短信验证码
 */
public class ApiSMSSend extends BaseParamsApi<ResEmpty> {

    /**
     * These are the map keys defaultSend fills; callers of the constructor must use them too.
     */
    public static final String MOBILE = "mobile";
    public static final String PHONE_CODE = "phoneCode";

    /**
     * Seconds before another code may be asked for.
     */
    private static final int COUNT_DOWN = 60;

    public ApiSMSSend(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
        // Set in the constructor, so every send shows progress, including the ones started by
        // defaultSend.
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).smsCode(mParamsMap);
    }

    /**
     * Asks the server to send a code to the phone; once sent, the button counts down and cannot
     * be tapped until the time is up.
     */
    public static void defaultSend(RxAppCompatActivity activity, final TextView sendView, String phone, String phoneCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(MOBILE, phone);
        params.put(PHONE_CODE, phoneCode);
        // Saved before anything changes, because onTick overwrites the label every second and
        // onFinish needs the original text back.
        final CharSequence text = sendView.getText();
        // Disabled before the request starts, so a second tap cannot fire another send while this
        // one is pending.
        sendView.setEnabled(false);
        ApiSMSSend api = new ApiSMSSend(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                ToastUtil.show("验证码已发送");
                // 60 * 1000L gives a 60000 ms timer that ticks every 1000 ms. The L makes the
                // product a long, matching the constructor's parameter.
                new CountDownTimer(COUNT_DOWN * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 59990 ms left shows as "59s" and 999 ms
                        // shows as "0s".
                        sendView.setText((millisUntilFinished / 1000) + "s");
                    }

                    @Override
                    public void onFinish() {
                        sendView.setText(text);
                        sendView.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onError(Throwable e) {
                // Only re-enables the button. The label was never replaced, so there is nothing to
                // restore, and no countdown runs.
                sendView.setEnabled(true);
            }
        }, activity, params);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
