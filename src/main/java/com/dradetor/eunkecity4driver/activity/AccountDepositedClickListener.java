/*
 * Click handler tied to one AccountActivity; each tap that passes the debounce calls
 * showDepositedDetail on it and does nothing else.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the withdraw records; the debouncing base class drops rapid repeat taps.
 */
final class AccountDepositedClickListener extends DebouncingOnClickListener {

    final AccountActivity activity;

    AccountDepositedClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showDepositedDetail();
    }
}
