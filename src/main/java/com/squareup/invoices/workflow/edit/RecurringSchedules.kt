package com.squareup.invoices.workflow.edit

import com.squareup.invoices.workflow.edit.RecurrenceRule.Frequency
import com.squareup.protos.client.invoice.RecurringSchedule
import java.util.Locale

/**
 * Reads the RFC 5545 RRULE of a series' schedule ("FREQ=WEEKLY;INTERVAL=2", optionally prefixed
 * with "RRULE:"). INTERVAL defaults to 1; a rule without a known FREQ is rejected.
 */
fun fromRecurringSchedule(recurringSchedule: RecurringSchedule): RecurrenceRule {
  val rule = recurringSchedule.recurrence_rule
      ?: throw IllegalArgumentException("The schedule has no recurrence rule.")
  val parts = rule.removePrefix("RRULE:")
      .split(';')
      .filter { it.contains('=') }
      .associate {
        val (key, value) = it.split('=', limit = 2)
        key.trim().uppercase(Locale.US) to value.trim()
      }
  val frequency = parts["FREQ"]?.let { freq ->
    Frequency.values().firstOrNull { it.name == freq.uppercase(Locale.US) }
  } ?: throw IllegalArgumentException("Unsupported recurrence rule: $rule")
  val interval = parts["INTERVAL"]?.toInt() ?: 1
  return RecurrenceRule(frequency, interval)
}
