/*
 * Finds the indicator image and address text of one route row in a source view and stores them in
 * a RouteHolder; reset clears both references. Each lookup fails with an error naming the field if
 * its id is missing.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OrderStatusActivity$RouteHolder$$ViewInjector {
  public static void inject(Finder finder, com.dradetor.eunkecity4driver.activity.OrderStatusActivity.RouteHolder target, Object source) {
    target.mIndicatorIv = (ImageView) finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mAddressTv = (TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.activity.OrderStatusActivity.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
