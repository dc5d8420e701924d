/*
 * Checks the util value helpers through their public factories and formatters. Percentages are
 * built from rates, basis points, ints and strings, and ISO 8601 text is parsed and printed back.
 * Day comparisons run on the default calendar, and lists and header text are formatted and cleaned
 * up, with two digests checked against fixed hex strings.
 */
package com.squareup.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Percentages, ISO 8601 times, list phrasing and header-safe text. */
public class FoundationValuesTest {
  @Test public void percentagesConvertBetweenRatesBasisPointsAndText() {
    assertEquals("15", Percentage.fromRate(0.15).toString());
    // 275 basis points are 2.75 percent, a rate of 0.0275; BigDecimal.equals also compares scale,
    // so the rate has to come back with exactly four decimals.
    assertEquals(new BigDecimal("0.0275"), Percentage.fromBasisPoints(275).bigDecimalRate());
    // Equality ignores how the text was written: "5.00" and the int 5 give equal Percentages.
    assertEquals(Percentage.fromString("5.00"), Percentage.fromInt(5));
    // Values above one hundred are accepted and order above ONE_HUNDRED.
    assertTrue(Percentage.fromString("100.5").compareTo(Percentage.ONE_HUNDRED) > 0);
    assertNull(Percentage.fromNullableDouble(null));
    // 12.5 percent times 100 is 1250 basis points.
    assertEquals(1250, Percentage.fromString("12.5").basisPoints());
  }

  @Test public void iso8601ParsesOffsetsFractionsAndPlainDates() throws ParseException {
    long instant = 1554112800000L; // 2019-04-01T10:00:00Z
    assertEquals(instant, Times.parseIso8601Date("2019-04-01T10:00:00Z").getTime());
    // An offset of +02:00 is two hours ahead of UTC, so 12:00 there is the same instant as 10:00Z.
    assertEquals(instant, Times.parseIso8601Date("2019-04-01T12:00:00+02:00").getTime());
    // Date holds milliseconds, so of the fraction .123456 only 123 ms is added to the instant.
    assertEquals(instant + 123, Times.parseIso8601Date("2019-04-01T10:00:00.123456Z").getTime());
    // Whatever asIso8601 prints has to parse back to the same instant.
    assertEquals(instant, Times.parseIso8601Date(Times.asIso8601(new Date(instant))).getTime());
    assertNull(Times.tryParseIso8601Date("April 1st"));
    // The try variant gives null instead of throwing, and text left after a complete timestamp is
    // also a failure.
    assertNull(Times.tryParseIso8601Date("2019-04-01T10:00:00Z trailing"));

    Calendar day = Calendar.getInstance();
    // 23:00 plus two hours is 01:00 the next day in the default time zone, so the two dates fall
    // on different days.
    day.set(2019, Calendar.APRIL, 1, 23, 0);
    Date late = day.getTime();
    day.add(Calendar.HOUR_OF_DAY, 2);
    assertTrue(Times.onDifferentDay(late, day.getTime()));
    // Measured from the later time, the 23:00 date is reported as yesterday.
    assertEquals(Times.RelativeDate.YESTERDAY, Times.getRelativeDate(late, day.getTimeInMillis()));
  }

  @Test public void listPhrasesUseTheTwoItemAndFinalSeparators() {
    // The arguments are the separator for exactly two items, the one between earlier items, and
    // the one before the last of three or more.
    ListPhrase phrase = ListPhrase.from(" and ", ", ", ", and ");
    assertEquals("a", phrase.format(Arrays.asList("a")).toString());
    assertEquals("a and b", phrase.format(Arrays.asList("a", "b")).toString());
    assertEquals("a, b, and c", phrase.format(Arrays.asList("a", "b", "c")).toString());
  }

  @Test public void headerTextKeepsPrintableAscii() {
    // The newline is removed first, leaving the space, and then the non-ASCII accented letter
    // becomes the replacement "?".
    assertEquals("Caf? Pixel",
        Strings.sanitizeTextToAsciiLetters(Strings.removeAsciiControlCharacters("Caf\u00e9\n Pixel"), "?"));
    // Null and the empty string count as the same text.
    assertFalse(Strings.hasTextDifference(null, ""));
    assertTrue(Strings.isBlank(" \t"));
    // The MAC address goes out only as its MD5 and SHA-1 hex digests.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", Strings.createMD5Hash("abc"));
    assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Strings.createSHA1Hash("abc"));
  }
}
