/*
 * Maps an edit item number to a string resource id. The numbers are the ones NameToEditItemMap and
 * NextEditItemMap use, and an unknown item returns null.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.R;

import java.util.HashMap;

/**
 * The title of VehicleEditActivity for each item it edits.
 */
class ItemToTitleResMap extends HashMap<Integer, Integer> {

    ItemToTitleResMap() {
        put(9, R.string.label_vehicle_type);
        put(4, R.string.service_furniture);
        put(5, R.string.service_air_conditioner);
        put(6, R.string.service_bulky_goods);
    }
}
