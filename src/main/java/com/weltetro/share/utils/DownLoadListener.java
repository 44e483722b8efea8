/*
 * Success passes the downloaded apk file; failure passes no reason.
 */
package com.weltetro.share.utils;

import java.io.File;

/**
 * Told how the download of a share plugin ended.
 */
public interface DownLoadListener {

    void onDownLoadSuccess(File apk);

    void onDownLoadFailed();
}
