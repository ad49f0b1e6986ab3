/*
 * A debounced listener that has OrderListFragment run loadTabsUnderFinished on a tap. Repeat taps
 * inside the debounce window never reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FinishedTabClickListener extends DebouncingOnClickListener {
	final OrderListFragment fragment;

	FinishedTabClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.loadTabsUnderFinished();
	}
}
