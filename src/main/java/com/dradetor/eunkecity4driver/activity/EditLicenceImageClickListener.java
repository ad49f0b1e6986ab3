/*
 * Click handler tied to one VerifyActivity; each tap that passes the debounce calls its
 * editLicenceImage.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the photo choice for the driver licence; the debouncing base class drops rapid repeat taps.
 */
final class EditLicenceImageClickListener extends DebouncingOnClickListener {
    final VerifyActivity activity;

    EditLicenceImageClickListener(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editLicenceImage();
    }
}
