/*
 * Wraps a single flag for whether automatic payments are allowed.
 */
package com.squareup.invoices.workflow.edit

data class EditAutomaticPaymentsResult(val allowAutoPayments: Boolean)
