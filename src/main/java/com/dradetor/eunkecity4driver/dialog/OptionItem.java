package com.dradetor.eunkecity4driver.dialog;

/**
 * Label and code pair for one option; both fields stay mutable.
 */
class OptionItem {
	String label;
	int code;

	OptionItem(String label, int code) {

		this.label = label;
		this.code = code;
	}
}
