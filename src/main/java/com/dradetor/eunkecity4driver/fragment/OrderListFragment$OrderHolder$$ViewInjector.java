/*
 * Fills an order row holder's five view fields from its item view by id, and clears them again in
 * reset. bindOrder reads these fields, so inject has to run on each new item view before the
 * holder is bound.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OrderListFragment$OrderHolder$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.OrderListFragment.OrderHolder target, Object source) {
    target.mOrderTypeTv = (TextView) finder.findRequiredView(source, R.id.order_type, "field 'mOrderTypeTv'");
    target.mOrderTimeTv = (TextView) finder.findRequiredView(source, R.id.order_time, "field 'mOrderTimeTv'");
    // A LinearLayout, because bindOrder adds one child row per route stop to it.
    target.mRouteContainer = (LinearLayout) finder.findRequiredView(source, R.id.order_route_container, "field 'mRouteContainer'");
    target.mOrderStatus = (TextView) finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    target.mOperateTv = (TextView) finder.findRequiredView(source, R.id.order_operate, "field 'mOperateTv'");
  }

  /**
   * Only the injected fields are cleared; the holder's own itemView reference is left as it is.
   */
  public static void reset(com.dradetor.eunkecity4driver.fragment.OrderListFragment.OrderHolder target) {
    target.mOrderTypeTv = null;
    target.mOrderTimeTv = null;
    target.mRouteContainer = null;
    target.mOrderStatus = null;
    target.mOperateTv = null;
  }
}
