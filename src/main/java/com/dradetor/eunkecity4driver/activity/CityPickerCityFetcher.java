/*
 * Background job that downloads the district list, posts the raw response on the default EventBus,
 * and then rebuilds the local city table from it. Hot cities are stored first, with their own
 * province and the flag true. Then each province's cities are stored with that province's name and
 * the flag false. The table changes only after a response with result code 0 and a non-null
 * message. A failed request, any other code, or an IOException leaves the stored cities as they
 * were.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.api.CityListData;
import com.dradetor.eunkecity4driver.api.DistrictListRequest;
import com.dradetor.eunkecity4driver.api.DistrictListResponse;
import com.dradetor.eunkecity4driver.bean.CityBean;
import com.dradetor.eunkecity4driver.bean.ProvinceBean;
import com.dradetor.eunkecity4driver.dao.City;
import com.dradetor.eunkecity4driver.dao.CityDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class CityPickerCityFetcher implements Runnable {

    final CityPickerActivity activity;

    CityPickerCityFetcher(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DistrictListRequest request = new DistrictListRequest();
        try {
            DistrictListResponse response = request.execute(DistrictListResponse.class);
            if ((response != null) && (response.getResultCode() == 0)) {
                CityListData data = response.getMessage();
                if (data != null) {
                    EventBus.getDefault().post(response);
                    List<City> cities = new LinkedList<>();
                    // A null or empty hot list adds nothing, and provinces are still read.
                    if ((data.getHotCities() != null) && (data.getHotCities().size() > 0)) {
                        for (CityBean hotCityBean : data.getHotCities()) {
                            cities.add(new City(hotCityBean.getName(), hotCityBean.getProvince(), hotCityBean.getCode(), true));
                        }
                    }

                    if ((data.getProvs() != null) && (data.getProvs().size() > 0)) {
                        for (ProvinceBean province : data.getProvs()) {
                            // A province without a city list is skipped; the loop does not stop.
                            if (province.getCities() == null) continue;
                            for (CityBean cityBean : province.getCities()) {
                                // The province name comes from the enclosing province bean. For
                                // hot cities it comes from the city bean instead.
                                cities.add(new City(cityBean.getName(), province.getName(), cityBean.getCode(), false));
                            }
                        }
                    }

                    CityDao cityDao = DaoFactory.getInstance(DradetorCityApp.getAppContext()).getDao(CityDao.class);
                    // The whole list is built before deleteAll, so an exception while reading the
                    // beans leaves the old table in place. Clearing first means cities the server
                    // no longer returns do not remain.
                    cityDao.deleteAll();
                    cityDao.insertOrReplaceInTx(cities);
                }
            }
        } catch (IOException e) {
            // ignored: the stored city list is kept as it is
        }
    }
}
