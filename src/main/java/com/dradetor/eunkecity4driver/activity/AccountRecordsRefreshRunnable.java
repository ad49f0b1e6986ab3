/*
 * Deferred task that shows the refresh spinner, but only if the activity is still loading when the
 * task runs.
 */
package com.dradetor.eunkecity4driver.activity;

class AccountRecordsRefreshRunnable implements Runnable {

    final AccountRecordsActivity activity;

    AccountRecordsRefreshRunnable(
            AccountRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loading)
            activity.mRefreshLayout.setRefreshing(true);
    }
}
