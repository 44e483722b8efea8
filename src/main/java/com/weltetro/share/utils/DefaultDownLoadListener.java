/*
 * Implements the download listener interface; the bitmap-success callback, which carries no
 * @Override here, does nothing.
 */
package com.weltetro.share.utils;

import android.graphics.Bitmap;

import java.io.File;

public class DefaultDownLoadListener implements DownLoadListener {

    public void onDownLoadSuccess(Bitmap bitmap) {

    }

    @Override
    public void onDownLoadSuccess(File apk) {
        throw null;
    }

    @Override
    public void onDownLoadFailed() {
        throw null;
    }
}
