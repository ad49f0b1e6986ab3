/*
 * Click handler for one order row's button. On tab 0 of the order list it asks the user to confirm
 * deleting the order, and on any other tab it asks to confirm a call.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecity4driver.bean.Order;

class OrderOperateClickListener implements View.OnClickListener {
	final OrderListFragment fragment;
	final Order order;

	OrderOperateClickListener(OrderListFragment fragment, Order order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		// currentTab is static, so the branch follows the tab current at tap time, not when this
		// listener was made.
		if (OrderListFragment.currentTab == 0) {
			fragment.showDeleteConfirm(order);
		} else {
			fragment.showCallConfirm(order);
		}

	}
}
