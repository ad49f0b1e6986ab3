/*
 * Feeds OrderListFragment's orders into a RecyclerView and keeps no copy of its own: every call
 * reads the fragment's orders and isLoading fields. While isLoading is true, one extra position
 * after the orders is typed TAB_FINISHED and gets a LoadingFooterFactory placeholder. Every other
 * position is an order row, which fragment.bindOrder fills.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.view.LoadingFooterFactory;

class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final OrderListFragment fragment;

	OrderListAdapter(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// TAB_DELIVERING doubles as the order-row view type. Every other type gets the placeholder
		// from LoadingFooterFactory.
		if (viewType == OrderListFragment.TAB_DELIVERING) {
			// attachToRoot is false because RecyclerView adds the row itself, while inflating
			// against parent still gives the row its layout params.
			View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.robbed_order_list_item, parent, false);
			holder = new OrderListFragment.OrderHolder(view);
			// Fills the holder's annotated view fields from the inflated row before the holder is
			// returned.
			ButterKnife.inject(holder, view);
		} else {
			holder = LoadingFooterFactory.create(fragment.getActivity());
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Footer holders are skipped, so only real rows index into orders. With 10 orders while
		// loading, position 10 is the footer and never reaches orders.get.
		if (holder instanceof OrderListFragment.OrderHolder) {
			Order order = fragment.orders.get(position);
			fragment.bindOrder((OrderListFragment.OrderHolder) holder, order);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// while loading, one extra item is shown after the orders
		return fragment.isLoading ? position < fragment.orders.size() ? OrderListFragment.TAB_DELIVERING : OrderListFragment.TAB_FINISHED : OrderListFragment.TAB_DELIVERING;
	}

	@Override
	public int getItemCount() {
		return fragment.isLoading ? fragment.orders.size() + 1 : fragment.orders.size();
	}

}
