/*
 * Plain holder with public fields for the share app list; each entry names a package, a download
 * page and an isDefault flag.
 */
package com.cydalio.khmerdaily.model;

import java.util.List;

/**
 * App info used for sharing the app (download page). Stored as JSON ("AppInfo1"/"AppInfo2"), where
 * ShareUtils2.findInstalledShareApp reads its share app list.
 */
public class ShareAppBean {
    public List<ShareApp> shareApplist;

    /**
     * An app that can carry a share to WeChat: its key, package, download page and whether it is
     * the one to offer for installing.
     */
    public static class ShareApp {
        public String shareAppKey;
        public String shareAppPackAge;
        public String downLoadUrl;
        /**
         * An int, not a boolean; nothing in this class fixes which value marks the default.
         */
        public int isDefault;
    }
}
