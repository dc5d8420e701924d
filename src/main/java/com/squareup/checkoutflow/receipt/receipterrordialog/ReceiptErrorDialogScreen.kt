/*
 * Carries the receipt input state that failed and the OK callback that ReceiptErrorDialogFactory
 * reads to build its dialog.
 */
package com.squareup.checkoutflow.receipt.receipterrordialog

import com.squareup.checkoutflow.receipt.ReceiptState
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

data class ReceiptErrorDialogScreen(
  val previousInputState: ReceiptState.InputState,
  val onOkayClicked: (Unit) -> Unit
) : V2Screen {
  companion object {
    /**
     * Exposes KEY as a static field for Java callers.
     */
    @JvmStatic
    val KEY = ReceiptErrorDialogScreen::class.asLegacyScreenKey()
  }
}
