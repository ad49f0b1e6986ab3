/*
 * Lets the user crop an image chosen by URI and returns the cropped copy as a cached JPEG file
 * URI. start passes the URI in the intent data, and onCreate reads it, or a saved one, then shows
 * a loading dialog and starts CropImageBitmapTask to fill previewBitmap. Two toggle views switch
 * the crop overlay between a fixed 1:1 ratio and a free one. When cropAndFinish runs, cropBitmap
 * maps the overlay rectangle back onto the source image, undoing EXIF rotation and preview
 * scaling, and decodes just that region. saveCroppedToFile then writes the result, and
 * cropAndFinish sets RESULT_OK with the file URI or RESULT_CANCELED before finishing.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.view.CropImageView;
import com.dradetor.eunkecitylib.base.BaseActivity;
import com.dradetor.eunkecitylib.util.FileUtils;
import com.dradetor.eunkecitylib.util.ImageUtils;
import com.dradetor.eunkecitylib.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Rotation in degrees, written to and read from the saved instance state under "orientation".
     */
    private int orientation = 0;
    private Uri imageUri = null;

    /**
     * Bitmap shown in the crop view; cropAndFinish replaces it with the cropped result, and
     * onDestroy recycles whichever one it holds.
     */
    Bitmap previewBitmap = null;
    CropImageView cropImageView = null;

    private View cut11View = null;
    private View cutArbitraryView = null;

    /**
     * Source-image region decoded by the previous cropBitmap call, in source pixels; null until
     * the first crop, and its presence switches cropBitmap from zoom scaling to offset-plus-sample
     * scaling.
     */
    private Rect lastCropRect;
    /**
     * Power-of-two sample size of the last decoded region, used to scale crop coordinates once
     * lastCropRect is set.
     */
    private int sampleSize = 1;

    /**
     * The result comes back to the caller under request, with the cropped file URI as the intent
     * data on success.
     */
    public static void start(Activity context, Uri imageUri, int request) {
        Intent action = new Intent(context, CropImageActivity.class);
        action.setData(imageUri);
        context.startActivityForResult(action, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        if (i != null) {
            imageUri = i.getData();
        }

        // A saved URI overrides the intent's data, so a recreated activity keeps the image it had.
        if (savedInstanceState != null) {
            String imageUriStr = savedInstanceState.getString("image_uri");
            if (!TextUtils.isEmpty(imageUriStr)) {
                imageUri = Uri.parse(imageUriStr);
            }
            orientation = savedInstanceState.getInt("orientation", 0);
        }

        // Without an image there is nothing to crop; the views are never built in this case.
        if (imageUri == null) {
            finish();
            return;
        }

        initViews();
        bindListeners();

        // The dialog stays up until onImageLoaded or onDestroy dismisses it.
        showProgressDialog(null, getString(R.string.image_loading), true);
        new CropImageBitmapTask(this, imageUri).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches the preview on return, skipping it while it is not loaded yet or after it was
        // recycled.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            cropImageView.setImageBitmap(previewBitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // the views are not set up when the activity finished early in onCreate
        if (cropImageView != null) {
            // The view lets go of the bitmap before it is recycled on the next line.
            cropImageView.setImageBitmap(null);
        }
        recycleBitmap(previewBitmap);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("orientation", orientation);
            if (imageUri != null) {
                outState.putString("image_uri", imageUri.toString());
            }
        }

    }

    protected void initViews() {
        setContentView(R.layout.activity_crop_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        cropImageView = (CropImageView) findViewById(R.id.photo_edit_crop_imageview);
        cropImageView.setGuidelines(0);

        // 1:1 aspect ratio
        cut11View = findViewById(R.id.photo_edit_cut_1_1);

        // arbitrary aspect ratio
        cutArbitraryView = findViewById(R.id.photo_edit_cut_arbitrary);
        // Starts in free-ratio mode: the 10:10 ratio is set but only applies once
        // setFixedAspectRatio(true) is called from the 1:1 toggle.
        cutArbitraryView.setSelected(true);
        cut11View.setSelected(false);
        cropImageView.setCropOverlayVisible(true);
        cropImageView.setAspectRatio(10, 10);
        cropImageView.setFixedAspectRatio(false);

    }

    /** The preview is shown: the loading dialog goes. */
    void onImageLoaded() {
        dismissProgressDialog();
    }

    protected void bindListeners() {
        cut11View.setOnClickListener(this);
        cutArbitraryView.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem done = menu.add(R.string.finish)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        done.setOnMenuItemClickListener(new CropImageMenuItemListener(this));
        return true;
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private Uri saveCroppedToFile() {
        Uri result = null;
        if (previewBitmap != null && !previewBitmap.isRecycled()) {

            // The current time in milliseconds makes each output name distinct within the external
            // cache directory.
            File file = ImageUtils.getFile(getExternalCacheDir().getAbsolutePath() + "/dav_orig_"
                    + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = null;
            if (file != null) {
                try {

                    fos = new FileOutputStream(file);
                    // A URI is returned only when compression succeeds; otherwise result stays
                    // null and cropAndFinish reports RESULT_CANCELED.
                    if (previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        result = Uri.fromFile(file);
                    }
                } catch (FileNotFoundException e) {
                    // no result when the file cannot be written
                } finally {
                    FileUtils.closeQuietly(fos);
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Each toggle deselects the other, and only the fixed-ratio flag differs between the two
        // modes.
        switch (v.getId()) {
            case R.id.photo_edit_cut_1_1:
                cutArbitraryView.setSelected(false);
                cut11View.setSelected(true);
                cropImageView.setCropOverlayVisible(true);
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(10, 10);
                break;
            case R.id.photo_edit_cut_arbitrary:
                cut11View.setSelected(false);
                cutArbitraryView.setSelected(true);
                cropImageView.setCropOverlayVisible(true);
                cropImageView.setAspectRatio(10, 10);
                cropImageView.setFixedAspectRatio(false);
                break;
        }

    }

    /**
     * previewBitmap is replaced by the crop, and that crop is what saveCroppedToFile writes. A
     * failed crop leaves it null, which ends in RESULT_CANCELED.
     */
    public void cropAndFinish() {
        // get cropped bitmap
        Bitmap cropped = cropBitmap();
        // The preview's size was already read inside cropBitmap, so it can be recycled before the
        // crop takes its place.
        recycleBitmap(previewBitmap);
        previewBitmap = cropped;

        Uri croppedFile = saveCroppedToFile();

        if (croppedFile != null) {
            Intent data = new Intent();
            data.setData(croppedFile);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap cropBitmap() {

        // Rectangle in preview-bitmap pixels; the remaining steps convert it to pixels of the
        // source file.
        RectF actualCropRect = cropImageView.getActualCropRect();

        // in case picture is rotated, rotate the crop rectangle accordingly
        int orientation = ImageUtils.getExifOrientation(this, imageUri);

        // process original bitmap
        BitmapFactory.Options option = ImageUtils.getImageBounds(this, imageUri);

        int origWidth = option.outWidth;
        int preWidth = previewBitmap.getWidth();

        int origHeight = option.outHeight;
        int preHeight = previewBitmap.getHeight();

        // Maps the rectangle from the upright preview back to the unrotated source, e.g. at 90
        // degrees with preWidth 750, (100,200,300,400) becomes (200,450,400,650).
        switch (orientation) {
            case 90:
                actualCropRect.set((int) actualCropRect.top,
                        (int) (preWidth - actualCropRect.right),
                        (int) actualCropRect.bottom,
                        (int) (preWidth - actualCropRect.left));
                break;
            case 180:
                actualCropRect.set((int) (preWidth - actualCropRect.right),
                        (int) (preHeight - actualCropRect.bottom),
                        (int) (preWidth - actualCropRect.left),
                        (int) (preHeight - actualCropRect.top));
                break;
            case 270:
                actualCropRect.set((int) (preHeight - actualCropRect.bottom),
                        (int) (actualCropRect.left),
                        (int) (preHeight - actualCropRect.top),
                        (int) actualCropRect.right);
                break;
            default:
                break;
        }
        // For 90 and 270 degrees the preview's width lines up with the source height, so the sides
        // are paired crosswise: a 4000x3000 source with a 750x1000 preview at 90 degrees gives
        // 4000/1000 and 3000/750, both 4.
        float zoomWidth = 1;
        if (orientation == 0 || orientation == 180) {
            zoomWidth = (float) origWidth / (float) preWidth;
        } else {
            zoomWidth = (float) origWidth / (float) preHeight;
        }
        float zoomHeight = 1;
        if (orientation == 0 || orientation == 180) {
            zoomHeight = (float) origHeight / (float) preHeight;
        } else {
            zoomHeight = (float) origHeight / (float) preWidth;
        }

        // The larger ratio is used for both axes, so a slight rounding difference between them
        // does not shrink the region.
        float zoomFactor = zoomWidth > zoomHeight ? zoomWidth : zoomHeight;

        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);

        float left = 1, top = 1, right = 1, bottom = 1;
        // On a first crop the preview is a scaled copy of the whole image; after a crop it is the
        // last region decoded at sampleSize, so coordinates are scaled by sampleSize and shifted
        // by that region's top-left.
        if (lastCropRect == null) {
            Logger.logDebug("zoomFactor = " + zoomFactor);
            left = actualCropRect.left * zoomFactor;
            top = actualCropRect.top * zoomFactor;
            right = actualCropRect.right * zoomFactor;
            bottom = actualCropRect.bottom * zoomFactor;
        } else {
            top = lastCropRect.top + actualCropRect.top * sampleSize;
            bottom = lastCropRect.top + actualCropRect.bottom * sampleSize;
            left = lastCropRect.left + actualCropRect.left * sampleSize;
            right = lastCropRect.left + actualCropRect.right * sampleSize;
        }

        Rect rotatedRect = new Rect();
        rotatedRect.set((int) (left), (int) (top), (int) (right), (int) (bottom));
        Logger.logDebug(
                "after rotation:" + rotatedRect + ", orientation:" + orientation + ", width="
                        + origWidth + ", height=" + origHeight);

        // Recorded before decoding, so a later crop builds on this region even if the decode below
        // fails.
        lastCropRect = rotatedRect;
        Bitmap croppedBmp = null;
        InputStream is = null;
        try {
            is = this.getContentResolver().openInputStream(imageUri);

            BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(is, false);
            // Decodes the region scaled toward 720x720; the stored sampleSize is the decoder's
            // value rounded down to a power of two.
            BitmapFactory.Options options = ImageUtils.calculateSampleSize(rotatedRect.width(),
                    rotatedRect.height(), 720, 720);
            sampleSize = toPowerOfTwo(options.inSampleSize);
            croppedBmp = regionDecoder.decodeRegion(rotatedRect, options);
            regionDecoder.recycle();

            // needs to rotate the bitmap
            if (orientation != 0) {
                Bitmap rotated = Bitmap.createBitmap(croppedBmp, 0, 0, croppedBmp.getWidth(),
                        croppedBmp.getHeight(),
                        matrix, true);
                croppedBmp.recycle();
                return rotated;
            }
            return croppedBmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
        }
        // Reached only after an exception, giving null when the failure came before decoding.
        return croppedBmp;
    }

    /**
     * Rounds down to a power of two when target is at least 2, e.g. 5 gives 4 and 8 gives 8; for 1
     * or less, target is returned as it is.
     */
    public static int toPowerOfTwo(int target) {
        int powerOfTwo = 1;
        int i = 0;
        while (powerOfTwo <= target) {
            powerOfTwo = powerOfTwo << 1;
            i++;
        }
        if (i > 1) {
            return 1 << (i - 1);
        }
        return target;
    }
}
