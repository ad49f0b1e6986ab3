/*
 * Assigns the swipe-refresh layout, order list and empty view of a CargoListFragment by id from
 * the given source. reset sets those same three fields back to null, dropping the view references.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dradetor.eunkecity4driver.R;

// Generated code from Butter Knife. Do not modify!
public class CargoListFragment$$ViewInjector {
  public static void inject(Finder finder, CargoListFragment target, Object source) {
    View view;
    // Each lookup fails when the id is missing from the layout, and the message names the field
    // being bound.
    view = finder.findRequiredView(source, R.id.cargo_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.cargo_list, "field 'mOrderRecyclerView'");
    target.mOrderRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.empty_list, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  public static void reset(CargoListFragment target) {
    target.mSwipeRefreshLayout = null;
    target.mOrderRecyclerView = null;
    target.mEmptyView = null;
  }
}
