/*
 * Routes clicks to editCertificateImg() on the EditCertificatePhotoActivity passed to the
 * constructor. DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CertificateImageClickListener extends DebouncingOnClickListener {
    final EditCertificatePhotoActivity activity;

    CertificateImageClickListener(EditCertificatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editCertificateImg();
    }
}
