/**
 * Stand-in for the RxRetrofit library's HttpManager (not served): makes the request of a BaseApi with
 * Retrofit + RxJava 1 + Gson over OkHttp to RxRetrofitApp's base URL, header "token" = RxRetrofitApp's
 * token; status 200 hands api.call(reply) to the listener on the main thread, any other status gives
 * onError(HttpTimeException(status_name)), and so does a network failure (with its own exception).
 */
package com.zhxu.library.http;

import android.app.ProgressDialog;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.RxRetrofitApp;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.api.BaseResultEntity;
import com.zhxu.library.exception.HttpTimeException;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpManager {

    private static volatile HttpManager sInstance;

    private final OkHttpClient mClient;

    private HttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = RxRetrofitApp.getToken();
                        if (token != null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static HttpManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpManager();
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public void doHttpDeal(final BaseApi api) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(mClient)
                .baseUrl(RxRetrofitApp.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Observable observable = api.getObservable(retrofit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<BaseResultEntity, Object>() {
                    @Override
                    public Object call(BaseResultEntity result) {
                        if (result == null) {
                            throw new HttpTimeException("empty reply");
                        }
                        if (result.getStatus() != 200) {
                            throw new HttpTimeException(result.getStatus_name());
                        }
                        return api.call(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        RxAppCompatActivity activity = api.getRxAppCompatActivity();
        if (activity != null) {
            // the reply is dropped once the activity is destroyed
            observable = observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
        }
        observable.subscribe(new ApiSubscriber(api));
    }

    private static class ApiSubscriber extends Subscriber<Object> {
        private final BaseApi mApi;
        private ProgressDialog mDialog;

        ApiSubscriber(BaseApi api) {
            mApi = api;
        }

        @Override
        public void onStart() {
            RxAppCompatActivity activity = mApi.getRxAppCompatActivity();
            if (mApi.isShowProgress() && activity != null && !activity.isFinishing()) {
                mDialog = new ProgressDialog(activity);
                mDialog.setCancelable(false);
                mDialog.show();
            }
        }

        @Override
        public void onCompleted() {
            dismiss();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onError(Throwable e) {
            dismiss();
            mApi.handleException(e);
            HttpOnNextListener listener = mApi.getListener();
            if (listener != null) {
                listener.onError(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Object o) {
            HttpOnNextListener listener = mApi.getListener();
            if (listener != null) {
                listener.onNext(o);
            }
        }

        private void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
