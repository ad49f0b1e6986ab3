/*
 * Copies CityPickerActivity's hot-city grid, its expandable city list and the two labels above
 * them from the layout, and reset sets all four to null. The labels are kept as plain Views
 * because the activity only toggles their visibility. The grid and the list are cast to the widget
 * types the activity sets adapters on.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.ExpandableListView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class CityPickerActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CityPickerActivity activity, Object source)
  {
    activity.mHotCityView = ((GridView)finder.findRequiredView(source, R.id.city_layout, "field 'mHotCityView'"));
    activity.mCityListView = ((ExpandableListView)finder.findRequiredView(source, R.id.city_list, "field 'mCityListView'"));
    activity.mAvailableCityLabelTv = finder.findRequiredView(source, R.id.hot_city_label, "field 'mAvailableCityLabelTv'");
    activity.mCityListLabelTv = finder.findRequiredView(source, R.id.city_list_label, "field 'mCityListLabelTv'");
  }
  
  public static void reset(CityPickerActivity activity)
  {
    activity.mHotCityView = null;
    activity.mCityListView = null;
    activity.mAvailableCityLabelTv = null;
    activity.mCityListLabelTv = null;
  }
}
