package com.squareup.util

import com.squareup.protos.common.time.YearMonthDay
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Calendar arithmetic on [YearMonthDay], a date with no time zone. */
object Dates {
  private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

  /** Whole days from [from] to [to]; negative when [to] is earlier. Computed in UTC (no DST). */
  @JvmStatic fun countDaysBetweenAsUTC(from: YearMonthDay, to: YearMonthDay): Long =
    TimeUnit.MILLISECONDS.toDays(utcMidnight(to) - utcMidnight(from))

  /** [date] moved by [days]; negative days go back (Dec 1 with -1 gives Nov 30). */
  @JvmStatic fun addDays(date: YearMonthDay, days: Int): YearMonthDay {
    val calendar = Calendar.getInstance(UTC)
    calendar.timeInMillis = utcMidnight(date)
    calendar.add(Calendar.DAY_OF_MONTH, days)
    return YearMonthDay.Builder()
        .year(calendar.get(Calendar.YEAR))
        .month_of_year(calendar.get(Calendar.MONTH) + 1)
        .day_of_month(calendar.get(Calendar.DAY_OF_MONTH))
        .build()
  }

  /** Midnight at the start of [date] in the device's zone, for formatting. */
  @JvmStatic fun getDateForYearMonthDay(date: YearMonthDay): Date {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(date.year!!, date.month_of_year!! - 1, date.day_of_month!!)
    return calendar.time
  }

  private fun utcMidnight(date: YearMonthDay): Long {
    val calendar = Calendar.getInstance(UTC)
    calendar.clear()
    calendar.set(date.year!!, date.month_of_year!! - 1, date.day_of_month!!)
    return calendar.timeInMillis
  }
}

infix fun YearMonthDay.isSameDayAs(other: YearMonthDay): Boolean =
  Dates.countDaysBetweenAsUTC(this, other) == 0L

infix fun YearMonthDay.isBefore(other: YearMonthDay): Boolean =
  Dates.countDaysBetweenAsUTC(this, other) > 0L

infix fun YearMonthDay.isAfter(other: YearMonthDay): Boolean =
  Dates.countDaysBetweenAsUTC(this, other) < 0L

/** Days from [other] to this date. */
operator fun YearMonthDay.minus(other: YearMonthDay): Long = Dates.countDaysBetweenAsUTC(other, this)
