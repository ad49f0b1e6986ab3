/*
 * Turns the choice made in a photo-source options dialog into a SelectPhotoActivity launch for
 * EditCertificatePhotoActivity. The same request code is used for gallery and camera, so the
 * result comes back under that one code either way.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

class CertificatePhotoSourceDialogListener implements OnOptionSelectedListener {
    final EditCertificatePhotoActivity activity;
    final int requestCode;

    CertificatePhotoSourceDialogListener(EditCertificatePhotoActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onOptionSelected(int option) {
        // Option 0 opens the gallery and 1 the camera; any other value starts nothing.
        switch (option) {
            case 0:
                SelectPhotoActivity.launchGallery(activity, requestCode);
                break;
            case 1:
                SelectPhotoActivity.launchCamera(activity, requestCode);
                break;
            default:
        }
    }
}
