package com.squareup.invoices.workflow.edit

/**
 * Whether new invoices start with the merchant's default message, and which one. Stored in
 * workflow state by IsDefaultMessageEnabledKt.kt (Disabled or Enabled; the writer adds the message
 * only for Enabled).
 */
abstract class IsDefaultMessageEnabled {
  object Disabled : IsDefaultMessageEnabled()

  data class Enabled(val message: String) : IsDefaultMessageEnabled()
}
