/*
 * Binds the order list fragment's views from an inflated layout into its fields and puts click
 * listeners on the three tab views; reset clears those same fields. inject must run before the
 * fragment touches any of these fields, since each starts null and reset sets it back to null.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

public class OrderListFragment$$ViewInjector {
  public static void inject(Finder finder, final com.dradetor.eunkecity4driver.fragment.OrderListFragment target, Object source) {
    // findRequiredView looks the id up in source and fails, quoting the description, if the view
    // is absent, so a layout without any of these ids fails at injection time.
    target.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.order_refresh_layout, "field 'mRefreshLayout'");
    target.mOrderRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.order_list, "field 'mOrderRecyclerView'");
    View view;
    // The description names both the field and the fragment method tied to this tab, because the
    // one view is both stored and given a listener built around the target.
    view = finder.findRequiredView(source, R.id.order_tab_under_confirm, "field 'mTabUnderConfirm' and method 'loadTabsUnderConfirm'");
    target.mTabUnderConfirm = (TextView) view;
    view.setOnClickListener(
      new ConfirmTabClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.order_tab_delivering, "field 'mTabDelivering' and method 'loadTabsUnderDelivering'");
    target.mTabDelivering = (TextView) view;
    view.setOnClickListener(
      new DeliveringTabClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.order_tab_finished, "field 'mTabFinished' and method 'loadTabsUnderFinished'");
    target.mTabFinished = (TextView) view;
    view.setOnClickListener(
      new FinishedTabClickListener(target)
    );
    target.mRootView = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mEmptyView = finder.findRequiredView(source, R.id.empty_list, "field 'mEmptyView'");
  }

  /**
   * Nulls every field inject set, so the fragment stops holding its views.
   */
  public static void reset(com.dradetor.eunkecity4driver.fragment.OrderListFragment target) {
    target.mRefreshLayout = null;
    target.mOrderRecyclerView = null;
    target.mTabUnderConfirm = null;
    target.mTabDelivering = null;
    target.mTabFinished = null;
    target.mRootView = null;
    target.mEmptyView = null;
  }
}
