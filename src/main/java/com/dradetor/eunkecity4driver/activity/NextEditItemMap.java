/*
 * Following the map from 9 gives 9, 4, 5, 6. A lookup of 6 or of any unlisted item returns null.
 */
package com.dradetor.eunkecity4driver.activity;

import java.util.HashMap;

/**
 * The order of VehicleEditActivity's steps: each item to the item after it. The last item, bulky
 * goods (6), has none.
 */
class NextEditItemMap extends HashMap<Integer, Integer> {

    NextEditItemMap() {
        put(9, 4);
        put(4, 5);
        put(5, 6);
    }
}
