/**
 * Stand-in for VasSonic's SonicEngine: the one engine of the process, made once from the app's
 * runtime; its sessions pass the page load through to the WebView.
 */
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine sInstance;

    private final SonicRuntime mRuntime;
    private final SonicConfig mConfig;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        mRuntime = runtime;
        mConfig = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime, config);
        }
        return sInstance;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before getInstance()");
        }
        return sInstance;
    }

    /** Returns null for an empty URL, else a new session for it. */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || url.length() == 0) {
            return null;
        }
        return new SonicSession(url, sessionConfig);
    }
}
