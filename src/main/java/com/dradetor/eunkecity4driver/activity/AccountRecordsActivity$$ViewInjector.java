/*
 * Copies the three views AccountRecordsActivity works with from its layout into its fields, and
 * reset sets them back to null. Each lookup passes the field name so a missing view can be
 * reported against it. mEmptyView is not cast and stays a plain View, since the activity only
 * changes its visibility.
 */
package com.dradetor.eunkecity4driver.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class AccountRecordsActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AccountRecordsActivity activity, Object source)
  {
    // Casts to the widget types the activity calls into: setOnRefreshListener on the layout, and
    // setAdapter and setLayoutManager on the list.
    activity.mRefreshLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.records_refresh_layout, "field 'mRefreshLayout'"));
    activity.mRecyclerView = ((RecyclerView)finder.findRequiredView(source, R.id.record_list, "field 'mRecyclerView'"));
    activity.mEmptyView = finder.findRequiredView(source, R.id.empty_list, "field 'mEmptyView'");
  }
  
  public static void reset(AccountRecordsActivity activity)
  {
    activity.mRefreshLayout = null;
    activity.mRecyclerView = null;
    activity.mEmptyView = null;
  }
}
