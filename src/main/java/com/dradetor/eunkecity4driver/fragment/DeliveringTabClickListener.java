/*
 * A debounced listener that has OrderListFragment run loadTabsUnderDelivering on a tap. Repeat
 * taps inside the debounce window never reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DeliveringTabClickListener extends DebouncingOnClickListener {
	final OrderListFragment fragment;

	DeliveringTabClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.loadTabsUnderDelivering();
	}
}
