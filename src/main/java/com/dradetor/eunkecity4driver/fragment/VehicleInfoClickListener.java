/*
 * A debounced listener that has ProfileFragment run editVehicleInfo on a tap. Quick repeat taps
 * never reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VehicleInfoClickListener extends DebouncingOnClickListener {
	final ProfileFragment fragment;

	VehicleInfoClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.editVehicleInfo();
	}
}
