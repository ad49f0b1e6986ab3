/*
 * Does the same city_name lookup for a hot-city grid cell that CityHolder does for list rows.
 * reset drops the holder's reference to the cell's view.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class CityPickerActivity$HotCityHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CityPickerActivity.HotCityHolder holder, Object source)
  {
    holder.cityNameTv = ((TextView)finder.findRequiredView(source, R.id.city_name, "field 'cityNameTv'"));
  }
  
  public static void reset(CityPickerActivity.HotCityHolder holder)
  {
    holder.cityNameTv = null;
  }
}
