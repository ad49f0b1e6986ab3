/*
 * Test helpers that make photo files and walk a screen through picking and cropping one. jpeg
 * writes a one-colour bitmap to a new temp file in the app cache and returns its file Uri; decode
 * reads such a file back by path. pickAndCrop taps the first popup option, then cropPicked answers
 * SelectPhotoActivity and CropImageActivity and hands each result back to host by hand.
 * waitForColor polls a view's centre pixel while it advances the main looper.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Photos for the tests, and the steps a person takes to give one to a screen.
 */
final class Photos {

    /** A JPEG file of one colour, its Uri. */
    static Uri jpeg(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // createTempFile makes a new name on each call, so several photos in one test never
        // overwrite each other.
        File file = File.createTempFile("photo", ".jpg", DradetorCityApp.getAppContext().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 90 shifts colours slightly, which is why waitForColor accepts each
        // channel within 30.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return Uri.fromFile(file);
    }

    static Bitmap decode(Uri file) throws IOException {
        // The Uri's path is opened as a plain file, so only file Uris can be read here.
        FileInputStream in = new FileInputStream(file.getPath());
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** Taps the first item of the activity's options menu. */
    static void tapMenu(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        // The menu is filled by calling onCreateOptionsMenu directly on a fresh RoboMenu, so item
        // 0 is the first item the activity adds; click() runs its handler.
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
    }

    /** The crop screen that the intent starts, once its preview is shown. */
    static CropImageActivity crop(Intent intent) throws Exception {
        final CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // The preview is ready only after setup, so the screen is returned once tapMenu or drag
        // can use it.
        Waiting.until(() -> crop.previewBitmap != null);
        return crop;
    }

    /**
     * With the photo popup of host showing: picks the photo from the gallery and crops it as the
     * crop screen offers, each screen's result going back to the one that started it.
     */
    static void pickAndCrop(Activity host, Uri photo) throws Exception {
        // The popup is the latest popup window shown in the application, so the host must have
        // opened it just before this call.
        ViewGroup options = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.option_container);
        options.getChildAt(0).findViewById(R.id.option_name).performClick();
        cropPicked(host, photo);
    }

    /** The gallery that host has started gives the photo, then it is cropped as in pickAndCrop. */
    static void cropPicked(Activity host, Uri photo) throws Exception {
        // getNextStartedActivityForResult consumes the recorded start, so each call returns the
        // next screen host started.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        ShadowActivity gallery = shadowOf(select);
        // SelectPhotoActivity starts another activity itself. Answering that one with the photo
        // makes SelectPhotoActivity set its own result, which is then forwarded to host.
        gallery.receiveResult(gallery.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(host).receiveResult(pick, gallery.getResultCode(), gallery.getResultIntent());

        // After getting the picked photo, host starts the crop screen for a result, and that start
        // is read here.
        Intent cropping = shadowOf(host).getNextStartedActivityForResult().intent;
        CropImageActivity crop = crop(cropping);
        tapMenu(crop);
        shadowOf(host).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * Waits for the image view to show about the colour in its middle. Picasso hands its results
     * to the main thread 200 ms (of the looper clock) after they are ready.
     */
    static void waitForColor(final ImageView view, final int color) throws Exception {
        Waiting.until(() -> {
            // Each poll moves the looper clock on 200 ms, so one delivery delay passes per check.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            int shown = shownColor(view);
            // Alpha 255 rejects the 0 that shownColor returns when nothing is shown. For example,
            // red shown as (240, 10, 5) passes against (255, 0, 0), since every channel is within
            // 30.
            return Color.alpha(shown) == 255 && Math.abs(Color.red(shown) - Color.red(color)) < 30
                    && Math.abs(Color.green(shown) - Color.green(color)) < 30
                    && Math.abs(Color.blue(shown) - Color.blue(color)) < 30;
        });
    }

    private static int shownColor(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A null drawable or one that is not a BitmapDrawable yields 0, which waitForColor never
        // accepts.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
