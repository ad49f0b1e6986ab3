package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dradetor.eunkecity4driver.DradetorCityApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos for the tests, and the answer of a started activity handed back to its caller.
 */
final class Photos {

    /** A JPEG file of one colour, its Uri. */
    static Uri jpeg(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".jpg", DradetorCityApp.getAppContext().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return Uri.fromFile(file);
    }

    static Bitmap decode(Uri file) throws IOException {
        FileInputStream in = new FileInputStream(file.getPath());
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
