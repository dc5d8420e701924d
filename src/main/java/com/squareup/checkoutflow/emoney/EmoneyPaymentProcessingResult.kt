package com.squareup.checkoutflow.emoney

/** How an e-money payment ended: the card was charged, or it wasn't. */
sealed class EmoneyPaymentProcessingResult {
  object EmoneySuccess : EmoneyPaymentProcessingResult()
  object EmoneyFailure : EmoneyPaymentProcessingResult()
}
