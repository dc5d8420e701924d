package com.squareup.util;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/** Utilities for parsing numeric types like {@linkplain BigDecimal} and {@linkplain Percentage}. */
public class Numbers {
  /**
   * Parses a {@linkplain Percentage} from a decimal string that may use , or . as the decimal
   * separator (see {@linkplain #parseDecimal(String)}). Returns the default value unless the
   * result is between 0 and 100, inclusive.
   *
   * @see Percentage
   */
  public static Percentage parsePercentage(String s, Percentage defaultValue) {
    // Returns null for blank or malformed input, which falls back to defaultValue below.
    String decimalString = normalizeDecimal(s);
    if (decimalString == null) return defaultValue;
    Percentage percentage = Percentage.fromString(decimalString);
    // The range 0 to 100 is inclusive, so "-5" yields defaultValue and "100,0" is accepted.
    if (percentage.compareTo(Percentage.ZERO) < 0
        || percentage.compareTo(Percentage.ONE_HUNDRED) > 0) {
      return defaultValue;
    }
    return percentage;
  }

  /**
   * Parses a {@linkplain Percentage} from a {@linkplain #parseDecimal(String) decimal string},
   * returning a default value if it cannot be parsed.
   */
  public static Percentage parseFormattedPercentage(String s, Percentage defaultValue) {
    // Strip the percent sign, anything after it, and a space right before it
    int percentIndex = s.indexOf("%");
    // Only the first '%' counts: "12,5 %" becomes "12,5" and "50%off" becomes "50". s must not be
    // null.
    if (percentIndex != -1) {
      // Only one space character directly before the '%' is dropped. Any other whitespace is left
      // for the DECIMAL check to reject.
      if (percentIndex > 0 && Character.isSpaceChar(s.charAt(percentIndex - 1))) {
        s = s.substring(0, percentIndex - 1);
      } else {
        s = s.substring(0, percentIndex);
      }
    }

    return Numbers.parsePercentage(s, defaultValue);
  }

  /**
   * Parses a {@linkplain BigDecimal} from strings that may contain ASCII digits and either
   * . or , as the decimal separator. Returns null if the string cannot be parsed.
   */
  public static BigDecimal parseDecimal(String s) {
    String decimal = normalizeDecimal(s);
    return decimal == null ? null : new BigDecimal(decimal);
  }

  /**
   * Turns input into a string BigDecimal accepts, or null. Commas become dots, and a single
   * leading '-' is carried through. For example, "1,50" becomes "1.5", "-2,00" becomes "-2." and
   * ",00" becomes "0".
   */
  private static String normalizeDecimal(String s) {
    if (Strings.isBlank(s)) return null;

    boolean negative = false;
    if (s.charAt(0) == '-') {
      s = s.substring(1);
      negative = true;
    }

    // After this, "1,234.5" becomes "1.234.5", which DECIMAL rejects because it allows at most one
    // separator.
    s = normalizeSeparators(s);

    // A lone separator is not a number.
    if (isDecimalSeparator(s)) {
      return null;
    }

    // Trailing 0's after the decimal don't change the value; strip them.
    s = stripTrailingDecimalZeros(s);

    // Check for invalid characters.
    if (s.length() == 0 || !DECIMAL.matcher(s).matches()) {
      return null;
    }

    // Only zeros followed the separator, e.g. ".00".
    if (isDecimalSeparator(s)) {
      return "0";
    }

    return negative ? "-" + s : s;
  }

  public static final Pattern DECIMAL = Pattern.compile("[0-9]*\\.?[0-9]*");

  public static final Pattern NUMBER = Pattern.compile("[0-9,\\.]*");

  /**
   * Dots, commas, spaces and '#' all count as digits here. That means "#12 345" matches, and so
   * does an empty string. str must not be null.
   */
  public static boolean isOrderNumber(String str) {
    str = normalizeSeparators(str);
    str = str.replace('.', '0');
    // Don't hide order numbers just because they have a space in them
    str = str.replace(' ', '0');
    // Or a #
    str = str.replace('#', '0');
    return NUMBER.matcher(str).matches();
  }

  private static String normalizeSeparators(String str) {
    // In locales that use , for decimal separators, allow , where we can use . in our string
    // representation.
    return str.replace(',', '.');
  }

  private static boolean isDecimalSeparator(String s) {
    return s.length() == 1 && s.charAt(0) == '.';
  }

  private static String stripTrailingDecimalZeros(String s) {
    if (s.length() == 0) {
      return s;
    }
    int decimalAt = s.lastIndexOf('.');
    if (decimalAt == -1) return s;

    int stripBefore;
    // The loop stops at the separator, so "2.00" becomes "2." and "10" keeps its zeros.
    for (stripBefore = s.length(); stripBefore > decimalAt && s.charAt(stripBefore - 1) == '0';
        stripBefore--) {
      // Keep walking.
    }
    return s.substring(0, stripBefore);
  }
}
