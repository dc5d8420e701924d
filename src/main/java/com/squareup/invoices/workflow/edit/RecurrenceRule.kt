package com.squareup.invoices.workflow.edit

/**
 * How often a recurring invoice series repeats: every [interval] units of [frequency], as in an
 * RFC 5545 RRULE ("FREQ=MONTHLY;INTERVAL=1").
 */
data class RecurrenceRule(
  val frequency: Frequency,
  val interval: Int
) {
  init {
    require(interval > 0) { "interval must be positive, was $interval" }
  }

  enum class Frequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY
  }

  companion object {
    /** A new recurring series repeats every month until it is changed. */
    @JvmStatic fun defaultRecurrenceRule(): RecurrenceRule = RecurrenceRule(Frequency.MONTHLY, 1)
  }
}
