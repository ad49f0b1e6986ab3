/*
 * A single double with no accessor, so only this package reads it.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.BaseBean;

/**
 * How far an order's start is from the driver, in metres.
 */
public class DistanceInfo extends BaseBean {
    double distance;
}
