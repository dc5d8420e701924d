package com.squareup.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A percentage, held exactly: 12.5 means 12.5%. Equal when the numbers are equal, whatever their
 * scale ("5" equals "5.00").
 */
public final class Percentage implements Comparable<Percentage> {
  private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

  public static final Percentage ZERO = new Percentage(BigDecimal.ZERO);
  public static final Percentage ONE_HUNDRED = new Percentage(HUNDRED);

  private final BigDecimal percent;

  private Percentage(BigDecimal percent) {
    this.percent = percent.stripTrailingZeros();
  }

  /** Parses a plain decimal such as "8.875". */
  public static Percentage fromString(String percent) {
    return new Percentage(new BigDecimal(percent.trim()));
  }

  public static Percentage fromDouble(double percent) {
    return new Percentage(BigDecimal.valueOf(percent));
  }

  /** Null stays null. */
  public static Percentage fromNullableDouble(Double percent) {
    return percent == null ? null : fromDouble(percent);
  }

  public static Percentage fromInt(int percent) {
    return new Percentage(BigDecimal.valueOf(percent));
  }

  /** From a rate: 0.15 is 15%. */
  public static Percentage fromRate(double rate) {
    return new Percentage(BigDecimal.valueOf(rate).multiply(HUNDRED));
  }

  /** From basis points: 275 is 2.75%. */
  public static Percentage fromBasisPoints(int basisPoints) {
    return new Percentage(BigDecimal.valueOf(basisPoints).movePointLeft(2));
  }

  /** The rate this percentage stands for: 15% is 0.15. */
  public BigDecimal bigDecimalRate() {
    return percent.movePointLeft(2);
  }

  public BigDecimal bigDecimalValue() {
    return percent;
  }

  public double doubleValue() {
    return percent.doubleValue();
  }

  /** Rounded half up to the nearest basis point. */
  public int basisPoints() {
    return percent.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
  }

  @Override public int compareTo(Percentage other) {
    return percent.compareTo(other.percent);
  }

  @Override public boolean equals(Object o) {
    return o instanceof Percentage && ((Percentage) o).percent.compareTo(percent) == 0;
  }

  @Override public int hashCode() {
    return percent.hashCode();
  }

  /** The number without a percent sign or exponent, e.g. "12.5". */
  @Override public String toString() {
    return percent.toPlainString();
  }
}
