/*
 * Opens OrderStatusActivity for the tapped order. The order's status is read at tap time, not when
 * the listener is created.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecity4driver.activity.OrderStatusActivity;
import com.dradetor.eunkecity4driver.bean.Order;

class OrderStatusClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	final Order order;

	OrderStatusClickListener(OrderListFragment fragment, Order order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		// The six listed statuses all open the same screen with the order. Any status not listed
		// falls through the switch, and the tap does nothing.
		switch (order.getStatus()) {
		case Order.STATUS_ROBBED:
			OrderStatusActivity.start(fragment.getActivity(), order);
			break;
		case Order.STATUS_SELECTED:
			OrderStatusActivity.start(fragment.getActivity(), order);
			break;
		case Order.STATUS_DELIVERING:
			OrderStatusActivity.start(fragment.getActivity(), order);
			break;
		case Order.STATUS_ARRIVED:
			OrderStatusActivity.start(fragment.getActivity(), order);
			break;
		case Order.STATUS_PAYING:
			OrderStatusActivity.start(fragment.getActivity(), order);
			break;
		case Order.STATUS_PAID:
			OrderStatusActivity.start(fragment.getActivity(), order);
			break;
		}
	}
}
