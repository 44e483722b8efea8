/*
 * Read-only holder of a notice's title and content; it has no setters, so its getters only return
 * what was loaded.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * System notice of the app.
 */
public class AppInfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
