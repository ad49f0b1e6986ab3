package com.dradetor.eunkecity4driver.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class AccountRecordsScrollListener extends RecyclerView.OnScrollListener {

    final AccountRecordsActivity activity;

    AccountRecordsScrollListener(
            AccountRecordsActivity activity) {
        this.activity = activity;
    }

    /**
     * Apart from the position check, loading also needs a downward scroll, more pages, no load
     * running, mRefreshLayout.isRefreshing() false and checkNetwork(true).
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // load the next page once scrolling down within the last four items
        if ((((LinearLayoutManager) activity.layoutManager).findLastVisibleItemPosition() < activity.layoutManager.getItemCount() - 4) || (dy <= 0) || (!activity.hasMore) || (activity.loading) || (activity.mRefreshLayout.isRefreshing()) || (!activity.checkNetwork(true)))
            return;
        Logger.logDebug("load more-->page:" + activity.page);
        activity.loadNextPage();
    }
}
