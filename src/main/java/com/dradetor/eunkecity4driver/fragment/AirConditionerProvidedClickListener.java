package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to airConditionerServiceProvided; quick repeat taps are dropped before
 * reaching the fragment.
 */
final class AirConditionerProvidedClickListener extends DebouncingOnClickListener {
	final VehicleAirConditionerFragment fragment;

	AirConditionerProvidedClickListener(VehicleAirConditionerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.airConditionerServiceProvided();
	}
}
