/*
 * Runs the start-up calls of a logged-in driver against the StandInServer, with a session stored
 * in @Before and the server stopped in @After. Each test starts a background call and waits for
 * AppPreferences, the bank DAO or an EventBus event to show the result.
 */
package com.dradetor.eunkecity4driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradetor.eunkecity4driver.api.DriverInfoRequest;
import com.dradetor.eunkecity4driver.api.DriverInfoResponse;
import com.dradetor.eunkecity4driver.dao.BankDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;
import com.dradetor.eunkecity4driver.event.DriverProfileEvent;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/**
 * The calls the start makes when logged in, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    private StandInServer server;
    private AppPreferences prefs;
    /**
     * Set by onEventMainThread and read after the wait.
     */
    private DriverProfileEvent profileEvent;

    @Before
    public void logIn() throws Exception {
        server = StandInSession.start(1);
        prefs = DradetorCityApp.getPrefs();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void remoteConfigIsStored() throws Exception {
        prefs.loadRemoteConfig();
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                // The location distance is the signal that the config reply was stored; the other
                // values are checked afterwards.
                return prefs.getLocationMinDistance() == 100;
            }
        });
        assertEquals(3 * 60 * 1000L, prefs.getLocationMinTime());
        assertEquals("1.0.1", prefs.getBankSig());
    }

    @Test
    public void banksAreReplacedOnlyWhenTheSignatureChanged() throws Exception {
        final BankDao banks = DaoFactory.getInstance(DradetorCityApp.getAppContext()).getDao(BankDao.class);
        // Emptying the table means the later count can only come from the fetch.
        banks.deleteAll();
        // Reuses the config test to store the current bank signature first.
        remoteConfigIsStored();
        prefs.checkBankSig();
        Waiting.until(new Callable<Boolean>() {
            public Boolean call() {
                // Done once the last fetched signature equals the configured one.
                return prefs.getLastBankSig().equals(prefs.getBankSig());
            }
        });
        assertEquals(server.state().banks.size(), banks.count());

        // Clearing the call log leaves only the second check's calls to inspect.
        server.state().calls.clear();
        prefs.checkBankSig();
        // A skipped fetch sends no event, so the test waits a fixed 300 ms before looking for
        // pay/listBank.
        Thread.sleep(300);
        assertFalse(server.state().calls.contains("pay/listBank"));
    }

    @Test
    public void profileIsSavedAndPosted() throws Exception {
        // Registering lets EventBus call onEventMainThread; the finally unregisters so later tests
        // get no events here.
        EventBus.getDefault().register(this);
        try {
            DriverRepository.getInstance(DradetorCityApp.getAppContext()).refreshProfile();
            Waiting.until(new Callable<Boolean>() {
                public Boolean call() {
                    return profileEvent != null;
                }
            });
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(profileEvent.isSuccessful());
        assertEquals("13800138000", profileEvent.getMobile());
        assertEquals(server.state().driver(1).driverLicence, prefs.getDriverLicence());
        assertEquals("310000", prefs.getCityCode());
    }

    /**
     * EventBus finds this method by its name and runs it on the main thread, which Waiting.until
     * drives by idling the looper.
     */
    public void onEventMainThread(DriverProfileEvent event) {
        profileEvent = event;
    }

    @Test
    public void aWrongSignatureIsRefusedAndClearsTheSession() throws Exception {
        // A secret the server did not issue makes the signature mismatch.
        prefs.setSessionSecret("not-the-session-secret");
        // Runs on the test thread, so the response is checked without waiting.
        DriverInfoResponse response = new DriverInfoRequest().execute(DriverInfoResponse.class);
        assertEquals(105, response.getResultCode());
        assertFalse(prefs.isLoggedIn());
    }
}
