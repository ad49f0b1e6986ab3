/*
 * Runs the licence-photo upload for VerifyActivity. It writes directly to that activity's
 * uploadType and driverRepository fields and opens its progress dialog, so it belongs on the main
 * thread.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.Intent;

import com.dradetor.eunkecity4driver.R;

/**
 * Uploads the cropped file of data as the vehicle licence photo; a VehicleUpdateEvent answers.
 */
class VehicleLicenceImageResultRunnable implements Runnable {
    final VerifyActivity activity;
    final Intent data;

    VehicleLicenceImageResultRunnable(VerifyActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.uploadType = -3;
        activity.showProgressDialog(null, activity.getString(R.string.updating_data), true);
        // data must carry a URI, and its path is sent as a file path.
        activity.driverRepository.uploadVehicleLicenceImg(data.getData().getPath());
    }
}
