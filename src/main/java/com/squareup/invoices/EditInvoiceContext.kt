package com.squareup.invoices

import com.squareup.invoices.workflow.edit.RecurrenceRule
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.settings.server.Features
import kotlin.jvm.JvmStatic

/**
 * Context for creation, editing, and duplication of new single invoices and invoice series.
 *
 * A new invoice or invoice series context describes a state in which we have no data. For editing
 * and duplication we are presented with some invoices data, and so these types of contexts hold
 * the invoice data for us to use.
 */
sealed class EditInvoiceContext {

  /** A proposed single invoice that is not yet persisted (it's a draft). UI only. */
  object NewSingleInvoice : EditInvoiceContext()

  /** A proposed recurring series that is not yet persisted (it's a draft). UI only */
  object NewRecurringSeries : EditInvoiceContext()

  /** A single invoice that already exists. */
  data class EditSingleInvoice(val invoiceDisplayDetails: InvoiceDisplayDetails) : EditInvoiceContext()

  /** A draft single invoice that already exists. */
  data class DraftSingleInvoice(val invoiceDisplayDetails: InvoiceDisplayDetails) : EditInvoiceContext()

  /** A recurring series that already exists. */
  data class EditRecurringSeries(
    val recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails,
  ) : EditInvoiceContext()

  /** A draft recurring series that already exists. */
  data class DraftRecurringSeries(
    val recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails,
  ) : EditInvoiceContext()

  /** A single invoice that exists where we want to start from pre-populated fields. */
  data class DuplicatedSingleInvoice(val invoiceDisplayDetails: InvoiceDisplayDetails) : EditInvoiceContext()

  /** Allows access to sub-states of the parent sealed class. */
  companion object Factory {
    /**
     * JvmStatic lets Java callers reach these factories on EditInvoiceContext without naming the
     * Factory companion.
     */
    @JvmStatic
    fun newSingleInvoiceContext() = NewSingleInvoice
    @JvmStatic
    fun newRecurringSeriesContext() = NewRecurringSeries
    @JvmStatic
    fun editExistingInvoiceContext(displayDetails: DisplayDetails): EditInvoiceContext = if (displayDetails.isDraft) {
      when (displayDetails) {
        is DisplayDetails.Recurring -> DraftRecurringSeries(displayDetails.details)
        is DisplayDetails.Invoice -> DraftSingleInvoice(displayDetails.details)
      }
    } else {
      when (displayDetails) {
        is DisplayDetails.Recurring -> EditRecurringSeries(displayDetails.details)
        is DisplayDetails.Invoice -> EditSingleInvoice(displayDetails.details)
      }
    }
    /**
     * Duplication skips the draft check, so a duplicate never becomes a Draft variant.
     */
    @JvmStatic
    fun duplicateSingleInvoiceContext(invoiceDisplayDetails: InvoiceDisplayDetails): EditInvoiceContext =
      DuplicatedSingleInvoice(invoiceDisplayDetails)
  }

  /**
   * Covers existing invoices, draft or not, but never new or duplicated ones.
   */
  val isEditingSingleInvoice: Boolean get() = this is EditSingleInvoice || this is DraftSingleInvoice
  val isEditingSeries: Boolean get() = this is EditRecurringSeries || this is DraftRecurringSeries
  val isEditingNonDraftSeries: Boolean get() = this is EditRecurringSeries
  val isEditingNonDraftSingleInvoice: Boolean get() = this is EditSingleInvoice
  val isEditingDraftSeries: Boolean get() = this is DraftRecurringSeries
  val isDuplicateInvoice: Boolean get() = this is DuplicatedSingleInvoice

  /**
   * Only non-draft edits qualify; drafts return false whatever their display state.
   */
  val isEditingNonDraftSentOrSharedSingleInvoice: Boolean get() =
    this is EditSingleInvoice &&
      InvoiceDisplayState.forInvoiceDisplayState(this.invoiceDisplayDetails.display_state).isSentOrShared

