/*
 * Binds the indicator image and address text of one route_item row into a
 * CargoListFragment.RouteHolder; reset clears both fields.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

// Generated code from Butter Knife. Do not modify!
public class CargoListFragment$RouteHolder$$ViewInjector {
  public static void inject(Finder finder, CargoListFragment.RouteHolder target, Object source) {
    View view;
    // The cast fails if route_item_indicator is not an ImageView.
    view = finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mIndicatorIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
    target.mAddressTv = (TextView) view;
  }

  public static void reset(CargoListFragment.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
