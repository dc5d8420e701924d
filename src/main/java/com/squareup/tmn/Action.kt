package com.squareup.tmn

/** What the parent asks the TMN starter workflow to do. */
enum class Action {
  StartPayment,
  NoOp,
  CancelPaymentRequest
}
