/** Stand-in for the RxRetrofit library's HttpOnNextListener (not served): the screen's callback for one request. */
package com.zhxu.library.listener;

public abstract class HttpOnNextListener<T> {

    /** The reply body, on the main thread. */
    public abstract void onNext(T t);

    /** A cached reply; this stand-in keeps no cache, so it is never called. */
    public void onCacheNext(String cache) {
    }

    /** A failed request (network failure or a status other than 200), on the main thread. */
    public void onError(Throwable e) {
    }
}
