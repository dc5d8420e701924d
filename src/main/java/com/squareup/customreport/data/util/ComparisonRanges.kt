/*
 * Maps each comparison range to the date it compares against, and stores and restores a range as
 * its JVM class name in a length-prefixed UTF-8 string. writeComparisonRange and
 * readComparisonRange must be used as a pair, since the reader knows only the names the writer
 * emits. Renaming or moving a range subtype changes the stored string and makes earlier data
 * unreadable.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.ComparisonRange
import com.squareup.utilities.threeten.oneMonthAgo
import com.squareup.utilities.threeten.oneWeekAgo
import com.squareup.utilities.threeten.oneYearAgo
import com.squareup.utilities.threeten.yesterday
import kotlin.reflect.jvm.jvmName
import org.threeten.bp.LocalDate
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

/**
 * Gives one shifted date per range, not a start and end. Several ranges share a date: both weekly
 * ranges use oneWeekAgo, and four year-based ranges use oneYearAgo. NoComparison returns the input
 * unchanged.
 */
fun ComparisonRange.date(localDate: LocalDate): LocalDate =
  when (this) {
    ComparisonRange.Yesterday -> localDate.yesterday()
    ComparisonRange.SameDayPreviousWeek -> localDate.oneWeekAgo()
    ComparisonRange.PreviousWeek -> localDate.oneWeekAgo()
    ComparisonRange.PreviousMonth -> localDate.oneMonthAgo()
    // minusMonths clamps to the last valid day of the month, so May 31 gives Feb 28, or Feb 29 in
    // a leap year.
    ComparisonRange.PreviousThreeMonths -> localDate.minusMonths(3)
    // 52 weeks is 364 days, which keeps the weekday: a Monday maps to a Monday.
    ComparisonRange.SameWeekPreviousYear -> localDate.minusWeeks(52L)
    ComparisonRange.SameDayPreviousYear -> localDate.oneYearAgo()
    ComparisonRange.SameMonthPreviousYear -> localDate.oneYearAgo()
    ComparisonRange.SameThreeMonthsPreviousYear -> localDate.oneYearAgo()
    ComparisonRange.PreviousYear -> localDate.oneYearAgo()
    ComparisonRange.NoComparison -> localDate
  }

fun BufferedSink.writeComparisonRange(comparisonRange: ComparisonRange) {
  writeUtf8WithLength(comparisonRange::class.jvmName)
}

/**
 * Any name outside the listed branches throws IllegalArgumentException, including a range added
 * later but not listed here.
 */
fun BufferedSource.readComparisonRange(): ComparisonRange {
  val type = readUtf8WithLength()
  return when (type) {
    ComparisonRange.Yesterday::class.jvmName -> ComparisonRange.Yesterday
    ComparisonRange.SameDayPreviousWeek::class.jvmName -> ComparisonRange.SameDayPreviousWeek
    ComparisonRange.PreviousWeek::class.jvmName -> ComparisonRange.PreviousWeek
    ComparisonRange.PreviousMonth::class.jvmName -> ComparisonRange.PreviousMonth
    ComparisonRange.PreviousThreeMonths::class.jvmName -> ComparisonRange.PreviousThreeMonths
    ComparisonRange.SameWeekPreviousYear::class.jvmName -> ComparisonRange.SameWeekPreviousYear
    ComparisonRange.SameDayPreviousYear::class.jvmName -> ComparisonRange.SameDayPreviousYear
    ComparisonRange.SameMonthPreviousYear::class.jvmName -> ComparisonRange.SameMonthPreviousYear
    ComparisonRange.SameThreeMonthsPreviousYear::class.jvmName -> {
      ComparisonRange.SameThreeMonthsPreviousYear
    }
    ComparisonRange.PreviousYear::class.jvmName -> ComparisonRange.PreviousYear
    ComparisonRange.NoComparison::class.jvmName -> ComparisonRange.NoComparison
    else -> throw IllegalArgumentException("Unknown type $type")
  }
}
