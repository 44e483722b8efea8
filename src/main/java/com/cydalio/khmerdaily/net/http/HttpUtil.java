/*
 * Sends GET requests through one shared OkHttp client and unpacks the JSON reply into a status, a
 * message and the body entries as strings. The reply is handed to an HttpCallback on the main
 * thread. get() does the work for every request: it adds the token header when one exists and tags
 * the call with its method name. cancel() finds calls by that tag in the client's queue and among
 * its running calls. A cancelled call never reaches its callback, not even onFinish.
 */
package com.cydalio.khmerdaily.net.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhxu.library.RxRetrofitApp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests whose reply goes to an HttpCallback; each request is tagged with its method name so
 * cancel(tag) can drop it.
 */
public class HttpUtil {

    /**
     * One client serves every request, so cancel() can see all of them through its dispatcher.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads; this handler moves each callback onto the main thread
     * before it touches the UI.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 推荐视频, page p.
     */
    public static void getRecommendVideos(int p, HttpCallback callback) {
        // encodedPath replaces the whole path of the base URL, so any path the base URL carries is
        // dropped and only its scheme, host and port stay.
        HttpUrl url = HttpUrl.get(RxRetrofitApp.getBaseUrl()).newBuilder()
                .encodedPath("/api/video/tjList")
                .addQueryParameter("page", String.valueOf(p))
                .build();
        get("getRecommendVideos", url, callback);
    }

    /**
     * Tags are compared with equals, so tag must not be null. Calls with other tags, or with no
     * tag, are left running.
     */
    public static void cancel(String tag) {
        for (Call call : sClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : sClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static void get(String tag, HttpUrl url, final HttpCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        String token = RxRetrofitApp.getToken();
        // Without a token the request goes out with no token header at all.
        if (token != null) {
            builder.header("token", token);
        }
        sClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call is dropped here, so neither onError nor onFinish runs for it.
                if (call.isCanceled()) {
                    return;
                }
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status;
                final String msg;
                final String[] info;
                try {
                    // A reply that is not a JSON object, or that lacks a numeric status, throws a
                    // RuntimeException. The catch below turns that into the same onError path as a
                    // network failure.
                    JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    status = reply.get("status").getAsInt();
                    // A missing or JSON-null status_name becomes an empty string, so msg is never
                    // null.
                    msg = reply.has("status_name") && !reply.get("status_name").isJsonNull() ? reply.get("status_name").getAsString() : "";
                    JsonElement body = reply.get("body");
                    // Each array entry is re-serialised as JSON text. For example, body
                    // [{"a":1},2] gives info {"{\"a\":1}", "2"}. A body that is missing or not an
                    // array gives an empty array, not null.
                    if (body != null && body.isJsonArray()) {
                        JsonArray array = body.getAsJsonArray();
                        info = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            info[i] = array.get(i).toString();
                        }
                    } else {
                        info = new String[0];
                    }
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // The finally block closes the response on every path, including when a parse
                    // error is sent to onFailure.
                    response.close();
                }
                // The call is checked again because it may have been cancelled while the body was
                // being read and parsed.
                if (call.isCanceled()) {
                    return;
                }
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(status, msg, info);
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
