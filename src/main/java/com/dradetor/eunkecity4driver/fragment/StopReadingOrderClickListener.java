/*
 * Debounced click handler that forwards a tap to WorkStatusFragment.stopReadingOrder. Repeat
 * clicks are dropped until the base class re-enables itself.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StopReadingOrderClickListener extends DebouncingOnClickListener {
  private final WorkStatusFragment fragment;

    StopReadingOrderClickListener(WorkStatusFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.stopReadingOrder();
  }
}
