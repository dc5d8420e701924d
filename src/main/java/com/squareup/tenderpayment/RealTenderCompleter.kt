package com.squareup.tenderpayment

import com.squareup.api.ApiTransactionState
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.payment.BillPayment
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseTender
import com.squareup.payment.tender.CashTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.server.account.protos.OtherTenderType
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import javax.inject.Inject
import shadow.com.squareup.Card

/**
 * Puts the tender being paid with on the transaction's bill payment (a single tender one is started
 * when there is none yet). A card tender leaves the bill to be authorized; a cash or other tender
 * pays at once, so the bill is paid when nothing remains due, and otherwise the next split follows.
 */
class RealTenderCompleter @Inject constructor(
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderFactory: TenderFactory,
  private val apiTransactionState: ApiTransactionState,
  private val paymentProcessingEventSink: PaymentProcessingEventSink
) : TenderCompleter {

  /** A swiped tender here takes no tip, so [tip] is not kept. */
  override fun payCardTender(
    card: Card,
    amount: Money,
    tip: Money?
  ): CompleteTenderResult {
    val builder = tenderFactory.createMagStripe()
    builder.card = card
    builder.setAmount(amount)
    tenderInEdit.editTender(builder)
    val billPayment = billPayment()
    return authorizeOrPaid(billPayment, billPayment.promoteMagStripeCardTender())
  }

  /** The cash tender being edited, else one of the tender amount due, gets [tenderedAmount]. */
  override fun payCashTender(tenderedAmount: Money): CompleteTenderResult {
    if (!tenderInEdit.isEditingTender) {
      tenderInEdit.editTender(tenderFactory.createCash(tenderedAmount, transaction.tenderAmountDue))
    } else {
      (tenderInEdit.requireBaseTender() as CashTender.Builder).tendered = tenderedAmount
    }
    return paid(billPayment())
  }

  override fun payOtherTender(
    note: String?,
    type: OtherTenderType,
    amount: Money
  ): CompleteTenderResult {
    if (tenderInEdit.isEditingTender) tenderInEdit.clearBaseTender()
    tenderInEdit.editTender(tenderFactory.createOther(type, note, amount))
    return paid(billPayment())
  }

  /** The card on file being edited (split tender), else a new one for the amount due. */
  override fun chargeCardOnFile(
    instrumentDetails: Cart.FeatureDetails.InstrumentDetails
  ): CompleteTenderResult {
    if (!tenderInEdit.isInstrumentTender) {
      val builder = tenderFactory.createInstrument()
      builder.setInstrument(instrumentDetails)
      builder.setAmount(transaction.tenderAmountDue)
      tenderInEdit.editTender(builder)
    }
    val billPayment = billPayment()
    return authorizeOrPaid(billPayment, billPayment.promoteInstrumentTender())
  }

  /**
   * Drops the payment (its authorization is cancelled as [cancelBillType] says) and tells which
   * payment that ended: an invoice's, an API request's, or the seller's own bill.
   */
  override fun cancelPaymentFlow(cancelBillType: CancelBillType): CancelPaymentResult {
    tenderInEdit.reset()
    transaction.dropPayment(cancelBillType)
    paymentProcessingEventSink.paymentCanceled(cancelBillType)
    return when {
      transaction.isTakingPaymentFromInvoice -> CancelPaymentResult.ENDED_INVOICE_PAYMENT
      apiTransactionState.isApiTransactionRequest -> CancelPaymentResult.ENDED_API_TRANSACTION
      else -> CancelPaymentResult.ENDED_BILL_PAYMENT
    }
  }

  private fun billPayment(): BillPayment =
    transaction.asBillPayment() ?: transaction.startSingleTenderBillPayment()

  /** A card tender the server must still authorize; offline it is authorized later. */
  private fun authorizeOrPaid(
    billPayment: BillPayment,
    tender: BaseTender
  ): CompleteTenderResult =
    if (billPayment.shouldCallAuthOnTender(tender)) {
      CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
    } else {
      CompleteTenderResult.START_BUYER_FLOW
    }

  private fun paid(billPayment: BillPayment): CompleteTenderResult {
    billPayment.promoteTenderInEdit()
    return if (billPayment.remainingAmountDue.amount > 0) {
      CompleteTenderResult.START_SPLIT_TENDER
    } else {
      CompleteTenderResult.START_BUYER_FLOW
    }
  }
}
