/*
 * Encodes bytes as Base64 characters, three bytes to four characters, with '=' filling out a short
 * last group.
 */
package com.squareup.squarewave.util;

/** Base64 encoding (RFC 4648, standard alphabet, with '=' padding). */
public final class Base64 {
  private static final char[] ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

  private Base64() {
  }

  /** Encodes all of {@code in}; every 3 bytes become 4 characters. */
  public static char[] encode(byte[] in) {
    // Rounds up to whole groups: 4 bytes give (4+2)/3*4 = 8 characters, the last group holding one
    // byte plus two '='; empty input gives an empty array.
    char[] out = new char[(in.length + 2) / 3 * 4];
    int o = 0;
    for (int i = 0; i < in.length; i += 3) {
      int b0 = in[i] & 0xff;
      int b1 = i + 1 < in.length ? in[i + 1] & 0xff : 0;
      int b2 = i + 2 < in.length ? in[i + 2] & 0xff : 0;
      out[o++] = ALPHABET[b0 >>> 2];
      out[o++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >>> 4)];
      out[o++] = i + 1 < in.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >>> 6)] : '=';
      out[o++] = i + 2 < in.length ? ALPHABET[b2 & 0x3f] : '=';
    }
    return out;
  }
}
