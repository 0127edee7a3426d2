package com.wellavel.deliveroo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Camera intent that writes the photo to output. Null when no camera app can take it.
     */
    public static Intent createCaptureIntent(Context context, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    public static Intent createCameraIntent(Context context, Uri output) {
        return createCaptureIntent(context, output);
    }
}
