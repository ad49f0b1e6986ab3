/*
 * Click handler on the withdrawal detail screen that calls the activity's contactService. The
 * debouncing base drops rapid repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WithdrawDetailContactClickListener extends DebouncingOnClickListener {

    final WithdrawDetailActivity activity;

    WithdrawDetailContactClickListener(
            WithdrawDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.contactService();
    }
}
