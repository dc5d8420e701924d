package com.squareup.invoices.workflow.edit

import java.util.Date

/**
 * Represents the modifiable recurrence info of a series.
 */
data class RecurrenceInfo(
  val recurrenceRule: RecurrenceRule?,
  val startDate: Date,
  val isSeriesActive: Boolean
)
