/*
 * Binds the views of the order status screen into an OrderStatusActivity and clears them again.
 * inject looks up each view by id through the Finder, casts it to the field's type and stores it.
 * The operate and contact views also get click listeners that call the activity's operate() and
 * contact(). reset nulls the same eleven fields so the activity no longer holds those views.
 */
package com.dradetor.eunkecity4driver.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.dradetor.eunkecity4driver.R;

public class OrderStatusActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.activity.OrderStatusActivity target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // listed id must exist in the source's layout.
    target.mRootView = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mOrderTypeTv = (TextView) finder.findRequiredView(source, R.id.order_type, "field 'mOrderTypeTv'");
    target.mOrderTimeTv = (TextView) finder.findRequiredView(source, R.id.order_time, "field 'mOrderTimeTv'");
    target.mRouteContainer = (LinearLayout) finder.findRequiredView(source, R.id.order_route_container, "field 'mRouteContainer'");
    target.mExtraServiceContainer = (LinearLayout) finder.findRequiredView(source, R.id.order_extra_service_container, "field 'mExtraServiceContainer'");
    target.mExtraServiceLabel = finder.findRequiredView(source, R.id.order_extra_label, "field 'mExtraServiceLabel'");
    target.mExtraServiceDivider = finder.findRequiredView(source, R.id.order_extra_service_divider, "field 'mExtraServiceDivider'");
    View view;
    view = finder.findRequiredView(source, R.id.order_operate, "field 'mOrderOperateTv' and method 'operate'");
    target.mOrderOperateTv = (TextView) view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls operate() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is declared final so that this anonymous listener can capture it.
          target.operate();
        }
      });
    view = finder.findRequiredView(source, R.id.contact_shipper, "field 'mContactView' and method 'contact'");
    target.mContactView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.contact();
        }
      });
    target.mOrderPriceTv = (TextView) finder.findRequiredView(source, R.id.order_price, "field 'mOrderPriceTv'");
  }

  public static void reset(com.dradetor.eunkecity4driver.activity.OrderStatusActivity target) {
    target.mRootView = null;
    target.mRefreshLayout = null;
    target.mOrderTypeTv = null;
    target.mOrderTimeTv = null;
    target.mRouteContainer = null;
    target.mExtraServiceContainer = null;
    target.mExtraServiceLabel = null;
    target.mExtraServiceDivider = null;
    target.mOrderOperateTv = null;
    target.mContactView = null;
    target.mOrderPriceTv = null;
  }
}
