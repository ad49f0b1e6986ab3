/*
 * Stores a row's route_item_address text view in a ServiceHolder as its service-name view, and
 * reset clears it; the row must contain that id or the lookup fails.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OrderStatusActivity$ServiceHolder$$ViewInjector {
  public static void inject(Finder finder, com.dradetor.eunkecity4driver.activity.OrderStatusActivity.ServiceHolder target, Object source) {
    target.mServiceTv = (TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mServiceTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.activity.OrderStatusActivity.ServiceHolder target) {
    target.mServiceTv = null;
  }
}
