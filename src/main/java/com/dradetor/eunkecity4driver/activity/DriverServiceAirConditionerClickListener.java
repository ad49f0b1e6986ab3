/*
 * Click handler on the driver service screen that calls the activity's editAirConditionerService.
 * The debouncing base drops rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DriverServiceAirConditionerClickListener extends DebouncingOnClickListener {

    final DriverServiceInfoActivity activity;

    DriverServiceAirConditionerClickListener(
            DriverServiceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.editAirConditionerService();
    }
}
