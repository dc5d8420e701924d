/*
 * Holds the data for the receipt-complete screen: which receipt the buyer ended with, whether
 * payment has finished, an optional display name, the customer and add-card states from receipt
 * selection, and a callback that starts a new sale.
 */
package com.squareup.checkoutflow.receipt.receiptcomplete

import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

data class ReceiptCompleteScreen(
    val receiptCompleteState: ReceiptCompleteState,
    val isPaymentComplete: Boolean,
    val displayName: String?,
    val updateCustomerState: ReceiptSelectionScreen.UpdateCustomerState,
    val addCardState: ReceiptSelectionScreen.AddCardState,
    val onNewSaleClicked: (Unit) -> Unit
) : V2Screen {
  companion object {
    /**
     * Key built from this class so the legacy workflow screen API can find and match this screen.
     */
    val KEY = ReceiptCompleteScreen::class.asLegacyScreenKey()
  }

  /**
   * Paper, declined, or digital; only the digital case carries a destination string.
   */
  sealed class ReceiptCompleteState {
    object PaperReceipt : ReceiptCompleteState()
    data class DigitalReceipt(val receiptDestination: String) : ReceiptCompleteState()
    object DeclineReceipt : ReceiptCompleteState()
  }
}
