/*
 * Defines the closed set of outcomes that a tender-payment step can hand back to its caller. Most
 * outcomes are singleton objects that carry no data, while the data classes carry the payload
 * needed to act on that outcome, such as reader info, a swipe event, a tender setting or an
 * amount. Split-tender outcomes are grouped under a nested sealed class, so handlers can treat
 * them together through their shared list of cancelled tenders. Because the hierarchy is sealed,
 * any exhaustive when expression over it stops compiling when a case is added, which points to
 * every handler that must be updated.
 */
package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.payment.tender.BaseTender
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents

sealed class TenderPaymentResult {
  object CanceledApiPayment : TenderPaymentResult()
  object CanceledBillPayment : TenderPaymentResult()
  object CanceledInvoicePayment : TenderPaymentResult()
  object CreateInvoice : TenderPaymentResult()
  /**
   * Data-class cases get value equality, so two results with equal payloads compare equal, while
   * each object case is a single shared instance.
   */
  data class EmoneyBrandSelected(val brand: EmoneyBrand) : TenderPaymentResult()
  object Paid : TenderPaymentResult()
  object PaidNeedToAuthorize : TenderPaymentResult()
  object PayCashCustomAmount : TenderPaymentResult()
  data class PayCard(val screenData: ManualCardEntryScreenData) : TenderPaymentResult()
  object PayContactless : TenderPaymentResult()

  /**
   * User has picked an existing payment-card-on-file for the current customer to pay with.
   */
  object PayCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object SelectCustomerAndPayCardOnFile : TenderPaymentResult()

  /**
   * Customer selected a Square Gift Card.
   */
  object PayGiftCard : TenderPaymentResult()
  object RecordCardPayment : TenderPaymentResult()
  object RecordCardPaymentDebitCredit : TenderPaymentResult()

  /**
   * Customer selected a Square Gift Card card on file for the current customer.
   */
  object PayGiftCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object ShowBuyerPip: TenderPaymentResult()
  object SplitTenderAutoCaptureVoid : TenderPaymentResult()
  object SplitTenderRecordCardPayment : TenderPaymentResult()
  object DoNothing : TenderPaymentResult()
  object ShowBuyerCart: TenderPaymentResult()
  object ShowPaymentPrompt: TenderPaymentResult()
  object ShowSelectMethod: TenderPaymentResult()
  object ShowBuyerLanguageSelectionScreen: TenderPaymentResult()
  object ShowPosApplet : TenderPaymentResult()

  /**
   * The single-tender dip carries the reader info. The plain split-tender dip below carries none,
   * and only the tip-applied split variant carries it again.
   */
  data class ProcessSingleTenderEmvDip(val cardReaderInfo: CardReaderInfo) : TenderPaymentResult()
  object ProcessSplitTenderEmvDip : TenderPaymentResult()

  data class ProcessSplitTenderEmvDipWithTipApplied(
    val cardReaderInfo: CardReaderInfo
  ) : TenderPaymentResult()
  data class ProcessContactless(val result: SmartPaymentResult) : TenderPaymentResult()
  data class ExitWithReaderIssue(val request: ReaderIssueScreenRequest) : TenderPaymentResult()
  object ExitWithReaderNfcTimeout : TenderPaymentResult()

  data class SuccessfulSwipe(val swipe: SwipeEvents.SuccessfulSwipe) : TenderPaymentResult()
  /**
   * Pairs the chosen tender setting with the data passed to a restarted select-method workflow,
   * whereas RestartSelectMethod below carries no data.
   */
  data class PayOther(
    val tender: TenderSettings.Tender,
    val restartSelectMethodData: RestartSelectMethodWorkflowData
  ) : TenderPaymentResult()
  object RestartSelectMethod : TenderPaymentResult()

  object QuickCashReceived : TenderPaymentResult()

  object ShowSeparateTenders: TenderPaymentResult()

  /**
   * Every subclass must supply cancelledTenders, so a handler can read that list from any split
   * outcome without matching the concrete case.
   */
  sealed class SeparateTenderPaymentResult : TenderPaymentResult() {
    abstract val cancelledTenders: List<BaseTender>
    data class CustomSplitAmountEntered(
      override val cancelledTenders: List<BaseTender>,
      val amount: Money
    ): SeparateTenderPaymentResult()

    data class SeparateEvenSplitSelected(
      override val cancelledTenders: List<BaseTender>,
      val numberOfSplits: Long
    ): SeparateTenderPaymentResult()

    data class CancelSeparateTender(
      override val cancelledTenders: List<BaseTender>
    ): SeparateTenderPaymentResult()
  }

  /**
   * Carries only the option's key rather than the whole option.
   */
  data class TenderOptionSelected(val tenderOption: TenderOption.TenderOptionKey): TenderPaymentResult()

  /**
   * A payment was unsuccessful, but the user wants to move on from it.
   */
  object UnsuccessfullyComplete : TenderPaymentResult()
  object SuccessfullyComplete : TenderPaymentResult()
}
