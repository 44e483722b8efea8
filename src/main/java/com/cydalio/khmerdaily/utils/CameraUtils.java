/*
 * Starts the system camera or gallery through startActivityForResult and turns the picture that
 * comes back into a File the app can read. The caller keeps the File from requestCamera and reads
 * it once onActivityResult arrives with the same request code. A gallery result's uri is passed to
 * Uri2File.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照与相册：starts the camera or the gallery for a result, and turns a picked picture into a file.
 */
public class CameraUtils {

    /**
     * Starts the camera writing its picture to path; the file is returned for use once the result
     * arrives.
     */
    public static File requestCamera(Activity activity, String path, int requestCode) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Creates any missing parent folders so the camera has somewhere to write; mkdirs just
            // returns false if they already exist.
            file.getParentFile().mkdirs();
        }
        // The authority must match the FileProvider declared in the manifest, and path must lie in
        // one of its configured folders, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write through the content uri without holding a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    public static void requestGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A file picture is used where it is; any other picture is copied into the cache folder.
     */
    public static File Uri2File(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Each call gets a new millisecond-stamped name, so an earlier pick in the cache folder is
        // not overwritten.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return file;
    }
}
