package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecitylib.listener.LinkSpan;

/**
 * Opens a web page with the two strings captured at construction, passed in the same order.
 */
class BulkyGoodsClickListener extends LinkSpan {
    final String first;
    final String second;
    final VehicleBulkyGoodsFragment fragment;

    BulkyGoodsClickListener(VehicleBulkyGoodsFragment vehicleBulkyGoodsFragment, String first, String second) {
        fragment = vehicleBulkyGoodsFragment;
        this.first = first;
        this.second = second;
    }

    public void onClick(View view) {
        fragment.openWebPage(first, second);
    }
}
