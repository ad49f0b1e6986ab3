/*
 * Forwards a tap to WorkStatusFragment.showDeliveringOrders. The debouncing base class ignores
 * further clicks until it re-enables itself.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DeliveringOrdersClickListener extends DebouncingOnClickListener {
  private final WorkStatusFragment fragment;

    DeliveringOrdersClickListener(WorkStatusFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.showDeliveringOrders();
  }
}
