package com.dradetor.eunkecity4driver.location;

import com.dradetor.eunkecity4driver.bean.Poi;

/**
 * Source of the driver's position.
 */
public interface LocationProvider {

    /**
     * The latest known position, or null before the first fix.
     */
    Poi getCurrentPoi();
}
