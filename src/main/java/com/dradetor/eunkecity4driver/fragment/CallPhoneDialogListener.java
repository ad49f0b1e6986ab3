/*
 * Dials phoneNumber straight away when the dialog's first option is chosen, and ignores every
 * other index. ACTION_CALL starts the call without a dialer confirmation screen, so the app needs
 * the call-phone permission.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.content.Intent;
import android.net.Uri;

import com.dradetor.eunkecity4driver.dialog.OnOptionSelectedListener;

class CallPhoneDialogListener implements OnOptionSelectedListener {
	final OrderListFragment fragment;
	final String phoneNumber;

	CallPhoneDialogListener(OrderListFragment fragment, String phoneNumber) {
		this.fragment = fragment;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onOptionSelected(int index) {
		if (index == 0) {
			fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
		}
	}
}
