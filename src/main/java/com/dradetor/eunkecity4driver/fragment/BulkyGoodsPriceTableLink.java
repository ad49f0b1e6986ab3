/*
 * Clickable span in the bulky goods fragment's text that asks the fragment to open a page when
 * tapped. The tapped view is ignored, and the fragment is held in a final field.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecitylib.listener.LinkSpan;

/**
 * Opens a web page with the two strings captured at construction, passed in the same order.
 */
class BulkyGoodsPriceTableLink extends LinkSpan {
    final String url;
    final String title;
    final VehicleBulkyGoodsFragment fragment;

    BulkyGoodsPriceTableLink(VehicleBulkyGoodsFragment vehicleBulkyGoodsFragment, String url, String title) {
        fragment = vehicleBulkyGoodsFragment;
        this.url = url;
        this.title = title;
    }

    public void onClick(View view) {
        fragment.openWebPage(url, title);
    }
}
