/*
 * Binds the base edit fragment's fields first, then VehicleTypeFragment's grid and next-step
 * button, to views found in the given source. reset clears the same fields, base fields first.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class VehicleTypeFragment$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment target, Object source) {
    BaseVehicleEditFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.vehicle_types, "field 'mVehicleTypeGv'");
    target.mVehicleTypeGv = (android.widget.GridView) view;
    view = finder.findRequiredView(source, R.id.next_step, "field 'mNextBtn'");
    target.mNextBtn = (android.widget.TextView) view;
  }

  public static void reset(com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment target) {
    BaseVehicleEditFragment$$ViewInjector.reset(target);
    target.mVehicleTypeGv = null;
    target.mNextBtn = null;
  }
}
