/*
 * Implements ImageRepository2 with an upload step and a decode step. uploadImage posts the file as
 * a multipart form to the URL in ImageUrl, with the content type, key, access key id, security
 * token, policy and signature as plain-text parts, and wraps the S3Service call in an ApiResponse.
 * decodeBitmap opens the image twice: first to read its size, then to decode it at a reduced
 * sample size.
 */
package com.wellavel.deliveroo.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.model.ImageUrl;
import com.wellavel.deliveroo.network.S3Service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads images to the form upload URL the server hands out, and decodes picked images scaled
 * down to about the size they are shown at.
 */
public class ImageRepository implements ImageRepository2 {

    /**
     * Media type of every form field except the file itself.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");

    private final Context context;
    private final S3Service s3Service;

    @Inject
    public ImageRepository(Context context, S3Service s3Service) {
        this.context = context;
        this.s3Service = s3Service;
    }

    @Override
    public ApiResponse<Void> uploadImage(File file, ImageUrl postUrl) {
        // The content-type field and the file part are both fixed to image/jpeg, whatever the file
        // holds.
        return new ApiResponse<>(s3Service.uploadFile(postUrl.getUrl(),
                RequestBody.create(TEXT, "image/jpeg"),
                RequestBody.create(TEXT, postUrl.getKey()),
                RequestBody.create(TEXT, postUrl.getAccessKeyId()),
                RequestBody.create(TEXT, postUrl.getSecurityToken()),
                RequestBody.create(TEXT, postUrl.getPolicy()),
                RequestBody.create(TEXT, postUrl.getSignature()),
                RequestBody.create(MediaType.parse("image/jpeg"), file)));
    }

    /**
     * Decodes at the largest power-of-two reduction that keeps both sides at or above the target.
     */
    @Override
    public Bitmap decodeBitmap(Uri selectedImage, int targetW, int targetH) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. The stream
        // is then closed and opened again, because this pass has consumed it.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Example: a 4000x3000 image with a 1000x750 target goes to 2, then 4 (1000x750 still
        // fits), and stops before 8 (500 < 1000). An image smaller than the target stays at 1, as
        // does one whose size could not be read.
        while (options.outWidth / (options.inSampleSize * 2) >= targetW && options.outHeight / (options.inSampleSize * 2) >= targetH) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(selectedImage)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode; this turns that into an
            // IOException for the caller.
            if (bitmap == null) {
                throw new IOException("Unable to decode " + selectedImage);
            }
            return bitmap;
        }
    }
}
