/*
 * Routes clicks to editLicenceImg() on the EditVehicleLicenceImageActivity supplied when it is
 * built. DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VehicleLicenceImageClickListener extends DebouncingOnClickListener {
    final EditVehicleLicenceImageActivity activity;

    VehicleLicenceImageClickListener(EditVehicleLicenceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editLicenceImg();
    }
}
