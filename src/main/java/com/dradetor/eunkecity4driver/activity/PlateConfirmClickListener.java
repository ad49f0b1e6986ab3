/*
 * Dialog confirmation step that builds the vehicle to save from the JSON cached in the app prefs
 * and sends it with the confirmed plate.
 */
package com.dradetor.eunkecity4driver.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.google.gson.GsonBuilder;

/**
 * Saves the confirmed plate with the cached vehicle; the screen's own vehicle keeps no plate
 * until the save succeeds.
 */
class PlateConfirmClickListener implements DialogInterface.OnClickListener {
    final VerifyActivity activity;
    final String plate;

    PlateConfirmClickListener(VerifyActivity activity, String plate) {
        this.activity = activity;
        this.plate = plate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String json = DradetorCityApp.getPrefs().getVehicle();
        // An empty cache gives a fresh Vehicle that holds only the plate. Otherwise the cached
        // JSON is parsed with HTML escaping turned off.
        Vehicle vehicle = TextUtils.isEmpty(json) ? new Vehicle()
                : new GsonBuilder().disableHtmlEscaping().create().fromJson(json, Vehicle.class);
        vehicle.setPlateNumber(plate);
        // uploadType is set to -2 before the upload starts, which keeps it apart from the -1 set
        // by the vehicle photo upload.
        activity.uploadType = -2;
        activity.showProgressDialog(null, activity.getString(R.string.updating_vehicle), true);
        activity.driverRepository.uploadVehicle(vehicle);
    }
}
