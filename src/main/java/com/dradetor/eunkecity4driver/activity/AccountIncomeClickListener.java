package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the income records; the debouncing base class drops rapid repeat taps.
 */
final class AccountIncomeClickListener extends DebouncingOnClickListener {

    final AccountActivity activity;

    AccountIncomeClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showIncomeDetail();
    }
}
