/*
 * Fills a RouteHolder's indicator image and address text from one inflated route row, and reset
 * nulls both fields. NewOrderDialog.addRouteStop triggers this once per stop, each time with a new
 * holder.
 */
package com.dradetor.eunkecity4driver.dialog;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class NewOrderDialog$RouteHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.dialog.NewOrderDialog.RouteHolder target, Object source) {
    target.mIndicatorIv = (android.widget.ImageView) finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mAddressTv = (android.widget.TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.dialog.NewOrderDialog.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
