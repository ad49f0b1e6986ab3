/*
 * Dialog button handler that sends the user back to VerifyActivity.showPhotoSourceDialog with the
 * request code it was built with. A retried photo therefore comes back under the same code as the
 * first.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;

/**
 * Offers the photo sources again for the same request code.
 */
class PhotoReselectClickListener implements DialogInterface.OnClickListener {
    final VerifyActivity activity;
    final int requestCode;

    PhotoReselectClickListener(VerifyActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showPhotoSourceDialog(requestCode);
    }
}
