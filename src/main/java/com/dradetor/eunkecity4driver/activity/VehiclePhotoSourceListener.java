/*
 * Handles the photo source choice on the vehicle screen. Option 0 launches the gallery and option
 * 1 launches the camera, both passing 1; any other option does nothing.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

class VehiclePhotoSourceListener implements OnOptionSelectedListener {

    final VehicleInfoActivity activity;

    VehiclePhotoSourceListener(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int option) {
        switch (option) {
            default:
                return;
            case 0:
                SelectPhotoActivity.launchGallery(activity, 1);
                return;
            // Case 1 has no body, so it leaves the switch and reaches the camera call below.
            case 1:
        }
        SelectPhotoActivity.launchCamera(activity, 1);
    }
}
