/*
 * Serializable description of a downloadable app: its URL, package name, display name and size.
 */
package com.cydalio.khmerdaily.interfaces;

import java.io.Serializable;

public interface DownloadServiceInterface extends Serializable {
    // 下载链接
    String getDownloadUrl();
    // 软件包名
    String getPackageName();
    String getAppName();
    Long getAppSize();

}
