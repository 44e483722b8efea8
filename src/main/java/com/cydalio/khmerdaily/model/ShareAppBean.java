package com.cydalio.khmerdaily.model;

/**
 * App info used for sharing the app (download page).
 */
public class ShareAppBean {
}
