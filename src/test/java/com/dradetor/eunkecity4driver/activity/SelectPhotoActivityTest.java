/*
 * Runs SelectPhotoActivity with photo_src 2 for the gallery (ACTION_PICK) or 1 for the camera
 * (ACTION_IMAGE_CAPTURE). It answers the intent the activity starts with a given result code and
 * data, and checks the data URI the activity finishes with. mountStorage runs before each test: it
 * reports external storage as mounted and registers MediaScanner under MediaStore.AUTHORITY, so
 * media-provider calls made on the camera path get a file URI back. pick is the single driver for
 * every case and waits until the activity finishes itself.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.dradetor.eunkecity4driver.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * The pick: a gallery photo comes back as it is, a Picasa one as a local copy; a camera photo
 * comes back as the file the camera wrote, or that its thumbnail was written to; a cancel
 * returns nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {

    @Before
    public void mountStorage() {
        // Storage stays mounted for the whole test, as the camera file and the copied gallery
        // photo are both checked on disk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** The media provider as far as a camera intent needs it: its file output is "scanned" to itself. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * The remaining provider methods answer empty: no rows, no type, no insert, nothing
         * deleted or updated.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Starts the picker on a source, answers the gallery or camera, and waits for it to finish. */
    private SelectPhotoActivity pick(int source, int resultCode, Intent answer) throws Exception {
        // photo_src picks the source; the assertion below maps 2 to the gallery and 1 to the
        // camera.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class)
                .putExtra("photo_src", source);
        final SelectPhotoActivity activity = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        // The activity starts its source for a result right in setup, with no click.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(source == 2 ? Intent.ACTION_PICK : MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        shadowOf(activity).receiveResult(started, resultCode, answer);
        // The activity finishes itself after it handles the result; the wait lets any background
        // copy or write complete first.
        Waiting.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void aGalleryPhotoComesBackAsItIsAndAPicasaOneAsALocalCopy() throws Exception {
        // A content Uri under the media authority is returned unchanged.
        Uri local = Uri.parse("content://media/external/images/media/7");
        SelectPhotoActivity activity = pick(2, Activity.RESULT_OK, new Intent().setData(local));
        assertEquals(local, shadowOf(activity).getResultIntent().getData());

        Uri picasa = Uri.parse("content://com.google.android.gallery3d.provider/picasa/item/5");
        // Three registered bytes make the copy's length prove that the content was read through
        // the resolver and written to a local file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picasa, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        activity = pick(2, Activity.RESULT_OK, new Intent().setData(picasa));
        Uri copy = shadowOf(activity).getResultIntent().getData();
        assertEquals("file", copy.getScheme());
        assertEquals(3, new File(copy.getPath()).length());
    }

    @Test
    public void aCameraPhotoComesBackAsItsFileAndACancelAsNothing() throws Exception {
        // An empty answer with RESULT_OK returns the file that the camera intent was told to
        // write, and that file exists.
        SelectPhotoActivity activity = pick(1, Activity.RESULT_OK, new Intent());
        assertTrue(new File(shadowOf(activity).getResultIntent().getData().getPath()).exists());

        // A 40 by 30 thumbnail under the data extra; decoding the result back to width 40 shows
        // that the thumbnail itself was written out.
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        activity = pick(1, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertEquals(40, Photos.decode(shadowOf(activity).getResultIntent().getData()).getWidth());

        // A cancel from the gallery finishes with RESULT_CANCELED and no photo.
        activity = pick(2, Activity.RESULT_CANCELED, new Intent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
