/*
 * Carries whether reminders are enabled along with the list of reminder configurations.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.protos.client.invoice.InvoiceReminderConfig

data class AutomaticRemindersOutput(
  val remindersEnabled: Boolean,
  val reminders: List<InvoiceReminderConfig>
)
