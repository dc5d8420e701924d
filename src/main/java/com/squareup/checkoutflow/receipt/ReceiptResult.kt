/*
 * Lists the outcomes the receipt flow can report, including which receipt type the buyer chose.
 */
package com.squareup.checkoutflow.receipt

sealed class ReceiptResult {
  enum class ReceiptSelectionType {
    /**
     * UNSET is a separate value from NO_RECEIPT, so "not yet chosen" is kept apart from
     * "declined".
     */
    UNSET,
    NO_RECEIPT,
    PAPER,
    DIGITAL
  }

  object NewSaleClicked : ReceiptResult()
  data class ReceiptSelectionMade(val receiptSelectionType: ReceiptSelectionType) : ReceiptResult()
  object BuyerLanguageClicked : ReceiptResult()
  object UpdateCustomerClicked : ReceiptResult()
  object AddCardClicked : ReceiptResult()
}
