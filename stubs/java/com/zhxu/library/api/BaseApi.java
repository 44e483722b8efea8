/** Stand-in for the RxRetrofit library's BaseApi (not served): one request, its listener and the activity it is bound to. */
package com.zhxu.library.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.exception.HttpTimeException;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;
import rx.Observable;

public abstract class BaseApi<T> {

    /** The server address, set through RxRetrofitApp.setBaseUrl. */
    public static String BASE_URL;

    private HttpOnNextListener<T> listener;
    private RxAppCompatActivity rxAppCompatActivity;
    private boolean showProgress;

    public BaseApi(HttpOnNextListener<T> listener, RxAppCompatActivity rxAppCompatActivity) {
        this.listener = listener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /** The request, made from the app's Retrofit service interface. */
    public abstract Observable getObservable(Retrofit retrofit);

    /** Turns a reply whose status is 200 into what the listener receives: its body. */
    public T call(BaseResultEntity<T> httpResult) {
        return httpResult.getBody();
    }

    /** Shown to the user when the request fails; the listener's onError follows. */
    public void handleException(Throwable t) {
        if (rxAppCompatActivity == null || rxAppCompatActivity.isFinishing()) {
            return;
        }
        String message = t instanceof HttpTimeException ? t.getMessage() : "网络中断，请检查您的网络状态";
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(rxAppCompatActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public HttpOnNextListener<T> getListener() {
        return listener;
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        return rxAppCompatActivity;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
