/*
 * Checks the crop screen on one-colour JPEGs. open writes the photo to a temporary file and waits
 * for the preview. cropped taps the first menu item and decodes the file Uri the screen returns.
 * drag maps a window corner from preview pixels to view pixels and sends one touch gesture. The
 * free test uses the default window as it is. The 1:1 test picks the ratio, drags a corner and
 * checks that the saved crop is still square and has shrunk.
 */
package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.view.CropImageView;
import com.dradetor.eunkecitylib.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crop: the window starts as the image less a tenth on each side, 1:1 keeps it square, and
 * the saved JPEG holds the window's pixels at full size.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    private CropImageActivity open(int width, int height) throws Exception {
        return Photos.crop(new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .setData(Photos.jpeg(width, height, Color.RED)));
    }

    private Bitmap cropped(CropImageActivity activity) throws Exception {
        Photos.tapMenu(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return Photos.decode(shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void theFreeWindowCropsTheImageLessItsMargins() throws Exception {
        // A tenth off each side of 600 by 300 leaves 600 - 2*60 = 480 by 300 - 2*30 = 240.
        Bitmap crop = cropped(open(600, 300));
        assertEquals(480, crop.getWidth());
        assertEquals(240, crop.getHeight());
    }

    @Test
    public void oneToOneStaysSquareWhenACornerIsDragged() throws Exception {
        CropImageActivity activity = open(600, 300);
        activity.findViewById(R.id.photo_edit_cut_1_1).performClick();
        RectF window = activity.cropImageView.getActualCropRect();
        // The delta of 1 lets float edges differ by rounding; the crop below gets 2 because JPEG
        // sizes are whole pixels.
        assertEquals(window.width(), window.height(), 1);
        drag(activity, window, 40, 20);

        Bitmap crop = cropped(activity);
        assertEquals(crop.getWidth(), crop.getHeight(), 2);
        // The window was read before the drag, so the crop must have lost more width than the 40
        // view pixels moved.
        assertTrue(crop.getWidth() < window.width() - 40);
    }

    /** Drags the window's top left corner by (dx, dy) pixels of the view. */
    private void drag(CropImageActivity activity, RectF window, float dx, float dy) {
        CropImageView view = activity.cropImageView;
        // fitRectToView gives where the preview sits in the view. The window is in preview pixels,
        // so it is scaled by the fitted width over the preview width and offset by the fitted
        // origin. For example, a 600-wide preview fitted 300 wide at left 10 puts window.left 60
        // at x = 10 + 60*0.5 = 40.
        Rect image = ImageUtils.fitRectToView(activity.previewBitmap, view);
        float scale = image.width() / (float) activity.previewBitmap.getWidth();
        float x = image.left + window.left * scale;
        float y = image.top + window.top * scale;
        long t = SystemClock.uptimeMillis();
        // Down on the corner, a single move by (dx, dy) and up at the same point make one drag
        // gesture; all three share one timestamp and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
