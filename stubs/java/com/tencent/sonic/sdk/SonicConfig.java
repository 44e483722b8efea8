/**
 * Stand-in for VasSonic's SonicConfig: the engine's settings; the pass-through engine needs none.
 */
package com.tencent.sonic.sdk;

public class SonicConfig {

    SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
