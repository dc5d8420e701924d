package com.squareup.checkoutflow

/**
 * How checkout ended: the payment flow finished and its result was handled, or checkout was left
 * some other way (its workflow ended without a result, or the seller went to a screen outside it).
 */
sealed class CheckoutResult {
  object CheckoutCompleted : CheckoutResult()
  object CheckoutEndedUnexpectedly : CheckoutResult()
}
