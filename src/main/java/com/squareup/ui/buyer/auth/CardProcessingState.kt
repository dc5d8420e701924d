package com.squareup.ui.buyer.auth

/** The state of card processing. */
sealed class CardProcessingState {
  /** Processing has started; the status screen shows the total. */
  object Starting : CardProcessingState()
}
