/*
 * Click handler that calls the withdrawal screen's finishActivity. The debouncing base drops rapid
 * repeat taps.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WithdrawCloseClickListener extends DebouncingOnClickListener {

    final WithdrawActivity activity;

    WithdrawCloseClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.finishActivity();
    }
}
