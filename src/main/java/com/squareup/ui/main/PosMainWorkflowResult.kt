package com.squareup.ui.main

import com.squareup.checkoutflow.CheckoutResult

/**
 * Results the main workflow reports; its only case wraps a finished checkout's result.
 */
sealed class PosMainWorkflowResult {
  data class PaymentFinished(val result: CheckoutResult) : PosMainWorkflowResult()
}
