/*
 * Lists every result the buyer workflow can report. Results are grouped into nested sealed
 * families by step: language selection, store-and-forward quick-enable, card processing, tip,
 * e-money, separated printouts and receipt. Because every level is sealed, a `when` over a result
 * or over one family can be exhaustive.
 */
package com.squareup.ui.buyer.workflow

import com.squareup.checkoutflow.receipt.ReceiptResult

sealed class BuyerWorkflowResult {

  object SelectingLanguage : BuyerWorkflowResult()

  sealed class StoreAndForwardQuickEnableResult : BuyerWorkflowResult() {
    object Enable : StoreAndForwardQuickEnableResult()
    object Cancel : StoreAndForwardQuickEnableResult()
  }

  sealed class CardProcessingResult : BuyerWorkflowResult() {
    object Canceled : CardProcessingResult()
  }

  sealed class BuyerWorkflowTipResult : BuyerWorkflowResult() {
    object TipEntered : BuyerWorkflowTipResult()
    object ExitTip : BuyerWorkflowTipResult()
  }

  sealed class EmoneyPaymentProcessingResult : BuyerWorkflowResult() {
    object EmoneySuccess : EmoneyPaymentProcessingResult()
    object EmoneyFailure : EmoneyPaymentProcessingResult()
  }

  object SeparatedPrintoutsFinished : BuyerWorkflowResult()

  sealed class BuyerWorkflowReceiptResult : BuyerWorkflowResult() {
    /**
     * Receipt results that carry data are data classes, so two results with the same key and
     * selection compare equal; the other receipt results are singletons.
     */
    data class NewSaleClicked(val uniqueKey: String) : BuyerWorkflowReceiptResult()
    data class ReceiptSelectionMade(
      val uniqueKey: String,
      val receiptSelectionType: ReceiptResult.ReceiptSelectionType
    ) : BuyerWorkflowReceiptResult()

    object UpdateCustomerClicked : BuyerWorkflowReceiptResult()
    object AddCardClicked : BuyerWorkflowReceiptResult()
  }
}
