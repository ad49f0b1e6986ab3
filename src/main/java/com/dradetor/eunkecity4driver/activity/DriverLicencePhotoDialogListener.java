/*
 * Maps the option picked in a photo-source dialog to a SelectPhotoActivity launch for
 * EditDriverLicenceImageActivity. It carries separate request codes for gallery and camera, so
 * results from the two sources come back to the activity under different codes.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

class DriverLicencePhotoDialogListener implements OnOptionSelectedListener {
    final EditDriverLicenceImageActivity activity;
    final int albumRequestCode;
    final int photoRequestCode;

    DriverLicencePhotoDialogListener(EditDriverLicenceImageActivity activity, int albumRequestCode, int photoRequestCode) {
        this.activity = activity;
        this.albumRequestCode = albumRequestCode;
        this.photoRequestCode = photoRequestCode;
    }

    @Override
    public void onOptionSelected(int which) {
        // 0 launches the gallery with albumRequestCode and 1 the camera with photoRequestCode;
        // other values start nothing.
        switch (which) {
            case 0:
                SelectPhotoActivity.launchGallery(activity, albumRequestCode);
                break;
            case 1:
                SelectPhotoActivity.launchCamera(activity, photoRequestCode);
                break;
            default:
        }
    }
}
