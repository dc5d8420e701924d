/*
 * Static BigDecimal checks built on signum and compareTo instead of equals; each method stands
 * alone with no shared state, and a null argument throws NullPointerException.
 */
package com.squareup.util;

import java.math.BigDecimal;

/** Comparisons by value, ignoring scale ("1.0" equals "1"). */
public final class BigDecimals {
  private BigDecimals() {
  }

  public static boolean isZero(BigDecimal value) {
    return value.signum() == 0;
  }

  public static boolean greaterThan(BigDecimal a, BigDecimal b) {
    return a.compareTo(b) > 0;
  }

  public static boolean greaterThan(BigDecimal a, long b) {
    // BigDecimal.valueOf(long) is exact, so greaterThan(new BigDecimal("5.5"), 5) is true and
    // greaterThan(new BigDecimal("5.00"), 5) is false.
    return a.compareTo(BigDecimal.valueOf(b)) > 0;
  }

  public static boolean lessThan(BigDecimal a, BigDecimal b) {
    return a.compareTo(b) < 0;
  }
}
