package com.squareup.ui.main

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest.ShowWarningScreen
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType
import com.squareup.money.MoneyBuilder
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerWorkflow
import com.squareup.util.Res
import shadow.okio.ByteString
import shadow.flow.Direction
import shadow.flow.History
import javax.inject.Inject

/**
 * Puts the dipped or tapped card's tender into edit (on a single tender bill payment when no
 * payment was started) and then shows the buyer flow from its first screen, or, for an amount no
 * card may pay, the reader warning screen.
 */
class RealSmartPaymentFlowStarter @Inject constructor(
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderFactory: TenderFactory,
  private val container: PosContainer,
  private val buyerWorkflow: BuyerWorkflow,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>
) : SmartPaymentFlowStarter {

  override fun getSingleTenderDipWithoutChargeButtonResult(): SmartPaymentResult {
    if (transaction.hasPayment()) return SmartPaymentResult.DO_NOTHING
    transaction.setStartedWithChargeButton(false)
    editSmartCardTender()
    return SmartPaymentResult.START_BUYER_FLOW
  }

  override fun getContinueContactlessTenderMaybeAfterErrorResult(
    cardReaderInfo: CardReaderInfo,
    authorizationData: ByteArray
  ): SmartPaymentResult {
    if (!transaction.paymentIsWithinRange()) return SmartPaymentResult.SHOW_PAYMENT_ERROR
    // A tender already on the bill is being authorized: the tap changes nothing.
    if (transaction.hasBillPayment() && transaction.requireBillPayment().hasTenderInFlight()) {
      return SmartPaymentResult.DO_NOTHING
    }
    editSmartCardTender()
    val builder = tenderInEdit.requireSmartCardTender()
    builder.cardReaderInfo = cardReaderInfo
    builder.setSmartCardEntryMethod(CardTender.Card.EntryMethod.CONTACTLESS)
    builder.paymentInstrument = PaymentInstrument.Builder()
        .card_data(
            CardData.Builder()
                .reader_type(CardData.ReaderType.R12)
                .r12_card(
                    CardData.R12Card.Builder()
                        .encrypted_reader_data(ByteString.of(*authorizationData))
                        .build()
                )
                .build()
        )
        .build()
    builder.paymentStartedOnReader()
    return SmartPaymentResult.START_BUYER_FLOW
  }

  override fun navigateForSmartPaymentResult(result: SmartPaymentResult) {
    when (result) {
      SmartPaymentResult.START_BUYER_FLOW -> {
        val builder = tenderInEdit.requireSmartCardTender()
        // A tapped card was already read: it goes straight to authorization.
        val first = if (builder.isContactless && builder.hasStartedPaymentOnReader()) {
          buyerWorkflow.getFirstScreenToStartEmvAuth(BuyerScope.INSTANCE)
        } else {
          buyerWorkflow.getFirstScreenAfterTicketName(BuyerScope.INSTANCE)
        }
        container.resetHistory(object : HistoryFactory {
          override fun createHistory(
            home: Home,
            currentHistory: History?
          ): History = home.buildUpon(currentHistory).push(first).build()

          override fun getPermissions() = null
        }, Direction.FORWARD)
      }
      SmartPaymentResult.SHOW_PAYMENT_ERROR -> readerIssueScreenRequestSink.requestReaderIssueScreen(
          ShowWarningScreen(
              ReaderWarningParameters.Builder()
                  .warningType(ReaderWarningType.GENERIC_ERROR)
                  .localizedTitle(outOfRangeTitle())
                  .build()
          )
      )
      SmartPaymentResult.DO_NOTHING -> Unit
    }
  }

  /**
   * The smart card tender being edited, else a new one for the amount still due (a tender of
   * another kind being edited is dropped); a single tender bill payment is started if none is.
   */
  private fun editSmartCardTender() {
    if (tenderInEdit.isSmartCardTender) return
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    if (!transaction.hasBillPayment()) transaction.startSingleTenderBillPayment()
    tenderInEdit.editTender(tenderFactory.createSmartCard())
    tenderInEdit.requireSmartCardTender()
        .setAmount(transaction.requireBillPayment().remainingAmountDue)
  }

  /** The card limit the amount due breaks, as the payment hud says it. */
  private fun outOfRangeTitle(): String {
    val currency = transaction.tenderAmountDue.currency_code
    val below = transaction.paymentIsBelowMinimum()
    val limit = if (below) transaction.transactionMinimum else transaction.transactionMaximum
    return res.phrase(
        if (below) R.string.payment_type_below_minimum_card
        else R.string.payment_type_above_maximum_card
    )
        .put("amount", moneyFormatter.format(MoneyBuilder.of(limit, currency)))
        .format()
        .toString()
  }
}
