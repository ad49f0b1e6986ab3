/*
 * Records the tapped grid position as the fragment's chosen vehicle type. It then asks the adapter
 * to redraw, so every cell's selected state is computed again.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

class VehicleTypeClickListener implements View.OnClickListener {

    final VehicleTypeAdapter adapter;
    final int position;

    VehicleTypeClickListener(VehicleTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
