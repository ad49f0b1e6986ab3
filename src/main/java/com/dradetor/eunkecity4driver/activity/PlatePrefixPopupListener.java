/*
 * Puts the prefix chosen in SelectPlatePrefixPopup into the prefix text of
 * EditVehicleLicenceImageActivity, where savePlate reads it when it builds the plate.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dialog.OnPlatePrefixSelectedListener;

class PlatePrefixPopupListener implements OnPlatePrefixSelectedListener {
    final EditVehicleLicenceImageActivity activity;

    PlatePrefixPopupListener(EditVehicleLicenceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatePrefixSelected(String prefix) {
        activity.mPlatePrefixTv.setText(prefix);
    }
}
