/*
 * Dialog option handler built for one order on the order list. When option 0 is chosen, it shows
 * progress on the fragment and asks OrderRepository to cancel the rob for that order's id.
 */
package com.dradetor.eunkecity4driver.fragment;

import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

class DeleteOrderOptionListener implements OnOptionSelectedListener {
	final OrderListFragment fragment;
	final Order order;

	DeleteOrderOptionListener(OrderListFragment fragment, Order order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onOptionSelected(int index) {
		// Only option 0 grabs the order. Any other option, a null order or no network leaves the
		// order alone.
		if (index == 0) {
			if (order != null) {
				// checkNetwork(true) decides whether to go on. If it returns false, no progress is
				// shown and no request is sent.
				if (fragment.checkNetwork(true)) {
					// Progress is shown before cancelRobOrder is called, so it is up while that request
					// runs.
					fragment.showProgress(null, fragment.getString(R.string.updating_data), true);
					OrderRepository.getInstance(fragment.getActivity()).cancelRobOrder(order.getOrderId());
				}
			}

		}
	}
}
