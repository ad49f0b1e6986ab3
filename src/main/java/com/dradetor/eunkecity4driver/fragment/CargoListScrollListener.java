package com.dradetor.eunkecity4driver.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cd;

import com.dradetor.eunkecitylib.util.Logger;

class CargoListScrollListener extends cd {
    final CargoListFragment fragment;

    CargoListScrollListener(CargoListFragment cargoListFragment) {
        fragment = cargoListFragment;
    }

    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        int lastPosition = ((LinearLayoutManager) fragment.layoutManager).h();
        int length = fragment.layoutManager.u();
        // Loads the next page near the end while scrolling down; with length 20, from lastPosition
        // 16. Setting loading first blocks repeat triggers.
        if (lastPosition >= length - 4 && dy > 0 && fragment.hasMore && !fragment.loading && !fragment.mSwipeRefreshLayout.a()) {
            Logger.logDebug("load more-->page:" + fragment.page);
            fragment.loading = true;
            fragment.loadOrders();
        }
    }
}
