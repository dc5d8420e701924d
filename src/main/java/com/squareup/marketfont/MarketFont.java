package com.squareup.marketfont;

import android.graphics.Typeface;
import com.squareup.sdk.reader.api.R;

/** The Market fonts: the weights the tree's text is drawn in. */
public final class MarketFont {
  private MarketFont() {
  }

  public enum Weight {
    LIGHT,
    REGULAR,
    MEDIUM,
    /** The weight text takes when nothing asks for another: the regular one. */
    DEFAULT;

    /**
     * The text appearance style of {@code weight} in {@code style} (a {@link Typeface} style:
     * {@link Typeface#NORMAL}, {@link Typeface#BOLD}, {@link Typeface#ITALIC} or
     * {@link Typeface#BOLD_ITALIC}).
     */
    public static int resourceIdFor(Weight weight, int style) {
      boolean bold = (style & Typeface.BOLD) != 0;
      boolean italic = (style & Typeface.ITALIC) != 0;
      switch (weight) {
        case LIGHT:
          return bold ? (italic ? R.style.MarketFont_Light_BoldItalic : R.style.MarketFont_Light_Bold)
              : (italic ? R.style.MarketFont_Light_Italic : R.style.MarketFont_Light);
        case MEDIUM:
          return bold ? (italic ? R.style.MarketFont_Medium_BoldItalic : R.style.MarketFont_Medium_Bold)
              : (italic ? R.style.MarketFont_Medium_Italic : R.style.MarketFont_Medium);
        case REGULAR:
        case DEFAULT:
          return bold ? (italic ? R.style.MarketFont_Regular_BoldItalic : R.style.MarketFont_Regular_Bold)
              : (italic ? R.style.MarketFont_Regular_Italic : R.style.MarketFont_Regular);
        default:
          throw new IllegalArgumentException("Unknown weight " + weight);
      }
    }
  }
}
