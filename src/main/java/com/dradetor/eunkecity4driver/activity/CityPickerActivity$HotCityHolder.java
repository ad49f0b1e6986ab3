package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

/**
 * Holds the city name view for one hot-city cell.
 */
public class CityPickerActivity$HotCityHolder
{
  @InjectView(R.id.city_name)
  TextView cityNameTv;
}
