/*
 * Saves the text from EditTextActivity's content field as the driver's name when its menu item is
 * clicked. The request goes through the shared DriverRepository instance.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.MenuItem;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.R;

class SaveContentMenuListener implements MenuItem.OnMenuItemClickListener {
    final EditTextActivity activity;

    SaveContentMenuListener(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // checkNetwork(true) gates the request: without a network nothing is sent and no progress
        // dialog appears, yet the click is still reported as handled.
        if (activity.checkNetwork(true)) {
            activity.showProgressDialog(null, activity.getString(R.string.updating_data), true);
            DriverRepository.getInstance(activity).updateName
                    (activity.mContentEt.getText().toString());
        }
        return true;
    }
}
