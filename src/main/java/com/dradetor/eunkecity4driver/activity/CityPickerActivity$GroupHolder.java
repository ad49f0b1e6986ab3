package com.dradetor.eunkecity4driver.activity;

import android.widget.TextView;

import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;

/**
 * Holds the province name view for one group row.
 */
public class CityPickerActivity$GroupHolder
{
  @InjectView(R.id.province_name)
  TextView provinceNameTv;
}
