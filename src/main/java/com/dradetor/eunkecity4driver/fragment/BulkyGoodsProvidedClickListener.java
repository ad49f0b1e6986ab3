package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to bulkyGoodsServiceProvided; quick repeat taps are dropped before reaching
 * the fragment.
 */
final class BulkyGoodsProvidedClickListener extends DebouncingOnClickListener {
	final VehicleBulkyGoodsFragment fragment;

	BulkyGoodsProvidedClickListener(VehicleBulkyGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.bulkyGoodsServiceProvided();
	}
}
