/*
 * Creates uniquely named JPEG files in the app's own external pictures directory, and builds the
 * timestamped prefix used for their names.
 */
package com.wellavel.deliveroo.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileUtils {

    public static File createImageFile(Context context, String imageFileName) throws IOException {
        if (context == null) {
            return null;
        }

        File storageDir =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile appends random characters between the prefix and ".jpg", so repeated
        // calls with the same name never collide. If storageDir is null, Java falls back to the
        // default temporary directory.
        File image = File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        );

        return image;
    }

    public static String generateImageFileName() {
        // The result is "JPEG_" followed by year, month, day, an underscore, then hour, minute and
        // second. It uses the device's default locale and time zone and is well over the
        // three-character minimum prefix createTempFile requires.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        return imageFileName;
    }
}
