/*
 * Debounced click handler that calls finishEditing on its BaseVehicleEditFragment, so a burst of
 * taps makes only one call.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FinishEditingListener extends DebouncingOnClickListener {
  private final BaseVehicleEditFragment fragment;

    FinishEditingListener(BaseVehicleEditFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.finishEditing();
  }
}
