package com.squareup.checkout.util;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.util.Times;
import java.util.Date;

/** Converts between dates and the ISO 8601 date protos that line items carry. */
public final class ISO8601Dates {
  /** Null for a null date. */
  public static ISO8601Date tryBuildISO8601Date(Date date) {
    if (date == null) return null;
    return new ISO8601Date.Builder().date_string(Times.asIso8601(date)).build();
  }

  /** Null for a null proto or text that does not parse. */
  public static Date tryParseISO8601Date(ISO8601Date date) {
    if (date == null || date.date_string == null) return null;
    return Times.tryParseIso8601Date(date.date_string);
  }

  private ISO8601Dates() {
  }
}
