/*
 * Click handler that passes a tap on the vehicle photo to VerifyActivity.editVehicleImage. It
 * keeps the activity it was built with and does no work of its own.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the photo choice for the vehicle photo; the debouncing base class drops rapid repeat taps.
 */
final class EditVehicleImageClickListener extends DebouncingOnClickListener {
    final VerifyActivity activity;

    EditVehicleImageClickListener(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editVehicleImage();
    }
}
