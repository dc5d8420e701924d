/*
 * Extension helpers on ReportConfig that derive date-times, switch the all-day time bounds, build
 * a date-shifted comparison config, and serialize a config to okio streams and back. The read and
 * write functions form one binary format, so each field must be written and read in the same
 * order.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.ComparisonRange
import com.squareup.customreport.data.ReportConfig
import com.squareup.utilities.threeten.readLocalDate
import com.squareup.utilities.threeten.readLocalTime
import com.squareup.utilities.threeten.writeLocalDate
import com.squareup.utilities.threeten.writeLocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import shadow.com.squareup.workflow.readBooleanFromInt
import shadow.com.squareup.workflow.writeBooleanAsInt
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

/** The [startDate] and [endDate], each mapped through the [comparisonRange]. */
fun ReportConfig.comparisonDateRange(): Pair<LocalDate, LocalDate> {
  val startDateMinusRange = comparisonRange.date(startDate)
  val endDateMinusRange = comparisonRange.date(endDate)
  return startDateMinusRange to endDateMinusRange
}

/**
 * Joins the start date and start time into one value, and endDateTime does the same for the end,
 * so callers need no separate date and time handling.
 */
val ReportConfig.startDateTime: LocalDateTime
  get() = LocalDateTime.of(startDate, startTime)
val ReportConfig.endDateTime: LocalDateTime
  get() = LocalDateTime.of(endDate, endTime)

/**
 * When allDay is true, the times become LocalTime.MIN and LocalTime.MAX, so the range covers each
 * full day from midnight to the last nanosecond. When it is false, the times reset to the
 * ReportConfig defaults rather than to the earlier values.
 */
fun ReportConfig.withAllDay(allDay: Boolean): ReportConfig {
  return copy(
    startTime = if (allDay) LocalTime.MIN else ReportConfig.DEFAULT_START_TIME,
    endTime = if (allDay) LocalTime.MAX else ReportConfig.DEFAULT_END_TIME,
    allDay = allDay
  )
}

/**
 * The result keeps every other field and sets comparisonRange to NoComparison, so a comparison
 * config is never shifted a second time.
 */
fun ReportConfig.comparisonConfig(): ReportConfig {
  val (comparisonStartDate, comparisonEndDate) = comparisonDateRange()
  return copy(
    startDate = comparisonStartDate,
    endDate = comparisonEndDate,
    comparisonRange = ComparisonRange.NoComparison
  )
}

/**
 * The field order here is the wire format, and readReportConfig reads the fields back in exactly
 * this order.
 */
internal fun BufferedSink.writeReportConfig(reportConfig: ReportConfig) {
  reportConfig.run {
    writeLocalDate(startDate)
    writeLocalDate(endDate)
    writeLocalTime(startTime)
    writeLocalTime(endTime)
    writeBooleanAsInt(allDay)
    writeBooleanAsInt(thisDeviceOnly)
    writeEmployeeFiltersSelection(employeeFiltersSelection)
    writeRangeSelection(rangeSelection)
    writeComparisonRange(comparisonRange)
  }
}

/**
 * The arguments are positional and run left to right, so they must follow both the write order in
 * writeReportConfig and the order of the ReportConfig constructor parameters.
 */
internal fun BufferedSource.readReportConfig(): ReportConfig {
  return ReportConfig(
    readLocalDate(),
    readLocalDate(),
    readLocalTime(),
    readLocalTime(),
    readBooleanFromInt(),
    readBooleanFromInt(),
    readEmployeeFiltersSelection(),
    readRangeSelection(),
    readComparisonRange()
  )
}
