/*
 * A read-only bean. cities stays null when nothing sets it, so check it before iterating.
 */
package com.dradetor.eunkecity4driver.bean;

import java.util.List;

/**
 * A province and its cities, as location/listDistrict gives them.
 */
public class ProvinceBean extends BaseBean {
    private String name;
    private List<CityBean> cities;

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
