/*
 * A debounced listener that has ProfileFragment run showWallet on a tap. Quick repeat taps never
 * reach the fragment.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WalletClickListener extends DebouncingOnClickListener {
	final ProfileFragment fragment;

	WalletClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.showWallet();
	}
}
