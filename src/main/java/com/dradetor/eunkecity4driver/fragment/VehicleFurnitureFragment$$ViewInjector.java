/*
 * Binds the furniture service screen. The base fragment's views are bound first through its
 * injector. Then the provided and unprovided choice views get debounced taps to the fragment's
 * handlers, and the note text and next button are stored. reset nulls the same four fields after
 * the base reset.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetor.eunkecity4driver.R;

public class VehicleFurnitureFragment$$ViewInjector {
  public static void inject(Finder finder, final VehicleFurnitureFragment target, Object source) {
    BaseVehicleEditFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so each
    // field assigned here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.furniture_service_provided, "field 'mFurnitureServiceProvidedView' and method 'furnitureServiceProvided'");
    target.mFurnitureServiceProvidedView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.furnitureServiceProvided();
        }
      });
    view = finder.findRequiredView(source, R.id.furniture_service_unprovided, "field 'mFurnitureServiceUnProvidedView' and method 'furnitureServiceUnProvided'");
    target.mFurnitureServiceUnProvidedView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.furnitureServiceUnProvided();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_furniture_note, "field 'mNoteTv'");
    target.mNoteTv = (TextView) view;
    // The next button is only stored; its text is set later by the fragment from getFinalFlag.
    view = finder.findRequiredView(source, R.id.next_step, "field 'mNextBt'");
    target.mNextBt = (TextView) view;
  }

  public static void reset(VehicleFurnitureFragment target) {
    // Base fields are cleared before this screen's own, mirroring the order in inject.
    BaseVehicleEditFragment$$ViewInjector.reset(target);
    target.mFurnitureServiceProvidedView = null;
    target.mFurnitureServiceUnProvidedView = null;
    target.mNoteTv = null;
    target.mNextBt = null;
  }
}
