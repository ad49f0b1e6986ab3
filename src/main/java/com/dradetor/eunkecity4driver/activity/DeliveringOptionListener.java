package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Order;
import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

/**
 * Option handler for an OrderStatusActivity dialog that moves the shown order to
 * Order.STATUS_DELIVERING through OrderRepository.updateOrderStatus.
 */
class DeliveringOptionListener implements OnOptionSelectedListener {
	final OrderStatusActivity activity;

	DeliveringOptionListener(OrderStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(int index) {
		// Option 0 starts delivering the shown order; the OrderChangedEvent rebinds the screen.
		if (index == 0) {
			// A null order or a failed checkNetwork(true) drops the selection silently; otherwise
			// the progress dialog opens before the request is made and stays up until some later
			// event dismisses it.
			if (activity.order != null) {
				if (activity.checkNetwork(true)) {
					activity.showProgressDialog(null, activity.getString(R.string.updating_data), true);
					OrderRepository.getInstance(activity).updateOrderStatus(activity.order.getOrderId(), Order.STATUS_DELIVERING);
				}
			}
		}
	}
}
