/*
 * Adds LocalDate helpers that step back one day, week, month or year and snap to the first or last
 * day of a locale's week, a month or a year; the end-of-last forms do both. A date also
 * round-trips through okio as three ints in year, month, day order.
 */
package com.squareup.utilities.threeten

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields

import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

fun LocalDate.yesterday(): LocalDate = minusDays(1)
fun LocalDate.oneWeekAgo(): LocalDate = minusWeeks(1)
fun LocalDate.oneMonthAgo(): LocalDate = minusMonths(1)
fun LocalDate.oneYearAgo(): LocalDate = minusYears(1)

fun LocalDate.startOfWeek(locale: Locale): LocalDate {
  val weekFields = WeekFields.of(locale)
  // previousOrSame keeps a date that is already on the locale's first weekday and otherwise moves
  // back, so a Wednesday goes to the prior Sunday when weeks start on Sunday.
  return with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))
}

fun LocalDate.endOfWeek(locale: Locale): LocalDate {
  return startOfWeek(locale).plusDays(6)
}

fun LocalDate.endOfLastWeek(locale: Locale): LocalDate {
  return oneWeekAgo().endOfWeek(locale)
}

fun LocalDate.startOfMonth(): LocalDate {
  return with(TemporalAdjusters.firstDayOfMonth())
}

fun LocalDate.endOfMonth(): LocalDate {
  return with(TemporalAdjusters.lastDayOfMonth())
}

fun LocalDate.endOfLastMonth(): LocalDate {
  return oneMonthAgo().endOfMonth()
}

fun LocalDate.startOfYear(): LocalDate {
  return with(TemporalAdjusters.firstDayOfYear())
}

fun LocalDate.endOfYear(): LocalDate {
  return with(TemporalAdjusters.lastDayOfYear())
}

fun LocalDate.endOfLastYear(): LocalDate {
  return oneYearAgo().endOfYear()
}

fun LocalDate.weekOfMonth(locale: Locale): Int = get(WeekFields.of(locale).weekOfMonth())

fun BufferedSink.writeLocalDate(localDate: LocalDate) {
  writeInt(localDate.year)
  writeInt(localDate.monthValue)
  writeInt(localDate.dayOfMonth)
}

fun BufferedSource.readLocalDate(): LocalDate {
  // Kotlin evaluates these arguments left to right, matching the write order; out-of-range values
  // make LocalDate.of throw.
  return LocalDate.of(readInt(), readInt(), readInt())
}
