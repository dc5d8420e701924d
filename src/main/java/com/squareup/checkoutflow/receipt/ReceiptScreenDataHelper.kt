/*
 * Builds the receipt flow's header, call-to-action and completion states from a PaymentReceipt,
 * works out email and SMS destinations, and passes decline, email and SMS requests to
 * ReceiptSender. getTitleAndSubtitleState copies the receipt's change, amount due and balance into
 * fields that the private title and subtitle helpers then read, so those helpers depend on that
 * call having run first, and each new receipt overwrites the values from the previous one. Email
 * and SMS follow the same shape: use the typed value when it is valid, otherwise try a saved
 * default or the customer contact's value. The add-card check runs through offline mode, payment
 * type, settings and the customer's saved cards in turn.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.card.toCardBrand
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.DIGITAL
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.NO_RECEIPT
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.PAPER
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState.DeclineReceipt
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState.DigitalReceipt
import com.squareup.checkoutflow.receipt.receiptcomplete.ReceiptCompleteScreen.ReceiptCompleteState.PaperReceipt
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.CallToActionState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.CallToActionState.RECEIPT_PROMPT
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.CallToActionState.REMOVE_CARD
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.CARD_WITH_BALANCE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.CASH
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.CASH_PAYMENT_DUE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.PAYMENT_DUE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.SUBTITLE_DEFAULT
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState.CASH_NO_CHANGE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState.CASH_WITH_CHANGE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState.TITLE_DEFAULT
import com.squareup.crm.CustomerManagementSettings
import com.squareup.crm.RolodexProtoHelper
import com.squareup.payment.BillPayment
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.tender.BaseTender
import com.squareup.print.PrintSettings
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.common.Money
import com.squareup.receipt.ReceiptSender
import com.squareup.text.Emails
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Strings
import javax.inject.Inject

/**
 * Derives the receipt screen states and receipt destinations from a [PaymentReceipt],
 * and hands receipt requests to the [ReceiptSender].
 */
