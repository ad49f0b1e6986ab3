/*
 * Fills the seven view fields of a CargoListFragment.OrderHolder from one order row by id. reset
 * sets all seven back to null.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

// Generated code from Butter Knife. Do not modify!
public class CargoListFragment$OrderHolder$$ViewInjector {
  public static void inject(Finder finder, CargoListFragment.OrderHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_type, "field 'mOrderTypeTv'");
    target.mOrderTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTimeTv'");
    target.mOrderTimeTv = (TextView) view;
    // Both containers are cast to LinearLayout because bindOrder clears and refills them with
    // child rows on every bind.
    view = finder.findRequiredView(source, R.id.order_route_container, "field 'mRouteContainer'");
    target.mRouteContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_extra_service_container, "field 'mExtraServiceContainer'");
    target.mExtraServiceContainer = (LinearLayout) view;
    // Kept as a plain View with no cast, because bindOrder only toggles its visibility.
    view = finder.findRequiredView(source, R.id.order_extra_label, "field 'mServiceLabel'");
    target.mServiceLabel = view;
    view = finder.findRequiredView(source, R.id.order_cost, "field 'mOrderCostTv'");
    target.mOrderCostTv = (TextView) view;
    // This becomes the rob or robbed button; bindOrder sets its text and click handler per order.
    view = finder.findRequiredView(source, R.id.order_rob, "field 'mOrderRobTv'");
    target.mOrderRobTv = (TextView) view;
  }

  public static void reset(CargoListFragment.OrderHolder target) {
    target.mOrderTypeTv = null;
    target.mOrderTimeTv = null;
    target.mRouteContainer = null;
    target.mExtraServiceContainer = null;
    target.mServiceLabel = null;
    target.mOrderCostTv = null;
    target.mOrderRobTv = null;
  }
}
