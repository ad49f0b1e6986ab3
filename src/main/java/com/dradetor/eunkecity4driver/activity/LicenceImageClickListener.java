/*
 * Routes clicks to editLicenceImg() on the held EditCertificatePhotoActivity, not on either
 * licence-image activity. DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LicenceImageClickListener extends DebouncingOnClickListener {
    final EditCertificatePhotoActivity activity;

    LicenceImageClickListener(EditCertificatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editLicenceImg();
    }
}
