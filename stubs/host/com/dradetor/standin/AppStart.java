package com.dradetor.standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dradetor.eunkecity4driver.AppPreferences;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.SplashActivity;
import com.dradetor.eunkecity4driver.dao.BankDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host would, from the launcher activity, against the stand-in server, and
 * writes a PNG of each screen it reaches under target/screens. The first start shows the guide;
 * then a session that the stand-in issued is stored, as a login would, and the next start makes
 * the start-up calls and reaches the main screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.startForApp();
        screens.mkdirs();
        launch("1-first-start");

        String[] session = server.newSession(1);
        AppPreferences prefs = DradetorCityApp.getPrefs();
        prefs.setSecretKey(session[0]);
        prefs.setSessionSecret(session[1]);
        launch("2-next-start");

        System.out.println("stand-in calls: " + server.state().calls);
        System.out.println("settings: location min time " + prefs.getLocationMinTime() + " ms, min distance "
                + prefs.getLocationMinDistance() + " m, bank sig " + prefs.getBankSig());
        System.out.println("banks stored: " + DaoFactory.getInstance(DradetorCityApp.getAppContext())
                .getDao(BankDao.class).count());
        System.out.println("profile: mobile " + prefs.getDriverMobile() + ", licence " + prefs.getDriverLicence()
                + ", city " + prefs.getCity());
        server.stop();
    }

    /** Starts the splash, waits out its 3 seconds and the calls it makes, then opens the next screen. */
    private void launch(String name) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, name + "-splash");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        settle();
        save(screen, name + "-" + screen.getClass().getSimpleName());
    }

    /** Lets the background calls finish and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
    }

    private void save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("screen: " + file);
    }
}
