/*
 * Debounced click handler that passes a tap on to WorkStatusFragment.changeWorkStatus. The base
 * class drops repeat clicks until it re-enables itself.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangeWorkStatusClickListener extends DebouncingOnClickListener {
  private final WorkStatusFragment fragment;

    ChangeWorkStatusClickListener(WorkStatusFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.changeWorkStatus();
  }
}
