package com.squareup.util;

/**
 * Base64 with Android's flags, on any JVM. DEFAULT wraps lines at 76 characters with '\n' and
 * ends with one, as android.util.Base64 does; decoding ignores line breaks.
 */
public final class Base64 {
  public static final int DEFAULT = 0;
  public static final int NO_WRAP = 2;

  private static final int LINE_LENGTH = 76;

  private Base64() {
  }

  public static String encodeToString(byte[] input, int flags) {
    String encoded = java.util.Base64.getEncoder().encodeToString(input);
    if ((flags & NO_WRAP) != 0) return encoded;
    StringBuilder out = new StringBuilder(encoded.length() + encoded.length() / LINE_LENGTH + 1);
    for (int i = 0; i < encoded.length(); i += LINE_LENGTH) {
      out.append(encoded, i, Math.min(encoded.length(), i + LINE_LENGTH)).append('\n');
    }
    return out.toString();
  }

  public static byte[] decode(String input, int flags) {
    return java.util.Base64.getMimeDecoder().decode(input);
  }
}
