/*
 * Click handler for one hot-city cell. It keeps the city bound to that cell and passes it to the
 * picker activity's selectCity.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import com.dradetor.eunkecity4driver.bean.CityBean;

class CityPickerHotCityClickListener implements View.OnClickListener {

    final CityPickerHotCityAdapter adapter;
    final CityBean bean;

    CityPickerHotCityClickListener(
            CityPickerHotCityAdapter adapter,
            CityBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.selectCity(bean);
    }
}
