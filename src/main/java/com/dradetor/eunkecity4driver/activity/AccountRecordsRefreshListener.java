package com.dradetor.eunkecity4driver.activity;

class AccountRecordsRefreshListener implements android.support.v4.widget.bm {

    final AccountRecordsActivity activity;

    AccountRecordsRefreshListener(
            AccountRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c_() {
        // Page is reset to 0 before loading, so a refresh starts again from the first page.
        activity.page = 0;
        activity.loadNextPage();
    }
}
