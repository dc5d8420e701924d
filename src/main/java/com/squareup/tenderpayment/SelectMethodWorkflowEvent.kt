/*
 * Defines every event the select method workflow reacts to, and as a sealed class a when over it
 * can cover every case. Events that carry nothing are singleton objects, and events with data are
 * data classes, so two events holding the same values are equal. The tender received events set
 * their own kind of tender from two tenders that are built once in a shared private companion. A
 * sender supplies only the amount and, for a card on file, its token.
 */
package com.squareup.tenderpayment

import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.server.account.protos.OtherTenderType

/**
 * The select method workflow's state machine events: what the seller did on its screens, and what
 * the readers and the tender completion reported.
 */
sealed class SelectMethodWorkflowEvent {
  /**
   * A singleton needs no allocation for each send and is matched by identity, as is every object
   * below.
   */
  object AddGiftCard : SelectMethodWorkflowEvent()
  object BackPressed : SelectMethodWorkflowEvent()
  object CancelBillCheckPermissions : SelectMethodWorkflowEvent()
  object CancelBillConfirmed : SelectMethodWorkflowEvent()
  object CancelBillDismiss : SelectMethodWorkflowEvent()
  object CancelSplitTenderCustomEven : SelectMethodWorkflowEvent()
  object CashDialogDismiss : SelectMethodWorkflowEvent()
  object CreateInvoice : SelectMethodWorkflowEvent()
  object CustomerCheckout : SelectMethodWorkflowEvent()
  object DoNotChargeCardOnFile : SelectMethodWorkflowEvent()
  object ExitWithReaderIssue : SelectMethodWorkflowEvent()
  object FinishWithSplitTender : SelectMethodWorkflowEvent()
  object OnTenderOptionSelected : SelectMethodWorkflowEvent()
  object OnTenderProcessed : SelectMethodWorkflowEvent()
  object PayCard : SelectMethodWorkflowEvent()
  object PayCardOnFile : SelectMethodWorkflowEvent()
  object PayCash : SelectMethodWorkflowEvent()
  object PayContactless : SelectMethodWorkflowEvent()
  object PayGiftCard : SelectMethodWorkflowEvent()
  object PayOther : SelectMethodWorkflowEvent()
  object ProcessContactless : SelectMethodWorkflowEvent()
  object ProcessEmvDip : SelectMethodWorkflowEvent()
  object ProcessSwipe : SelectMethodWorkflowEvent()
  object ReenableContactless : SelectMethodWorkflowEvent()
  object SellerCashReceivedPaymentDismissed : SelectMethodWorkflowEvent()
  object SellerCashReceivedPaymentReceived : SelectMethodWorkflowEvent()
  object ShowCashDialog : SelectMethodWorkflowEvent()
  object ShowSecondary : SelectMethodWorkflowEvent()
  object ShowSplitTender : SelectMethodWorkflowEvent()
  object ShowSplitTenderCustomEven : SelectMethodWorkflowEvent()
  object ShowSplitTenderWarning : SelectMethodWorkflowEvent()
  object SoloSellerCashReceived : SelectMethodWorkflowEvent()
  object SplitTenderCancelled : SelectMethodWorkflowEvent()
  object SplitTenderClicked : SelectMethodWorkflowEvent()
  object SplitTenderCustomEvenClicked : SelectMethodWorkflowEvent()
  object SplitTenderDone : SelectMethodWorkflowEvent()
  object SplitTenderPaymentCancelClicked : SelectMethodWorkflowEvent()
  object SplitTenderPaymentCancelResolved : SelectMethodWorkflowEvent()
  object SplitTenderWarningAcknowledged : SelectMethodWorkflowEvent()

  /** A hand-recorded tender of the given type is to be recorded. */
  data class OnRecordPaymentEvent(val otherTenderType: OtherTenderType) : SelectMethodWorkflowEvent()

  /** The split tender amount was edited. */
  data class OnSplitTenderAmountEditedEvent(val splitAmount: Money) : SelectMethodWorkflowEvent()

  /** The buyer tendered [tenderedAmount] with [tender]. */
  sealed class OnTenderReceivedEvent : SelectMethodWorkflowEvent() {
    // Each subtype below fixes this to its own kind of tender, so senders never pass it.
    abstract val tender: TenderSettings.Tender
    abstract val tenderedAmount: Money

    // Carries only the cash handed over; no change is computed here.
    data class OnCashTenderReceivedEvent(
      override val tenderedAmount: Money
    ) : OnTenderReceivedEvent() {
      /**
       * Declared in the body, so the data class's equals, hashCode, copy and toString leave it
       * out; every cash event returns the same instance.
       */
      override val tender: TenderSettings.Tender get() = CASH
    }

    /** The card on file is charged without asking. */
    data class OnChargeCardOnFileEvent(
      override val tenderedAmount: Money,
      val instrumentToken: String
    ) : OnTenderReceivedEvent() {
      override val tender: TenderSettings.Tender get() = CARD_ON_FILE
    }

    /** The seller is asked to confirm charging the card on file first. */
    data class OnConfirmCardOnFileChargedEvent(
      override val tenderedAmount: Money,
      val instrumentToken: String,
      val cardNameAndNumber: String
    ) : OnTenderReceivedEvent() {
      /**
       * Reports the same tender as the direct charge, but only this event carries
       * cardNameAndNumber, for the seller's confirmation.
       */
      override val tender: TenderSettings.Tender get() = CARD_ON_FILE
    }

    // Built once on first use of the companion and shared by all events; because it is private,
    // only OnTenderReceivedEvent and its subtypes can reach these values.
    private companion object {
      /**
       * Only tender_type is set, and every other proto field keeps its default.
       */
      val CASH: TenderSettings.Tender =
        TenderSettings.Tender.Builder().tender_type(TenderSettings.TenderType.CASH).build()
      val CARD_ON_FILE: TenderSettings.Tender =
        TenderSettings.Tender.Builder().tender_type(TenderSettings.TenderType.CARD_ON_FILE).build()
    }
  }
}
