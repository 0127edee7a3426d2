package com.wellavel.deliveroo.data.model;

import android.graphics.Bitmap;

/**
 * A picked image: the file it was read from and its decoded bitmap.
 */
public class BitmapData {

  private final String path;
  private final Bitmap bitmap;

  public BitmapData(String path, Bitmap bitmap) {
    this.path = path;
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public String getPath() {
    return path;
  }
}
