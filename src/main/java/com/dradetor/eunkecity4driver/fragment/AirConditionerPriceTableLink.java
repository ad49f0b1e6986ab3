/*
 * Clickable text span for the air conditioner fragment: a tap hands the stored url and title to
 * that fragment's openWebPage. The span keeps a reference to the fragment for as long as it lives.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import com.dradetor.eunkecitylib.listener.LinkSpan;

/**
 * Both strings are fixed at construction and passed to openWebPage in the same order on every tap.
 */
class AirConditionerPriceTableLink extends LinkSpan {
	final VehicleAirConditionerFragment fragment;
	final String url;
	final String title;

	AirConditionerPriceTableLink(VehicleAirConditionerFragment fragment, String url, String title) {
		this.fragment = fragment;
		this.url = url;
		this.title = title;
	}

	@Override
	public void onClick(View view) {
		fragment.openWebPage(url, title);
	}
}
