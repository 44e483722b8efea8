/*
 * Decodes the image behind a content Uri on a background thread, compresses it with BitmapUtil and
 * hands the resulting File back on the main thread. The context passed in also serves as the event
 * listener. Its callbacks run in this order: pre-execute, then any progress updates, then
 * post-execute, all through onCompressPicTaskEvent.
 */
package com.cydalio.khmerdaily.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.cydalio.khmerdaily.ui.view.luckwalk.BitmapUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class CompressPicTask extends AsyncTask<Uri, Integer, File> {
    private Context context;
    private onCompressPicTaskEvent onCompressPicTaskEvent;

    /**
     * The intersection bound forces the caller to be both a Context, for the ContentResolver, and
     * an onCompressPicTaskEvent.
     */
    public <T extends Context & onCompressPicTaskEvent> CompressPicTask(T context) {
        this.context = context;
        onCompressPicTaskEvent = context;
    }

    @Override
    protected File doInBackground(Uri... uris) {
        try {
            // Only the first Uri is used; any extra arguments passed to execute are ignored.
            InputStream inputStream = context.getContentResolver().openInputStream(uris[0]);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            return BitmapUtil.compressImage(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If the Uri cannot be opened, the result is null, and onPostExecute passes that null to
        // the listener unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if (onCompressPicTaskEvent != null) {
            onCompressPicTaskEvent.onPostExecute(file);
        }
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPreExecute() {
        if (onCompressPicTaskEvent != null) {
            onCompressPicTaskEvent.onPreExecute();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (onCompressPicTaskEvent != null) {
            onCompressPicTaskEvent.onProgressUpdate(values);
        }
    }

    public interface onCompressPicTaskEvent {
        void onPostExecute(File file);

        void onPreExecute();

        void onProgressUpdate(Integer... values);
    }
}
