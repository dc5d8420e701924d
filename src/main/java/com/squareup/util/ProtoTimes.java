package com.squareup.util;

import com.squareup.protos.common.time.DateTime;
import java.util.Date;
import java.util.Locale;

public final class ProtoTimes {
  private ProtoTimes() {
  }

  /** The instant of a proto date-time; null when it or its instant is missing. */
  public static Date asDate(DateTime dateTime, Locale locale) {
    if (dateTime == null || dateTime.instant_usec == null) return null;
    return new Date(dateTime.instant_usec / 1000L);
  }
}
