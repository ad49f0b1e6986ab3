package com.dradetor.eunkecity4driver.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class AccountRecordsScrollListener extends android.support.v7.widget.cd {

    final AccountRecordsActivity activity;

    AccountRecordsScrollListener(
            AccountRecordsActivity activity) {
        this.activity = activity;
    }

    /**
     * Apart from the position check, loading also needs a downward scroll, more pages, no load
     * running, mRefreshLayout.a() false and canLoadMore(true).
     */
    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        // load the next page once scrolling down within the last four items
        if ((((LinearLayoutManager) activity.layoutManager).h() < -4 + activity.layoutManager.u()) || (dy <= 0) || (!activity.hasMore) || (activity.loading) || (activity.mRefreshLayout.a()) || (!activity.canLoadMore(true)))
            return;
        Logger.logDebug("load more-->page:" + activity.page);
        activity.loadNextPage();
    }
}
