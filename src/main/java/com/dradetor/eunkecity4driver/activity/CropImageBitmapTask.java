/*
 * Async task that decodes the image at the given uri off the main thread, sampled for a 720 by 720
 * target. It then gives the bitmap to the crop screen's view and calls the screen's onImageLoaded
 * hook.
 */
package com.dradetor.eunkecity4driver.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecitylib.util.ImageUtils;

import java.lang.ref.WeakReference;

class CropImageBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * The activity is held weakly so it can be collected while decoding is still running.
     */
    WeakReference<CropImageActivity> activityRef = null;
    Uri uri = null;

    public CropImageBitmapTask(CropImageActivity activity,
                               Uri uri) {
        activityRef = new WeakReference<CropImageActivity>(activity);
        this.uri = uri;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        Bitmap bitmap = null;
        if (uri != null) {
            bitmap = ImageUtils.decodeSampledBitmap(DradetorCityApp.getAppContext(), uri, 720, 720);
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        CropImageActivity activity = activityRef.get();
        // Nothing happens if the activity is gone or decoding produced null. This way
        // onImageLoaded runs only with a bitmap already set.
        if ((activity != null) && (bitmap != null)) {
            activity.previewBitmap = bitmap;
            activity.cropImageView.setImageBitmap(bitmap);
            activity.onImageLoaded();
        }
    }
}
