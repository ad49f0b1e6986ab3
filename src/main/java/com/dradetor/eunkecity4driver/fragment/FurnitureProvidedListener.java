/*
 * Calls furnitureServiceProvided on its VehicleFurnitureFragment when tapped. The debouncing base
 * class drops repeat clicks until it re-enables itself.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FurnitureProvidedListener extends DebouncingOnClickListener {
  private final VehicleFurnitureFragment fragment;

    FurnitureProvidedListener(VehicleFurnitureFragment target) {
    fragment = target;
  }

  @Override public void doClick(
    View p0
  )
  {
    fragment.furnitureServiceProvided();
  }
}
