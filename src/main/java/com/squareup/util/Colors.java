package com.squareup.util;

import java.util.Locale;

/** Colors as the catalog stores them: six hex digits, no '#'. */
public final class Colors {
  private Colors() {
  }

  /** "9da2a6" for 0xFF9DA2A6; the alpha is dropped. */
  public static String toHex(int color) {
    return String.format(Locale.US, "%06x", color & 0xFFFFFF);
  }

  /** Reads "rrggbb" (opaque) or "aarrggbb", with or without a leading '#'. */
  public static int parseHex(String hex) {
    String digits = hex.startsWith("#") ? hex.substring(1) : hex;
    long value = Long.parseLong(digits, 16);
    if (digits.length() == 6) return (int) (0xFF000000L | value);
    if (digits.length() == 8) return (int) value;
    throw new IllegalArgumentException("Not a hex color: " + hex);
  }
}
