/*
 * Clickable span that stores the furniture fragment, a url and a title, and calls the fragment's
 * openWebPage with them on every tap. The tapped view is not used.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecitylib.listener.LinkSpan;

/**
 * Like the bulky goods link, but for the furniture fragment. Both captured strings go to
 * openWebPage unchanged.
 */
class FurniturePriceTableLink extends LinkSpan {
    final String url;
    final String title;
    final VehicleFurnitureFragment fragment;

    FurniturePriceTableLink(VehicleFurnitureFragment vehicleFurnitureFragment,
                                   String url, String title) {
        fragment = vehicleFurnitureFragment;
        this.url = url;
        this.title = title;
    }

    public void onClick(View view) {
        fragment.openWebPage(url, title);
    }
}
