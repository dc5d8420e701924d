/*
 * Holds a recurrence step as a count and a unit, renders it as localized text, and maps units to
 * and from RFC frequency names through a lookup built once from the enum values.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

data class RecurrenceInterval(
  var interval: Int = 1,
  var unit: IntervalUnit
) {
  @JvmOverloads
  fun prettyString(
    res: Res,
    withSingularDigit: Boolean = false
  ): String {
    // For interval 1, withSingularDigit picks the singular string over the bare unit string; any
    // other value, such as 3, fills count into the plural phrase.
    return if (interval == 1) {
      if (withSingularDigit) {
        res.getString(unit.stringResSingle)
      } else {
        res.getString(unit.stringResUnit)
      }
    } else {
      res.phrase(unit.stringResPlural)
          .put("count", interval)
          .format().toString()
    }
  }

  fun changeUnit(unit: IntervalUnit): RecurrenceInterval = copy(unit = unit)

  fun changeInterval(interval: Int): RecurrenceInterval = copy(interval = interval)

  enum class IntervalUnit(
    val stringResUnit: Int,
    val stringResSingle: Int,
    val stringResPlural: Int,
    val rfcString: String
  ) {
    DAYS(R.string.day, R.string.one_day, R.string.plural_days, "DAILY"),
    WEEKS(R.string.week, R.string.one_week, R.string.plural_weeks, "WEEKLY"),
    MONTHS(R.string.month, R.string.one_month, R.string.plural_months, "MONTHLY"),
    YEARS(R.string.year, R.string.one_year, R.string.plural_years, "YEARLY");

    companion object {
      private val map = values().associateBy { it.rfcString }

      /**
       * Unknown names give null.
       */
      fun fromRfc(rfcInterval: String) = map[rfcInterval]
    }
  }
}
