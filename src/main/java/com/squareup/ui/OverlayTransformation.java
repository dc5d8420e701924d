/*
 * A Picasso transformation that paints one colour over every pixel, so a translucent colour
 * darkens or tints the image beneath it.
 */
package com.squareup.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import shadow.com.squareup.picasso.Transformation;

/** Darkens (or tints) an image by drawing {@code color}, usually translucent, over it. */
public class OverlayTransformation implements Transformation {
  private final int color;

  public OverlayTransformation(int color) {
    this.color = color;
  }

  @Override public Bitmap transform(Bitmap source) {
    // An immutable source is copied into a mutable ARGB_8888 bitmap; a mutable source is painted
    // in place.
    Bitmap result = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
    new Canvas(result).drawColor(color);
    // When a new bitmap is returned, Picasso expects the source to be recycled.
    if (result != source) source.recycle();
    return result;
  }

  @Override public String key() {
    // The colour is part of the cache key, so overlays of different colours are cached apart;
    // 0x80000000 gives "overlay(80000000)".
    return "overlay(" + Integer.toHexString(color) + ")";
  }
}
