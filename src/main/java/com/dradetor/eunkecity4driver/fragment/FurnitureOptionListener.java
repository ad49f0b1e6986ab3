package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecitylib.listener.LinkSpan;

/**
 * Like the bulky goods listener, but for the furniture fragment. Both captured strings go to
 * openWebPage unchanged.
 */
class FurnitureOptionListener extends LinkSpan {
    final String first;
    final String second;
    final VehicleFurnitureFragment fragment;

    FurnitureOptionListener(VehicleFurnitureFragment vehicleFurnitureFragment,
                                   String first, String second) {
        fragment = vehicleFurnitureFragment;
        this.first = first;
        this.second = second;
    }

    public void onClick(View view) {
        fragment.openWebPage(first, second);
    }
}
