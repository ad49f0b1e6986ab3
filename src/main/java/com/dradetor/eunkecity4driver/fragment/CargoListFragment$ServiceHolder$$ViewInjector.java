/*
 * Binds only the address text of a route_item row into a ServiceHolder, so an extra-service line
 * reuses the route row layout; reset clears that field.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

// Generated code from Butter Knife. Do not modify!
public class CargoListFragment$ServiceHolder$$ViewInjector {
  public static void inject(Finder finder, CargoListFragment.ServiceHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_item_address, "field 'mServiceTv'");
    target.mServiceTv = (TextView) view;
  }

  public static void reset(CargoListFragment.ServiceHolder target) {
    target.mServiceTv = null;
  }
}
