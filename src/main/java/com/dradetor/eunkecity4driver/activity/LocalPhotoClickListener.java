/*
 * Dialog choice handler for VerifyActivity. Whichever item is pressed, it opens the gallery
 * through SelectPhotoActivity with the stored request code, so that result is kept apart from
 * other photo requests.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;

/**
 * Picks the photo from the gallery; it comes back under the request code given.
 */
class LocalPhotoClickListener implements DialogInterface.OnClickListener {
    final VerifyActivity activity;
    final int requestCode;

    LocalPhotoClickListener(VerifyActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelectPhotoActivity.launchGallery(activity, requestCode);
    }
}