class ReceiptScreenDataHelper @Inject constructor(
  private val printerStations: PrinterStations,
  private val printSettings: PrintSettings,
  private val phoneNumbers: PhoneNumberHelper,
  private val offlineMode: OfflineModeMonitor,
  private val customerManagementSettings: CustomerManagementSettings,
  private val receiptSender: ReceiptSender
) {

  /**
   * Shared state written only by getTitleAndSubtitleState and read by getTitleState and
   * getSubtitleState; each stays null until that first call.
   */
  private var returnsChange: BaseTender.ReturnsChange? = null
  private var remainingAmountDue: Money? = null
  private var remainingBalance: Money? = null

  fun getTitleAndSubtitleState(
    receipt: PaymentReceipt
  ): HeaderState {
    returnsChange = receipt.asReturnsChange()
    remainingAmountDue = receipt.remainingAmountDue
    remainingBalance = receipt.remainingBalance

    return HeaderState(
        getTitleState(),
        getSubtitleState()
    )
  }

  /**
   * The first matching branch wins, so order matters: a cash tender with 500 still due gives
   * CASH_PAYMENT_DUE, not CASH, even though cash was tendered. A null tendered value also counts
   * as non-zero here and gives CASH.
   */
  private fun getSubtitleState(): SubtitleState = when {
    returnsChange != null && remainingAmountDue?.let { it.amount > 0 } == true -> CASH_PAYMENT_DUE
    returnsChange != null && returnsChange?.tendered?.amount != 0L -> CASH
    remainingAmountDue?.let { it.amount > 0 } == true -> PAYMENT_DUE
    remainingBalance != null -> CARD_WITH_BALANCE
    else -> SUBTITLE_DEFAULT
  }

  private fun getTitleState(): TitleState = when {
    // Any returns-change tender picks a cash title; a change amount of 0 gives CASH_NO_CHANGE,
    // while 250 (or a null change) gives CASH_WITH_CHANGE.
    returnsChange != null -> if (returnsChange?.change?.amount != 0L) CASH_WITH_CHANGE else CASH_NO_CHANGE
    else -> TITLE_DEFAULT
  }

  /**
   * Prompts for card removal only when a reader id is given, the hub still knows that reader, and
   * it reports a card present; every other case falls through to the receipt prompt.
   */
  fun getCallToActionState(
    cardReaderHub: CardReaderHub,
    cardReaderId: CardReader.Id?
  ): CallToActionState = if (shouldRemoveCard(cardReaderHub, cardReaderId)) {
    REMOVE_CARD
  } else {
    RECEIPT_PROMPT
  }

  private fun shouldRemoveCard(
    cardReaderHub: CardReaderHub,
    cardReaderId: CardReader.Id?
  ): Boolean = if (cardReaderId == null) {
    // With no reader id, there is no reader to ask about a card.
    false
  } else {
    // Only remove the card if we actually have a card inserted to remove
    cardReaderHub.getCardReader(cardReaderId)?.cardReaderInfo?.isCardPresent ?: false
  }

  /**
   * Paper is offered when at least one enabled printer station has the RECEIPTS role.
   */
  fun supportsPaper(): Boolean =
    printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  fun supportsFormalPaper(receipt: PaymentReceipt) =
    supportsPaper() && printSettings.isFormalReceiptPrintingAvailable(receipt)

  /**
   * A saved default email on the receipt takes priority over the attached customer contact's
   * email; the result is null when neither exists.
   */
  fun getPrefilledEmail(receipt: PaymentReceipt): String? =
    getDefaultEmail(receipt) ?: getContactEmail(receipt)

  fun getDefaultEmail(receipt: PaymentReceipt): String? =
    receipt.defaultEmail?.value

  private fun getContactEmail(receipt: PaymentReceipt): String? =
    receipt.payment.customerContact?.let { RolodexProtoHelper.getEmail(it) }

  /**
   * Same priority as email: the saved default SMS number first, then the customer contact's phone.
   */
  fun getPrefilledSms(receipt: PaymentReceipt): String? =
    getDefaultSms(receipt) ?: getContactSms(receipt)

  private fun getDefaultSms(receipt: PaymentReceipt): String? =
    receipt.defaultSms?.value

  private fun getContactSms(receipt: PaymentReceipt): String? =
    receipt.payment.customerContact?.let { RolodexProtoHelper.getPhone(it) }

  fun getReceiptCompleteState(
    receiptSelectionType: ReceiptSelectionType,
    destination: String?
  ): ReceiptCompleteState = when (receiptSelectionType) {
    NO_RECEIPT -> DeclineReceipt
    PAPER -> PaperReceipt
    // A digital receipt needs a destination, so a null destination here throws.
    DIGITAL -> DigitalReceipt(destination!!)
    else -> throw IllegalStateException("Unexpected receipt selection $receiptSelectionType")
  }

  /** Falls back to the pre-filled address only when [emailAddress] is blank. */
  fun getEmailDestination(
    emailAddress: String,
    receipt: PaymentReceipt
  ): String? = getValidEmail(emailAddress) ?: if (Strings.isBlank(emailAddress)) {
    getPrefilledEmail(receipt)
  } else {
    null
  }

  private fun getValidEmail(emailAddress: String): String? {
    return if (!Emails.isValid(emailAddress)) null else emailAddress
  }

  /** Falls back to the pre-filled phone only when [phoneNumber] is blank. */
  fun getSmsDestination(
    phoneNumber: String,
    receipt: PaymentReceipt
  ): String? = getValidSms(phoneNumber) ?: if (Strings.isBlank(phoneNumber)) {
    // A valid typed number wins; a blank entry uses the pre-filled SMS; a non-blank invalid number
    // gives null.
    getPrefilledSms(receipt)
  } else {
    null
  }

  private fun getValidSms(phoneNumber: String): String? {
    return if (!phoneNumbers.isValid(phoneNumber)) null else phoneNumber
  }

  /**
   * Each check can only hide the button, except that a payment with no customer shows it as soon
   * as the earlier checks pass.
   */
  fun shouldShowAddCardButton(payment: Payment): Boolean {
    if (offlineMode.isInOfflineMode) {
      return false
    }

    if (payment !is BillPayment) {
      return false
    }

    if (!customerManagementSettings.showCardButtonEnabledForTenderType(
            payment.hasMagStripeTenderInFlight(),
            payment.hasEmvTenderInFlight()
        )
    ) {
      return false
    }

    // With no customer there are no saved cards to compare against, so the button is shown.
    if (!payment.hasCustomer()) {
      return true
    }

    // Compares the last four PAN characters (for "4111111111111111", "1111") together with the
    // brand against each saved instrument; any match on both hides the button, because the
    // customer already has that card.
    val card = payment.card!!
    val requestCardLastFour = card.pan.substring(card.pan.length - 4)

    // Does the customer have the same card?
    return !payment.customerInstrumentDetails.any { details ->
      requestCardLastFour == details.display_details?.last_four &&
        details.display_details.brand.toCardBrand() == card.brand
    }
  }

  /**
   * Only records the decline through the sender; nothing on this helper changes.
   */
  fun tryDeclineReceipt(receipt: PaymentReceipt) {
    receiptSender.receiptDeclined(receipt)
  }

  fun trySendEmailReceipt(
    emailAddress: String,
    receipt: PaymentReceipt
  ): Boolean {
    // True only when nothing was typed and the receipt carries a saved default email, and the same
    // flag is passed to both send attempts below.
    val shouldOfferSavedDestination =
      Strings.isBlank(emailAddress) && getDefaultEmail(receipt) != null

    // An invalid typed address reaches the sender as null; when this first attempt returns false,
    // the contact email is tried next.
    if (receiptSender.trySendEmailReceipt(receipt, getValidEmail(emailAddress), shouldOfferSavedDestination)) {
      return true
    }

    // Fall back to the customer's contact email.
    return receiptSender.trySendEmailReceipt(
        receipt, getContactEmail(receipt), shouldOfferSavedDestination
    )
  }

  fun trySendSmsReceipt(
    phoneNumber: String,
    receipt: PaymentReceipt
  ): Boolean {
    // Mirrors the email flag: blank input plus a saved default SMS number.
    val shouldOfferSavedDestination =
      Strings.isBlank(phoneNumber) && getDefaultSms(receipt) != null

    // An invalid typed number reaches the sender as null; the contact phone is the second and last
    // attempt.
    if (receiptSender.trySendSmsReceipt(receipt, getValidSms(phoneNumber), shouldOfferSavedDestination)) {
      return true
    }

    // Fall back to the customer's contact phone.
    return receiptSender.trySendSmsReceipt(receipt, getContactSms(receipt), shouldOfferSavedDestination)
  }
}
