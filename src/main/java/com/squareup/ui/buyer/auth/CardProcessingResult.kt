package com.squareup.ui.buyer.auth

/** How card processing ended. */
sealed class CardProcessingResult {
  /** Processing was cancelled by the buyer. */
  object Canceled : CardProcessingResult()
}
