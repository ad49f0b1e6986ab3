/*
 * Click listener that closes the SelectPlatePrefixPopup given to it, without reporting any
 * selection.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.view.View;

class PlatePrefixDismissListener implements View.OnClickListener {

	final SelectPlatePrefixPopup popup;

	PlatePrefixDismissListener(SelectPlatePrefixPopup popup) {

		this.popup = popup;
	}

	@Override
	public void onClick(View v) {

		popup.dismiss();
	}
}
