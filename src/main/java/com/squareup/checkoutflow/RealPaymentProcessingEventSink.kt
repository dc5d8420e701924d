package com.squareup.checkoutflow

import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import javax.inject.Inject
import shadow.timber.log.Timber

/** Logs where the payment under way stands: started, completed, or canceled and why. */
class RealPaymentProcessingEventSink @Inject constructor() : PaymentProcessingEventSink {
  override fun paymentStarted() {
    Timber.d("Payment processing started")
  }

  override fun paymentCompleted() {
    Timber.d("Payment processing completed")
  }

  override fun paymentCanceled(reason: CancelBillType) {
    Timber.d("Payment processing canceled: %s", reason)
  }
}
