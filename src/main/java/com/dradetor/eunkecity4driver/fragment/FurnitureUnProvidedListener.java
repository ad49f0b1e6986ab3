/*
 * Calls furnitureServiceUnProvided on its VehicleFurnitureFragment when tapped. Extra clicks are
 * dropped by the debouncing base class until it re-enables itself.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FurnitureUnProvidedListener extends DebouncingOnClickListener {
  private final VehicleFurnitureFragment fragment;

    FurnitureUnProvidedListener(VehicleFurnitureFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.furnitureServiceUnProvided();
  }
}
