/*
 * Map keyed by a fragment's fully qualified class name, so the key follows the class if it is
 * renamed or moved. A name that is not listed returns null. The values are the item numbers that
 * ItemToTitleResMap and NextEditItemMap use.
 */
package com.dradetor.eunkecity4driver.activity;

import com.dradetor.eunkecity4driver.fragment.VehicleAirConditionerFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleBulkyGoodsFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleFurnitureFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment;

import java.util.HashMap;

/**
 * VehicleEditActivity's edit fragments by class name, to the item each edits.
 */
class NameToEditItemMap extends HashMap<String, Integer> {

    NameToEditItemMap() {
        put(VehicleTypeFragment.class.getName(), 9);
        put(VehicleFurnitureFragment.class.getName(), 4);
        put(VehicleAirConditionerFragment.class.getName(), 5);
        put(VehicleBulkyGoodsFragment.class.getName(), 6);
    }
}
