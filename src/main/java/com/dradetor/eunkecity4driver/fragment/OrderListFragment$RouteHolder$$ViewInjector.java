/*
 * Fills a route stop holder's indicator image and address text from an inflated route item view,
 * and nulls both in reset; the fragment injects a fresh holder for every stop row it inflates.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OrderListFragment$RouteHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.OrderListFragment.RouteHolder target, Object source) {
    target.mIndicatorIv = (ImageView) finder.findRequiredView(source, R.id.route_item_indicator, "field 'mIndicatorIv'");
    target.mAddressTv = (TextView) finder.findRequiredView(source, R.id.route_item_address, "field 'mAddressTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.fragment.OrderListFragment.RouteHolder target) {
    target.mIndicatorIv = null;
    target.mAddressTv = null;
  }
}
