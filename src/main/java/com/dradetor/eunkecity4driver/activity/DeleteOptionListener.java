package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

/**
 * Option handler for an OrderStatusActivity dialog that asks OrderRepository to cancel the rob for
 * the order currently held in activity.order.
 */
class DeleteOptionListener implements OnOptionSelectedListener {
	final OrderStatusActivity activity;

	DeleteOptionListener(OrderStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(int index) {
		// Only option 0 deletes the shown order (cancels the rob); the RobCancelEvent closes the
		// screen.
		if (index == 0) {
			// Nothing happens when no order is shown or checkNetwork(true) fails, and the progress
			// dialog opens only when the request is actually made.
			if (activity.order != null) {
				if (activity.checkNetwork(true)) {
					activity.showProgressDialog(null, activity.getString(R.string.updating_data), true);
					OrderRepository.getInstance(activity).cancelRobOrder(activity.order.getOrderId());
				}
			}
		}
	}
}
