/*
 * A debounced listener that calls ProfileFragment.more on a tap. Quick repeat taps are dropped
 * before they reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MoreClickListener extends DebouncingOnClickListener {
	final ProfileFragment fragment;

	MoreClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.more();
	}
}
