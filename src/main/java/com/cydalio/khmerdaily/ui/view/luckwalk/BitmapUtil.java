/*
 * Compresses a bitmap to a JPEG file in the cache directory of MyApplication.mContext, which must
 * be set before the call.
 */
package com.cydalio.khmerdaily.ui.view.luckwalk;

import android.graphics.Bitmap;

import com.cydalio.khmerdaily.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers for uploads.
 */
public class BitmapUtil {

    /**
     * Largest size of a compressed picture.
     */
    private static final int MAX_KB = 200;

    /**
     * Writes the bitmap as a JPEG into the app's cache, lowering the quality until it is at most
     * MAX_KB; returns the file, or null when the bitmap is null or cannot be written.
     */
    public static File compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 from 100 and stops at 10 even if the picture is still too
        // big, so there are at most ten encodings. The size test floors to whole KB, so up to
        // 205,823 bytes passes as 200.
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The name carries the current time in milliseconds, so calls made in different
        // milliseconds write different files.
        File file = new File(MyApplication.mContext.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(out.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
