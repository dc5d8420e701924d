package com.squareup.tmn

/** What the parent asks the TMN starter workflow to do. */
sealed class Action {
  object StartPayment : Action()

  object NoOp : Action()

  object CancelPaymentRequest : Action()
}
