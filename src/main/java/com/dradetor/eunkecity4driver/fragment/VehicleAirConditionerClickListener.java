package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecitylib.listener.LinkSpan;

/**
 * Both strings are fixed at construction and passed to openWebPage in the same order on every tap.
 */
class VehicleAirConditionerClickListener extends LinkSpan {
	final VehicleAirConditionerFragment fragment;
	final String firstArg;
	final String secondArg;

	VehicleAirConditionerClickListener(VehicleAirConditionerFragment fragment, String firstArg, String secondArg) {
		this.fragment = fragment;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
	}

	@Override
	public void onClick(View view) {
		fragment.openWebPage(firstArg, secondArg);
	}
}
