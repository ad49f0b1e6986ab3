package com.dradetor.eunkecity4driver.activity;

import android.content.Intent;
import android.net.Uri;

import com.dradetor.eunkecity4driver.bean.Shipper;
import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

/**
 * Option handler for an OrderStatusActivity dialog that dials the mobile number of the shipper
 * given at construction.
 */
class ContactOptionListener implements OnOptionSelectedListener {
	final OrderStatusActivity activity;
	final Shipper shipper;

	ContactOptionListener(OrderStatusActivity activity, Shipper shipper) {
		this.activity = activity;
		this.shipper = shipper;
	}

	@Override
	public void onOptionSelected(int index) {
		// Option 0 dials the shipper through ACTION_CALL. Other options do nothing.
		if (index == 0) {
			// ACTION_CALL dials without a confirmation screen, which Android allows only when the
			// app holds the CALL_PHONE permission.
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shipper.getMobile())));
		}
	}
}
