/**
 * Stand-in for VasSonic's SonicSession: a pass-through session for one URL. It neither caches nor
 * prefetches: once its client is ready, the client's WebView loads the URL itself.
 */
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String mUrl;
    private final SonicSessionConfig mConfig;
    private SonicSessionClient mClient;
    private boolean mDestroyed;

    SonicSession(String url, SonicSessionConfig config) {
        mUrl = url;
        mConfig = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (mDestroyed || client == null) {
            return false;
        }
        mClient = client;
        client.bindSession(this);
        return true;
    }

    boolean onClientReady() {
        if (mDestroyed || mClient == null) {
            return false;
        }
        mClient.loadUrl(mUrl, null);
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        if (mClient != null) {
            mClient.bindSession(null);
            mClient = null;
        }
    }
}
