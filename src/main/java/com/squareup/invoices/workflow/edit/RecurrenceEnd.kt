/*
 * Models how a recurring series ends (never, on a date, or after some number of invoices) and
 * renders each case as localized text through Res.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import java.text.DateFormat
import java.util.Date

/**
 * Represents the end of a recurring series.
 */
sealed class RecurrenceEnd {
  object Never : RecurrenceEnd()
  data class AtDate(val date: Date) : RecurrenceEnd()
  data class AfterCount(val count: Int) : RecurrenceEnd()

  fun prettyString(
    res: Res,
    dateFormat: DateFormat
  ): String {
    return when (this) {
      is Never -> res.getString(R.string.never)
      is AtDate -> res.phrase(R.string.on_date)
          .put("date", dateFormat.format(date))
          .format().toString()
      is AfterCount ->
        if (count == 1) {
          // Only a count of exactly 1 gets the singular string; every other count, even 0, fills
          // the plural phrase.
          res.getString(R.string.after_one_invoice)
        } else {
          res.phrase(R.string.after_plural_invoices)
              .put("count", count)
              .format().toString()
        }
    }
  }
}
