/*
 * Pull-to-refresh handler for the records list. It resets the activity's page counter to 0 before
 * calling loadNextPage, so loading starts again from the beginning.
 */
package com.dradetor.eunkecity4driver.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AccountRecordsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AccountRecordsActivity activity;

    AccountRecordsRefreshListener(
            AccountRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.loadNextPage();
    }
}
