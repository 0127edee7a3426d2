/*
 * Declares image operations: uploadImage sends a File to the given ImageUrl and returns a bodiless
 * ApiResponse, and decodeBitmap decodes a Uri for a target width and height, possibly throwing
 * IOException.
 */
package com.wellavel.deliveroo.repository;

import android.graphics.Bitmap;
import android.net.Uri;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.model.ImageUrl;

import java.io.File;
import java.io.IOException;

public interface ImageRepository2 {
    ApiResponse<Void> uploadImage(File file, ImageUrl postUrl);
    Bitmap decodeBitmap(Uri selectedImage, int targetW, int targetH) throws IOException ;
}
