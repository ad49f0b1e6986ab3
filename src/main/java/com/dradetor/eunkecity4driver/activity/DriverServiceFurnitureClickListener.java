/*
 * Click handler on the driver service screen that calls the activity's editFurnitureService. The
 * debouncing base drops rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DriverServiceFurnitureClickListener extends DebouncingOnClickListener {

    final DriverServiceInfoActivity activity;

    DriverServiceFurnitureClickListener(
            DriverServiceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editFurnitureService();
    }
}
