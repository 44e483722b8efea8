package com.cydalio.khmerdaily.net.bean;

/**
 * Latest app version.
 */
public class VersionBean {
}
