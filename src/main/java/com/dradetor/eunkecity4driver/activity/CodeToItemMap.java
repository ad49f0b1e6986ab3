package com.dradetor.eunkecity4driver.activity;

import java.util.HashMap;

/**
 * The order of VehicleEditActivity's steps: each item to the item after it. The last item, bulky
 * goods (6), has none.
 */
class CodeToItemMap extends HashMap<Integer, Integer> {

    CodeToItemMap() {
        put(9, 4);
        put(4, 5);
        put(5, 6);
    }
}
