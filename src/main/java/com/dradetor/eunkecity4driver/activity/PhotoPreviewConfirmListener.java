/*
 * Dialog button handler for VerifyActivity's photo preview. Pressing any button runs the upload
 * Runnable it was built with; which button was pressed is ignored.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;

/**
 * Runs the upload of the previewed photo.
 */
class PhotoPreviewConfirmListener implements DialogInterface.OnClickListener {
    final VerifyActivity activity;
    final Runnable upload;

    PhotoPreviewConfirmListener(VerifyActivity activity, Runnable upload) {
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        upload.run();
    }
}
