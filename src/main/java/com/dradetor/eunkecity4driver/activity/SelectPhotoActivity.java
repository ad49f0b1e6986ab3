/*
 * Starts either the camera or the image picker and hands the chosen image back to the caller as
 * the result intent's data URI. The static launchers set the "photo_src" extra (1 camera, 2
 * gallery). onCreate passes it to startSource, and onActivityResult sends the returned request
 * code to the camera or gallery handler, which sets the result and finishes. The camera's target
 * file, photoFile, is shared between startCamera and handleCameraResult. It is therefore saved in
 * onSaveInstanceState and restored from the bundle if the activity is recreated while the camera
 * is open.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FileUtils;
import com.dradetor.eunkecitylib.util.ImageUtils;
import com.dradetor.eunkecitylib.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SelectPhotoActivity extends BaseActivity {

    /**
     * Source code read from "photo_src": 1 means camera and 2 means gallery. Any other value,
     * including the 0 default when the extra is missing, makes startSource finish at once.
     */
    private int photoSrc = 1;
    /**
     * The file the camera is told to write into. It is created in startCamera and read back in
     * handleCameraResult, so it has to survive recreation.
     */
    private File photoFile = null;
    /**
     * A single worker thread, so downloads queued from handleGalleryResult run one at a time, in
     * the order they were submitted.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    public static void launchGallery(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        intent.putExtra("photo_src", 2);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The camera path needs external storage for its output file. Without it, a toast is shown and
     * no activity is started.
     */
    public static void launchCamera(Activity context, int requestCode) {
        if (FileUtils.isExternalStorageMounted()) {
            Intent intent = new Intent(context, SelectPhotoActivity.class);
            intent.putExtra("photo_src", 1);
            context.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(context, R.string.no_sdcard_hint, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent, only a saved bundle could resume the screen. restoreFromBundle
        // returns false on every path, so this branch always ends in finish().
        if (intent == null) {
            if (!restoreFromBundle(savedInstanceState)) {
                finish();
            } else {
                log("--------------------------activity created");
            }
        } else {
            photoSrc = intent.getIntExtra("photo_src", 0);
            log("--------------------------get photo src from intent : " + photoSrc);
            boolean selected;
            // Each save writes "has_selected_photo" as true, so a recreated activity does not open
            // the camera or picker a second time and waits for the pending result instead.
            if (savedInstanceState != null) {
                selected = savedInstanceState.getBoolean("has_selected_photo");
            } else {
                selected = false;
            }
            if (!selected) {
                log("--------------------------choose photo from : " + photoSrc);
                startSource(photoSrc);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("photo_src", photoSrc);
            // Written unconditionally because, once state is being saved, the source has already
            // been started; onCreate reads this flag to avoid restarting it.
            outState.putBoolean("has_selected_photo", true);
            if (photoFile != null) {
                outState.putString("photo_tmp_path", photoFile.getAbsolutePath());
                log("save instance state: " + photoFile.getAbsolutePath());
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreFromBundle(savedInstanceState);
    }

    /**
     * Restores photoSrc and the camera file path. An empty or missing path leaves photoFile
     * untouched.
     */
    private boolean restoreFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            photoSrc = savedInstanceState.getInt("photo_src");
            String photoPath = savedInstanceState.getString("photo_tmp_path");
            if (!TextUtils.isEmpty(photoPath)) {
                log("camera photo path: " + photoPath);
                photoFile = new File(photoPath);
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including the user backing out of the camera or picker,
        // finishes without setting a result.
        if (resultCode == RESULT_OK) {
            // The loading dialog stays up until the activity finishes; onDestroy dismisses it.
            showProgressDialog(null, getString(R.string.image_loading), true);
            switch (requestCode) {
                // Request 4 returns the intent's data URI directly, and a null intent yields
                // RESULT_CANCELED. Codes 111 and 112 are the ones used by startCamera and
                // startGalleryPick.
                case 4:
                    if (data == null) {
                        setResult(RESULT_CANCELED);
                        finish();
                        break;
                    }
                    returnUri(data.getData());
                    finish();
                    break;
                case 111:
                    handleCameraResult(data);
                    break;
                case 112:
                    handleGalleryResult(data);
                    break;
            }
        } else {
            finish();
        }
    }

    private void startSource(int source) {
        switch (source) {
            case 1:
                startCamera();
                break;
            case 2:
                startGalleryPick();
                break;
            default:
                finish();
                break;
        }
    }

    private void startGalleryPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent,
                112);
    }

    private void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the current millisecond count followed by ".jpg". A null return is treated
        // as not enough storage.
        photoFile = ImageUtils.getImageFile(this, System.currentTimeMillis() + ".jpg");
        if (photoFile != null) {
            // Any existing file with that name is deleted and an empty one created, so the camera
            // writes into a fresh file. If creation fails, the exception is ignored and the camera
            // is still started.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
            }
            // EXTRA_OUTPUT asks the camera app to write the full image into photoFile.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photoFile));
            startActivityForResult(cameraIntent,
                    111);
        } else {
            showMessage(getString(R.string.storage_not_enough));
            finish();
        }

    }

    /**
     * A null URI becomes RESULT_CANCELED; the caller finishes afterwards.
     */
    private void returnUri(Uri returnUri) {

        if (returnUri != null) {
            Intent intent = new Intent();
            intent.setData(returnUri);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    private void handleCameraResult(Intent data) {
        // A "data" bitmap in the result is the camera's small preview. When present, it is written
        // over photoFile as a JPEG at quality 100, and photoFile's URI is returned.
        if (data != null && data.getParcelableExtra("data") != null) {
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            if (this.photoFile != null) {
                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(this.photoFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    // The bitmap is recycled only after compress returns; closeQuietly in the
                    // finally block closes the stream on every path.
                    bitmap.recycle();
                } catch (FileNotFoundException e) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                } finally {
                    FileUtils.closeQuietly(os);
                }
            }
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(this.photoFile));
            setResult(RESULT_OK, intent);
            finish();
        } else if (this.photoFile != null) {
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(this.photoFile));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void handleGalleryResult(Intent data) {
        if (data != null && data.getData() != null) {
            // Picasa images are remote and get fetched in the background
            if (data.getData().toString().startsWith("content://com.google.android.gallery3d.provider/picasa")) {
                executor.execute(new PicasaDownloadTask(this, this, data.getData()));
            } else {
                // Other URIs are passed straight back unchanged.
                Intent intent = new Intent();
                intent.setData(data.getData());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // A missing URI finishes with no result set, which the caller receives as
            // RESULT_CANCELED.
            finish();
        }
    }

    private static void log(String s) {
        Logger.logTagged("ChoosePhotoActivity", s);
    }
}
