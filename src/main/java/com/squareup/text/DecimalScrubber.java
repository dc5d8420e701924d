package com.squareup.text;

import com.squareup.quantity.BigDecimalFormatter;

/**
 * Keeps typed text a decimal number the formatter can show: digits and at most one of the
 * locale's decimal separators, with no more fraction digits than the formatter's precision
 * (extra ones are dropped as typed). Everything else is taken out.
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
    int separatorAt = -1;
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      if (c >= '0' && c <= '9') {
        if (separatorAt >= 0 && out.length() - separatorAt > precision) continue;
        out.append(c);
      } else if (c == separator && separatorAt < 0 && precision > 0) {
        separatorAt = out.length();
        out.append(c);
      }
    }
    return out.toString();
  }
}
