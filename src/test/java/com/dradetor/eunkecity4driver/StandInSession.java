/*
 * Starts the app's StandInServer, gets a key pair for a driver id and stores it in AppPreferences,
 * so requests are signed as for a logged-in driver without going through the login screen.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.standin.StandInServer;

/**
 * Starts the stand-in server and stores a session that it issued for the driver, as a login would.
 */
public final class StandInSession {

    public static StandInServer start(int driverId) throws Exception {
        StandInServer server = StandInServer.startForApp();
        // session[0] is the secret key and session[1] the session secret, in that order.
        String[] session = server.newSession(driverId);
        DradetorCityApp.getPrefs().setSecretKey(session[0]);
        DradetorCityApp.getPrefs().setSessionSecret(session[1]);
        return server;
    }

    /** Starts a stopped stand-in again, on new ports, and points the app at them. */
    public static void restart(StandInServer server) throws Exception {
        server.start();
        // Both hosts are reset after each start, because the new ports differ from those used
        // before the stop.
        System.setProperty("api.http.host", server.httpHost());
        System.setProperty("api.https.host", server.httpsHost());
    }
}
