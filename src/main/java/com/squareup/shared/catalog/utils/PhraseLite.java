/*
 * Fills a pattern's {key} markers from values set with put; a later put of the same key replaces
 * the earlier value, and format may run any number of times against the current values.
 */
package com.squareup.shared.catalog.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills {key} markers of a pattern with values. Each marker of the pattern needs a value;
 * text outside braces is kept as it is.
 */
public final class PhraseLite {
  private final String pattern;
  private final Map<String, CharSequence> values = new LinkedHashMap<String, CharSequence>();

  private PhraseLite(String pattern) {
    this.pattern = pattern;
  }

  public static PhraseLite from(CharSequence pattern) {
    return new PhraseLite(pattern.toString());
  }

  public PhraseLite put(String key, CharSequence value) {
    // Refusing null here lets format read a null lookup as a key that was never put.
    if (value == null) {
      throw new IllegalArgumentException("Null value for '" + key + "'");
    }
    values.put(key, value);
    return this;
  }

  public PhraseLite put(String key, int value) {
    return put(key, Integer.toString(value));
  }

  /** @throws IllegalArgumentException when a marker of the pattern has no value. */
  public CharSequence format() {
    StringBuilder out = new StringBuilder(pattern.length());
    int i = 0;
    while (i < pattern.length()) {
      char c = pattern.charAt(i);
      // A brace opens a marker only when a closing brace follows with a key between them;
      // otherwise it is copied as text, so "{n} items, {}" with n set to 3 gives "3 items, {}".
      int end = c == '{' ? pattern.indexOf('}', i) : -1;
      if (end > i + 1 && isKey(pattern.substring(i + 1, end))) {
        String key = pattern.substring(i + 1, end);
        CharSequence value = values.get(key);
        if (value == null) {
          throw new IllegalArgumentException("Missing value for '" + key + "'");
        }
        out.append(value);
        i = end + 1;
      } else {
        out.append(c);
        i++;
      }
    }
    return out;
  }

  private static boolean isKey(String candidate) {
    // The caller guarantees a non-empty candidate, since it requires end > i + 1.
    if (!Character.isLetter(candidate.charAt(0))) return false;
    for (int i = 0; i < candidate.length(); i++) {
      char c = candidate.charAt(i);
      if (!(c == '_' || Character.isLetterOrDigit(c))) return false;
    }
    return true;
  }

  @Override public String toString() {
    return pattern;
  }
}
