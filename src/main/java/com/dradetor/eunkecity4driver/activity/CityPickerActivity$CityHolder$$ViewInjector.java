/*
 * Stores the city_name text view of a city list child row in the holder and clears it in reset.
 * HotCityHolder reads the same id, so both row layouts need it.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class CityPickerActivity$CityHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CityPickerActivity.CityHolder holder, Object source)
  {
    holder.cityNameTv = ((TextView)finder.findRequiredView(source, R.id.city_name, "field 'cityNameTv'"));
  }
  
  public static void reset(CityPickerActivity.CityHolder holder)
  {
    holder.cityNameTv = null;
  }
}
