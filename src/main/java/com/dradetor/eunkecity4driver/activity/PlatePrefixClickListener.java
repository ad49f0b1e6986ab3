/*
 * Routes clicks to selectPlatePrefix() on the EditVehicleLicenceImageActivity passed to its
 * constructor. DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PlatePrefixClickListener extends DebouncingOnClickListener {
    final EditVehicleLicenceImageActivity activity;

    PlatePrefixClickListener(EditVehicleLicenceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectPlatePrefix();
    }
}
