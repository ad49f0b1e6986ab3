package com.dradetor.eunkecity4driver.dialog;

/**
 * Label and background resource pair for one option; both fields stay mutable.
 */
class OptionItem {
	String label;
	int bgResId;

	OptionItem(String label, int bgResId) {

		this.label = label;
		this.bgResId = bgResId;
	}
}
