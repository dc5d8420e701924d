/*
 * Derives the start and end dates for each preset report range from a current date, and saves and
 * restores a RangeSelection as a type tag in an okio stream. Only OneWeek consults the locale.
 * Serialization writes nothing but the JVM class name, so every selection, custom included, reads
 * back as its single instance.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.RangeSelection
import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.utilities.threeten.endOfMonth
import com.squareup.utilities.threeten.endOfWeek
import com.squareup.utilities.threeten.endOfYear
import com.squareup.utilities.threeten.startOfMonth
import com.squareup.utilities.threeten.startOfWeek
import com.squareup.utilities.threeten.startOfYear
import java.util.Locale
import kotlin.reflect.jvm.jvmName
import org.threeten.bp.LocalDate
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

/** Returns the beginning date given a range selection and the current [LocalDate]. */
fun RangeSelection.PresetRangeSelection.startDate(
  locale: Locale,
  currentDate: LocalDate
): LocalDate {
  val currentYear =
    when (this) {
      PresetRangeSelection.OneDay -> currentDate
      PresetRangeSelection.OneWeek -> currentDate.startOfWeek(locale)
      PresetRangeSelection.OneMonth -> currentDate.startOfMonth()
      // ThreeMonths spans the current month and the two before it: for a current date in May,
      // minusMonths(2) lands in March and startOfMonth gives March 1, while endDate gives May 31.
      PresetRangeSelection.ThreeMonths -> currentDate.minusMonths(2).startOfMonth()
      PresetRangeSelection.OneYear -> currentDate.startOfYear()
    }
  return currentYear
}

/** Returns the end date given a range selection and the current [LocalDate]. */
fun RangeSelection.PresetRangeSelection.endDate(
  locale: Locale,
  currentDate: LocalDate
): LocalDate {
  val intervalDate =
    when (this) {
      // OneDay returns currentDate for both ends, so the range is that single day.
      PresetRangeSelection.OneDay -> currentDate
      PresetRangeSelection.OneWeek -> currentDate.endOfWeek(locale)
      PresetRangeSelection.OneMonth -> currentDate.endOfMonth()
      PresetRangeSelection.ThreeMonths -> currentDate.endOfMonth()
      PresetRangeSelection.OneYear -> currentDate.endOfYear()
    }
  return intervalDate
}

fun BufferedSink.writeRangeSelection(rangeSelection: RangeSelection) {
  writeUtf8WithLength(rangeSelection::class.jvmName)
}

fun BufferedSource.readRangeSelection(): RangeSelection {
  // The tag must equal a class's jvmName exactly, so renaming a preset breaks reading values saved
  // earlier, and unknown tags throw IllegalArgumentException.
  return when (val type = readUtf8WithLength()) {
    PresetRangeSelection.OneDay::class.jvmName -> PresetRangeSelection.OneDay
    PresetRangeSelection.OneWeek::class.jvmName -> PresetRangeSelection.OneWeek
    PresetRangeSelection.OneMonth::class.jvmName -> PresetRangeSelection.OneMonth
    PresetRangeSelection.ThreeMonths::class.jvmName -> PresetRangeSelection.ThreeMonths
    PresetRangeSelection.OneYear::class.jvmName -> PresetRangeSelection.OneYear
    RangeSelection.CustomRangeSelection::class.jvmName -> RangeSelection.CustomRangeSelection
    else -> throw IllegalArgumentException("Unknown type $type")
  }
}
