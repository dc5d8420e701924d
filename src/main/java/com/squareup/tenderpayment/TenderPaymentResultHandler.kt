package com.squareup.tenderpayment

/** Acts on the result the tender payment workflow ends with, once checkout has it. */
interface TenderPaymentResultHandler {
  fun handlePaymentResult(result: TenderPaymentResult)
}
