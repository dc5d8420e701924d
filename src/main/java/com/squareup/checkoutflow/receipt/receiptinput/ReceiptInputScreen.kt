package com.squareup.checkoutflow.receipt.receiptinput

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

data class ReceiptInputScreen(val screenState: ScreenState) : V2Screen {

  companion object {
    val KEY = ReceiptInputScreen::class.asLegacyScreenKey()
  }

  /**
   * @param customerData naturally either an email address or a phone number.
   * @param onExitInputClicked Called when the user taps the exit button in the buyer action bar.
   */
  sealed class ScreenState {
    /**
     * Null means the coordinator shows the localized default hint for this input type.
     */
    abstract val customerData: String?
    abstract val onInformationEntered: (String) -> Unit
    /**
     * Callers invoke this with Unit, since the parameter carries no data.
     */
    abstract val onExitInputClicked: (Unit) -> Unit

    data class EmailInput(
      override val customerData: String?,
      override val onInformationEntered: (String) -> Unit,
      override val onExitInputClicked: (Unit) -> Unit
    ) : ScreenState()

    data class SmsInput(
      override val customerData: String?,
      override val onInformationEntered: (String) -> Unit,
      override val onExitInputClicked: (Unit) -> Unit
    ) : ScreenState()

  }
}
