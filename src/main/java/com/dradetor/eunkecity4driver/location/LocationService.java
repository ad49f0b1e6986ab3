/*
 * Starts location updates from every enabled provider except the passive one once the main looper
 * runs. It seeds the current position from the first last-known fix it finds and replaces it on
 * each update. currentPoi is volatile because the listener callbacks write it while any caller may
 * read it through getCurrentPoi. While the user is logged in, each update also hands a
 * LocationSaveTask to TaskExecutor, so the network call does not run inside the callback.
 */
package com.dradetor.eunkecity4driver.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.api.LocationSaveRequest;
import com.dradetor.eunkecity4driver.bean.Poi;
import com.dradetor.eunkecitylib.TaskExecutor;
import com.dradetor.eunkecitylib.util.Logger;

import java.io.IOException;

/**
 * Follows the device's position through LocationManager, at the minimum time and distance that
 * AppPreferences gives, and reports each new position to the server while logged in.
 */
public class LocationService implements LocationProvider, LocationListener, Runnable {
    private final Context context;
    private volatile Poi currentPoi;

    /**
     * The application is still being created here, so the updates start on the main looper once
     * it is done.
     */
    public LocationService(Context context) {
        this.context = context;
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        AppPreferences prefs = DradetorCityApp.getPrefs();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            // The passive provider hands on the other providers' fixes, which would be reported twice.
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            // run is called on the main thread, so these updates arrive on the main looper. The
            // same listener is registered once per provider, so fixes from several providers all
            // land in onLocationChanged.
            manager.requestLocationUpdates(provider, prefs.getLocationMinTime(), prefs.getLocationMinDistance(), this);
            Location last = manager.getLastKnownLocation(provider);
            // The null check keeps the first provider's last fix; a later provider's last fix does
            // not replace it. A real update in onLocationChanged always replaces it.
            if (last != null && currentPoi == null) {
                currentPoi = toPoi(last);
            }
        }
    }

    @Override
    public Poi getCurrentPoi() {
        return currentPoi;
    }

    @Override
    public void onLocationChanged(Location location) {
        currentPoi = toPoi(location);
        if (DradetorCityApp.getPrefs().isLoggedIn()) {
            // Only the two coordinates are copied into the task, not the Location object.
            TaskExecutor.getInstance().execute(new LocationSaveTask(location.getLatitude(), location.getLongitude()));
        }
    }

    private static Poi toPoi(Location location) {
        // Only coordinates are known here, so the string fields are left empty.
        return new Poi("", "", "", location.getLatitude(), location.getLongitude(), "");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Sends one position to location/save.
     */
    static class LocationSaveTask implements Runnable {
        final double lat;
        final double lng;

        LocationSaveTask(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void run() {
            try {
                new LocationSaveRequest(lat, lng).execute();
            } catch (IOException e) {
                // A failed save is only logged and not retried. Only a later update, while logged
                // in, sends a position again.
                Logger.logDebug("location/save: " + e.getMessage());
            }
        }
    }
}
