package com.squareup.ui.buyer.auth

/** What the buyer can do while the card is being processed. */
sealed class CardProcessingEvent {
  /** The buyer cancelled processing from the status screen. */
  object Cancel : CardProcessingEvent()
}
