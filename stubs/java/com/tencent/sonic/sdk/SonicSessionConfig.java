/**
 * Stand-in for VasSonic's SonicSessionConfig: a session's settings, kept as given; the pass-through
 * session loads the page the same way whatever they are.
 */
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    final boolean supportLocalServer;

    SonicSessionConfig(boolean supportLocalServer) {
        this.supportLocalServer = supportLocalServer;
    }

    public static class Builder {
        private boolean mSupportLocalServer;

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            mSupportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(mSupportLocalServer);
        }
    }
}
