/*
 * Binds a service holder's single text field to the view with id route_item_address, the same id
 * the route stop holder uses for its address, and clears it in reset.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OrderListFragment$ServiceHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.OrderListFragment.ServiceHolder target, Object source) {
    target.mServiceTv = (TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mServiceTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.fragment.OrderListFragment.ServiceHolder target) {
    target.mServiceTv = null;
  }
}
