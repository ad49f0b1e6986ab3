/*
 * Routes clicks to editLicenceImg() on the EditDriverLicenceImageActivity supplied at
 * construction. DebouncingOnClickListener first filters out rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DriverLicenceImageClickListener extends DebouncingOnClickListener {
    final EditDriverLicenceImageActivity activity;

    DriverLicenceImageClickListener(EditDriverLicenceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editLicenceImg();
    }
}
