/*
 * Holds a pricing rule: driver id, service type, unit price, starting distance and starting price.
 * Getters are exposed for the last four only.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

public class PriceRule extends BaseBean {
    private int driverId;
    private int serviceType;
    private float unitPrice;
    private int startingDistance;
    private float startingPrice;

    public float getStartingPrice() {
        return startingPrice;
    }

    public int getStartingDistance() {
        return startingDistance;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getServiceType() {
        return serviceType;
    }
}
