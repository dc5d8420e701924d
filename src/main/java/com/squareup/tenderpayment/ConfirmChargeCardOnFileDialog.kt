/*
 * Defines the card on file confirmation: its screen key, what it shows, and the seller's two
 * answers.
 */
package com.squareup.tenderpayment

import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen

/** Asks the seller to confirm charging the customer's card on file. */
object ConfirmChargeCardOnFileDialog {
  @JvmField val KEY = Screen.Key<ScreenData, Event>(ConfirmChargeCardOnFileDialog)

  class ScreenData(
    @JvmField val amountDue: Money,
    @JvmField val customerName: String,
    @JvmField val cardNameAndNumber: String,
    @JvmField val instrumentToken: String
  )

  sealed class Event {
    // Carries the amount and instrument token, naming the card to charge.
    class ChargeCardOnFile(
      val amountDue: Money,
      val instrumentToken: String
    ) : Event()

    object DoNotChargeCardOnFile : Event()
  }
}
