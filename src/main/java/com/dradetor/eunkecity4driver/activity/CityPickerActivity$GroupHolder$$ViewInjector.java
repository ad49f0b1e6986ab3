/*
 * Stores the province_name text view of a province group row in the holder. reset clears it, so
 * the holder stops pointing at a row that is no longer used.
 */
package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

public class CityPickerActivity$GroupHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CityPickerActivity.GroupHolder holder, Object source)
  {
    holder.provinceNameTv = ((TextView)finder.findRequiredView(source, R.id.province_name, "field 'provinceNameTv'"));
  }
  
  public static void reset(CityPickerActivity.GroupHolder holder)
  {
    holder.provinceNameTv = null;
  }
}
