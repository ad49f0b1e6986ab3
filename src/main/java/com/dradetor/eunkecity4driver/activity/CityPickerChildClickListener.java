/*
 * Click handler for one city row inside a province group. It keeps the city that was bound when
 * the row was drawn and passes it to the picker activity's selectCity.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;

import com.dradetor.eunkecity4driver.bean.CityBean;

class CityPickerChildClickListener implements View.OnClickListener {

    final CityPickerExpandableAdapter adapter;
    final CityBean bean;

    CityPickerChildClickListener(
            CityPickerExpandableAdapter adapter,
            CityBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.selectCity(bean);
    }
}
