package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to airConditionerServiceUnProvided; quick repeat taps are dropped before
 * reaching the fragment.
 */
final class AirConditionerUnProvidedClickListener extends DebouncingOnClickListener {
	final VehicleAirConditionerFragment fragment;

	AirConditionerUnProvidedClickListener(VehicleAirConditionerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.airConditionerServiceUnProvided();
	}
}
