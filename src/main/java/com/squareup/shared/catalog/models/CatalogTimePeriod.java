package com.squareup.shared.catalog.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;
import java.util.TimeZone;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAdjusters;

/**
 * A time period of the catalog, in which the pricing rules naming it are valid. The period is an
 * RFC 5545 VEVENT: DTSTART and DTEND (or DURATION) in the merchant's local time (or UTC, when
 * DTSTART ends in Z), and for a
 * recurring period an RRULE (FREQ DAILY, WEEKLY, MONTHLY or YEARLY; INTERVAL, BYDAY, UNTIL). A
 * period without DTSTART is never active.
 */
public final class CatalogTimePeriod {
  private static final DateTimeFormatter DATE_TIME =
      DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");
  private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

  private final CatalogObject object;

  private LocalDateTime start;
  private Duration duration = Duration.ZERO;
  private String frequency;
  private int interval = 1;
  private final Set<DayOfWeek> byDay = EnumSet.noneOf(DayOfWeek.class);
  private LocalDateTime until;
  private boolean utc;

  public CatalogTimePeriod(CatalogObject object) {
    this.object = object;
    String event = object.time_period_data == null ? null : object.time_period_data.event;
    if (event != null) parse(event);
  }

  public CatalogObject object() {
    return object;
  }

  public String getId() {
    return object.id;
  }

  /** Whether the period repeats (it has an RRULE). */
  public boolean isRecurring() {
    return frequency != null;
  }

  /** Whether {@code when}, read in {@code timeZone}, falls in one of the period's occurrences. */
  public boolean isActiveAt(Date when, TimeZone timeZone) {
    if (start == null) return false;
    LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(when.getTime()),
        utc ? ZoneOffset.UTC : ZoneId.of(timeZone.getID()));
    if (frequency == null) return contains(start, time);
    // An occurrence that started up to its duration ago may still be running.
    LocalDate day = time.toLocalDate();
    LocalDate earliest = day.minusDays(duration.toDays() + 1);
    for (; !day.isBefore(earliest); day = day.minusDays(1)) {
      LocalDateTime occurrence = day.atTime(start.toLocalTime());
      if (occurrence.isBefore(start) || (until != null && occurrence.isAfter(until))) continue;
      if (occursOn(day) && contains(occurrence, time)) return true;
    }
    return false;
  }

  private boolean contains(LocalDateTime occurrence, LocalDateTime time) {
    return !time.isBefore(occurrence) && time.isBefore(occurrence.plus(duration));
  }

  private boolean occursOn(LocalDate day) {
    LocalDate first = start.toLocalDate();
    switch (frequency) {
      case "DAILY":
        return ChronoUnit.DAYS.between(first, day) % interval == 0;
      case "WEEKLY": {
        Set<DayOfWeek> days = byDay.isEmpty() ? EnumSet.of(first.getDayOfWeek()) : byDay;
        LocalDate firstWeek = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate week = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return days.contains(day.getDayOfWeek())
            && ChronoUnit.WEEKS.between(firstWeek, week) % interval == 0;
      }
      case "MONTHLY":
        return day.getDayOfMonth() == first.getDayOfMonth()
            && ChronoUnit.MONTHS.between(first.withDayOfMonth(1), day.withDayOfMonth(1))
                % interval == 0;
      case "YEARLY":
        return day.getDayOfMonth() == first.getDayOfMonth() && day.getMonth() == first.getMonth()
            && (day.getYear() - first.getYear()) % interval == 0;
      default:
        return false;
    }
  }

  private void parse(String event) {
    LocalDateTime end = null;
    for (String line : event.split("\\r?\\n")) {
      int colon = line.indexOf(':');
      if (colon < 0) continue;
      // Parameters (";TZID=...") follow the property name; the times are local either way.
      String name = line.substring(0, colon).split(";")[0].trim().toUpperCase();
      String value = line.substring(colon + 1).trim();
      switch (name) {
        case "DTSTART":
          start = parseTime(value);
          utc = value.endsWith("Z");
          break;
        case "DTEND":
          end = parseTime(value);
          break;
        case "DURATION":
          duration = parseDuration(value);
          break;
        case "RRULE":
          parseRule(value);
          break;
        default:
          break;
      }
    }
    if (start != null && end != null) duration = Duration.between(start, end);
  }

  private void parseRule(String rule) {
    frequency = "";
    for (String part : rule.split(";")) {
      String[] pair = part.split("=", 2);
      if (pair.length < 2) continue;
      String value = pair[1].trim();
      switch (pair[0].trim().toUpperCase()) {
        case "FREQ":
          frequency = value.toUpperCase();
          break;
        case "INTERVAL":
          interval = Math.max(1, Integer.parseInt(value));
          break;
        case "UNTIL":
          until = value.length() == 8
              ? LocalDate.parse(value, DATE).atTime(23, 59, 59) : parseTime(value);
          break;
        case "BYDAY":
          for (String day : value.split(",")) {
            DayOfWeek dayOfWeek = dayOfWeek(day.trim());
            if (dayOfWeek != null) byDay.add(dayOfWeek);
          }
          break;
        default:
          break;
      }
    }
  }

  /** The wall-clock time; a trailing Z (UTC) makes the period's times UTC (see isActiveAt). */
  private static LocalDateTime parseTime(String value) {
    String time = value.endsWith("Z") ? value.substring(0, value.length() - 1) : value;
    if (time.length() == 8) return LocalDate.parse(time, DATE).atStartOfDay();
    return LocalDateTime.parse(time, DATE_TIME);
  }

  /** RFC 5545 durations: P1W, P1D, PT2H30M, P1DT2H. */
  private static Duration parseDuration(String value) {
    String upper = value.toUpperCase();
    if (upper.endsWith("W")) {
      return Duration.ofDays(7L * Long.parseLong(upper.substring(1, upper.length() - 1)));
    }
    return Duration.parse(upper);
  }

  private static DayOfWeek dayOfWeek(String day) {
    // BYDAY may carry an ordinal ("1MO"); only the weekday is read.
    String code = day.length() >= 2 ? day.substring(day.length() - 2).toUpperCase() : day;
    switch (code) {
      case "MO": return DayOfWeek.MONDAY;
      case "TU": return DayOfWeek.TUESDAY;
      case "WE": return DayOfWeek.WEDNESDAY;
      case "TH": return DayOfWeek.THURSDAY;
      case "FR": return DayOfWeek.FRIDAY;
      case "SA": return DayOfWeek.SATURDAY;
      case "SU": return DayOfWeek.SUNDAY;
      default: return null;
    }
  }
}
