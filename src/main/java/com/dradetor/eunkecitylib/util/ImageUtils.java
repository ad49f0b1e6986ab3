package com.dradetor.eunkecitylib.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {
    private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();


    static {
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("cod", "image/cis-cod");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("ief", "image/ief");
        MIME_TYPES.put("jpe", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jfif", "image/pipeg");
        MIME_TYPES.put("svg", "image/svg+xml");
        MIME_TYPES.put("tif", "image/tiff");
        MIME_TYPES.put("tiff", "image/tiff");
        MIME_TYPES.put("ras", "image/x-cmu-raster");
        MIME_TYPES.put("cmx", "image/x-cmx");
        MIME_TYPES.put("ico", "image/x-icon");
        MIME_TYPES.put("pnm", "image/x-portable-anymap");
        MIME_TYPES.put("pbm", "image/x-portable-bitmap");
        MIME_TYPES.put("pgm", "image/x-portable-graymap");
        MIME_TYPES.put("ppm", "image/x-portable-pixmap");
        MIME_TYPES.put("rgb", "image/x-rgb");
        MIME_TYPES.put("xbm", "image/x-xbitmap");
        MIME_TYPES.put("xpm", "image/x-xpixmap");
        MIME_TYPES.put("xwd", "image/x-xwindowdump");
        MIME_TYPES.put("png", "image/x-png");
    }

    /**
     * Returns null when external storage is unavailable or the directory cannot be created.
     * fileName is appended without any checks.
     */
    public static File getImageFile(Context context, String fileName) {
        File image = null;
        File imagesDir = getImageDirectory(context);
        if (imagesDir != null) {
            String filePath = imagesDir.getAbsolutePath() + "/" + fileName;
            image = new File(filePath);
        }

        return image;
    }

    public static File getImageDirectory(Context context) {
        File imagesDir = null;
        if (FileUtils.isExternalStorageMounted()) {
            //做了对SDCard状态的判断
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.dradetor/images";
            File dir = new File(filePath);
            // An existing directory is reused; otherwise mkdirs creates it along with any missing
            // parents. If both fail, the method returns null.
            if (dir.exists() || dir.mkdirs()) {
                imagesDir = dir;
            }
        }

        return imagesDir;
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static int getExifOrientation(Context context, Uri uri) {
        int orientation = 0;
        // Asset URIs skip the provider query and report orientation 0.
        if (!uri.toString().startsWith("file:///android_asset")) {
            Cursor cursor = null;
            try {
                // Only the "orientation" column is requested. A result is used only when exactly
                // one row comes back; otherwise the method returns 0.
                cursor = context.getContentResolver().query(uri,
                        new String[]{"orientation"}, null, null, null);
                if (null != cursor && cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    orientation = cursor.getInt(0);
                }
            } finally {
                FileUtils.closeQuietly(cursor);
            }
        }
        return orientation;
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri file, int reqWidth, int reqHeight) {
        int orientation = getExifOrientation(context, file);
        Bitmap sampledBitmap = decodeScaled(context, context.getContentResolver(), file, reqWidth,
                reqHeight, 1);
        // For example, orientation 90 rotates the bitmap a quarter turn. The unrotated bitmap is
        // recycled at once so its pixels are not held alongside the copy.
        if (orientation > 0 && sampledBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap transformedBitmap = Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.getWidth(),
                    sampledBitmap.getHeight(), matrix, true);
            sampledBitmap.recycle();
            sampledBitmap = transformedBitmap;
        }
        return sampledBitmap;
    }

    public static Bitmap decodeScaled(Context context, ContentResolver resolver, Uri file, int reqWidth, int reqHeight, int sampleSize) {
        if (file == null || resolver == null) return null;

        InputStream is = null;
        // Sampling is used only when both requested sizes are positive; otherwise the image is
        // decoded at full size with inSampleSize 1.
        boolean isResize = reqWidth > 0 && reqHeight > 0;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        try {
            if (isResize) {
                // once the bounds are read, the success message is logged after the full decode only
                boolean boundsDecoded = false;
                try {
                    if (file.toString().startsWith("file:///android_asset")) {
                        int annLength = "file:///android_asset".length();
                        String fileName = file.toString().substring(annLength + 1);
                        is = context.getAssets().open(fileName);
                    } else {
                        is = resolver.openInputStream(file);
                    }
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(is, null, options);

                    // Non-positive bounds mean the stream could not be decoded as an image, so the
                    // method returns null.
                    if (options.outHeight > 0 && options.outWidth > 0) {
                        int inSampleSize;
                        // Compares aspect ratios by cross-multiplying. When the image is
                        // relatively taller than the request, height sets the sample size. For
                        // example, 4000x3000 into 1000x1000 gives 4000000 < 3000000, which is
                        // false, so the width ratio 4.0 gives inSampleSize 4.
                        if (options.outWidth * reqHeight < options.outHeight * reqWidth) {
                            // An image smaller than the request gets ratio 1 and is decoded at
                            // full size. Math.round rounds halves up, so 2500/1000 = 2.5 becomes
                            // 3.
                            float ratio = options.outHeight < reqHeight ? 1 : options.outHeight / (float) reqHeight;
                            inSampleSize = Math.round(ratio);
                        } else {
                            float ratio = options.outWidth < reqWidth ? 1 : options.outWidth / (float) reqWidth;
                            inSampleSize = Math.round(ratio);
                        }
                        Logger.logTagged("ImageUtils", "uri:" + file + ", with options:" + options);
                        // A fresh Options object clears inJustDecodeBounds, which would otherwise
                        // make the second decode return no bitmap.
                        options = new BitmapFactory.Options();
                        options.inSampleSize = inSampleSize;
                        // The bounds decode has consumed the stream, so it is closed here and a
                        // new stream is opened for the full decode.
                        FileUtils.closeQuietly(is);
                        boundsDecoded = true;
                    } else {
                        return null;
                    }
                } catch (FileNotFoundException e) {
                    Logger.logInfo("文件没有找到:" + file.toString());
                    return null;
                } catch (IOException e) {
                    Logger.logDebug("IOException When scaleDecode: " + e.getMessage());
                    return null;
                } finally {
                    if (!boundsDecoded) {
                        Logger.logDebug("Success decode and will close the input stream");
                    }
                    FileUtils.closeQuietly(is);
                }
            }
            try {
                if (file.toString().startsWith("file:///android_asset")) {
                    int annLength = "file:///android_asset".length();
                    String fileName = file.toString().substring(annLength + 1);
                    is = context.getAssets().open(fileName);
                } else {
                    is = resolver.openInputStream(file);
                }

                // Uses inSampleSize 1 when no resize was requested, and the computed value
                // otherwise.
                return BitmapFactory.decodeStream(is, null, options);
            } catch (FileNotFoundException e) {
                Logger.logInfo("文件没有找到:" + file.toString());
            } catch (IOException e) {
                Logger.logDebug("IOException When scaleDecode: " + e.getMessage());
            } finally {
                Logger.logDebug("Success decode and will close the input stream");
                FileUtils.closeQuietly(is);
            }
        } finally {
            FileUtils.closeQuietly(is);
        }

        return null;
    }

    /**
     * Reads only the dimensions. Returns null if the stream cannot be opened or read, otherwise
     * options whose outWidth and outHeight were filled by the bounds decode.
     */
    public static BitmapFactory.Options getImageBounds(Context context, Uri file) {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        try {
            if (file.toString().startsWith("file:///android_asset")) {
                int annLength = "file:///android_asset".length();
                String fileName = file.toString().substring(annLength + 1);
                is = context.getAssets().open(fileName);
            } else {
                is = context.getContentResolver().openInputStream(file);
            }
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            return options;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            // can not read stream ..
        } finally {
            FileUtils.closeQuietly(is);
        }

        return null;
    }

    /**
     * Unlike decodeScaled, this floors the ratio, so 2500 wide into 1000 gives 2, not 3. Any
     * non-positive size returns null.
     */
    public static BitmapFactory.Options calculateSampleSize(int imageWidth, int imageHeight, int reqWidth, int reqHeight) {
        if (imageWidth <= 0 || imageHeight <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        if (imageWidth * reqHeight < imageHeight * reqWidth) {
            float ratio = imageHeight < reqHeight ? 1 : imageHeight / (float) reqHeight;
            options.inSampleSize = (int) Math.floor(ratio);
        } else {
            float ratio = imageWidth < reqWidth ? 1 : imageWidth / (float) reqWidth;
            options.inSampleSize = (int) Math.floor(ratio);
        }
        return options;
    }

    public static Rect fitRectToView(Bitmap image, View view) {
        return computeFitRect(image.getWidth(), image.getHeight(), view.getWidth(), view.getHeight());
    }

    public static Rect fitRect(int width, int height, int containerWidth, int containerHeight) {
        return computeFitRect(width, height, containerWidth, containerHeight);
    }

    /**
     * Scales the image to fit inside the container while keeping its aspect ratio, then centres it
     * on the other axis. For example, 400x200 in 300x300: 0.75 <= 1.5, so the width fills at 300,
     * the height is 150 and vOffset is 75, giving Rect(0, 75, 300, 225).
     */
    private static Rect computeFitRect(int width, int height, int containerWidth, int containerHeight) {
        double fitWidth = 0;
        double fitHeight = 0;
        int hOffset = 0;
        int vOffset = 0;

        // The smaller scale factor wins, so neither side spills past the container.
        if ((double) containerWidth / (double) width <= ((double) containerHeight / (double) height)) {
            // 以宽为准
            fitWidth = containerWidth;
            fitHeight = height * fitWidth / width;
        } else {
            fitHeight = containerHeight;
            fitWidth = width * fitHeight / height;
        }

        // Exact double equality holds here because the side that fills the container was assigned
        // the container value directly.
        if (fitWidth == containerWidth) {
            vOffset = (int) Math.round((containerHeight - fitHeight) / 2.0);
        } else if (fitHeight == containerHeight) {
            hOffset = (int) Math.round((containerWidth - fitWidth) / 2.0);
        } else {
            hOffset = (int) Math.round((containerWidth - fitWidth) / 2.0);
            vOffset = (int) Math.round((containerHeight - fitHeight) / 2.0);
        }

        // Sizes are rounded up, so a fractional fit such as 150.4 becomes 151.
        return new Rect(hOffset, vOffset,
                hOffset + (int) Math.ceil(fitWidth), vOffset + (int) Math.ceil(fitHeight));
    }
}
