package com.squareup.invoices

import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock
import com.squareup.util.Dates
import com.squareup.util.isBefore
import java.text.DateFormat
import java.util.Calendar

/** Dates of invoices, which are calendar days in the clock's time zone. */
object InvoiceDateUtility {
  /** The clock's current day in its time zone. */
  @JvmStatic fun getToday(clock: Clock): YearMonthDay {
    val calendar = Calendar.getInstance(clock.timeZone)
    calendar.timeInMillis = clock.currentTimeMillis
    return YearMonthDay.Builder()
        .year(calendar.get(Calendar.YEAR))
        .month_of_year(calendar.get(Calendar.MONTH) + 1)
        .day_of_month(calendar.get(Calendar.DAY_OF_MONTH))
        .build()
  }

  /** True when the date is a day before today; today itself is not. */
  @JvmStatic fun beforeToday(date: YearMonthDay, clock: Clock): Boolean = date isBefore getToday(clock)

  @JvmStatic fun getYMDDateString(date: YearMonthDay, dateFormat: DateFormat): String =
    dateFormat.format(Dates.getDateForYearMonthDay(date))
}
