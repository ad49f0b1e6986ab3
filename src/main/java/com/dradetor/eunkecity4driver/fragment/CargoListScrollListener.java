/*
 * Starts the next page load when a downward scroll brings the last visible row within four of the
 * end. For example, with 20 items it fires once the last visible position reaches 16.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class CargoListScrollListener extends RecyclerView.OnScrollListener {
    final CargoListFragment fragment;

    CargoListScrollListener(CargoListFragment cargoListFragment) {
        fragment = cargoListFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastPosition = ((LinearLayoutManager) fragment.layoutManager).findLastVisibleItemPosition();
        int length = fragment.layoutManager.getItemCount();
        if (lastPosition >= length - 4 && dy > 0 && fragment.hasMore && !fragment.loading && !fragment.mSwipeRefreshLayout.isRefreshing()) {
            Logger.logDebug("load more-->page:" + fragment.page);
            // Setting loading before the call blocks repeat triggers from later scroll events, and
            // makes the adapter count a footer row.
            fragment.loading = true;
            fragment.loadOrders();
        }
    }
}
