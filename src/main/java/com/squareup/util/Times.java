package com.squareup.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** ISO 8601 date strings and calendar-day comparisons in the device's time zone. */
public final class Times {
  public enum RelativeDate {
    TODAY,
    YESTERDAY,
    OTHER
  }

  /** Fractions of a second are cut or padded to milliseconds before parsing. */
  private static final Pattern FRACTION = Pattern.compile("\\.(\\d{1,3})\\d*");
  private static final String[] PATTERNS = {
      "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
      "yyyy-MM-dd'T'HH:mm:ssXXX",
      "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
      "yyyy-MM-dd'T'HH:mm:ssZ",
      "yyyy-MM-dd'T'HH:mmXXX",
      "yyyy-MM-dd"
  };

  private Times() {
  }

  /** Formats in the device's zone with its offset, e.g. "2019-04-01T10:00:00.000-07:00". */
  public static String asIso8601(Date date) {
    return new SimpleDateFormat(PATTERNS[0], Locale.US).format(date);
  }

  public static String nowAsIso8601() {
    return asIso8601(new Date());
  }

  /**
   * Parses an ISO 8601 date-time with an offset ("Z", "+01:00" or "+0100") and optional fraction,
   * or a plain date (midnight in the device's zone).
   */
  public static Date parseIso8601Date(String iso8601) throws ParseException {
    if (iso8601 == null) throw new ParseException("null date", 0);
    Matcher fraction = FRACTION.matcher(iso8601);
    String text = fraction.find()
        ? fraction.replaceFirst("." + (fraction.group(1) + "00").substring(0, 3))
        : iso8601;
    for (String pattern : PATTERNS) {
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
      format.setLenient(false);
      java.text.ParsePosition position = new java.text.ParsePosition(0);
      Date date = format.parse(text, position);
      if (date != null && position.getIndex() == text.length()) return date;
    }
    throw new ParseException("Not an ISO 8601 date: " + iso8601, 0);
  }

  /** As {@link #parseIso8601Date}, but null when the text does not parse. */
  public static Date tryParseIso8601Date(String iso8601) {
    try {
      return parseIso8601Date(iso8601);
    } catch (ParseException e) {
      return null;
    }
  }

  /** The local calendar day of the instant, at midnight; null when the text does not parse. */
  public static Date Iso8601ToNormalizedDate(String iso8601) {
    Date date = tryParseIso8601Date(iso8601);
    if (date == null) return null;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /** Whether {@code date} falls today or yesterday (local calendar days) relative to now. */
  public static RelativeDate getRelativeDate(Date date, long nowMillis) {
    Calendar day = Calendar.getInstance();
    day.setTimeInMillis(nowMillis);
    if (!onDifferentDay(date, day.getTime())) return RelativeDate.TODAY;
    day.add(Calendar.DAY_OF_YEAR, -1);
    if (!onDifferentDay(date, day.getTime())) return RelativeDate.YESTERDAY;
    return RelativeDate.OTHER;
  }

  /** True when the two instants fall on different local calendar days. */
  public static boolean onDifferentDay(Date a, Date b) {
    Calendar ca = Calendar.getInstance();
    ca.setTime(a);
    Calendar cb = Calendar.getInstance();
    cb.setTime(b);
    return ca.get(Calendar.YEAR) != cb.get(Calendar.YEAR)
        || ca.get(Calendar.DAY_OF_YEAR) != cb.get(Calendar.DAY_OF_YEAR);
  }

  /** The clock's zone id, e.g. "America/Los_Angeles". */
  public static String asTimeZoneString(Clock clock) {
    return clock.getTimeZone().getID();
  }
}
