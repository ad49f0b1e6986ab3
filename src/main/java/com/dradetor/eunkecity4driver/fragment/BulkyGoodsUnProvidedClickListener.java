package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to bulkyGoodsServiceUnProvided; quick repeat taps are dropped before
 * reaching the fragment.
 */
final class BulkyGoodsUnProvidedClickListener extends DebouncingOnClickListener {
	final VehicleBulkyGoodsFragment fragment;

	BulkyGoodsUnProvidedClickListener(VehicleBulkyGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.bulkyGoodsServiceUnProvided();
	}
}
