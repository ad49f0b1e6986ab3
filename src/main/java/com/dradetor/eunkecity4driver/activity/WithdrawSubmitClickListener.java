/*
 * Click handler that calls the withdrawal screen's submit. The debouncing base drops rapid repeat
 * taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WithdrawSubmitClickListener extends DebouncingOnClickListener {

    final WithdrawActivity activity;

    WithdrawSubmitClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
