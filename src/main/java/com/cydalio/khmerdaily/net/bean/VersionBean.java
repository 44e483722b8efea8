/*
 * Holds the newest version as a numeric code, for comparing with other codes, and a display name.
 */
package com.cydalio.khmerdaily.net.bean;

/**
 * Latest app version.
 */
public class VersionBean {
    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
