/*
 * Binds the air conditioner service screen. The base edit fragment's views are bound first through
 * its injector. Then come the provided and unprovided choice views, whose debounced taps go to the
 * fragment's handlers, then the next button and the note text. reset clears in the same order,
 * base first.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetor.eunkecity4driver.R;

public class VehicleAirConditionerFragment$$ViewInjector {
  public static void inject(Finder finder, final VehicleAirConditionerFragment target, Object source) {
    // Inherited bindings are set before this screen's own lookups, so the subclass fields below
    // are assigned last.
    BaseVehicleEditFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.air_conditioner_service_provided, "field 'mAirConditionerServiceProvidedView' and method 'airConditionerServiceProvided'");
    target.mAirConditionerServiceProvidedView = view;
    // Each choice view is stored as well as wired, because the fragment later reads its selected
    // state in processDriverService.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.airConditionerServiceProvided();
        }
      });
    view = finder.findRequiredView(source, R.id.air_conditioner_service_unprovided, "field 'mAirConditionerServiceUnProvidedView' and method 'airConditionerServiceUnProvided'");
    target.mAirConditionerServiceUnProvidedView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.airConditionerServiceUnProvided();
        }
      });
    view = finder.findRequiredView(source, R.id.next_step, "field 'mNextBt'");
    target.mNextBt = (TextView) view;
    view = finder.findRequiredView(source, R.id.vehicle_air_conditioner_note, "field 'mNoteTv'");
    target.mNoteTv = (TextView) view;
  }

  public static void reset(VehicleAirConditionerFragment target) {
    // After the base reset, only this screen's four fields are nulled; the listeners stay on the
    // views.
    BaseVehicleEditFragment$$ViewInjector.reset(target);
    target.mAirConditionerServiceProvidedView = null;
    target.mAirConditionerServiceUnProvidedView = null;
    target.mNextBt = null;
    target.mNoteTv = null;
  }
}
