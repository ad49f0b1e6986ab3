/*
 * Drives paging for OrderListFragment: a downward scroll near the end of the list marks the
 * fragment as loading and asks it for the next page.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dradetor.eunkecitylib.util.Logger;

class OrderListScrollListener extends RecyclerView.OnScrollListener {
	final OrderListFragment fragment;

	OrderListScrollListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recycler, int dx, int dy) {
		super.onScrolled(recycler, dx, dy);
		// load the next page when scrolling down near the end of the list
		if (((LinearLayoutManager) fragment.layoutManager).findLastVisibleItemPosition() >= fragment.layoutManager.getItemCount() - 4 && dy > 0 && fragment.hasMore && !fragment.isLoading && !fragment.mRefreshLayout.isRefreshing()) {
			Logger.logDebug("load more-->page:" + fragment.pageNumber);
			// Set before loadOrders so that later scroll events fail the isLoading check instead
			// of starting duplicate loads.
			fragment.isLoading = true;
			fragment.loadOrders();
		}
	}
}
