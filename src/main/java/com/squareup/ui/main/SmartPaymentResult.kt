package com.squareup.ui.main

/** What a smart (dip or tap) payment start came to; [SmartPaymentFlowStarter] acts on it. */
enum class SmartPaymentResult {
  /** The buyer flow starts (or goes on) with the card read. */
  START_BUYER_FLOW,
  /** The card cannot pay this amount or tender: the warning screen shows. */
  SHOW_PAYMENT_ERROR,
  /** Nothing to do: the payment is already on its way. */
  DO_NOTHING
}
