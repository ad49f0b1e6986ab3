/*
 * Forwards a tap to WorkStatusFragment.showUnConfirmedOrders. The debouncing base class ignores
 * repeat clicks until it re-enables itself.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UnConfirmedOrdersClickListener extends DebouncingOnClickListener {
  private final WorkStatusFragment fragment;

    UnConfirmedOrdersClickListener(WorkStatusFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.showUnConfirmedOrders();
  }
}
