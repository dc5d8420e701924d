package com.squareup.ui.activity

/** Whether a card-present refund shows an error, and whether the user may try again. */
enum class CardPresentRefundErrorState {
  NONE,
  RETRY,
  FATAL
}
