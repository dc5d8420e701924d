package com.squareup.tenderpayment

import com.squareup.api.ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED
import com.squareup.api.ApiTransactionController
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.Transaction
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

/**
 * Ends checkout after the tender payment workflow's cancel results (the payment was already dropped
 * by [TenderCompleter.cancelPaymentFlow], which the seller's cancel goes through): an API request
 * learns its payment was canceled by the seller, an invoice learns its payment was canceled, and
 * the seller's own bill goes back home. The flows the paying results lead to (buyer flow, card
 * entry, gift cards, invoices...) are not in this tree, so those results throw.
 */
class RealTenderPaymentResultHandler @Inject constructor(
  private val container: PosContainer,
  private val transaction: Transaction,
  private val apiTransactionController: ApiTransactionController,
  private val invoicesAppletRunner: InvoicesAppletRunner
) : TenderPaymentResultHandler {

  override fun handlePaymentResult(result: TenderPaymentResult) {
    when (result) {
      TenderPaymentResult.CanceledApiPayment -> {
        // Only the seller's cancel on select method ends an API payment with this result.
        if (!apiTransactionController.handleApiTransactionCanceled(
                null, BUYER_FLOW_CANCELED_HUMAN_INITIATED
            )
        ) {
          container.resetHistory()
        }
      }
      TenderPaymentResult.CanceledInvoicePayment -> {
        val invoiceId = transaction.requireInvoiceId()
        transaction.reset()
        invoicesAppletRunner.invoicePaymentCanceled(invoiceId)
      }
      TenderPaymentResult.CanceledBillPayment,
      TenderPaymentResult.ShowPosApplet -> container.resetHistory()
      TenderPaymentResult.DoNothing -> Unit
      else -> throw UnsupportedOperationException("No flow here takes the tender result $result")
    }
  }
}
