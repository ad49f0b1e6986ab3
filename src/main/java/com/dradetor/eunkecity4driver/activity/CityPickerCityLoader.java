/*
 * Background job that reads every stored city from the local table and posts the resulting list on
 * the default EventBus. A null result posts nothing.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.dao.CityDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;

import de.greenrobot.event.EventBus;

import java.util.List;

class CityPickerCityLoader implements Runnable {

    final CityPickerActivity activity;

    CityPickerCityLoader(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List cities = DaoFactory.getInstance(activity.getApplicationContext()).getDao(CityDao.class).loadAll();
        if (cities != null) {
            EventBus.getDefault().post(cities);
        }
    }
}
