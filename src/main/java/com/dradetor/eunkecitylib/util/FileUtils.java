/*
 * File helpers for closing streams quietly, guessing a MIME type from a file name's extension,
 * copying one stream to another and checking whether external storage is mounted. copyStream
 * always closes both streams, even on failure, so callers must not reuse them afterwards. The
 * extension table is filled once by the static initialiser and is only read after that.
 */
package com.dradetor.eunkecitylib.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {
    private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();

    /**
     * Accepts null and swallows IOException, so it can run in finally blocks on streams that were
     * never opened.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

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
     * Any name with no usable extension, or with an unknown one, falls back to image/jpeg.
     */
    public static String getMimeType(String filePathAndName) {
        if (TextUtils.isEmpty(filePathAndName)) {
            return "image/jpeg";
        }

        int extIndex = filePathAndName.lastIndexOf(".");
        // Rejects a name with no dot and a name ending in a dot; for example "photo." has extIndex
        // 5, which equals length - 1.
        if (extIndex < 0 || extIndex >= filePathAndName.length() - 1) {
            return "image/jpeg";
        }

        String ext = filePathAndName.substring(extIndex + 1);
        // Keys are stored in lower case, so the lookup ignores case; for example "IMG.PNG" gives
        // image/x-png.
        String type = MIME_TYPES.get(ext.toLowerCase());
        return type != null ? type : "image/jpeg";
    }

    public static boolean copyStream(InputStream in, OutputStream out) {
        boolean copySuccess = false;
        BufferedInputStream bufIn = null;
        DataOutputStream dataOut = null;

        try {
            bufIn = new BufferedInputStream(in);
            dataOut = new DataOutputStream(out);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop.
            while ((read = bufIn.read(buffer, 0, buffer.length)) > 0) {
                dataOut.write(buffer, 0, read);
            }
            // Reached only when every read and write succeeded; an IOException leaves this false.
            copySuccess = true;
        } catch (IOException e) {
        } finally {
            // Closing these wrappers also closes the caller's in and out streams.
            FileUtils.closeQuietly(bufIn);
            FileUtils.closeQuietly(dataOut);
        }

        return copySuccess;
    }

    /**
     * Check whether the external storage is mounted
     *
     * @return true if mounted
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }
}
