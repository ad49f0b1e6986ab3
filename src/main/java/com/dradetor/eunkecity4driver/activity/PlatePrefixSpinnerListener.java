/*
 * Spinner listener fitted to VerifyActivity's plate prefix choice.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the prefix chosen in the spinner for the plate that submit builds.
 */
class PlatePrefixSpinnerListener implements AdapterView.OnItemSelectedListener {
    final VerifyActivity activity;

    PlatePrefixSpinnerListener(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes platePrefixes directly, so the spinner must list the same entries in
        // the same order. When nothing is selected, the last prefix is kept.
        activity.platePrefix = activity.platePrefixes[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
