/*
 * Holds a title, the date options and the start, selected and maximum dates for choosing a custom
 * date.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.protos.common.time.YearMonthDay

data class CustomDateInfo(
  val title: String,
  val dateOptions: List<DateOption>,
  val startDate: YearMonthDay,
  val selectedDate: YearMonthDay,
  val maxDate: YearMonthDay,
  val shouldShowActualDate: Boolean
)
