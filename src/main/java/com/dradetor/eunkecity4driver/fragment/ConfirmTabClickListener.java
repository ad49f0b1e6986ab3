/*
 * A debounced listener that has OrderListFragment run loadTabsUnderConfirm on a tap. Repeat taps
 * inside the debounce window never reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConfirmTabClickListener extends DebouncingOnClickListener {
	final OrderListFragment fragment;

	ConfirmTabClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.loadTabsUnderConfirm();
	}
}