  /**
   * An existing occurrence of a series is still an EditSingleInvoice, so isEditingSeries stays
   * false for it.
   */
  val isEditingSingleInvoiceInRecurringSeries: Boolean get() =
    this is EditSingleInvoice && this.invoiceDisplayDetails.series_details != null

  /**
   * A duplicate counts as new because it starts a fresh, not yet saved invoice, even though it
   * holds existing details.
   */
  val isNew: Boolean get() = this == NewSingleInvoice ||
    this == NewRecurringSeries || this is DuplicatedSingleInvoice

  val isDraft: Boolean get() =
    this is DraftSingleInvoice || this is DraftRecurringSeries

  /**
   * Only series contexts carry a rule: a new series gets the default rule, existing ones read
   * theirs from the details, and single invoices get null.
   */
  val initialRecurrenceRule: RecurrenceRule? get() = when (this) {
    is NewSingleInvoice -> null
    is NewRecurringSeries -> RecurrenceRule.defaultRecurrenceRule()
    is EditSingleInvoice -> null
    is DraftSingleInvoice -> null
    is EditRecurringSeries -> getRRuleFromRecurringSeriesDisplayDetails(this.recurringSeriesDisplayDetails)
    is DraftRecurringSeries -> getRRuleFromRecurringSeriesDisplayDetails(this.recurringSeriesDisplayDetails)
    is DuplicatedSingleInvoice -> null
  }

  /**
   * Construct a template to be edited during this edit invoice session. This will either be derived
   * from pre-existing state (i.e. an invoice configuration already created, but edited) or constructed
   * anew if we've said we want to start completely from scratch.
   */
  fun constructInitialTemplateToEdit(
    creationContext: InvoiceCreationContext,
    defaultMessage: String,
    invoiceDefaults: InvoiceDefaults,
    features: Features
  ): Invoice.Builder {
    // Both new contexts have no stored invoice, so they are the only branch that builds a template
    // from scratch; every other branch starts from the details it holds.
    return when (this) {
      is NewSingleInvoice, NewRecurringSeries -> {
        // With the flag on, the template comes from the merchant's invoice defaults, and the
        // default message argument is not used.
        if (features.isEnabled(Features.Feature.USE_INVOICE_DEFAULTS_MOBILE)) {
          invoiceDefaults.constructNewTemplate(creationContext)
        } else {
          constructNewTemplate(creationContext, defaultMessage)
        }
      }
      is EditSingleInvoice -> this.invoiceDisplayDetails.invoice.newBuilder()
      is DraftSingleInvoice -> this.invoiceDisplayDetails.invoice.newBuilder()
      is EditRecurringSeries -> createInvoiceTemplateFromRecurringSeriesDisplayDetails(this.recurringSeriesDisplayDetails)
      is DraftRecurringSeries -> createInvoiceTemplateFromRecurringSeriesDisplayDetails(this.recurringSeriesDisplayDetails)
      is DuplicatedSingleInvoice -> createInvoiceTemplateFromDuplicatedInvoice(this.invoiceDisplayDetails, creationContext)
    }
  }

  /**
   * Return the existing display details for the edited invoice.
   *
   * Returns null for [NewSingleInvoice] and [NewRecurringSeries] contexts because no details exist
   * for them yet.
   */
  fun getCurrentDisplayDetails(): DisplayDetails? = when (this) {
    is NewSingleInvoice, NewRecurringSeries -> null
    is EditSingleInvoice -> DisplayDetails.Invoice(this.invoiceDisplayDetails)
    is DraftSingleInvoice -> DisplayDetails.Invoice(this.invoiceDisplayDetails)
    is EditRecurringSeries -> DisplayDetails.Recurring(this.recurringSeriesDisplayDetails)
    is DraftRecurringSeries -> DisplayDetails.Recurring(this.recurringSeriesDisplayDetails)
    is DuplicatedSingleInvoice -> DisplayDetails.Invoice(this.invoiceDisplayDetails)
  }
}
