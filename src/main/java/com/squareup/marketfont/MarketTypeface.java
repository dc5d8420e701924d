package com.squareup.marketfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.SparseArray;

/** The {@link Typeface}s of the Market text appearances, made once each. */
public final class MarketTypeface {
  // obtainStyledAttributes wants the attributes in ascending id order: textStyle before fontFamily.
  private static final int[] ATTRS = {android.R.attr.textStyle, android.R.attr.fontFamily};
  private static final SparseArray<Typeface> CACHE = new SparseArray<>();

  private MarketTypeface() {
  }

  public static Typeface getTypeface(Context context, MarketFont.Weight weight, boolean bold,
      boolean italic) {
    int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
    return forAppearance(context, MarketFont.Weight.resourceIdFor(weight, style));
  }

  /** The typeface that text appearance {@code appearance} names by its font family and style. */
  static Typeface forAppearance(Context context, int appearance) {
    synchronized (CACHE) {
      Typeface cached = CACHE.get(appearance);
      if (cached != null) return cached;
    }
    TypedArray a = context.obtainStyledAttributes(appearance, ATTRS);
    Typeface typeface;
    try {
      int style = a.getInt(0, Typeface.NORMAL);
      String family = a.getString(1);
      typeface = Typeface.create(family, style);
    } finally {
      a.recycle();
    }
    synchronized (CACHE) {
      CACHE.put(appearance, typeface);
    }
    return typeface;
  }
}
