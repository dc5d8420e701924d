package com.squareup.invoices

import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock

/** How a payment request's due date is written: relative to today and the sent date, or as a date. */
sealed class DateType {
  data class DaysUntil(val sentDate: YearMonthDay, val clock: Clock) : DateType()
  object DateOnly : DateType()
}
