/*
 * Makes the app's folder under the shared Pictures directory and names new JPEG files there; init
 * must come first, because newImagePath builds every name on dir.
 */
package com.garvitec.cartoonphotofilter.utils;

import android.os.Environment;

import java.io.File;

/** The app's folder under Pictures, and new image paths in it. */
public class FileUtils {
    private static File dir;
    private static int count;

    public static void init() {
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CartoonPhotoFilter");
        dir.mkdirs();
    }

    /** A path that no call gave before and no file holds. */
    public static synchronized String newImagePath() {
        File f;
        do {
            // The counter separates names made in the same millisecond, and exists skips files
            // left by earlier runs.
            f = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + ++count + ".jpg");
        } while (f.exists());
        return f.getPath();
    }
}
