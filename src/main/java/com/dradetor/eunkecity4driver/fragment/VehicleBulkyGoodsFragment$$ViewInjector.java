/*
 * Binds the bulky goods service screen. The base edit fragment's views are bound first through its
 * injector. Then the provided and unprovided choice views get debounced taps routed to the
 * fragment's handlers, and the note text is stored. reset clears the base fields first, then this
 * screen's three fields.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetor.eunkecity4driver.R;

public class VehicleBulkyGoodsFragment$$ViewInjector {
  public static void inject(Finder finder, final VehicleBulkyGoodsFragment target, Object source) {
    // Inherited bindings are set before this screen's own lookups.
    BaseVehicleEditFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.bulky_goods_service_provided, "field 'mBulkyGoodsServiceProvidedView' and method 'bulkyGoodsServiceProvided'");
    target.mBulkyGoodsServiceProvidedView = view;
    // Each choice view is both stored and wired, so the fragment can read its selected state later
    // in processDriverService.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.bulkyGoodsServiceProvided();
        }
      });
    view = finder.findRequiredView(source, R.id.bulky_goods_service_unprovided, "field 'mBulkyGoodsServiceUnProvidedView' and method 'bulkyGoodsServiceUnProvided'");
    target.mBulkyGoodsServiceUnProvidedView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.bulkyGoodsServiceUnProvided();
        }
      });
    view = finder.findRequiredView(source, R.id.vehicle_bulky_goods_note, "field 'mNoteTv'");
    target.mNoteTv = (TextView) view;
  }

  public static void reset(VehicleBulkyGoodsFragment target) {
    // The listeners attached in inject remain on the views after these fields are nulled.
    BaseVehicleEditFragment$$ViewInjector.reset(target);
    target.mBulkyGoodsServiceProvidedView = null;
    target.mBulkyGoodsServiceUnProvidedView = null;
    target.mNoteTv = null;
  }
}
