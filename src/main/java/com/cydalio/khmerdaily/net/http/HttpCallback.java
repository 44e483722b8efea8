/*
 * Hooks that HttpUtil calls once per request. Only onSuccess must be written; onError and onFinish
 * do nothing unless a subclass overrides them.
 */
package com.cydalio.khmerdaily.net.http;

/**
 * Callback of an HttpUtil request, on the main thread: onSuccess with the reply's status, its
 * status_name and each entry of its body list as a JSON string (info); onError when the request
 * fails; onFinish after either.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(int code, String msg, String[] info);

    public void onError() {
    }

    public void onFinish() {
    }
}
