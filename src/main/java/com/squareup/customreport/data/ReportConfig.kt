package com.squareup.customreport.data

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Config reflecting user's selections on report page. Including following:
 * - any time range selection, in forms of predetermined selection(1 day, 1 month and etc)
 *   or calendar input;
 * - chosen employees that the custom report is for;
 * - view of results across all devices or the current device;
 * - compare with others periods.
 */
data class ReportConfig(
  val startDate: LocalDate = LocalDate.now(),
  val endDate: LocalDate = LocalDate.now(),
  val startTime: LocalTime = LocalTime.MIN,
  val endTime: LocalTime = LocalTime.MAX,
  val allDay: Boolean = true,
  val thisDeviceOnly: Boolean = false,
  val employeeFiltersSelection: EmployeeFiltersSelection =
      EmployeeFiltersSelection.NoEmployeesSelection,
  val rangeSelection: RangeSelection = RangeSelection.PresetRangeSelection.OneDay,
  val comparisonRange: ComparisonRange = ComparisonRange.SameDayPreviousWeek
) {

  /**
   * An inverted range throws IllegalStateException. The default dates are equal, and MIN to MAX
   * passes.
   */
  init {
    check(endDate >= startDate) {
      "endDate($endDate) should be after startDate($startDate)"
    }
    // Times only have to be in order within a single day; across days, endTime may be earlier than
    // startTime.
    if (startDate == endDate) {
      check(startTime <= endTime) {
        "endTime($endTime) should be after startTime($startTime) on the same date($startDate)"
      }
    }
  }

  companion object {
    /**
     * Preset working hours; the constructor defaults instead span the whole day.
     */
    val DEFAULT_START_TIME: LocalTime = LocalTime.of(8, 0)
    val DEFAULT_END_TIME: LocalTime = LocalTime.of(20, 0)
  }
}
