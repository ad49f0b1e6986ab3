/*
 * Application subclass that creates the process-wide AppPreferences, location provider and app
 * context in onCreate and hands them out through static getters, so other classes can reach them
 * without a Context. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.dradetor.eunkecity4driver;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.dradetor.eunkecity4driver.location.LocationProvider;
import com.dradetor.eunkecity4driver.location.LocationService;
import com.dradetor.eunkecitylib.TaskExecutor;
import com.dradetor.eunkecitylib.util.Logger;

import junit.framework.Assert;

public class DradetorCityApp extends MultiDexApplication {

    private static AppPreferences prefs = null;
    private static Context appContext = null;
	private static LocationProvider locationProvider = null;

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.setEnabled(false);
		appContext = getApplicationContext();
		locationProvider = new LocationService(appContext);
        // prefs is assigned and initialised inside onCreate, before any activity can call
        // getPrefs.
        prefs = new AppPreferences();
        prefs.init(this);

		Logger.logDebug("----Application----onCreate-----");
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static AppPreferences getPrefs() {
        // Throws junit's AssertionFailedError if called before onCreate has created the
        // preferences.
        Assert.assertNotNull(prefs);

        return prefs;
    }

    public static Context getAppContext() {
        return appContext;
    }

	public static TaskExecutor getTaskExecutor() {
		// Returns the library's singleton executor; DriverRepository and AppPreferences queue
		// their tasks on it.
		return TaskExecutor.getInstance();
	}

	public static LocationProvider getLocationProvider() {
		return locationProvider;
	}
}
