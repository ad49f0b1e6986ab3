/*
 * Starts a driver licence upload for VerifyActivity, using the file path taken from the result
 * intent.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.Intent;

import com.dradetor.eunkecity4driver.R;

/**
 * Uploads the cropped file of data as the driver licence photo; a DriverEvent answers.
 */
class DriverLicenceImageResultRunnable implements Runnable {
    final VerifyActivity activity;
    final Intent data;

    DriverLicenceImageResultRunnable(VerifyActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // uploadType is set before the upload starts, so the value is in place before any
        // answering event can arrive.
        activity.uploadType = -4;
        activity.showProgressDialog(null, activity.getString(R.string.updating_data), true);
        // data.getData() must be non-null; a result without a Uri throws before any upload begins.
        activity.driverRepository.uploadDriverLicenceImg(data.getData().getPath());
    }
}
