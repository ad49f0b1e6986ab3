/*
 * Item click handler for SelectPlatePrefixPopup. It reads the prefix at the clicked position from
 * the popup's prefixes array, reports it if a listener is set, then dismisses.
 */
package com.dradetor.eunkecity4driver.dialog;

import android.view.View;
import android.widget.AdapterView;

class PlatePrefixItemClickListener implements AdapterView.OnItemClickListener {

	final SelectPlatePrefixPopup popup;

	PlatePrefixItemClickListener(SelectPlatePrefixPopup popup) {

		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (popup.listener != null) {
			popup.listener.onPlatePrefixSelected(popup.prefixes[position]);
		}

		popup.dismiss();
	}
}
