/*
 * Holds a title, the date options and the dates used to choose a date.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.protos.common.time.YearMonthDay

data class ChooseDateInfo(
  val title: String,
  val dateOptions: List<DateOption>,
  val startDate: YearMonthDay,
  val selectedDate: YearMonthDay? = null,
  val customDate: YearMonthDay? = null,
  val shouldShowActualDate: Boolean
)
