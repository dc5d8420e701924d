package com.squareup.text;

import com.squareup.quantity.BigDecimalFormatter;

/**
 * Keeps typed text a decimal number the formatter can show: digits and at most one of the
 * locale's decimal separators, with no more fraction digits than the formatter's precision
 * (extra ones are dropped as typed; with a precision of 0, no separator and no fraction).
 * Everything else is taken out.
 */
public class DecimalScrubber implements Scrubber {
  private final BigDecimalFormatter formatter;

  public DecimalScrubber(BigDecimalFormatter formatter) {
    this.formatter = formatter;
  }

  @Override public String scrub(String proposed) {
    if (proposed == null) return null;
    char separator = formatter.getDecimalSeparator();
    int precision = formatter.getPrecision();
    StringBuilder out = new StringBuilder(proposed.length());
    boolean inFraction = false;
    int fractionDigits = 0;
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      if (c >= '0' && c <= '9') {
        if (inFraction && fractionDigits++ >= precision) continue;
        out.append(c);
      } else if (c == separator && !inFraction) {
        // With no decimal places the separator is dropped, and so are the digits after it.
        inFraction = true;
        if (precision > 0) out.append(c);
      }
    }
    return out.toString();
  }
}
