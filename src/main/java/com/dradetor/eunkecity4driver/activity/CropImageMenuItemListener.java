/*
 * Menu item handler that runs the activity's cropAndFinish and returns true, so the menu treats
 * the click as handled.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.MenuItem;

class CropImageMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final CropImageActivity activity;

    CropImageMenuItemListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.cropAndFinish();
        return true;
    }
}
