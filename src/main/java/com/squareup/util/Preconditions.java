/*
 * Static checks that return the checked value, so a caller can validate and assign in one
 * expression. On failure they throw NullPointerException, IllegalArgumentException or
 * IllegalStateException with a message built from the given name or text.
 */
package com.squareup.util;

import java.util.Collection;

/** Argument and state checks that throw with a message naming what was wrong. */
public final class Preconditions {
  private Preconditions() {
  }

  /**
   * The name becomes part of the message: nonNull(x, "url") throws "url must not be null".
   */
  public static <T> T nonNull(T value, String name) {
    if (value == null) throw new NullPointerException(name + " must not be null");
    return value;
  }

  public static <T> T checkNotNull(T value, String message) {
    if (value == null) throw new NullPointerException(message);
    return value;
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) throw new NullPointerException();
    return value;
  }

  public static <T extends CharSequence> T nonBlank(T value, String name) {
    if (Strings.isBlank(value)) {
      throw new IllegalArgumentException(name + " must not be blank");
    }
    return value;
  }

  public static <T extends Collection<?>> T nonEmpty(T value, String name) {
    // Null counts as empty here, so a missing collection throws IllegalArgumentException rather
    // than NullPointerException.
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(name + " must not be empty");
    }
    return value;
  }

  public static void checkState(boolean state) {
    if (!state) throw new IllegalStateException();
  }

  public static void checkState(boolean state, String message) {
    if (!state) throw new IllegalStateException(message);
  }

  public static void checkState(boolean state, String format, Object... args) {
    // String.format runs only on failure, so a passing check never builds the message.
    if (!state) throw new IllegalStateException(String.format(format, args));
  }

  public static void checkArgument(boolean argument, String message) {
    if (!argument) throw new IllegalArgumentException(message);
  }
}
