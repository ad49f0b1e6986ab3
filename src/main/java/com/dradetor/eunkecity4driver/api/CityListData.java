/*
 * Holds a hot-city list, read from the JSON key hotcities through SerializedName, and a province
 * list read from the key provs; both are exposed only through getters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;
import com.dradetor.eunkecity4driver.bean.CityBean;
import com.dradetor.eunkecity4driver.bean.ProvinceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListData extends BaseBean {
    @SerializedName("hotcities") List<CityBean> hotCities;
    List<ProvinceBean> provs;

    public List<CityBean> getHotCities() {
        return hotCities;
    }

    public List<ProvinceBean> getProvs() {
        return provs;
    }
}
