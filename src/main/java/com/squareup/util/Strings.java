package com.squareup.util;

import java.util.Collection;

/** Null-safe string checks and clean-ups shared across the tree. */
public final class Strings {
  private Strings() {
  }

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  /** True when {@code s} is null, empty, or only whitespace. */
  public static boolean isBlank(CharSequence s) {
    if (s == null) return true;
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isWhitespace(s.charAt(i))) return false;
    }
    return true;
  }

  public static String nullToEmpty(String s) {
    return s == null ? "" : s;
  }

  public static String nullIfBlank(String s) {
    return isBlank(s) ? null : s;
  }

  /** Null and empty count as the same text. */
  public static boolean hasTextDifference(CharSequence a, CharSequence b) {
    String left = a == null ? "" : a.toString();
    String right = b == null ? "" : b.toString();
    return !left.equals(right);
  }

  public static String join(Object[] parts, String separator) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) out.append(separator);
      out.append(parts[i]);
    }
    return out.toString();
  }

  public static String join(Collection<?> parts, String separator) {
    return join(parts.toArray(), separator);
  }

  public static String removeNonDigits(CharSequence s) {
    if (s == null) return "";
    StringBuilder out = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c >= '0' && c <= '9') out.append(c);
    }
    return out.toString();
  }

  /** {@code s} with every match of {@code pattern} taken out; null gives an empty text. */
  public static String removePattern(String s, java.util.regex.Pattern pattern) {
    if (s == null) return "";
    return pattern.matcher(s).replaceAll("");
  }

  /** Drops ASCII control characters (0x00-0x1F and 0x7F). */
  public static String removeAsciiControlCharacters(String s) {
    if (s == null) return null;
    StringBuilder out = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c >= 0x20 && c != 0x7F) out.append(c);
    }
    return out.toString();
  }

  /**
   * Keeps printable ASCII as it is and puts {@code replacement} in place of every other
   * character, so the result is safe in an HTTP header.
   */
  public static String sanitizeTextToAsciiLetters(String s, String replacement) {
    if (s == null) return null;
    StringBuilder out = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c >= 0x20 && c < 0x7F) {
        out.append(c);
      } else {
        out.append(replacement);
      }
    }
    return out.toString();
  }

  /** The MD5 digest of {@code s}'s UTF-8 bytes, as 32 lower-case hex digits. */
  public static String createMD5Hash(String s) {
    return hexDigest("MD5", s);
  }

  /** The SHA-1 digest of {@code s}'s UTF-8 bytes, as 40 lower-case hex digits. */
  public static String createSHA1Hash(String s) {
    return hexDigest("SHA-1", s);
  }

  /** {@code s}'s UTF-8 bytes. */
  public static byte[] getBytes(String s) {
    return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }

  private static String hexDigest(String algorithm, String s) {
    byte[] digest;
    try {
      digest = java.security.MessageDigest.getInstance(algorithm)
          .digest(getBytes(s));
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new AssertionError(algorithm + " is missing", e);
    }
    StringBuilder hex = new StringBuilder(digest.length * 2);
    for (byte b : digest) {
      hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
    }
    return hex.toString();
  }
}
