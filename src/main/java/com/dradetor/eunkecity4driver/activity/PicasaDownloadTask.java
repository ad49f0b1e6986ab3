/*
 * A Runnable that reads the Uri through the content resolver, writes it to a new image file, and
 * then reports back on the activity's UI thread.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dradetor.eunkecitylib.util.FileUtils;
import com.dradetor.eunkecitylib.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies a picked image that is not stored on the device (a Picasa content Uri) into a local
 * file, then ends the activity with that file's Uri, or with RESULT_CANCELED when the copy fails.
 */
class PicasaDownloadTask implements Runnable {
    final Context context;
    final Activity activity;
    final Uri uri;

    PicasaDownloadTask(Context context, Activity activity, Uri uri) {
        this.context = context;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        // The file is named by the current time in milliseconds plus .jpg. A null file skips the
        // copy and leads to RESULT_CANCELED.
        final File file = ImageUtils.getImageFile(context, System.currentTimeMillis() + ".jpg");
        boolean copied = false;
        if (file != null) {
            try {
                // The return value of copyStream decides success. An IOException, including one
                // from opening either stream, leaves copied false.
                copied = FileUtils.copyStream(context.getContentResolver().openInputStream(uri),
                        new FileOutputStream(file));
            } catch (IOException e) {
                // no copy
            }
        }
        // The value is copied into a final local because the anonymous Runnable can only read
        // effectively final values.
        final boolean done = copied;
        // setResult and finish run on the UI thread, so run itself may be called from a worker
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                } else {
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                activity.finish();
            }
        });
    }
}
