/**
 * Stand-in for VasSonic's SonicSessionClient: the base of the app's client (SonicSessionClientImpl).
 * When the app calls clientReady(), the bound session has the client load its URL through
 * loadUrl, which the app implements with its WebView.
 */
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession mSession;

    void bindSession(SonicSession session) {
        mSession = session;
    }

    /** Returns true when the bound session had the client load its page. */
    public boolean clientReady() {
        return mSession != null && mSession.onClientReady();
    }

    /** Loads the page into the app's WebView. */
    public abstract void loadUrl(String url, Bundle extraData);
}
