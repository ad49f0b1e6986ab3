/*
 * A debounced listener that has ProfileFragment run editDriverService on a tap. Repeat taps inside
 * the debounce window never reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DriverServiceClickListener extends DebouncingOnClickListener {
	final ProfileFragment fragment;

	DriverServiceClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.editDriverService();
	}
}
