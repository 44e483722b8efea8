package com.cydalio.khmerdaily.model.bean;

/**
 * System notice of the app.
 */
public class AppInfoBean {
}
