package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dialog.OnPlatePrefixSelectedListener;

class PlatePrefixSelectListener implements OnPlatePrefixSelectedListener {
    final EditVehicleLicenceImageActivity activity;

    PlatePrefixSelectListener(EditVehicleLicenceImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatePrefixSelected(String plate) {
        activity.mPlatePrefixTv.setText(plate);
    }
}
